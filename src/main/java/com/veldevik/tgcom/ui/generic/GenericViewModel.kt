package com.veldevik.tgcom.ui.generic

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.ui.common.AdvItemInserter
import com.veldevik.tgcom.ui.common.HeadingItemInserter
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.common.SubHeaderItemInserter
import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * ViewModel for the generic page.
 */
class GenericViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) :
    PageViewModel(di, savedStateHandle), DIAware {


    private val application: Application by instance()
    private val uiKit : TGComUIKit by instance()
    var lastModify = savedStateHandle.getLiveData<Date>(LAST_MODIFY)

    private var pageId: String? = null

    /**
     * Map that maps the combination of ReferenceType and referenceId to a LiveData of whether there are new updates.
     */
    private val newUpdatesMap = mutableMapOf<Pair<ReferenceType?, String?>, MutableLiveData<Boolean>>()

    /**
     * Retrieves the LiveData associated with the specified reference type and reference id.
     *
     * @param referenceType the reference type
     * @param referenceId the reference id
     * @return the LiveData object associated with the reference type and reference id
     */
    fun getNewUpdatesLiveData(referenceType: ReferenceType?, referenceId: String?): LiveData<Boolean> {
        // Creates the LiveData on first request with false, so observers and setters share one
        // instance per type and id pair.
        return newUpdatesMap.getOrPut(Pair(referenceType, referenceId)) {
            MutableLiveData<Boolean>(false)
        }
    }

    /**
     * Replay of 1 lets a reload requested before collection start, such as the one in init, still
     * reach a later collector; DROP_OLDEST keeps tryEmit from failing, so repeated refresh
     * requests collapse into one pending reload.
     */
    private val _reloadPage: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Loads the page data for the specified page ID, reference ID, and reference type.
     *
     * @param pageId The ID of the page.
     * @param referenceId The ID of the reference.
     * @param referenceType The type of the reference.
     * @return A flow of resources containing the page data.
     */
    fun loadPageData(pageId: String, referenceId: String?, referenceType: ReferenceType?): Flow<Resource<IPage>> = _reloadPage
        .transformLatest {
            // Home and browse pages share the homepage query; other types fall back to the enum
            // constant of the same name, and a name with no matching constant gives unknown
            // instead of throwing.
            val pageQueryType = when (referenceType){
                null -> PageQueryType.unknown
                ReferenceType.homepage, ReferenceType.browsepage -> PageQueryType.homepage
                ReferenceType.listingpage -> PageQueryType.listing
                else -> runCatching { PageQueryType.valueOf(referenceType.name) }.getOrElse { PageQueryType.unknown }
            }
            val pageRequest = PageRequest(pageId, pageQueryType)
            pageRequest.addItemInserter(AdvItemInserter(application as? IAdvDataProvider, RTIUIKitCore.singletonSafe()?.viewModelFactories() ?: emptyList()))
            pageRequest.addItemInserter(SubHeaderItemInserter())
            pageRequest.addItemInserter(HeadingItemInserter(application))
            // With transformLatest, a new reload cancels the load still in flight, so only the
            // newest request emits.
            emitAll(TGComRepository.loadPageData(pageRequest))
        }.map {
            // The footer banner is updated for any resource that has page data, including loading
            // and error states.
            val page = it.data
            if (page != null) {
                manageFooterAdvBanner(referenceId, referenceType, page)
            }
            // A success carrying no page data is turned into an error, so observers never treat an
            // empty page as loaded.
            if (it is SuccessResource<*> && it.data == null) {
                ErrorResource<IPage>(null, "", null)
            } else {
                @Suppress("UNCHECKED_CAST")
                it as Resource<IPage>
            }
        }

    fun manageNewUpdates(){
        val lastGet = lastModify.value
        val pageId = this.pageId
        // The check runs only after a last-modify date has been stored and a page reference has
        // arrived; until then this call does nothing.
        if (lastGet != null && pageId != null) {
            viewModelScope.launch {
                try {
                    val lastModified = uiKit.lastModified(pageId).await()
                    // Updates are flagged only when the server date is strictly later than the
                    // stored one; the flag is never reset to false here.
                    if (lastModified.time > lastGet.time) {
                        setNewUpdatesValue(
                            getReferenceTypeSync(),
                            getReferenceIdSync(),
                            true
                        )
                    }
                } catch (ex: Exception) {
                    // Any failure of the remote check is logged and swallowed, leaving the updates
                    // flag unchanged.
                    filteredLog { "Unable to check page last modified date" }
                }
            }
        }
    }

    /**
     * Sets the value of the new updates for the specified reference type and reference ID.
     *
     * @param referenceType The reference type.
     * @param referenceId The reference ID.
     * @param value The new value to set.
     */
    fun setNewUpdatesValue(referenceType: ReferenceType?, referenceId: String?, value: Boolean) {
        val liveData = newUpdatesMap.getOrPut(Pair(referenceType, referenceId)) { MutableLiveData(false) }
        liveData.value = value
    }

    override suspend fun onPageReferencesStateChanged(referenceType: ReferenceType?, referenceId: String?) {
        super.onPageReferencesStateChanged(referenceType, referenceId)
        // The reference id is kept as the page id used by the last-modified check.
        pageId = referenceId
    }

    override fun refreshForeground() {
        super.refreshForeground()
        refreshPageData()
    }

    /**
     * Refreshes the page data.
     */
    fun refreshPageData() {
        _reloadPage.tryEmit(Unit)
    }

    companion object {
        const val LAST_MODIFY = "lastModify"
    }

    /**
     * Seeds the reload flow so the first collector of loadPageData starts loading at once without
     * waiting for a refresh.
     */
    init {
        _reloadPage.tryEmit(Unit)
        collectPageReferenceChanges()
    }

    /**
     * Writing to the SavedStateHandle updates the lastModify LiveData, which must be set on the
     * main thread.
     */
    @MainThread
    fun setLastModify(date: Date) {
        savedStateHandle[LAST_MODIFY] = date
    }

}
