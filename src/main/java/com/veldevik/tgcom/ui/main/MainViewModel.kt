/*
 * Acts as the view model of the app's main screen. It loads the main, profile and bottom
 * navigation menus and turns incoming intents and URLs into navigation events, web-view requests
 * or personal-area events on the event bus. It also passes consent, font-size, comment and poll
 * info between the UI kit and the repositories. Dependencies come lazily from Kodein. Every Rx
 * subscription goes into one CompositeDisposable that onCleared disposes, while coroutine work
 * runs in viewModelScope. The bottom menu has a cycle: loadBottomBarMenuData fills a state flow
 * under a mutex, and getBottomNavMenuFlow turns it into menu entries, dropping repeats against
 * lastEmittedBottomMenuEntry.
 */
package com.veldevik.tgcom.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.veldevik.mediasetplay.utils.personalarea.CallbackEvent
import com.veldevik.tgcom.db.AppPreferenceSync
import it.mediaset.rtiuikitcore.PollListInfo
import com.veldevik.tgcom.db.toSync
import com.veldevik.tgcom.db.BoolPreference
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.net.URLResolver
import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import com.veldevik.tgcom.repo.CommentsRepository
import com.veldevik.tgcom.repo.PollRepository
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.computeMenuEntry
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.vo.AdditionalInfoEvent
import com.veldevik.tgcom.vo.NavigationEvent
import com.veldevik.tgcom.vo.PersonalAreaCloseEvent
import com.veldevik.tgcom.vo.PersonalAreaEvent
import com.veldevik.tgcom.vo.PersonalAreaLoginEvent
import com.veldevik.tgcom.vo.PersonalAreaLogoutEvent
import com.veldevik.tgcom.vo.PersonalAreaNavigateEvent
import com.veldevik.tgcom.vo.PersonalAreaPromoCodeEvent
import com.veldevik.tgcom.vo.PersonalAreaPurchaseSVodEvent
import com.veldevik.tgcom.vo.PersonalAreaPurchaseTVodEvent
import com.veldevik.tgcom.vo.PersonalAreaRefreshConsistencyEvent
import com.veldevik.tgcom.vo.PersonalAreaUpdateProfileEvent
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit
import it.mediaset.lab.consent.kit.RTILabConsentKit
import it.mediaset.lab.sdk.Optional
import it.mediaset.lab.sdk.RTILabConsentInfo
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitnews.ArticleFontSize
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import it.mediaset.rtiuikitnews.view.events.PollEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Gets its collaborators from the given DI container, so a test can supply its own bindings
 * through it.
 */
class MainViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) : ViewModel(), DIAware
{

    companion object {
        const val TAG = "MainViewModel"

        /** Logs a failed load of the main screen's data. */
        @JvmStatic
        fun onLoadError(error: Throwable) = Unit.filteredLog(TAG, tr = error) { "load error" }

        /** The view model's empty completion actions (MainStartupAction kinds 1 and 2). */
        @JvmStatic
        fun doNothing() {}

        @JvmStatic
        fun noOpInit() {}
        private const val MAX_INTERMEDIATE_BACKSTACK_SIZE = 4
    }

    // Each `by instance()` delegate resolves its binding on first access, not at construction.
    private val repository: TGComRepository by instance()
    private val commentsRepo: CommentsRepository by instance()
    private val userRepository: UserRepository by instance()
    private val pollRepo: PollRepository by instance()
    private val eventBus: EventBus by instance()
    private val urlResolver: URLResolver by instance()

    internal val _notificationHelper: RTIPushNotificationHelper by instance()

    // A stored null counts as enabled in refreshPushToken, because only an explicit false skips
    // the refresh.
    private val _pushEnabled: BoolPreference by instance("pushEnabled")

    // The size is stored as text and parsed to a float in init. A value that does not parse is not
    // submitted to the UI kit.
    internal val _selectedFontSizePreference: StringPreference by instance("fontSize")

    private var _isVideoPageFragmentActive = false

    // Holds every Rx subscription made here, so one dispose in onCleared ends them all.
    private val disposables = CompositeDisposable()

    private val _menuData = MutableLiveData<Resource<NavBar>>()

    private val _profileMenuData = MutableLiveData<Resource<NavBar>>()

    // Serialises bottom-menu loads. A second call waits, then finds the state no longer null and
    // does nothing unless forced, so the Loading, Success and Error emissions of two loads never
    // interleave.
    private val _bottomNavLoadMutex = Mutex()

    // Null means never loaded, or the last load was cancelled. Loading, Error and Success all
    // count as loaded, so after a failure only a forced call retries.
    private val _bottomNavMenuStateFlow = MutableStateFlow<Resource<NavBar>?>(null)

    // This field is shared by every flow that getBottomNavMenuFlow returns, so all their
    // collectors filter against one last value.
    internal var lastEmittedBottomMenuEntry: Resource<Array<BottomMenuEntry>>? = null

    val fullscreen = MutableLiveData(false)

    val collapse = MutableLiveData(false)

    // Posted from resolveURL and manageOutbrainOrganic. postValue lets those Rx callbacks run off
    // the main thread.
    internal val _navigationEvent = MutableLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> get() = _navigationEvent

    // Receives the raw URL when resolution finds no in-app link for it.
    private val _openWebView = MutableLiveData<Uri>()
    val openWebView: LiveData<Uri> get() = _openWebView

    //PERSONAL AREA {
    // Shared, not a channel: every page host collecting gets the info (a page's host is replaced
    // when its layout changes, and the replaced host's collector would take it from the new one).
    internal val _prvAdditionalInfoChannel = MutableSharedFlow<AdditionalInfoEvent>()
    // A MutableSharedFlow built with no arguments has no replay, so an event emitted while nothing
    // is collecting is lost.
    private val prvAdditionalInfoFlow: Flow<AdditionalInfoEvent> = _prvAdditionalInfoChannel
    //} PERSONAL AREA

    // ASK PERMISSIONS {
    private val _enableAnalytics: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()
    // Set only from consent info in applyConsentInfo.
    val enableAnalytics: LiveData<Boolean>? get() = _enableAnalytics
    // } ASK PERMISSIONS

    init {
        // Ensure RTILabAnalyticsKit is ready
        try {
            // The follow-up source runs only after the kit reports ready. Async errors are logged,
            // and the surrounding try keeps a synchronous throw from aborting construction.
            RTILabAnalyticsKit.getInstance().ready()
                .andThen(MainCompletableSource())
                .subscribe(
                    { },
                    { ex -> filteredLog(this@MainViewModel, TAG, ex) { ex.message.toString() } }
                ).addTo(disposables)
        } catch (ex: Throwable) {
            filteredLog(this, TAG, ex) { ex.message.toString() }
        }

        // Ensure RTILabConsentKit is ready
        RTILabConsentKit.getInstance().ready()
            .andThen(CompletableSource { observeConsentInfo() })
            .subscribe(
                { },
                { }
            ).addTo(disposables)

        // ARTICLES {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, handing every comments event to the
            // collector with this view model.
            commentsRepo.eventFlow
                .collect(MainViewModelInfoCollector(this@MainViewModel))
        }
        // } ARTICLES

        // PERSONALIZATION {
        viewModelScope.launch {
            // The saved size is submitted before the info flow is read, so the flow starts from
            // the persisted value.
            val infoHelper = RTIUIKitCore.singleton().infoHelper
            // Set saved font size as info
            _selectedFontSizePreference.get()?.toFloatOrNull()?.also {
                // For example, a stored "abc" gives null from toFloatOrNull and nothing is
                // submitted, so the kit keeps its current size.
                infoHelper.submitInfo("article_style_size", ArticleFontSize(it))
            }
            // Values that are not ArticleFontSize become null and are filtered out. stateIn starts
            // eagerly from the synchronous value and skips equal consecutive values, so the
            // collector sees only changes in the percentage.
            infoHelper.infoFor("article_style_size")
                .asFlow()
                .map { it as? ArticleFontSize }
                .map { it?.textSizePercent }
                .stateIn(
                    viewModelScope,
                    SharingStarted.Eagerly,
                    (infoHelper.infoForSync("article_style_size") as? ArticleFontSize)?.textSizePercent
                )
                .filterNotNull()
                .collect(FontSizePreferenceCollector(this@MainViewModel))
        }
        // } PERSONALIZATION

        // The polls already voted are published as the "poll_list" info, as after a vote.
        pollRepo.pollPreference.toSync().get { polls ->
            RTIUIKitCore.singleton().infoHelper.submitInfo(identifier = "poll_list", info = PollListInfo(polls ?: emptySet()))
        }
    }

    // Called only after the consent kit is ready. Each consent update is applied in turn, and the
    // subscription is disposed with the others.
    private fun observeConsentInfo() {
        RTILabSDK.getRTILabContext().consentInfoObservable
            .subscribe { consentInfo -> applyConsentInfo(consentInfo) }
            .addTo(disposables)
    }

    private fun applyConsentInfo(consentInfo: RTILabConsentInfo) {
        // With no purpose map, the previous analytics flag stays unchanged.
        val enabledTypes = consentInfo.purposeMap ?: return
        // Posts true only when the entry is exactly true. A missing entry or false posts false.
        _enableAnalytics?.postValue(enabledTypes[4] == true)
    }

    // A personal-area callback URI has its JSON events posted to the event bus in order. Any other
    // URI, or a callback that yields no known event, goes to resolveURL instead, but only for
    // ACTION_VIEW intents.
    private fun handleIntentUri(intent: Intent) {
        intent.data?.let { uri ->
            val backUrl = uri.toString()

            // Uses a substring test, so extra query text or a longer path still counts as a
            // callback.
            if (backUrl.contains("newsapp://app.newsportal.example/personalareaback")) {
                // Malformed JSON gives null and the URI falls through to resolveURL. A missing
                // parameter parses as an empty array, whose empty buffer also falls through.
                val events = runCatching<Array<CallbackEvent>?> {
                    Gson().fromJson(uri.getQueryParameter("events") ?: "[]", Array<CallbackEvent>::class.java)
                }.getOrNull()

                if (events != null) {

                    val buffer = ArrayList<PersonalAreaEvent>()
                    events.forEach { event ->
                        val eventBE: PersonalAreaEvent? = when(event.eventId) {
                            "LOGOUT" -> PersonalAreaLogoutEvent
                            "NAVIGATE" -> {
                                val referenceId = event.eventData?.referenceId
                                val referenceType = ReferenceType.safeValueOf(event.eventData?.referenceType ?: "")
                                PersonalAreaNavigateEvent(
                                    referenceId = referenceId,
                                    referenceUrl = event.eventData?.referenceUrl,
                                    referenceType = referenceType
                                )
                            }
                            "CLOSE" -> PersonalAreaCloseEvent
                            "LOGIN" -> PersonalAreaLoginEvent
                            "UPDATE_PROFILE" -> PersonalAreaUpdateProfileEvent
                            "REFRESH_CONSISTENCY" -> PersonalAreaRefreshConsistencyEvent
                            "PURCHASE_SVOD" -> {
                                // Splits a comma list such as "a,b" into ["a","b"]. Missing rights
                                // give a null list.
                                val rightIds = event.eventData?.channelRights?.split(",")
                                PersonalAreaPurchaseSVodEvent(rightIds)
                            }
                            "PURCHASE_TVOD" -> {
                                val mediaId = event.eventData?.tvodGuid
                                PersonalAreaPurchaseTVodEvent(mediaId)
                            }
                            "PROMOCODE" -> {
                                val rightIds = event.eventData?.channelRights?.split(",")
                                PersonalAreaPromoCodeEvent(rightIds)
                            }
                            else -> null
                        }
                        // Unknown event ids map to null and are dropped without ending the loop.
                        eventBE?.also { buffer.add(it) }
                    }

                    // An empty buffer becomes null, so only callbacks with at least one known
                    // event bypass URL resolution.
                    buffer.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
            } else {
                null
            }?.forEach {
                // The chain ends in Unit when events exist, so the run fallback below fires only
                // for the null branches.
                eventBus.post(it)
            } ?: run {
                intent.data?.also {
                    // Non-VIEW intents that carry data are ignored here.
                    if(intent.action == Intent.ACTION_VIEW)
                        resolveURL(it.toString())
                }
            }
        }
    }

    // True only before the first load or after a cancelled one.
    fun isBottomNavMenuNotLoaded(): Boolean {
        return _bottomNavMenuStateFlow.value == null
    }

    // With force, the menu reloads even when a value is already present.
    fun loadBottomBarMenuData(force: Boolean = false) {
        /** ATTENZIONE: bottomNavLoadMutex può essere usato solo in questo contesto */
        viewModelScope.launch {
            _bottomNavLoadMutex.withLock {
                if (force || isBottomNavMenuNotLoaded()) {
                    // Loading goes out first, so collectors can show progress before the network
                    // result.
                    _bottomNavMenuStateFlow.emit(LoadingResource(null))
                    runCatching {
                        repository.loadNavMenu().await()
                    }.onFailure { ex ->
                        if (ex is CancellationException) {
                            // runCatching also catches cancellation. The state resets to null so a
                            // later unforced call retries, and the rethrow lets the coroutine
                            // finish cancelling.
                            _bottomNavMenuStateFlow.emit(null)
                            throw ex
                        }
                        // A failure with no message is stored with an empty message.
                        _bottomNavMenuStateFlow.emit(ErrorResource(null, ex.message ?: "", null))
                    }.onSuccess { bottomBarNavBar ->
                        _bottomNavMenuStateFlow.emit(SuccessResource(bottomBarNavBar))
                    }
                }
            }
        }
    }

    // Each call starts a new request, and concurrent calls are not merged. Loading is posted on
    // subscribe, then the result or the error.
    fun loadMenuData() {
        val uiKit = repository.uiKit
        uiKit.core.getMenu(uiKit.navConfig?.navMain ?: "")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _menuData.postValue(LoadingResource(null)) }
            .subscribe(
                { navBar -> _menuData.postValue(SuccessResource(navBar)) },
                { th -> _menuData.postValue(ErrorResource(null, th.message ?: "", null)) }
            ).addTo(disposables)
    }

    // Does the same as loadMenuData, but for the user menu and into _profileMenuData.
    fun loadProfileMenuData() {
        val uiKit = repository.uiKit
        uiKit.core.getMenu(uiKit.navConfig?.navUser ?: "")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _profileMenuData.postValue(LoadingResource(null)) }
            .subscribe(
                { navBar -> _profileMenuData.postValue(SuccessResource(navBar)) },
                { th -> _profileMenuData.postValue(ErrorResource(null, th.message ?: "", null)) }
            ).addTo(disposables)
    }

    fun manageIntent(intent: Intent) {
        handleIntentUri(intent)
    }

    // Runs the repository's trackOutbrain emitter on io. The URI it returns opens as a same-window
    // URL link with no action.
    fun manageOutbrainOrganic(url: Uri) {
        Single.create(repository.trackOutbrain(url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outbrainUri ->
                _navigationEvent.postValue(
                    NavigationEvent(Link(outbrainUri.toString(), LinkType.URL, LinkTarget.SELF), null)
                )
            }.addTo(disposables)
    }

    // Disposes the Rx subscriptions before the base class clears. Coroutines stop separately when
    // viewModelScope is cancelled.
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    // Zipping subscribes to both the token and the registration Singles, and their results are
    // discarded.
    fun refreshPushToken() {
        viewModelScope.launch {
            if (_pushEnabled.get() != false) {
                Single.zip(
                    repository.pushToken,
                    repository.pushRegistration,
                    BiFunction<Any?, Any?, Unit> { _, _ -> }
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { },
                        { }
                    ).addTo(disposables)
            }
        }
    }

    // A URI whose path the static parser recognises becomes a Link at once. Otherwise the resolver
    // runs, deferred so it is called only when needed, on the io scheduler. The callback runs off
    // the main thread: true for a link, the URL-validity check when it falls back to a web view,
    // and false on error.
    fun resolveURL(url: String, action: String? = null, onResolveCallback: ((Boolean) -> Unit)? = null) {
        val rtiUrlResolver = urlResolver

        // Try parsing a link from URI for optimization
        val staticLink: Link? = try {
            // The labelled run lets the early returns leave only the parse, not resolveURL.
            run parse@{
                val uri = Uri.parse(url)
                val pathSegments = uri.pathSegments
                // Paths with no segments are left to the resolver.
                if (pathSegments.isEmpty()) return@parse null
                val lastPathSegment = pathSegments.lastOrNull()

                // Last segment carries a content id of the form "<id>-<suffix>"
                val idParts = lastPathSegment?.split("_")?.lastOrNull()?.split("-")
                val hasContentId = idParts != null &&
                    idParts.firstOrNull()?.let { Regex("").matches(it) } == true &&
                    (idParts.lastOrNull()?.split(*charArrayOf())?.firstOrNull()?.let { Regex("").matches(it) } == true ||
                        idParts.lastOrNull()?.split(*charArrayOf())?.firstOrNull()?.let { Regex("").matches(it) } == true) &&
                    (idParts.lastOrNull()?.lastOrNull() == 'a' || idParts.lastOrNull()?.lastOrNull() == 'k')

                // Branches are tested in order, and the first match wins. For example,
                // ".../video/clip_123-45" with no idVideo parameter gives a video with id "123",
                // the part after the last underscore and before the first dash.
                val (referenceType, referenceId) = when {
                    "video" in pathSegments -> ReferenceType.video to
                        if (uri.queryParameterNames.contains("idVideo")) {
                            // The idVideo query parameter overrides the id in the path.
                            uri.getQueryParameter("idVideo")
                        } else {
                            lastPathSegment?.split("_")?.lastOrNull()?.split("-")?.firstOrNull()
                        }
                    "foto" in pathSegments || lastPathSegment == "fotogallery" -> ReferenceType.photogallery to
                        if (lastPathSegment == "fotogallery") {
                            // A trailing "fotogallery" segment takes its id from the channelCode
                            // parameter.
                            uri.getQueryParameter("channelCode")
                        } else {
                            lastPathSegment?.split("_")?.lastOrNull()?.split("-")?.firstOrNull()
                        }
                    "infografica" in pathSegments -> {
                        // An infographic segment without an underscore, such as "map", yields no
                        // static link.
                        if ((lastPathSegment?.split("_") ?: emptyList()).size <= 1) return@parse null
                        ReferenceType.infographic to
                            lastPathSegment?.split("_")?.lastOrNull()?.split("-")?.firstOrNull()
                    }
                    lastPathSegment == "login" -> ReferenceType.namedurl to "login"
                    lastPathSegment == "logout" -> ReferenceType.namedurl to "logout"
                    lastPathSegment == "profilomediaset" -> ReferenceType.namedurl to "user-area"
                    "settings" in pathSegments -> ReferenceType.namedurl to "settings"
                    "editConsent" in pathSegments -> ReferenceType.namedurl to "editConsent"
                    "vedidopo" in pathSegments -> ReferenceType.namedurl to "read-later"
                    "search" in pathSegments -> ReferenceType.namedurl to "search"
                    // An app article URL uses the whole last segment, an "articolo" path uses the
                    // idArticolo parameter, and a podcast path gets a null id, which leaves it to
                    // the resolver.
                    hasContentId || lastPathSegment == "articolo" -> ReferenceType.article to when {
                        url.contains("tgcom24-app/article") -> lastPathSegment
                        "articolo" in pathSegments -> uri.getQueryParameter("idArticolo")
                        "podcast" !in pathSegments ->
                            lastPathSegment?.split("_")?.lastOrNull()?.split("-")?.firstOrNull()
                        else -> null
                    }
                    // A "ricetta" segment "pasta_99" gives "99", while under "recipe" the whole
                    // last segment is the id.
                    listOf("ricetta", "cottoemangiato1", "recipe").any { it in pathSegments } ->
                        ReferenceType.recipe to when {
                            "ricetta" in pathSegments || "cottoemangiato1" in pathSegments ->
                                lastPathSegment?.split("_")?.lastOrNull()
                            "recipe" in pathSegments -> lastPathSegment
                            else -> null
                        }
                    // A null channelCode means no static link.
                    lastPathSegment == "live" -> ReferenceType.live to uri.getQueryParameter("channelCode")
                    lastPathSegment == "rateit" -> ReferenceType.namedurl to "rating-prompt"
                    else -> null to null
                }

                // Both the type and the id are required. A missing one sends the URL to the
                // resolver.
                if (referenceType != null && referenceId != null) {
                    Link(url, LinkType.URL, LinkTarget.SELF, referenceType, referenceId, null)
                } else {
                    null
                }
            }
        } catch (ex: Exception) {
            // Any exception while parsing falls back to the resolver instead of failing.
            null
        }

        (staticLink?.let { Single.just(Optional(it)) } ?: Single.defer { rtiUrlResolver.resolve(url) })
            .subscribeOn(Schedulers.io())
            .doOnError { onResolveCallback?.invoke(false) }
            .subscribe(
                { maybeLink ->
                    if (maybeLink.isPresent()) {
                        // The navigation event is posted from a coroutine, and the callback then
                        // reports true.
                        viewModelScope.launch {
                            _navigationEvent.postValue(NavigationEvent(maybeLink.get(), action))
                        }
                        onResolveCallback?.invoke(true)
                    } else {
                        // An unresolved link still opens in a web view, while the callback reports
                        // whether the URL is valid.
                        _openWebView.postValue(Uri.parse(url))
                        onResolveCallback?.invoke(URLUtil.isValidUrl(url))
                    }
                },
                { onResolveCallback?.invoke(false) }
            ).addTo(disposables)
    }

    fun showAskConsent(activity: FragmentActivity) {
        viewModelScope.launch {
            // The top-level flow of ShowAskConsent.kt (unqualified, the name is this member: endless recursion).
            com.veldevik.tgcom.ui.main.showAskConsent(activity)
        }
    }

    // The consent editor is shown only after the kit is ready.
    fun showEditConsent(activity: Activity) {
        RTILabConsentKit.getInstance().ready()
            .andThen(RTILabConsentKit.getInstance().editConsent(activity))
            .subscribe()
            .addTo(disposables)
    }

    fun trackEvent(title: String, data: Map<String, Any>) {
        repository.trackEvent(title, data)
    }

    // Both dependencies resolve when the coroutine first reads them, then are handed over as
    // already-computed lazies.
    fun collectInfo() {
        val context: Context by di.instance()
        val userRepository: UserRepository by di.instance()
        viewModelScope.launch {
            MainViewModelCollectInfo(lazyOf(context), lazyOf(userRepository)).collect()
        }
    }

    // Lets the next bottom-menu value pass the filter even if it equals the last one, for example
    // for a collector that starts again.
    fun forceLastEmittedBottomMenuEntryValueClear() {
        lastEmittedBottomMenuEntry = null
    }

    // Null states are skipped, and a Success becomes computed entries. Values equal to the shared
    // last emission are filtered out. Success values compare by array contents, since arrays use
    // reference equality. Any two consecutive Errors count as the same whatever their message, so
    // "a" followed by "b" shows only "a", while consecutive Loading values all pass.
    fun getBottomNavMenuFlow(context: Context): Flow<Resource<Array<BottomMenuEntry>>> {
        return _bottomNavMenuStateFlow
            .filterNotNull()
            .map { bottomNavBar ->
                when (bottomNavBar) {
                    is SuccessResource -> SuccessResource(computeMenuEntry(bottomNavBar.data, context, emptyMap()))
                    is ErrorResource -> ErrorResource<Array<BottomMenuEntry>>(null, bottomNavBar.message, null)
                    else -> LoadingResource<Array<BottomMenuEntry>>(null)
                }
            }
            .filter { entries ->
                val isNew = entries != lastEmittedBottomMenuEntry
                lastEmittedBottomMenuEntry = entries
                isNew
            }
            .distinctUntilChanged { oldResource, newResource ->
                if (oldResource is SuccessResource && newResource is SuccessResource) {
                    oldResource.data contentEquals newResource.data
                } else {
                    oldResource is ErrorResource && newResource is ErrorResource
                }
            }
    }



    fun getMenuData(): LiveData<Resource<NavBar>> = _menuData

    fun getProfileMenuData(): LiveData<Resource<NavBar>> = _profileMenuData

    fun getPrvAdditionalInfoFlow(): Flow<AdditionalInfoEvent> = prvAdditionalInfoFlow

    // Hands over viewModelScope, so the repository's work for the event ends when the view model
    // is cleared.
    fun handleCommentsEvent(event: CommentsEvent) {
        commentsRepo.handle(event, viewModelScope)
    }

    // Hands over viewModelScope, so the repository's work for the event ends when the view model
    // is cleared.
    fun handlePollEvent(event: PollEvent) {
        pollRepo.handle(event, viewModelScope)
    }
}
