/*
 * Holds the Apollo ObjectType for the GraphQL type CollectionAnalyticsContext, created once from
 * its name alone.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

/**
 * CollectionAnalyticsContext type.
 */

class CollectionAnalyticsContext {
  companion object {
    val type: ObjectType = com.google.android.gms.internal.atv_ads_framework.InteropHelpers.
        createObjectType("CollectionAnalyticsContext")
  }
}
