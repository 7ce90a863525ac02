package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class WebViewParagraph {
  companion object {
    /**
     * Schema object type for WebViewParagraph, built through the InteropHelpers.createObjectType helper.
     */
    val type: ObjectType = InteropHelpers.createObjectType("WebViewParagraph")
  }
}
