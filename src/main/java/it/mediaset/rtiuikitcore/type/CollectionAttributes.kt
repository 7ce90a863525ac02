/*
 * Holds the Apollo ObjectType for the GraphQL type CollectionAttributes, created once from its
 * name alone.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

/**
 * CollectionAttributes type.
 */

class CollectionAttributes {
  companion object {
    val type: ObjectType = com.google.android.gms.internal.atv_ads_framework.InteropHelpers.
        createObjectType("CollectionAttributes")
  }
}
