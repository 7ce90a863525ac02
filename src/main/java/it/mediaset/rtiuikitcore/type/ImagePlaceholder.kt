/*
 * Declares the schema object type ImagePlaceholder, built once through
 * InteropHelpers.createObjectType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class ImagePlaceholder {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("ImagePlaceholder")
  }
}
