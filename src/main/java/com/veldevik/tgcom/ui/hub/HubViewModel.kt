/*
 * Loads hub pages and searches through the RTIUIKitCore singleton and publishes each result as a
 * Resource in a StateFlow kept per (reference id, reference type) pair. A load first marks the
 * pair's flow as loading. Then it either re-emits the one cached page or subscribes to a network
 * request, whose subscription is kept until the view model is cleared. Only the most recent
 * request may fill the cache, and a request counts as new when its id or query type differs from
 * the last one. A derived flow reports each distinct loaded page to trackPage.
 */
package com.veldevik.tgcom.ui.hub

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldevik.tgcom.ui.common.AdvItemInserter
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.SearchPageRequest
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.type.ReferenceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Relies on PageViewModel for trackPage and manageFooterAdvBanner.
 */
class HubViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) : PageViewModel(di, savedStateHandle), DIAware {
    private val application: Application by instance()
    /**
     * There is a single cache slot shared by all keys, pages and searches alike.
     */
    private var _cachedPage: IPage? = null
    private var _lastPageRequest: PageRequest? = null
    /**
     * querySearch compares this value to decide whether to skip the cache.
     */
    var lastSearchQuery: String? = null

    // StateFlow per gestire lo stato di caricamento delle pagine
    private val flowMap: MutableMap<Pair<String?, ReferenceType?>, MutableStateFlow<Resource<IPage>>> =
        mutableMapOf()

    /**
     * Every page subscription is added here and disposed in onCleared.
     */
    private val _disposable = CompositeDisposable()
    private val _serviceId = MutableLiveData<String>()
    val serviceId: LiveData<String>
        get() = _serviceId

    fun getPageFlow(
        referenceId: String?,
        referenceType: ReferenceType?
    ): StateFlow<Resource<IPage>> {
        // Creates the flow on first request, so the screen can subscribe before any load; a null
        // id with a null type is a valid key.
        return flowMap.getOrPut(referenceId to referenceType) { MutableStateFlow(LoadingResource(null)) }.asStateFlow()
    }

    fun loadPage(
        pageRequest: PageRequest,
        referenceId: String?,
        referenceType: ReferenceType?,
        ignoreCache: Boolean = false
    ) {
        val key: Pair<String?, ReferenceType?> = referenceId to referenceType
        // Imposta lo stato di caricamento
        val flow = flowMap[key]
        // tryEmit on a MutableStateFlow never fails, and collectors may miss this loading value if
        // a cached success replaces it at once.
        if (flow != null) {
            flow.tryEmit(LoadingResource(null))
        } else {
            // Registers the flow so that a later getPageFlow call with the same key returns it.
            flowMap[key] = MutableStateFlow(LoadingResource(null))
        }

        // Verifica se c'è una pagina in cache
        if (_cachedPage != null && !ignoreCache && !isNewRequest(pageRequest)) {
            // Se c'è una pagina in cache restituiscila direttamente
            flowMap[key]?.tryEmit(SuccessResource(_cachedPage!!))
        } else {
            // Altrimenti, esegui la nuova richiesta
            _cachedPage = null
            // Recorded before the request starts so the success handler's identity check can tell
            // whether this is still the latest request.
            _lastPageRequest = pageRequest
            loadPageRequest(pageRequest, referenceId, referenceType)
        }
    }

    private fun loadPageRequest(pageRequest: PageRequest, referenceId: String?, referenceType: ReferenceType?) {
        val key: Pair<String?, ReferenceType?> = referenceId to referenceType
        RTIUIKitCore.singleton().page(pageRequest)
            .subscribe(
                { page ->
                    try {
                        // If the banner step throws, the success already emitted is replaced by an
                        // error.
                        flowMap[key]?.tryEmit(SuccessResource(page))
                        // Identity, not equality, is checked: queryPage builds a new request
                        // object on every call, so an older, slower response still reaches its key
                        // but never overwrites the cache.
                        if (_lastPageRequest === pageRequest) _cachedPage = page
                        manageFooterAdvBanner(referenceId, referenceType, page)
                    } catch (e: Exception) {
                        flowMap[key]?.tryEmit(ErrorResource(null, e.message.orEmpty(), e))
                    }
                },
                { error ->
                    flowMap[key]?.tryEmit(ErrorResource(null, error.message.orEmpty(), error))
                })
            .addTo(_disposable)
    }

    /**
     * Example: after ("home", type A), a second ("home", type A) is not new, while ("home", type
     * B) is; with no previous request every call is new.
     */
    private fun isNewRequest(newPageRequest: PageRequest): Boolean {
        return _lastPageRequest?.let {
            it.id != newPageRequest.id || it.queryType != newPageRequest.queryType
        } ?: true
    }

    override fun onCleared() {
        super.onCleared()
        // After disposal, responses still in flight no longer reach the flows.
        _disposable.dispose()
    }

    // Funzione per trackare la pagina quando cambia
    fun pageTrackingFlow(
        referenceId: String?,
        referenceType: ReferenceType?
    ): Flow<IPage> {
        // Cold flow: nothing is tracked until it is collected. Example: Loading, Success(p1),
        // Loading, Success(p1) from cache tracks p1 once, because null data is filtered out and
        // the repeated page equals the previous one.
        return getPageFlow(referenceId, referenceType)
            .map { it.data }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { trackPage(it) }
    }

    /**
     * Carica una pagina con una determinata query
     */
    fun queryPage(
        pageId: String,
        pageType: PageQueryType,
        referenceId: String?,
        referenceType: ReferenceType?,
    ) {
        // Crea la richiesta e aggiungi gli item inserter (per esempio per gestire gli annunci)
        val pageRequest = PageRequest(pageId, pageType)
        // The cast yields null when the Application does not implement IAdvDataProvider.
        pageRequest.addItemInserter(
            AdvItemInserter(
                application as? IAdvDataProvider, RTIUIKitCore.singleton().viewModelFactories()
            )
        )

        // Carica la pagina senza ignorare la cache
        loadPage(pageRequest, referenceId, referenceType, ignoreCache = false)
    }

    /**
     * Esegui una ricerca con una determinata query
     */
    fun querySearch(query: String?, referenceId: String?, referenceType: ReferenceType?){
        // Verifica se è una nuova query diversa da quella precedente
        val ignoreCache = lastSearchQuery != query
        // Example: the first call with "news" ignores the cache, a repeat of "news" may use it,
        // and a call with "sport" ignores it again; a null query is sent as an empty query string.
        lastSearchQuery = query

        // Crea la richiesta di ricerca
        val searchPageRequest = SearchPageRequest(query ?: "", null)

        // Carica la pagina, ignorando la cache se la query è cambiata
        loadPage(searchPageRequest, referenceId, referenceType, ignoreCache)
    }

    /**
     * Neither constant is read inside this class.
     */
    companion object {
        const val TAG = "HubViewModel"

        const val HUB_TITLE = "hub_title"
    }
}
