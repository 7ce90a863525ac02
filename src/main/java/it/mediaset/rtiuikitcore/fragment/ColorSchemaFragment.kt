/*
 * Immutable holder for one parsed color-schema GraphQL fragment: a required type name and ten
 * color values, each untyped and nullable.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

data class ColorSchemaFragment(
  val __typename: String,
  val bgColor: Any?,
  val navBgColor: Any?,
  val navSecondaryBgColor: Any?,
  val cardBgColor: Any?,
  val tabBgColor: Any?,
  val textColor: Any?,
  val ctaTextColor: Any?,
  val mainColor: Any?,
  val tabFocusColor: Any?,
  val alertColor: Any?
) : Fragment.Data
