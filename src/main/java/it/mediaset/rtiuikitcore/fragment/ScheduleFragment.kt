/*
 * Holds parsed schedule data: a required __typename plus an optional call sign, logo and
 * description. Logo pairs its own __typename with an ImageFragment.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

data class ScheduleFragment(
  val __typename: String,
  val callSign: String?,
  val logo: Logo?,
  val description: String?,
) : Fragment.Data {

  override fun toString(): String = "ScheduleFragment(__typename=$__typename, callSign=$callSign, logo=$logo, description=$description)"


  data class Logo(
    val __typename: String,
    val imageFragment: ImageFragment,
  ) {

    override fun toString(): String = "Logo(__typename=$__typename, imageFragment=$imageFragment)"
  }

}
