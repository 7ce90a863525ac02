/*
 * Describes one extra ad slot by its engine, engine parameters, timing fields and slot type.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.engineparams.EngineParamsUnion
import it.mediaset.rtiuikitcore.type.AdditionalAdvSlotType
import it.mediaset.rtiuikitcore.type.AdvEngine
import java.io.Serializable

/**
 * Every field is nullable, so consumers must handle absence; pos is deprecated in favour of
 * targeting in engineParams.
 */
data class AdditionalAdvSlot(
    val engine: AdvEngine?,
    val engineParams: EngineParamsUnion?,
    val interval: Int?,
    @Deprecated(message = "use engineParams targeting")
    val pos: Int?,
    val startTime: Int?,
    val type: AdditionalAdvSlotType?
) : Serializable
