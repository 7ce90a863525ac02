/*
 * Layers per-instance additional info over a global helper. Reads check the local store first and
 * fall back to the global one. Each infoFor subscription copies global updates into the local
 * store and emits the merged local values. The global helper is resolved on first use: the core
 * singleton's helper, or a standalone one if that lookup throws.
 */
package it.mediaset.rtiuikitcore.helper

import io.reactivex.Observable
import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.AdditionalInfoKey
import it.mediaset.rtiuikitcore.RTIUIKitCore
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxObservable

class LocalAdditionalInfoHelper : AdditionalInfoHelper()
{
    companion object
    {
        // Falls back to a standalone helper when the core singleton is not available
        private fun initGlobalInfoHelper(self: LocalAdditionalInfoHelper): AdditionalInfoHelper
        {
            return try
            {
                RTIUIKitCore.singleton().infoHelper
            }
            catch (ex: Throwable)
            {
                AdditionalInfoHelper()
            }
        }
    }

    /**
     * Lazy, so the core singleton is only consulted on first access, not at construction.
     */
    internal val globalInfoHelper: AdditionalInfoHelper by lazy { initGlobalInfoHelper(this) }

    /**
     * Emits the current merged value first, if any; the stream stays open until disposed because
     * the collected state flows never complete.
     */
    override fun infoFor(@AdditionalInfoKey identifier: String): Observable<AdditionalInfo> = rxObservable(EmptyCoroutineContext) {
        infoForSync(identifier)?.also {
            send(it)
        }

        // Mirrors global updates into the local helper
        launch {
            // Seeding with the global sync value copies the current global info at once; a null
            // seed is dropped by filterNotNull.
            globalInfoHelper.infoFor(identifier)
                .asFlow()
                .stateIn(
                    this,
                    SharingStarted.Eagerly,
                    globalInfoHelper.infoForSync(identifier)
                )
                .filterNotNull()
                .collect {
                    submitInfo(identifier, it)
                }
        }

        // Repeated equal values in a row are suppressed here.
        super.infoFor(identifier)
            .asFlow()
            .stateIn(this, SharingStarted.Eagerly, infoForSync(identifier))
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                send(it)
            }
    }

    /**
     * A local value always wins over the global one for the same identifier.
     */
    override fun infoForSync(@AdditionalInfoKey identifier: String): AdditionalInfo? = super.infoForSync(identifier) ?: globalInfoHelper.infoForSync(identifier)

    /**
     * Writes only to the global helper; the local store receives it through the mirroring in
     * active infoFor subscriptions.
     */
    fun submitGlobalInfo(@AdditionalInfoKey identifier: String?, info: AdditionalInfo, propagate: Boolean = true)
    {
        globalInfoHelper.submitInfo(identifier, info, propagate)
    }
}
