/*
 * Builds the player's AdTargeting from ad data. IMA data produces a Google IMA configuration plus
 * optional extra slots. Any other data, null included, produces a Freewheel configuration from the
 * site section, group map and call-sign suffix. On the Google path, each additional slot's engine
 * params are read as GPT or IMA, converted to EngineParams, and wrapped into
 * GoogleAdvAdditionalData when the slot has both an engine and a type. Every stage logs through
 * filteredLog under the advTargeting tag, and the message text comes from static helpers.
 */
package com.veldevik.tgcom.ui.main.adtargeting

import androidx.annotation.Keep
import it.mediaset.lab.player.kit.internal.AdSize
import it.mediaset.lab.player.kit.internal.AdTargeting
import it.mediaset.lab.player.kit.internal.EngineParams
import it.mediaset.lab.player.kit.internal.Freewheel
import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData
import it.mediaset.lab.player.kit.internal.GoogleIMA
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTEngineParams
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTFixedSize
import it.mediaset.rtiuikitcore.model.graphql.engineparams.IMAEngineParams
import it.mediaset.rtiuikitcore.model.graphql.other.AdditionalAdvSlot
import it.mediaset.rtiuikitcore.model.graphql.other.AdvData
import it.mediaset.rtiuikitcore.model.graphql.other.FreewheelAdvData
import it.mediaset.rtiuikitcore.model.graphql.other.IMAAdvData
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlin.jvm.internal.Ref

@Keep
object AdTargetingManager {

    /**
     * Null or unrecognized ad data falls back to Freewheel, so this method returns a non-null
     * AdTargeting in every case.
     */
    fun adTargeting(advData: AdvData?, siteSectionID: String, adTargetingGroupMap: Map<String, String>?, callSignSuffix: String?): AdTargeting {
        return when (advData) {
            is FreewheelAdvData -> adTargetingFreewheel(siteSectionID, adTargetingGroupMap, callSignSuffix)
            is IMAAdvData -> adTargetingGoogle(advData)
            else -> adTargetingFreewheel(siteSectionID, adTargetingGroupMap, callSignSuffix)
        }
    }

    private fun adTargetingFreewheel(siteSectionID: String, adTargetingGroupMap: Map<String, String>?, callSignSuffix: String?): AdTargeting {
        return AdTargeting.create(Freewheel.create(siteSectionID, adTargetingGroupMap, callSignSuffix))
    }

    private fun adTargetingGoogle(advData: AdvData): AdTargeting {
        // The safe cast means that a non-IMA argument makes every field read below yield null
        // instead of throwing.
        val imaAdvData = advData as? IMAAdvData
        val iu = imaAdvData?.iu
        val descriptionUrl = imaAdvData?.descriptionUrl
        filteredLog("advTargeting") { "requested adTargeting for \n-iu:$iu \n-descriptionUrlAd:$descriptionUrl" }

        // A missing iu or descriptionUrl becomes an empty string, and the other fields stay
        // nullable. Cuepoints are joined with commas, so [0, 30, 60] becomes "0,30,60".
        val googleIMA = GoogleIMA.create(
            iu ?: "",
            descriptionUrl ?: "",
            imaAdvData?.vid,
            imaAdvData?.cmsid,
            imaAdvData?.vidD,
            imaAdvData?.cuepoints?.joinToString(","),
            imaAdvData?.pp,
            imaAdvData?.custParams
        )
        // The list is created lazily when the first slot is accepted, so if no slot qualifies the
        // result stays null rather than an empty list.
        val results = Ref.ObjectRef<ArrayList<GoogleAdvAdditionalData>?>()
        val additionalSlots = imaAdvData?.additionalSlots
        if (additionalSlots != null) {
            for (additionalAdvSlot in additionalSlots) {
                val engineParams = additionalAdvSlot.engineParams
                val gptEngine = engineParams as? GPTEngineParams
                // A slot's params are tested against both types independently, and each type that
                // matches can add its own entry.
                val googleEngine = additionalAdvSlot.engineParams as? IMAEngineParams

                filteredLog("advTargeting", LogLevel.I) { gptParamsMessage(gptEngine, googleEngine, additionalAdvSlot) }

                // Only fixed sizes are kept, and a null width or height becomes 0. For example,
                // fixed sizes 320x50 and 300x250 produce two AdSizes, while a slot with no fixed
                // sizes leaves this list null.
                var gptSizes: ArrayList<AdSize>? = null
                val sizes = gptEngine?.sizes
                if (gptEngine != null && sizes != null) {
                    for (size in sizes) {
                        val gptFixedSize = size as? GPTFixedSize
                        if (gptFixedSize != null) {
                            if (gptSizes == null) {
                                gptSizes = ArrayList()
                            }
                            gptSizes.add(AdSize.create(gptFixedSize.width ?: 0, gptFixedSize.height ?: 0))
                        }
                    }
                }

                val engineParamsGpt = if (gptEngine != null) {
                    // A GPT engine with no iu produces no EngineParams, so that slot contributes
                    // nothing through GPT. GPT params are always built with a null description
                    // URL.
                    gptEngine.iu?.let { EngineParams.create(it, null, gptEngine.targeting, gptSizes) }
                } else {
                    null
                }
                val engineParamsIma = if (googleEngine != null) {
                    // IMA params take their descriptionUrl and custParams but never any sizes.
                    googleEngine.iu?.let { EngineParams.create(it, googleEngine.descriptionUrl, googleEngine.custParams, null) }
                } else {
                    null
                }

                filteredLog("advTargeting", LogLevel.I) { engineParamsMessage(engineParamsGpt, engineParamsIma, additionalAdvSlot) }

                if (engineParamsGpt != null) {
                    val engine = additionalAdvSlot.engine
                    val interval = additionalAdvSlot.interval
                    val startTime = additionalAdvSlot.startTime
                    val type = additionalAdvSlot.type
                    // A slot missing its engine or its type is dropped even when its params were
                    // built, and the engine and type are passed on by their names.
                    val googleAdvData = if (engine != null && type != null) {
                        GoogleAdvAdditionalData.create(engine.name, interval, startTime, type.name, engineParamsGpt)
                    } else {
                        null
                    }
                    if (googleAdvData != null) {
                        // The shared list is created on first use and stored back in the Ref
                        // before the item is added, so later slots append to the same list.
                        val resultsList = results.element ?: ArrayList<GoogleAdvAdditionalData>()
                        results.element = resultsList
                        resultsList.add(googleAdvData)
                    }
                }

                if (engineParamsIma != null) {
                    val engine = additionalAdvSlot.engine
                    val interval = additionalAdvSlot.interval
                    val startTime = additionalAdvSlot.startTime
                    val type = additionalAdvSlot.type
                    val googleAdvData = if (engine != null && type != null) {
                        GoogleAdvAdditionalData.create(engine.name, interval, startTime, type.name, engineParamsIma)
                    } else {
                        null
                    }
                    if (googleAdvData != null) {
                        val resultsList = results.element ?: ArrayList<GoogleAdvAdditionalData>()
                        results.element = resultsList
                        resultsList.add(googleAdvData)
                    }
                }
            }
        } else {
            filteredLog("advTargeting", LogLevel.I) { slotsNullMessage() }
        }

        // The logged count reads null when no slot was added.
        filteredLog("advTargeting", LogLevel.I) { "Returning AdTargeting with ${results.element?.size} additional elements" }
        // For example, two slots with valid GPT params and both an engine and a type return a list
        // of two, while no qualifying slot passes null.
        return AdTargeting.create(googleIMA, results.element)
    }

    @JvmStatic
    fun gptParamsMessage(gptEngine: GPTEngineParams?, googleEngine: IMAEngineParams?, additionalAdvSlot: AdditionalAdvSlot): String =
        "gptParams null:${gptEngine == null} imaParams null:${googleEngine == null} for name:${additionalAdvSlot.engine?.name} type:${additionalAdvSlot.type}"

    @JvmStatic
    fun engineParamsMessage(engineParamsGpt: EngineParams?, engineParamsIma: EngineParams?, additionalAdvSlot: AdditionalAdvSlot): String =
        "engineParamsGpt null:${engineParamsGpt == null} engineParamsIma null:${engineParamsIma == null} for name:${additionalAdvSlot.engine?.name} type:${additionalAdvSlot.type}"

    @JvmStatic
    fun slotsNullMessage(): String = "slots is null"
}
