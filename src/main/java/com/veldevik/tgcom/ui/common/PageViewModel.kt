/*
 * Keeps per-page state for a screen whose pages are identified by a reference type and id, and
 * passes that identity on to subclasses. setReferenceTypeAndId pushes the pair into a state flow,
 * and collectPageReferenceChanges forwards it to onPageReferencesStateChanged. Host info and row
 * heights are cached in memory under a key built from the pair. Visible positions go into the
 * SavedStateHandle, and footer ad units are remembered per pair so the banner can be shown again.
 * goToTop sends one-off scroll events through pageGoToTopFlow.
 */
package com.veldevik.tgcom.ui.common

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.ui.common.position.PositionBundle
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.utils.LoadingOperation
import com.veldevik.tgcom.utils.Operation
import com.veldevik.tgcom.utils.SuccessOperation
import com.veldevik.tgcom.vo.ShowFooterBannerEvent
import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitnews.LivePreviewStop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

open class PageViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) :
    ViewModel(), DIAware {

    val repository: TGComRepository by instance()

    private val eventBus: EventBus by instance()

    private var referenceTypeSync: ReferenceType? = null
    private var referenceIdSync: String? = null

    /**
     * Starts at null to null, so a new collector first receives that pair; a StateFlow skips a
     * value equal to the current one, so setting the same pair twice triggers no second callback.
     */
    private val pageReferencesMutableStateFlow: MutableStateFlow<Pair<ReferenceType?, String?>> =
        MutableStateFlow(null to null)

    private val referenceIdReferenceTypeToAdUnitMap: MutableMap<Pair<String?, ReferenceType?>, String?> =
        mutableMapOf()

    private val additionalInfoMap: MutableMap<String, Map<String, AdditionalInfo>?> = mutableMapOf()

    private val composableIndexToHeightMap: MutableMap<String, Map<Int, Dp>?> = mutableMapOf()

    /**
     * With no replay, only collectors already subscribed see an event; the one-slot buffer with
     * DROP_OLDEST means emit never suspends.
     */
    private val _pageGoToTopFlow: MutableSharedFlow<Operation> = MutableSharedFlow(
        replay = 0, // Non memorizzare alcun valore precedente (evento "usa e getta")
        extraBufferCapacity = 1, // Buffer per evitare perdita di eventi se il collettore è temporaneamente impegnato
        onBufferOverflow = BufferOverflow.DROP_OLDEST // Se il buffer è pieno, scarta l'evento più vecchio
    )
    val pageGoToTopFlow: SharedFlow<Operation> = _pageGoToTopFlow.asSharedFlow()

    private companion object {
        @Deprecated("Delete it")
        const val HOST_ADDITIONAL_INFO = "host_additional_info_"

        @Deprecated("Delete it")
        const val POSITION_VISIBLE = "visiblePosition_"
    }

    /**
     * Joins the prefix, the type's rawValue and the id, turning each null into empty text; a type
     * whose rawValue is R with id 7 gives host_additional_info_R7.
     */
    private fun getHostAdditionalInfoKey(
        referenceType: ReferenceType?,
        referenceId: String?
    ): String {
        val referenceTypeRawValue = referenceType?.rawValue ?: ""
        val referenceIdValue = referenceId ?: ""
        return HOST_ADDITIONAL_INFO + referenceTypeRawValue + referenceIdValue
    }

    open suspend fun onPageReferencesStateChanged(referenceType: ReferenceType?, referenceId: String?) {
    }

    /**
     * collectLatest cancels a still-running onPageReferencesStateChanged when a new pair arrives;
     * each call starts another collector, and every collector invokes the callback.
     */
    fun collectPageReferenceChanges() {
        viewModelScope.launch(Dispatchers.IO) {
            pageReferencesMutableStateFlow.collectLatest { (referenceType, referenceId) ->
                onPageReferencesStateChanged(referenceType, referenceId)
            }
        }
    }

    open fun refreshForeground(){

    }

    fun goToTop(forceUpdate: Boolean) {
        viewModelScope.launch {
            val operation = if (forceUpdate) SuccessOperation else LoadingOperation
            _pageGoToTopFlow.emit(operation)
        }
    }

    /**
     * Posts the page's ad unit at once, even when it is null, and records it under the id/type
     * pair for manageFooterAdvBannerWithPreviousAdUnit.
     */
    fun manageFooterAdvBanner(referenceId: String?, referenceType: ReferenceType?, page: IPage) {
        val adUnit = page.advContext?.adUnit
        eventBus.post(ShowFooterBannerEvent(adUnit))
        referenceIdReferenceTypeToAdUnitMap[referenceId to referenceType] = adUnit
    }

    fun manageFooterAdvBannerWithPreviousAdUnit(referenceId: String?, referenceType: ReferenceType?) {
        // A pair never recorded yields null, which is still posted.
        val adUnit = referenceIdReferenceTypeToAdUnitMap[referenceId to referenceType]
        eventBus.post(ShowFooterBannerEvent(adUnit))
    }

    fun manageHostAdditionalInfoRefresh(
        host: PageHost?,
        referenceId: String?,
        referenceType: ReferenceType?
    ) {
        // The host's map is saved before it is cleared and then restored from the saved copy. The
        // host ends up with the same entries minus any LivePreviewStop values, plus the cached row
        // heights.
        host?.let {
            val tempAdditionalInfoMap = it.localInfoHelper.additionalInfoMap
            saveHostAdditionalInfoStatus(tempAdditionalInfoMap, referenceType, referenceId)
            it.localInfoHelper.clearAdditionalInfoMap()
            restoreHostStatus(it, referenceType, referenceId)
        }
    }

    fun restoreHostStatus(host: PageHost, referenceType: ReferenceType?, referenceId: String?) {
        val tempAdditionalInfoMap = additionalInfoMap[getHostAdditionalInfoKey(referenceType, referenceId)]
        tempAdditionalInfoMap?.forEach {
            host.localInfoHelper.submitInfo(
                it.key,
                it.value
            )
        }
        val tempComposableIndexToHeightMap = composableIndexToHeightMap[getHostAdditionalInfoKey(referenceType, referenceId)]
        // Heights are replaced only when some were saved for this key; otherwise the host keeps
        // its current map.
        tempComposableIndexToHeightMap?.let {
            host.pageUiHelper.composableIndexToHeightMap = tempComposableIndexToHeightMap
        }
    }

    fun saveComposableIndexToHeightMap(composableIndexToHeightMap: Map<Int, Dp>?, referenceType: ReferenceType?,
                                       referenceId: String?) {
        this.composableIndexToHeightMap[getHostAdditionalInfoKey(referenceType, referenceId)] =
            composableIndexToHeightMap
    }

    fun saveHostAdditionalInfoStatus(tempAdditionalInfoMap: Map<String, AdditionalInfo>?,
                                     referenceType: ReferenceType?, referenceId: String?) {
        // LivePreviewStop entries are dropped so a restore never submits them back; a null map is
        // stored as null, which restoreHostStatus then skips.
        this.additionalInfoMap[getHostAdditionalInfoKey(referenceType, referenceId)] =
            tempAdditionalInfoMap?.filterValues {
                it !is LivePreviewStop
            }
    }

    fun setPositionVisible(
        position: PositionBundle?,
        referenceType: ReferenceType?,
        referenceId: String?
    ) {
        val referenceTypeRawValue = referenceType?.rawValue ?: ""
        val referenceIdValue = referenceId ?: ""
        // Uses the same kind of key as the host cache but with the visiblePosition_ prefix; a null
        // position stores null.
        savedStateHandle[POSITION_VISIBLE + referenceTypeRawValue + referenceIdValue] = position
    }

    fun getPositionVisible(referenceType: ReferenceType?, referenceId: String?): PositionBundle? {
        val referenceTypeRawValue = referenceType?.rawValue ?: ""
        val referenceIdValue = referenceId ?: ""
        // Reads the current LiveData value, which is null when nothing was saved under this key.
        return savedStateHandle.getLiveData<PositionBundle?>(
            POSITION_VISIBLE + referenceTypeRawValue + referenceIdValue
        ).value
    }

    fun getReferenceIdSync(): String? = referenceIdSync

    /**
     * Unlike setReferenceTypeAndId, this and setReferenceTypeSync change only the cached fields
     * and send nothing to the flow.
     */
    fun setReferenceIdSync(referenceId: String?) {
        referenceIdSync = referenceId
    }

    fun setReferenceTypeAndId(referenceType: ReferenceType?, referenceId: String?) {
        referenceTypeSync = referenceType
        // The fields are set before the emission is launched, so the getters already return the
        // new pair when the collector runs.
        referenceIdSync = referenceId
        viewModelScope.launch {
            pageReferencesMutableStateFlow.emit(referenceType to referenceId)
        }
    }

    fun getReferenceTypeSync(): ReferenceType? = referenceTypeSync

    fun setReferenceTypeSync(referenceType: ReferenceType?) {
        referenceTypeSync = referenceType
    }

    fun trackPage(page: IPage, additionalData: Map<String, String>? = null) {
        repository.trackPage(page, additionalData)
    }
}
