/*
 * Exposes an ObjectType named SectionsConnection, built once through
 * InteropHelpers.createObjectType and held in the companion object.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class SectionsConnection {
    companion object {
        val type: ObjectType = InteropHelpers.createObjectType("SectionsConnection")
    }
}
