package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class Subscription {
  companion object {
    val type: ObjectType = a_2.f("Subscription")

    /**
     * Argument names must match the schema text exactly or the subscription call cannot bind them.
     */
    val __onNewLiveClip_callSign: CompiledArgumentDefinition =
        a_2.c("callSign")

    val __onNewLiveClip_episodeId: CompiledArgumentDefinition =
        a_2.c("episodeId")
  }
}
