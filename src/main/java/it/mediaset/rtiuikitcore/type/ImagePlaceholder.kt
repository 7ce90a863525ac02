package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class ImagePlaceholder {
  companion object {
    val type: ObjectType = a_2.f("ImagePlaceholder")
  }
}
