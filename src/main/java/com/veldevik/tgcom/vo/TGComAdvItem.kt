/*
 * Wraps one page ad as an AdvBaseItem whose engine type and id depend on the current ad consent
 * value. With consent, the original item and initIndex are used. Without it, the item may switch
 * to its noConsentFallback and use resolvedIndex, a position recounted over every AdvItem on the
 * page. That recount runs only while advHasConsentFlow is being collected; until then advType, id
 * and resolveGptId fall back to initIndex. Equality and hashing cover the constructor values only.
 */
package com.veldevik.tgcom.vo

import com.google.errorprone.annotations.Keep
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem
import it.mediaset.rtiuikitcore.model.utils.SkipProperty
import it.mediaset.rtiuikitcore.utils.getItemsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

@Keep
class TGComAdvItem(
    val advItem : AdvItem,
    val pageProperty : SkipProperty<IPage>,
    val advHasConsentStateFlow: StateFlow<Boolean>,
    val outBrainInstallationKey : String?,
    val initIndex: Int,
    val cycleIndex: Int?,
    val isEngineOutBrainEnabledCallback : () -> Boolean
) : AdvBaseItem() {

    private val page = pageProperty.property
    private val fallbackItem = advItem.noConsentFallback ?: advItem
    /**
     * Position among the page's no-consent ads; null means not resolved, so ids use initIndex.
     */
    private var resolvedIndex: Int? = null

    override val url = page.url

    /**
     * Each consent value clears the index when true or, when false, recounts the page on
     * Dispatchers.Default; collectors get the value only after this work.
     */
    val advHasConsentFlow: Flow<Boolean> = advHasConsentStateFlow.onEach { hasConsent ->
        if (hasConsent) {
            resolvedIndex = null
        } else {
            withContext(Dispatchers.Default) {
                var gptIndex = 0
                val outbrainIndices = mutableMapOf<String?, Int>()

                val items = page.getItemsList().filterIsInstance<AdvItem>()

                // Pairs each page ad with what it shows without consent: itself when it has no
                // fallback or its own engine is an enabled outbrain, otherwise its fallback; a
                // null or disabled-outbrain engine counts as admob.
                val effectiveEngines = items.map { item ->
                    val fallback = item.noConsentFallback
                    if (fallback == null) {
                        item to item
                    } else {
                        val originalEngine = item.engine?.let {
                            val type = it.toAdvType()
                            if (type == AdvType.outbrain && !isEngineOutBrainEnabledCallback()) null else type
                        } ?: AdvType.admob

                        val effectiveItem = if (originalEngine != AdvType.outbrain) {
                            fallback
                        } else {
                            item
                        }
                        item to effectiveItem
                    }
                }

                // Admob slots share one running counter while outbrain slots count per widget id;
                // e.g. admob, outbrain W, admob (this), outbrain W give this item 1 and the
                // outbrain ads 0 and 1.
                effectiveEngines.forEach { (rapidItem, effectiveItem) ->
                    val type = effectiveItem.engine?.let {
                        val type = it.toAdvType()
                        if (type == AdvType.outbrain && !isEngineOutBrainEnabledCallback()) null else type
                    } ?: AdvType.admob

                    when (type) {
                        AdvType.admob -> {
                            // The null guard keeps the first match, and this item matches only
                            // when its effective item is its own fallbackItem.
                            if (resolvedIndex == null && rapidItem == advItem && effectiveItem == fallbackItem) {
                                resolvedIndex = gptIndex
                            }
                            gptIndex++
                        }
                        AdvType.outbrain -> {
                            val widgetId = effectiveItem.resolveWidgetId()
                            // Ads without a widget id share the null key's counter.
                            val idx = outbrainIndices[widgetId] ?: 0
                            if (resolvedIndex == null && rapidItem == advItem && effectiveItem == fallbackItem) {
                                resolvedIndex = idx
                            }
                            outbrainIndices[widgetId] = idx + 1
                        }
                    }
                }
            }
        }
    }

    val advType: AdvType
        get() {
            val hasConsent = advHasConsentStateFlow.value

            // Maps a disabled outbrain engine to null so callers fall through to the next choice.
            fun AdvItem.getAdvType(): AdvType? = engine?.toAdvType()?.takeIf { it != AdvType.outbrain || isEngineOutBrainEnabledCallback() }

            return if (hasConsent) {
                // With consent, a missing or disabled-outbrain engine becomes admob.
                advItem.getAdvType() ?: AdvType.admob
            } else {
                // Without consent an enabled outbrain original is kept; otherwise the fallback's
                // engine wins, then the original's, then admob.
                advItem.getAdvType()?.takeIf { it == AdvType.outbrain } ?: fallbackItem.getAdvType() ?: advItem.getAdvType() ?: AdvType.admob
            }
        }

    /**
     * Reports the same value as id.
     */
    override val serviceId: String?
        get() = id

    override val id: String?
        get() {
            val hasConsent = advHasConsentStateFlow.value
            val advType = advType
            return when (advType) {
                AdvType.admob -> resolveGptId()
                AdvType.outbrain -> {
                    // The original's widget is used with consent or when its engine is outbrain;
                    // otherwise the fallback's widget is used.
                    val widgetId = if (hasConsent || advItem.engine?.toAdvType() == AdvType.outbrain) {
                        advItem.resolveWidgetId()
                    } else {
                        fallbackItem.resolveWidgetId()
                    }
                    if (widgetId != null) {
                        // The index is appended to the widget id, e.g. widget W and index 2 give
                        // W2; no widget id gives null.
                        val consentIndex = if (hasConsent) initIndex else resolvedIndex ?: initIndex
                        "${widgetId}${consentIndex}"
                    } else {
                        null
                    }
                }
            }
        }

    /**
     * Fills the {count} placeholder in the chosen item's gptId, e.g. initIndex 3 with consent
     * turns gpt_{count} into gpt_3; a missing gptId gives null.
     */
    private fun resolveGptId(): String? {
        val hasConsent = advHasConsentStateFlow.value

        return if (hasConsent) {
            advItem.engineParams?.get("gptId")?.replace("{count}", "$initIndex")
        } else {
            val effectiveIndex = resolvedIndex ?: initIndex
            fallbackItem.engineParams?.get("gptId")?.replace("{count}", "$effectiveIndex")
        }
    }

    private fun AdvItem.resolveWidgetId(): String? {
        // outbrainWidgetId takes precedence over widgetId.
        return this.engineParams?.get("outbrainWidgetId") ?: this.engineParams?.get("widgetId")
    }

    /**
     * Compares every constructor value but not resolvedIndex; the callback uses its own equals,
     * which for a plain lambda is identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TGComAdvItem

        if (advItem != other.advItem) return false
        if (pageProperty != other.pageProperty) return false
        if (advHasConsentStateFlow != other.advHasConsentStateFlow) return false
        if (outBrainInstallationKey != other.outBrainInstallationKey) return false
        if (initIndex != other.initIndex) return false
        if (cycleIndex != other.cycleIndex) return false
        if (isEngineOutBrainEnabledCallback != other.isEngineOutBrainEnabledCallback) return false
        return true
    }

    /**
     * Combines the same values as equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = advItem.hashCode()
        result = 31 * result + pageProperty.hashCode()
        result = 31 * result + advHasConsentStateFlow.hashCode()
        result = 31 * result + (outBrainInstallationKey?.hashCode() ?: 0)
        result = 31 * result + Integer.hashCode(initIndex)
        result = 31 * result + (cycleIndex?.hashCode() ?: 0)
        result = 31 * result + isEngineOutBrainEnabledCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "TGComAdvItem(advItem=$advItem, pageProperty=$pageProperty, advHasConsentStateFlow=$advHasConsentStateFlow, outBrainInstallationKey=$outBrainInstallationKey, initIndex=$initIndex, cycleIndex=$cycleIndex, isEngineOutBrainEnabledCallback=$isEngineOutBrainEnabledCallback)"
    }
}
