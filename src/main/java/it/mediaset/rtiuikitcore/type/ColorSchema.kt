package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class ColorSchema {
    companion object {
        /**
         * Schema object type named "ColorSchema". It is built through InteropHelpers.createObjectType rather than
         * ObjectType.Builder.
         */
        val type: ObjectType = InteropHelpers.createObjectType("ColorSchema")
    }
}
