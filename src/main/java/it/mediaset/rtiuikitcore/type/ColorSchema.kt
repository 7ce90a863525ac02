package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class ColorSchema {
    companion object {
        /**
         * Schema object type named "ColorSchema". It is built through the a_2 helper rather than
         * ObjectType.Builder.
         */
        val type: ObjectType = a_2.f("ColorSchema")
    }
}
