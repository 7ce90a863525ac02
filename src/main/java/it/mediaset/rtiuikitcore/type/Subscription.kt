/*
 * Holds the Subscription object type and two compiled argument definitions, callSign and
 * episodeId, whose field names tie them to onNewLiveClip.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class Subscription {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("Subscription")

    /**
     * Each name string must match the schema's argument spelling exactly.
     */
    val __onNewLiveClip_callSign: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("callSign")

    val __onNewLiveClip_episodeId: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("episodeId")
  }
}
