package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Holds only the ObjectType descriptor for the Category schema type.
 */
class Category {
    companion object {
        val type: ObjectType = a_2.f("Category")
    }
}
