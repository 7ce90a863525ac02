/*
 * Backs a read-later screen by keeping two views of the user's saved items: a state flow of saved
 * service ids and a LiveData of paged card view models. The service ids are mirrored into the UI
 * kit's favorite info. Login events from the user repository set the read-later repository's ids
 * and push values into its loadingState, while getReady and the pending additions wait until the
 * repository's loadingStream emits true. Paging keeps an offset in a state flow: null means the
 * first page, a server offset means the next page, and a sentinel means no more pages. A loading
 * flag guards against overlapping page requests. Adds and removals run as Rx completables on the
 * io scheduler and update the id flow, and a removal also updates the list, once the completable
 * finishes.
 */
package com.veldevik.tgcom.ui.readLater

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.veldevik.tgcom.db.StringSetPreference
import com.veldevik.tgcom.repo.ReadLaterRepository
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.Operation
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessOperation
import com.veldevik.tgcom.utils.SuccessResource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.sdk.RTILabContext
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.FavoriteInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitnews.view.compose.card.ReadLaterBoxType
import it.mediaset.rtiuikitnews.viewmodel.BoxReadLaterCardViewModel
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * 1. se addReadLater è successo -> "addFromReadLaterIds"
 * 2. se removeReadLater è successo -> "removeFromReadLaterIds"
 * 3. "refreshList" causa la chiamata di "performGetReadLaterPageNext" con offset nullo che re-inizializza la lista
 */

class ReadLaterViewModel(
    override val di: DI,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), DIAware {

    companion object {
        /**
         * Sentinel stored in pageOffsetStateFlow when a response carries no pagination offset,
         * after which no further page is requested.
         */
        private const val OFFSET_LAST_PAGE = "LAST_PAGE"
        const val TAG: String = "ReadLaterViewModel"

        /** Logs a failed add to the read-later list. */
        @JvmStatic
        fun onAddError(error: Throwable) = Unit.filteredLog(TAG, tr = error) { "read later add failed" }

        /** Logs a failed removal from the read-later list. */
        @JvmStatic
        fun onRemoveError(error: Throwable) = Unit.filteredLog(TAG, tr = error) { "read later remove failed" }

        /** The outcome of a read-later toggle as an operation. */
        @JvmStatic
        fun onToggleResult(success: Boolean): Operation = if (success) SuccessOperation else ErrorOperation(null)
    }

    private val application: Application by instance()
    private val repository: TGComRepository by instance()
    private val readLaterRepository: ReadLaterRepository by instance()
    private val userRepository: UserRepository by instance()
    /**
     * Set of service ids waiting to be added; addPendingReadLaters reads it and clears it.
     */
    private val serviceIdPreference: StringSetPreference by instance("serviceIDs")

    /**
     * Holds every Rx subscription made here, so onCleared can dispose them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read once on first access; falls back to 50 when either the config or its page size is null.
     */
    private val pageSize: Long by lazy {
        repository.uiKit.readLaterConfig?.pageSize ?: 50
    }
    private var pageOffsetStateFlow = MutableStateFlow<String?>(null)

    /**
     * Accumulated pages of cards; paging appends to its data, and removals rewrite it.
     */
    private val _readLaterReturnedListLiveData =
        MutableLiveData<Resource<List<BoxReadLaterCardViewModel>>>()

    //viene aggiornato appena dopo un add o remove
    private val _favoriteIdsFlow = MutableStateFlow<List<String>>(listOf())
    val favoriteIds: LiveData<List<String>>
        get() = _favoriteIdsFlow.asLiveData()

    /**
     * Runs in a coroutine, so the id appears in the flow only after this call returns; the id is
     * appended to the end of the current list.
     */
    private fun addFromReadLaterIds(id: String) {
        viewModelScope.launch {
            val ids = _favoriteIdsFlow.first().toMutableList()
            ids.add(id)
            _favoriteIdsFlow.emit(ids)
        }
    }

    /**
     * Drops every occurrence of the id from the current list.
     */
    private fun removeFromReadLaterIds(id: String) {
        viewModelScope.launch {
            _favoriteIdsFlow.emit(
                _favoriteIdsFlow.first()
                    .filter { it != id })
        }
    }

    /**
     * Marks each new non-null id as favorite in the UI kit, skipping ids already collected; e.g. a
     * first page [a, b] gives [a, b], then a next page [b, c] gives [a, b, c] and only c is
     * submitted.
     */
    private fun setupListReadLaterIds(items: List<ReadLaterRepository.ReadLaterItemModel>, firstPage: Boolean) {
        viewModelScope.launch {
            // The first page starts the saved ids afresh; a later page adds to them.
            val ids = if (firstPage) mutableListOf() else _favoriteIdsFlow.first().toMutableList()
            items.forEach {
                val id = it.serviceId
                if (id != null && id !in ids) {
                    RTIUIKitCore.singleton().infoHelper.submitInfo(id, FavoriteInfo(true))
                    ids.add(id)
                }
            }
            _favoriteIdsFlow.emit(ids)
        }
    }

    /**
     * The anonymous object keeps the item and reads it on each property access, so nothing is
     * converted up front.
     */
    private fun convertItemToViewModel(item: ReadLaterRepository.ReadLaterItemModel): BoxReadLaterCardViewModel =
        object : BoxReadLaterCardViewModel {
            // Only "photogallery" and "video" are matched exactly; any other or null content type
            // shows as an article.
            override val boxType: ReadLaterBoxType
                get() = when (item.contentType) {
                    "photogallery" -> ReadLaterBoxType.GALLERY
                    "video" -> ReadLaterBoxType.VIDEO
                    else -> ReadLaterBoxType.ARTICLE
                }
            override val date: Date?
                get() = item.date
            override val image: Any?
                get() = item.image
            // A null url yields no link; otherwise the url opens as a URL link in the same target.
            override val link: Link?
                get() = item.url?.let { url -> Link(url, LinkType.URL, LinkTarget.SELF) }
            // Reading this throws when the item has no id.
            override val reusableID: String
                get() = item.id!!
            override val serviceId: String?
                get() = item.serviceId
            override val titleLabel: String
                get() = item.title ?: ""
        }

    /**
     * True from the moment a page request starts until its success or error handler runs;
     * performGetReadLaterPageNext returns early while it is set.
     */
    private val _isNextPageLoadingStateFlow = MutableStateFlow(false)

    fun isLastPage(): Boolean = pageOffsetStateFlow.value == OFFSET_LAST_PAGE

    /**
     * Emits on every offset change, so the UI learns when paging has ended.
     */
    fun isLastPageStateFlow(): Flow<Boolean> = pageOffsetStateFlow.map { it == OFFSET_LAST_PAGE }

    fun isLoadingPageStateFlow(): StateFlow<Boolean> = _isNextPageLoadingStateFlow.asStateFlow()

    fun isUserLoggedFlow(): Flow<Boolean> = userRepository.isUserLoggedFlow()

    /**
     * Keeps the user-event subscription until onCleared. On login, the user's uid becomes
     * lastObjectId and the SDK id is fetched on the io thread into lastUserId; loadingState turns
     * true only when both are known. Any other state clears lastObjectId, publishes false,
     * un-marks every known favorite in the UI kit and empties the id list. Errors are ignored.
     */
    @SuppressLint("CheckResult")
    fun initReadLater(context: Context) {
        readLaterRepository.config = repository.uiKit.readLaterConfig
        userRepository.userEvent.subscribe(
            {
                if (it.state() == UserEvent.State.LOGGED_IN) {
                    readLaterRepository.lastObjectId = it.user()?.uid()

                    val loadingState = readLaterRepository.loadingState

                    // Before the fetch completes, readiness rests on the user id left by an
                    // earlier fetch, if any.
                    if (readLaterRepository.lastUserId == null || readLaterRepository.lastObjectId == null) {
                        loadingState.onNext(false)
                    } else {
                        loadingState.onNext(true)
                    }

                    disposables.add(
                        RTILabSDK.fetchId(context)
                            .subscribeOn(Schedulers.io())
                            .subscribe { id ->
                                readLaterRepository.lastUserId = id
                                // The fetch result decides readiness again, since the id may have
                                // changed or be null.
                                if (id != null && readLaterRepository.lastObjectId != null) {
                                    readLaterRepository.loadingState.onNext(true)
                                } else {
                                    readLaterRepository.loadingState.onNext(false)
                                }
                            }
                    )
                } else {
                    readLaterRepository.run {
                        lastObjectId = null
                        loadingState.onNext(false)
                    }
                    // The ids are read synchronously here, before the launched coroutine below
                    // empties the flow.
                    _favoriteIdsFlow.value.forEach { id ->
                        RTIUIKitCore.singleton().infoHelper.submitInfo(id, FavoriteInfo(false))
                    }
                    viewModelScope.launch {
                        _favoriteIdsFlow.emit(listOf())
                    }
                }
            }, {})
            .addTo(disposables)
    }


    /**
     * Adds to the Read Later list the items whose ids are stored in the service id preference,
     * then clears the preference.
     */
    fun addPendingReadLaters(): LiveData<Operation> {
        // For three pending ids, three completables are created up front and each waits for the
        // first true value on loadingStream. Only a success decrements the counter, so success is
        // posted and the preference removed only when all three succeed. Any failure posts an
        // ErrorOperation with its message and keeps the preference for a later retry. A null
        // preference posts success at once.
        val r = MutableLiveData<Operation>()
        viewModelScope.launch {
            val res = SuccessOperation
            serviceIdPreference.get()?.let { serviceIDs ->
                var allAdded = true
                val sequentialAdditions = serviceIDs.map { serviceId ->
                    readLaterRepository.addItem(serviceId)
                }

                // Counts down to zero as additions complete; it can reach zero only if none fails.
                var remaining = sequentialAdditions.size
                sequentialAdditions.forEach { completable ->
                    readLaterRepository.run {
                        // each addition waits until the repository is ready
                        loadingStream
                            .filter { it }
                            .take(1)
                            .subscribeOn(Schedulers.io())
                            .flatMapCompletable { completable }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Success is posted, and the preference cleared, only once every
                                // addition has completed without error.
                                remaining--
                                if (remaining == 0 && allAdded) {
                                    viewModelScope.launch { serviceIdPreference.remove() }
                                    r.postValue(res)
                                }
                            }, {
                                // Prevents a later completion from posting success after an error
                                // was posted.
                                allAdded = false
                                r.postValue(ErrorOperation(it.message))
                            })
                            .addTo(disposables)
                    }
                }
                // With no pending ids there is nothing to wait for.
                if (sequentialAdditions.isEmpty()) {
                    serviceIdPreference.remove()
                    r.postValue(res)
                }
            } ?: r.postValue(res)
        }
        return r
    }

    /**
     * Errors are turned into an ErrorOperation with the message, so the Single itself never fails;
     * on success the id is appended to the favorite ids.
     */
    fun addReadLater(serviceId: String): Single<Operation> = readLaterRepository.addItem(serviceId)
        .subscribeOn(Schedulers.io())
        .doOnComplete { addFromReadLaterIds(serviceId) }
        .toSingleDefault<Operation>(SuccessOperation)
        .onErrorReturn { ErrorOperation(it.message) }


    /**
     * Retrieves the entire collection of items in the Read Later list.
     * @return a LiveData whose "resource" wraps the payload
     */
    fun getAllReadLaterResource(): LiveData<Resource<List<BoxReadLaterCardViewModel>>> =
        _readLaterReturnedListLiveData


    /**
     * Posts SuccessOperation on every true value of loadingStream, not just the first; each call
     * makes a new LiveData whose subscription lasts until onCleared.
     */
    fun getReady(): LiveData<Operation> {
        val data = MutableLiveData<Operation>()

        readLaterRepository.run {
            loadingStream
                .filter { it }
                .subscribe({
                    data.postValue(SuccessOperation)
                }, {})
                .addTo(disposables)
        }

        return data
    }


    /**
     * Removes an item from the Read Later list.
     * @param serviceId The service id of the item to remove.
     * @return a Single emitting the outcome of the removal
     */
    fun removeReadLater(serviceId: String): Single<Operation> {

        val remove = readLaterRepository.removeItem(serviceId)

        val res = remove
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                removeFromReadLaterIds(serviceId)
                // Removes all cards with that service id from the current data; e.g. [a, b, c]
                // minus b posts [a, c].
                val updatedList = _readLaterReturnedListLiveData.value?.data
                    ?.toMutableList()
                    ?.let { list ->
                        list.removeAll { it.serviceId == serviceId }
                        list.toList()
                    }
                // When no list has been loaded yet, an empty success is posted instead.
                _readLaterReturnedListLiveData.postValue(SuccessResource(updatedList ?: emptyList()))
            }
            .toSingleDefault<Operation>(SuccessOperation)
            .onErrorReturn { ErrorOperation(it.message) }

        return res
    }


    /**
     * A one-time check against the current ids; isInFavoriteFlow below follows later changes.
     */
    fun isInFavorite(serviceId: String): Boolean {
        return _favoriteIdsFlow.value.contains(serviceId)
    }

    fun isInFavoriteFlow(serviceId: String): Flow<Boolean> {
        return _favoriteIdsFlow.map { it.contains(serviceId) }
    }

    /**
     * Loads the next page of the Read Later list, starting from the current offset,
     * and appends it to the list already loaded.
     */
    fun performGetReadLaterPageNext(
        pageSize: Long = this.pageSize,
        clearPrevious: Boolean = false,
    ) {

        //se l'utente non è loggato non si provano nemmeno le request
        if (userRepository.user == null) {
            // The request is never sent for a logged-out user; the list shows an error with no
            // data.
            _readLaterReturnedListLiveData.postValue(ErrorResource(null, "user is not logged", null))
            return
        }

        // short-circuit for bad user behavior: avoid re-entrance in case of multiple consecutive calls
        // with no paging data in-between
        if (isLoadingPageStateFlow().value) return

        // Captured locally so the Rx chain below uses this repository instance.
        val readLaterRepository = readLaterRepository

        // Check if the caller wants to start from scratch again
        if (clearPrevious) {
            // Clear previous value and offset
            _readLaterReturnedListLiveData.value = SuccessResource(listOf())
            // A null offset makes the next request fetch the first page and lets the last-page
            // check below pass.
            pageOffsetStateFlow.value = null
        } else {
            pageOffsetStateFlow.value = pageOffsetStateFlow.value
        }

        // Only reached without clearPrevious, or never after a clear, since the clear resets the
        // offset.
        if (pageOffsetStateFlow.value == OFFSET_LAST_PAGE) {
            filteredLog { "performGetReadLaterPageNext SKIP: offset reached the last page" }
            return
        }

        // Communicate to the UI we are trying to load the next page
        _isNextPageLoadingStateFlow.value = true

        // append what is fetched from the server to the current list
        fun oneOfLastPage(nextPage: List<BoxReadLaterCardViewModel>) {
            // Appends to what is already shown; e.g. 50 loaded cards plus a page of 20 posts 70.
            val previousList = _readLaterReturnedListLiveData.value?.data ?: listOf()
            _readLaterReturnedListLiveData.postValue(SuccessResource(previousList + nextPage))

            // Loading finished: the next page can be requested
            _isNextPageLoadingStateFlow.value = false
        }

        // The cards loaded so far stay in the ErrorResource, so the UI can keep showing them
        // beside the error.
        fun errorLastPge(error: Throwable) {
            error.printStackTrace()

            // Keep the data loaded so far and signal the error
            val previousData = _readLaterReturnedListLiveData.value?.data ?: listOf()
            val previousError = error.message ?: ""
            _readLaterReturnedListLiveData.postValue(
                ErrorResource(
                    previousData,
                    previousError,
                    null
                )
            )

            // Loading finished: the next page can be requested
            _isNextPageLoadingStateFlow.value = false
        }

        // Captured before the request, because the map below overwrites the offset before
        // setupListReadLaterIds reads the first-page flag.
        val offset = pageOffsetStateFlow.value
        readLaterRepository.getLoadingItems(pageSize, offset)
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.data?.items?.filterNotNull()?.let { setupListReadLaterIds(it, offset == null) }
                // Set on the io thread as soon as the response arrives; a missing offset ends
                // paging.
                pageOffsetStateFlow.value = response.meta?.pagination?.offset ?: OFFSET_LAST_PAGE
                // Null items are dropped, and a missing data block yields an empty page.
                response.data?.items?.filterNotNull()?.map { convertItemToViewModel(it) } ?: emptyList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ oneOfLastPage(it) }, { errorLastPge(it) })
            .addTo(disposables)
    }

    /**
     * Disposes the user-event, readiness, addition and paging subscriptions together.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Discards the loaded cards and offset and loads the first page again.
     */
    fun refreshList() {
        performGetReadLaterPageNext(clearPrevious = true)
    }
}
