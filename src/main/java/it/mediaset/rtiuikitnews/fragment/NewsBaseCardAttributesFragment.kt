/*
 * Holds a card's attributes as read by the response adapter: a required type name and an optional
 * template, variant, flags, three colors and brand reference.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant

data class NewsBaseCardAttributesFragment(
  val __typename: String,
  val template: CardTemplate?,
  val variant: CardVariant?,
  val flags: List<CardFlag>?,
  val bgColor: Any?,
  val borderColor: Any?,
  val textColor: Any?,
  val brandReference: String?
) : Fragment.Data
