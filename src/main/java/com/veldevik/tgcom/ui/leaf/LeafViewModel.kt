/*
 * View model for a single leaf page: it loads the page, exposes it, and turns share, read-later,
 * comment and milestone requests into events for the screen. loadPageData returns a flow that
 * reloads whenever _reloadPage emits. refreshPageData and refreshForeground trigger that reload.
 * Each result is also copied into _pageFlow, which currentPageFlow exposes without nulls.
 * shareCallback reads shareUrl and readLaterCallback reads serviceId, so the screen must set both
 * before those callbacks can post anything on the event bus.
 */
package com.veldevik.tgcom.ui.leaf

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.ui.common.AdvItemInserter
import com.veldevik.tgcom.ui.common.SubHeaderItemInserter
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.vo.FavoriteEvent
import com.veldevik.tgcom.vo.ShareEvent
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class LeafViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) :
    PageViewModel(di, savedStateHandle), DIAware {

    companion object {
        const val TAG = "LeafViewModel"
        const val LEAF_TITLE = "leaf_title"

        private fun shareUrlNullMessage() = "shareUrl is null"
        private fun shareSentMessage() = "shareUrl send event"
        private fun readLaterIdNullMessage() = "readLaterId is null"
    }

    internal val application: Application by instance()

    private val eventBus: EventBus by instance()
    private val readLaterViewModel : ReadLaterViewModel by instance()

    var shareUrl : String? = null

    /**
     * Backed by the saved-state key LEAF_TITLE, so setPageTitle updates this LiveData and the
     * title survives state restoration.
     */
    var pageTitle = savedStateHandle.getLiveData<String>(LEAF_TITLE)

    // Request reload page
    private val _reloadPage = MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST).apply {
        // With a replay of 1, the seeded Unit reaches the first collector of loadPageData at once,
        // so the page loads without an explicit refresh. DROP_OLDEST means tryEmit never fails,
        // and rapid refreshes collapse into one pending signal.
        this.tryEmit(Unit)
    }

    // Distribuisce la visualizzazione all'ancora del commento
    private val _goToCommentRequestLiveData = MutableLiveData<Boolean>()
    val goToCommentLiveData: LiveData<Boolean> get() = _goToCommentRequestLiveData

    // Distribuisce la visualizzazione al milestone della video live
    private val _goToMilestoneSharedFlow = MutableSharedFlow<LiveUpdate>()
    val goToMilestoneFlow: Flow<LiveUpdate> get() = _goToMilestoneSharedFlow

    // Pagina corrente
    internal val _pageFlow = MutableStateFlow<IPage?>(null)
    val currentPageFlow get() = _pageFlow.filterNotNull()

    // Id della pagina corrente
    private val _serviceId = MutableLiveData<String>()
    val serviceId: LiveData<String> get() = _serviceId

    fun loadPageData(pageId: String, pageType: PageQueryType, referenceId: String?, referenceType: ReferenceType?): Flow<Resource<IPage>> {

        // flatMapLatest cancels a load still in progress whenever a new reload signal arrives;
        // each reload builds a fresh PageRequest with its own inserters.
        return _reloadPage.flatMapLatest {
            flow {

                // Build a new page request
                val pageRequest = PageRequest(pageId, pageType)

                // Add item inserters for the desired item types: Adv and SubHeader
                pageRequest.addItemInserter(AdvItemInserter(application as? IAdvDataProvider, RTIUIKitCore.singletonSafe()?.viewModelFactories() ?: emptyList()))
                pageRequest.addItemInserter(SubHeaderItemInserter())

                emitAll(TGComRepository.loadPageData(pageRequest))
            }
        }.map { resource ->
            // If data is Success and page is null, returns an Error Resource.
            _pageFlow.value = resource.data
            // Runs for every resource that carries a page, so one load can call it more than once.
            resource.data?.let { page ->
                manageFooterAdvBanner(referenceId, referenceType, page)
            }
            // A success without a page becomes an error with an empty message. Every other
            // resource passes through unchanged.
            if (resource is SuccessResource && resource.data == null) {
                ErrorResource<IPage>(null, "", null)
            } else {
                @Suppress("UNCHECKED_CAST")
                resource as Resource<IPage>
            }
        }
    }

    fun readLaterCallback() {
        serviceId.value?.let { serviceId ->
            val favoritesAction = if (readLaterViewModel.isInFavorite(serviceId)) "remove_favorite" else "add_favorite"
            eventBus.post(FavoriteEvent(favoritesAction, serviceId))
        } ?: filteredLog(msg = ::readLaterIdNullMessage)
    }

    override fun refreshForeground() {
        super.refreshForeground()
        refreshPageData()
    }

    fun refreshPageData() {
        _reloadPage.tryEmit(Unit)
    }

    fun requestGoToComment() {
        // Alternates true and false, starting with true, so observers should react to every change
        // rather than to one particular value.
        _goToCommentRequestLiveData.value = !(_goToCommentRequestLiveData.value ?: false)
    }

    fun requestGoToMilestone(milestone: LiveUpdate) {
        // The flow has no replay or buffer, so a milestone emitted while nothing is collecting is
        // lost.
        viewModelScope.launch {
            _goToMilestoneSharedFlow.emit(milestone)
        }
    }

    @MainThread
    fun setPageTitle(title: String) {
        savedStateHandle[LEAF_TITLE] = title
    }

    fun setServiceId(serviceId: String) {
        // LiveData.setValue must be called on the main thread.
        _serviceId.value = serviceId
    }

    fun shareCallback() {
        // Without a shareUrl, nothing is posted and only a log entry is written.
        shareUrl?.let {
            eventBus.post(ShareEvent(it))
            filteredLog(msg = ::shareSentMessage)
        } ?: filteredLog(msg = ::shareUrlNullMessage)
    }
}
