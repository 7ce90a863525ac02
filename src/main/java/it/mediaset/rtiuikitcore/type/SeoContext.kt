package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Schema object type named SeoContext.
 */
class SeoContext {
    companion object {
        val type: ObjectType = a_2.f("SeoContext")
    }
}
