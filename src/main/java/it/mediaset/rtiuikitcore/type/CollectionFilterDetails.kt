/*
 * Holds the Apollo ObjectType for the GraphQL type CollectionFilterDetails, created once from its
 * name alone.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

/**
 * CollectionFilterDetails type.
 */

class CollectionFilterDetails {
  companion object {
    val type: ObjectType = com.google.android.gms.internal.atv_ads_framework.InteropHelpers.
        createObjectType("CollectionFilterDetails")
  }
}
