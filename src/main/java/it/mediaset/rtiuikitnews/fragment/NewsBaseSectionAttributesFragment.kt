/*
 * Holds a section's attributes: a required type name, an untyped bgColor, and optional brand
 * reference, flags and variant.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.SectionFlag
import it.mediaset.rtiuikitcore.type.SectionVariant

data class NewsBaseSectionAttributesFragment(
  val __typename: String,
  val bgColor: Any?,
  val brandReference: String?,
  val flags: List<SectionFlag>?,
  val variant: SectionVariant?,
) : Fragment.Data
