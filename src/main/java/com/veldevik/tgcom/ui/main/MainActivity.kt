/*
 * Hosts the main screen. It first checks consent and UI-kit readiness and, if either is missing,
 * hands off to the splash screen; otherwise it builds the layout, drawers, toolbar, navigation
 * manager and ad slots, and connects view-model LiveData and flows to the UI. Events from
 * fragments and UI-kit components arrive through handleEvent, which dispatches them by type to
 * navigation, sharing, dialogs, the view models or the player. The player view can live in its own
 * parent, in a floating anchor container hosted in Compose, or in the decor view during landscape
 * fullscreen; the saved* fields hold what is needed to move it back. Deep links and push extras in
 * the current intent are handled on resume, and the intent is then cleared so they run once.
 */
package com.veldevik.tgcom.ui.main

import android.Manifest
import io.reactivex.Maybe
import com.veldevik.tgcom.utils.Operation
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.veldevik.tgcom.TGComApplication
import com.veldevik.tgcom.databinding.ActivityMainBinding
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.shared.CrashLogging
import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.DrawerType
import com.veldevik.tgcom.ui.common.TGComDrawer
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.dialogs.FontSizeSystemDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemActionDialog
import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.ui.common.remote_player_view.TGComRemotePlayerView
import com.veldevik.tgcom.ui.common.snackbar.CustomSnackBarHost
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.common.toolbar.TGComToolbar
import com.veldevik.tgcom.ui.gallery.GalleryViewModel
import com.veldevik.tgcom.ui.generic.GenericViewModel
import com.veldevik.tgcom.ui.hub.HubViewModel
import com.veldevik.tgcom.ui.leaf.LeafViewModel
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.ui.splash.SplashActivity
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.EventHandler
import com.veldevik.tgcom.utils.ExternalBrowseHelper
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.filter
import com.veldevik.tgcom.utils.showSoftKeyboard
import com.veldevik.tgcom.vo.CloseAnchorPlayer
import com.veldevik.tgcom.vo.FavoriteEvent
import com.veldevik.tgcom.vo.GalleryFullscreenEvent
import com.veldevik.tgcom.vo.HideAnchorPlayer
import com.veldevik.tgcom.vo.ManageEasterEggEvent
import com.veldevik.tgcom.vo.NavEvent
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
import com.veldevik.tgcom.vo.RequestOrientationLandscape
import com.veldevik.tgcom.vo.RequestOrientationPortrait
import com.veldevik.tgcom.vo.ShareEvent
import com.veldevik.tgcom.vo.ShowAnchorPlayer
import com.veldevik.tgcom.vo.ShowFooterBannerEvent
import it.obvara.tgcom.R
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.usecase.ConnectivityChangeDetector
import it.mediaset.rtiuikitcore.utils.adjustContentLayoutToSystemInsets
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.keyboard.KeyboardStateEvent
import it.mediaset.rtiuikitcore.utils.launchOnLifecycle
import it.mediaset.rtiuikitcore.utils.runningHistory
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitnews.events.AnchorPlayerCloseRequest
import it.mediaset.rtiuikitnews.events.AnchorPlayerRequest
import it.mediaset.rtiuikitnews.events.RequestArticleFontResizeEvent
import it.mediaset.rtiuikitnews.events.RequestHideKeyboardEvent
import it.mediaset.rtiuikitnews.events.RequestScrollToCommentsEvent
import it.mediaset.rtiuikitnews.events.RequestScrollToMilestoneEvent
import it.mediaset.rtiuikitnews.events.SearchEvent
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import it.mediaset.rtiuikitnews.view.events.PollEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

class MainActivity : AppCompatActivity(), EventHandler, DIAware {

    /**
     * Assigned only after the splash checks pass in onCreate; an early finish leaves it unset,
     * which is why onDestroy tests isInitialized before touching the nav host.
     */
    internal lateinit var _binding: ActivityMainBinding
    internal val binding: ActivityMainBinding get() = _binding
    internal val closestDI: DI by closestDI()
    /**
     * DI.lazy builds these bindings on first access, not at construction. PlayerManager is a
     * singleton inside this activity's own container, so each activity instance gets its own
     * manager, built from the injected AppCompatActivity and three further injected instances.
     */
    override val di: DI = DI.lazy {
        // The activity container (MainActivityHandler case 5) and the activity's player manager.
        MainActivityHandler(this@MainActivity, 5)(this)
        bind<PlayerManager>() with singleton { PlayerManager(instance<AppCompatActivity>(), instance(), instance(), instance()) }
    }
    internal lateinit var navigationEventManager: NavigationEventManager
    /**
     * The window's decor view, cached in onCreate; landscape fullscreen attaches the player view
     * to it, and the return to portrait takes it off again.
     */
    private var decorView: ViewGroup? = null

    /**
     * Kodein's `by instance()` resolves each of these on first read, so userRepository and uiKit
     * are already resolved by the splash check in onCreate.
     */
    internal val mainViewModel: MainViewModel by instance()
    private val galleryViewModel: GalleryViewModel by instance()
    internal val readLaterViewModel: ReadLaterViewModel by instance()
    internal val playerManager: PlayerManager by instance()
    internal val dialogManager: DialogManager by instance()
    internal val snackBarManager: SnackBarManager by instance()
    internal val uiKit: TGComUIKit by instance()
    internal val userRepository: UserRepository by instance()
    private val leafViewModel: LeafViewModel by instance()
    internal val genericViewModel: GenericViewModel by instance()
    private val hubViewModel: HubViewModel by instance()
    private val connectivityChangeDetector: ConnectivityChangeDetector by instance()
    /**
     * Lazy so that dialogManager is resolved only when a browse helper is first needed.
     */
    internal val externalBrowseHelper: ExternalBrowseHelper by lazy { ExternalBrowseHelper(this, dialogManager) }

    /**
     * Where the player view lived before landscape fullscreen, together with its layout params;
     * the portrait branch of onConfigurationChanged re-adds the view there and then clears both.
     */
    private var savedParent: ViewGroup? = null
    private var savedLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * View mode captured before fullscreen; it stays null when no value arrives within the 1 ms
     * timeout, and portrait then falls back to mode 11.
     */
    internal var savedViewMode: Int? = null
    /**
     * Skin visibility to reapply after fullscreen; the portrait branch consumes it once and resets
     * it to null.
     */
    internal var savedSkinVisibility: Boolean? = null
    /**
     * Footer banner ad view; paused in onPause, resumed in onResume, destroyed and dropped in
     * onDestroy.
     */
    internal var adView: PublisherAdView? = null

    private var orientationListener: OrientationEventListener? = null
    private var settingsObserver: ContentObserver? = null
    /**
     * Kept so that each onResume can remove the previous resume's observer before attaching a new
     * one, leaving at most one active.
     */
    private var readLaterReady: LiveData<Operation>? = null

    /**
     * State of the floating anchor player; its isVisible flow is set true only once the show
     * animation ends, or immediately when there is no animation.
     */
    internal val swipeable = AnchorContainerManager.Swipeable()
    /**
     * Whether a footer banner should be shown; manageAdvContainerVisibility ANDs it with the
     * adv-enabled flow before it reaches the ad container.
     */
    internal val footerBannerVisible = MutableStateFlow(false)

    internal var toolbar: TGComToolbar? = null
    internal var leftDrawer: TGComDrawer? = null
    internal var rightDrawer: TGComDrawer? = null

    internal val mutex: Mutex = Mutex()
    /**
     * Last configuration orientation seen by the orientation listener; it starts as portrait.
     */
    internal var orientationState: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * Insertion-ordered bottom menu entries; NavigationEventManager receives this same map as its
     * current menu entries.
     */
    val navigationParams = LinkedHashMap<Int, BottomMenuEntry>()

    /**
     * TWA launchers created while the activity lives; onDestroy destroys each and clears the list.
     */
    internal val twaLaunchers = ArrayList<TwaLauncher>()

    /**
     * Follows the destination changes of the current navigation controller.
     */
    internal val activityCallback by lazy { DestinationChangedListener(this) }

    /**
     * Pauses the in-app player when the UI kit's media session starts playing.
     */
    internal fun setupUIKitCallback() = PlaybackStateCallback(this)

    /**
     * Setup order matters: the splash check runs before anything is inflated, the binding exists
     * before NavigationEventManager is built, and the observers that can call handleEvent are
     * attached after that manager exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind transparent, light-style system bars; the inset handling below
        // keeps the listed views clear of them.
        enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))

        // If either check fails, the splash screen is started with a copy of the current intent,
        // so its data and extras carry over. finish and return stop the rest of setup, leaving the
        // binding, drawers and manager unset.
        if (userRepository.isConsentDataRetrieved().not() || uiKit.getIsUIKitInitialized().not()) {
            filteredLog("MainActivity") { "splash" }
            startActivity(Intent(intent).setClass(this@MainActivity, SplashActivity::class.java))
            finish()
            return
        }

        _binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        decorView = window?.decorView as ViewGroup?

        setupKeyboardVisibilityListener()

        // The four listed views are passed for system-inset adjustment; the trailing callback
        // ignores its arguments.
        binding.drawerLayout.adjustContentLayoutToSystemInsets(
            listOf(
                binding.navigationView,
                binding.navigationViewProfile,
                binding.contentContainer,
                binding.viewHideContent
            )
        ) { _, _ -> }

        // Built after the binding exists and before any event can arrive, because handleEvent uses
        // it for favorites and search.
        navigationEventManager = NavigationEventManager(
            activity = this,
            binding = binding,
            mainViewModel = mainViewModel,
            readLaterViewModel = readLaterViewModel,
            genericViewModel = genericViewModel,
            userRepository = userRepository,
            dialogManager = dialogManager,
            snackBarManager = snackBarManager,
            currentNavController = navControllerLiveData,
            currentMenuEntriesMap = navigationParams,
            externalBrowseHelper = externalBrowseHelper,
            uiKit = uiKit
        )
        // Registers the auto-rotate settings observer and the orientation listener; onDestroy
        // unregisters the first and disables the second.
        setupOrientation()

        mainViewModel.loadMenuData()
        mainViewModel.loadProfileMenuData()
        mainViewModel.loadBottomBarMenuData()

        RTIUIKitCore.singleton().startMediaService(this) { MainActivityHandler(this, 8)(true) }
        // Only the first element of each player view state pair is passed on; the error consumer
        // is an empty lambda.
        playerManager.getPlayerViewState().subscribe({ MainResultMapper(0)(it.first) }, { })

        // The UI kit requests views through this datasource. RxJava's Maybe.toSingle turns the
        // handler's Maybe into a Single, and that Single fails with NoSuchElementException when
        // the Maybe completes without a view.
        @Suppress("UNCHECKED_CAST")
        RTIUIKitCore.singleton().setViewDatasource { request -> (MainActivityHandler(this, 9)(request) as Maybe<View>).toSingle() }
        RTIUIKitCore.singleton().setViewDataSourceDestroyAction { MainResultMapper(2)(it) }

        val anchorContainer = binding.anchorContainer

        swipeable.setup(anchorContainer)

        // Swiping the anchor away counts as a user close, so hideAnchorPlayer is called with true
        // and records the closure.
        swipeable.swipeToClose.onClose = {
            filteredLog {
                "onClose"
            }
            hideAnchorPlayer(true)
        }

        mainViewModel.showAskConsent(this)

        // Both remote config reads are wrapped in runCatching. If a read throws, the ad unit id
        // falls back to an empty string and the interval becomes null; an interval that is absent
        // also gives null.
        val adUnitId = runCatching {
            RemoteConfigProvider.getInstance(this).appConfig.value.interstitialAdUnitId
        }.getOrNull() ?: ""
        val interval = runCatching {
            RemoteConfigProvider.getInstance(this).appConfig.value.interstitialInterval?.toLong()
        }.getOrNull()
        showInterstitialAds(interval, adUnitId)

        mainViewModel.refreshPushToken()
        readLaterViewModel.initReadLater(this@MainActivity)

        // One drawer per side, both attached to the same DrawerLayout, so each can be driven on
        // its own.
        leftDrawer = TGComDrawer(binding.navigationView, binding.drawerLayout, DrawerType.LEFT, this)
        rightDrawer = TGComDrawer(binding.navigationViewProfile, binding.drawerLayout, DrawerType.RIGHT, this)

        toolbar = TGComToolbar(binding.toolbarLayout, binding.drawerLayout, binding.navigationView, binding.navigationViewProfile)

        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { observeBottomMenuEntries() }
        lifecycleScope.launch { observeDialogEvents() }

        (application as? TGComApplication)?.haveStarted = true

        // The starting orientation comes from a resource integer, so it can vary with resource
        // qualifiers such as screen size.
        requestedOrientation = resources.getInteger(R.integer.orientation)

        updateToolbar()

        // PlayerManager is added as a lifecycle observer, so it receives this activity's lifecycle
        // events from here on.
        lifecycle.addObserver(playerManager)

        // The view model handles the launch intent here; the deep link that this intent may carry
        // is turned into a navigation event later, in onResume.
        mainViewModel.manageIntent(intent)
        mainViewModel.navigationEvent.observe(this) { event ->
            handleEvent(event)
        }

        mainViewModel.openWebView.observe(this) { uri ->
            MainActivityHandler(this, 0)(uri)
        }

        // enableAnalytics is nullable, so nothing is observed when the view model exposes none.
        mainViewModel.enableAnalytics?.observe(this) { MainActivityHandler(this, 1)(it) }

        mainViewModel.collapse.observe(this) { MainActivityHandler(this, 2)(it) }

        swipeable.isVisible
            .onEach { MainActivityOnCreateAnchorPlaying()(it) }
            .launchOnLifecycle(this)

        playerManager.getPlayerViewStateFlow()
            .onEach { MainActivityOnCreatePlayerViewState(this)(it) }
            .launchOnLifecycle(this)

        // A connectivity change must hold for 500 ms before it passes, and repeats are dropped.
        // For example, connected, then disconnected, then connected again within 500 ms ends as
        // connected; that equals the last value passed, so nothing new reaches the handler.
        connectivityChangeDetector.isConnectedFlow
            .debounce(500.milliseconds)
            .distinctUntilChanged()
            .runningHistory()
            .onEach { MainActivityOnCreateConnectivity(this)(it) }
            .launchOnLifecycle(this)

        // Registering the activity lets DialogManager show the dialogs it is asked for, such as
        // those requested in handleEvent.
        dialogManager.registerActivity(this)

        // Snack bars are drawn by a Compose host that reads from the shared SnackBarManager.
        binding.snackBarHost.setContent {
            CustomSnackBarHost(snackBarManager)
        }

        // Starts the flow that drives whether the footer ad container is visible.
        manageAdvContainerVisibility()
    }

    /**
     * onDestroy can also follow an onCreate that stopped early for the splash screen, so the
     * observer and listener are handled null-safely and the binding is touched only when it was
     * initialized.
     */
    override fun onDestroy() {
        for (twaLauncher in twaLaunchers) {
            twaLauncher.destroy()
        }
        twaLaunchers.clear()
        // The reference is nulled after unregistering so the observer is not unregistered a second
        // time.
        settingsObserver?.let { contentResolver?.unregisterContentObserver(it) }
        settingsObserver = null
        orientationListener?.disable()
        if (this::_binding.isInitialized) {
            binding.navHost.removeAllViews()
        }
        super.onDestroy()
        (adView)?.let {
            it.destroy()

            adView = null
            filteredLog {
                "destroy"
            }
        }
        (application as? TGComApplication)?.haveStarted = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onResume, which follows, reads the new intent (a push's link and action).
        setIntent(intent)
        mainViewModel.manageIntent(intent)
    }

    override fun onPause() {
        // The ad is paused before super.onPause, and in onResume it is resumed after
        // super.onResume.
        adView?.let {
            it.pause()
            filteredLog {
                "pause"
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        adView?.let {
            filteredLog {
                "resume"
            }
            it.resume()
        }

        // This observer is added on every resume, in place of the previous resume's; once read
        // later is ready, the pending read-later ids are added and the list is refreshed.
        readLaterReady?.removeObservers(this)
        readLaterReady = readLaterViewModel.getReady().switchMap {
            @Suppress("UNCHECKED_CAST")
            MainActivityHandler(this, 3)(it) as LiveData<Operation>
        }
        readLaterReady?.observe(this) { MainActivityHandler(this, 4)(it) }

        // A deep link carried by the intent is turned into a navigation event. An intent with the
        // action "share" opens the link without reference data; any other action also passes the
        // reference type and id extras. A VIEW link is left to manageIntent, which resolved it.
        intent?.let { intentLocal ->
            intentLocal.data?.takeIf { intentLocal.action != Intent.ACTION_VIEW }?.let {
                // The deep link is recorded in the crash log before it is dispatched.
                CrashLogging.log("deeplink", it.toString())
                when (intentLocal.action) {
                    "share" -> {
                        handleEvent(NavigationEvent(Link(it.toString(), LinkType.URL, LinkTarget.SELF), "share"))
                    }
                    else -> {
                        // Missing extras give null values, which are passed into the Link as they
                        // are.
                        val referenceId = intentLocal.getStringExtra("referenceId")
                        val referenceType = intentLocal.getStringExtra("referenceType")
                        val referenceTypeEnum = ReferenceType.safeValueOf(referenceType ?: "")
                        handleEvent(
                            NavigationEvent(
                                Link(it.toString(), LinkType.URL, LinkTarget.SELF, referenceTypeEnum, referenceId),
                                null
                            )
                        )
                    }
                }

                // A push open is tracked only when all three notification extras are present. For
                // example, content type "breaking" gives a first detail of "notifica editoriale -
                // breaking", and a missing notification_id is sent as "-1".
                if (intentLocal.hasExtra("notification_content_type") &&
                    intentLocal.hasExtra("notification_text") &&
                    intentLocal.hasExtra("notification_id")
                ) {
                    val params = hashMapOf<String, String>()
                    params["referrer_app_detail_1"] =
                        "notifica editoriale - ${intentLocal.getStringExtra("notification_content_type") ?: ""}"
                    params["referrer_app_detail_2"] =
                        intentLocal.getStringExtra("notification_text") ?: ""
                    params["referrer_app_cause"] = "notifica push"
                    params["referrer_app_id"] =
                        intentLocal.getStringExtra("notification_id") ?: "-1"
                    mainViewModel.trackEvent("push", params)
                }
            }
        }

        // Clearing the intent makes the deep link handling and push tracking above run only once;
        // a later resume with no new intent skips them, and onNewIntent supplies a fresh intent
        // when one arrives.
        intent = null
    }
    /**
     * Null until a nav controller is published; up navigation, gallery navigation and the toolbar
     * observer each do nothing while it is null.
     */
    internal val navControllerLiveData: MutableLiveData<NavController?> = MutableLiveData(null)

    private fun setupKeyboardVisibilityListener() = KeyboardStateEvent.setEventListener(this, onLaunchAction = {})

    override fun onStart() {
        super.onStart()
        filteredLog {
            "start"
        }
        // Runs on each start, so new updates are checked whenever the activity becomes visible
        // again.
        genericViewModel.manageNewUpdates()
    }

    override fun onStop() {
        super.onStop()
        filteredLog {
            "stop"
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no controller has been published, so the framework's default handling
        // applies.
        return navControllerLiveData.value?.navigateUp() ?: false
    }

    /**
     * Forces portrait, hides the anchor container, marks it invisible and detaches the anchor,
     * then detaches and stops the current player. The closed flag is forwarded to
     * stopCurrentPlayer, and only a true value also records that the user closed the anchor
     * player.
     */
    fun hideAnchorPlayer(closed: Boolean) {
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        swipeable.anchorContainer.visibility = View.GONE
        swipeable.isVisible.value = false
        swipeable.detachAnchor()

        playerManager.detachCurrentPlayerView()
        playerManager.stopCurrentPlayer(closed = closed)

        if (closed) playerManager.userHasClosedAnchorPlayer()
    }

    /**
     * Returns the first BaseFragment among the nav host's child fragments, or null when there is
     * no host fragment or none of its children is a BaseFragment.
     */
    fun getCurrentBaseFragment(): BaseFragment? {
        return binding.navHost.getFragment<NavHostFragment?>()
            ?.childFragmentManager
            ?.fragments
            ?.filterIsInstance<BaseFragment>()
            ?.firstOrNull()
    }

    private fun setupOrientation() {
        // Re-evaluates the orientation sensor state whenever the system auto-rotate setting changes
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                updateOrientationSensorState()
            }
        }
        // The observer watches only the exact auto-rotate URI, since notifyForDescendants is
        // false.
        contentResolver?.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false,
            contentObserver
        )
        settingsObserver = contentObserver
        // The listener only records the configuration orientation when it changes; it is enabled
        // or disabled by updateOrientationSensorState.
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                val currentOrientation = resources.configuration.orientation
                if (currentOrientation != orientationState) {
                    orientationState = currentOrientation
                }
            }
        }
        // Applied once now, so the current auto-rotate setting takes effect before any change is
        // observed.
        updateOrientationSensorState()
    }

    /**
     * Reads the system auto-rotate setting, treating a missing setting as 0. With 1 the listener
     * is enabled; with 0 the screen is forced to portrait and the listener is disabled. With no
     * content resolver, auto-rotate is assumed on.
     */
    fun updateOrientationSensorState() {
        val isAutoRotateEnabled = contentResolver?.let {
            Settings.System.getInt(
                it,
                Settings.System.ACCELEROMETER_ROTATION,
                0
            ) == 1
        } ?: true

        if (isAutoRotateEnabled) {
            orientationListener?.enable()
        } else {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            orientationListener?.disable()
        }
    }

    /**
     * Moves the current player view into fullscreen on landscape and back on portrait. Each
     * landscape pass saves the parent, layout params and view mode, and the next portrait pass
     * restores and clears them, so the two branches must alternate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // With no current player there is nothing to move, so rotation leaves the layout alone.
        if (playerManager.currentPlayer == null) return

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val player = playerManager.currentPlayer ?: return

                // From API 30 the system bars are hidden through the insets controller and come
                // back on a swipe; older versions use the deprecated immersive-sticky visibility
                // flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window?.setDecorFitsSystemWindows(false)
                    window?.insetsController?.let {
                        it.hide(WindowInsets.Type.systemBars())
                        it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    @Suppress("DEPRECATION")
                    decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        )
                }
                filteredLog {
                    "fullscreen"
                }

                val parentForChecking = player.parent

                val remoteWrapper = parentForChecking as? RemotePlayerWrapper

                // The view mode is read with a 1 ms timeout. When no value is ready the timeout
                // throws, runCatching turns that into null, and portrait later falls back to mode
                // 11.
                val currentViewMode = runCatching {
                    player.viewModeSubject
                        .timeout(1, TimeUnit.MILLISECONDS)
                        .blockingFirst() as Int?
                }.getOrNull()
                savedViewMode = currentViewMode

                // A RemotePlayerWrapper parent is told to detach the player itself; any other
                // ViewGroup parent just removes the view. Without a ViewGroup parent, nothing is
                // saved for the player.
                if (remoteWrapper != null) {
                    savedParent = remoteWrapper
                    savedLayoutParams = player.layoutParams
                    remoteWrapper.detachPlayer()
                } else {
                    (player.parent as? ViewGroup)?.let {
                        savedParent = it
                        savedLayoutParams = player.layoutParams
                        it.removeView(player)
                    }
                }

                player.setBackgroundColor(Color.BLACK)
                // Added to the decor view at MATCH_PARENT in both directions, the player covers
                // the whole window above the activity layout.
                decorView?.safeAddView(player, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                player.setViewMode(13)

                playerManager.resetPlayerViewLayout()
                playerManager.setInFullscreen(true)
                // postValue is used, so observers of the fullscreen state see the change on the
                // main thread.
                mainViewModel.fullscreen.postValue(true)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                val player = playerManager.currentPlayer ?: return

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window?.setDecorFitsSystemWindows(true)
                    window?.insetsController?.show(WindowInsets.Type.systemBars())
                } else {
                    @Suppress("DEPRECATION")
                    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                filteredLog {
                    "portrait"
                }

                // The player is removed from the decor view only when it is really a child there,
                // so a portrait change without an earlier fullscreen does not touch its current
                // parent.
                decorView?.let { container ->
                    if (container.indexOfChild(player) >= 0) {
                        container.removeView(player)
                    }

                    val restoredViewMode = savedViewMode ?: 11
                    player.setViewMode(restoredViewMode)

                    // With no saved parent the view is not re-added anywhere; a
                    // RemotePlayerWrapper parent also gets the view set back as its player.
                    savedParent?.safeAddView(player, savedLayoutParams)

                    (
                        (savedParent as? RemotePlayerWrapper)
                            ?.setPlayerView(player)
                        )

                    // Clearing the saved state means a second portrait change does not re-add the
                    // player to a stale parent.
                    savedViewMode = null
                    savedParent = null
                    savedLayoutParams = null

                    // The stored visibility is applied both to a TGComRemotePlayerView parent and
                    // to the first RTILabPlayerSkinView child of the player, with true shown as
                    // VISIBLE and false as GONE.
                    savedSkinVisibility?.let {
                        savedSkinVisibility = null
                        (player.parent as? TGComRemotePlayerView)
                            ?.setSkinVisibility(it)

                        (
                            player.children
                                .firstOrNull { view -> view is RTILabPlayerSkinView }
                                as? RTILabPlayerSkinView
                            )?.let { skinView ->
                            skinView.visibility = if (it) View.VISIBLE else View.GONE
                        }
                    }

                    playerManager.resetPlayerViewLayout()
                }
                playerManager.setInFullscreen(false)
                mainViewModel.fullscreen.postValue(false)
            }

            else -> return
        }
    }

    /**
     * Requests the notification permission only on API 33 and later, and only when it is not yet
     * granted; request code 0 is used.
     */
    internal fun checkPushNotificationPermission() {
        lifecycleScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    0
                )
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the interstitial routine stops when the activity is destroyed.
     */
    private fun showInterstitialAds(interval: Long?, adUnitId: String) {
        lifecycleScope.launch {
            interstitialAds(interval, adUnitId)
        }
    }

    /**
     * Null controllers are filtered out, so the handler runs only once a controller has been
     * published, and again for each later non-null one.
     */
    private fun updateToolbar() {
        navControllerLiveData
            .filter { it != null }
            .observe(this) { MainActivityHandler(this, 6)(it) }
    }

    /**
     * A non-null ad unit loads the banner on the Default dispatcher; a null unit hides the banner,
     * empties its container and drops the ad view reference without destroying it.
     */
    private fun showFooterBannerAd(adUnit: String?) {
        filteredLog {
            "footer $adUnit"
        }
        if (adUnit != null) {
            lifecycleScope.launch(Dispatchers.Default) {
                loadFooterBannerAd(adUnit)
            }
            return
        }
        footerBannerVisible.value = false
        binding.adViewContainer.removeAllViews()
        adView = null
    }

    /**
     * The ad container is visible only when a footer banner is wanted and ads are enabled. An
     * application that does not implement IAdvDataProvider counts as ads enabled, and the combined
     * flow is tied to the RESUMED state.
     */
    private fun manageAdvContainerVisibility() {
        val advEnabledFlow = (application as? IAdvDataProvider)?.advEnabledFlow() ?: flowOf(true)
        combine(footerBannerVisible, advEnabledFlow) { bannerVisible, advEnabled ->
            bannerVisible && advEnabled
        }
            .onEach { visible -> binding.adViewContainer.isVisible = visible }
            .launchOnLifecycle(this, Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * The factory returns the given view itself rather than a new one, so the existing player
         * view instance is hosted inside the Compose tree.
         */
        fun createComposeView(recyclingContext: ViewGroup): ComposeView = recyclingContext.run {
            ComposeView(context = context).apply {
                setContent {
                    AndroidView(factory = { recyclingContext })
                }
            }
        }

        private val tgcomTags = listOf("tgcom24")
    }

    class Extras {
        companion object
    }

    /**
     * Dispatches each event by its runtime type. An event matching no branch is ignored, and the
     * first matching branch wins, so an event of two listed types takes the earlier branch.
     */
    override fun handleEvent(event: Any) {
        when (event) {
            is PersonalAreaEvent -> when (event) {
                PersonalAreaCloseEvent, PersonalAreaLoginEvent, PersonalAreaLogoutEvent,
                is PersonalAreaNavigateEvent, is PersonalAreaPromoCodeEvent,
                is PersonalAreaPurchaseSVodEvent, is PersonalAreaPurchaseTVodEvent,
                PersonalAreaRefreshConsistencyEvent, PersonalAreaUpdateProfileEvent
                -> {
                }
            }

            is NavEvent -> {
                // Navigation runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    MainActivityOnNewEventHandler(this@MainActivity, event)()
                }
            }

            is ShareEvent -> {
                filteredLog {
                    "share $event"
                }

                // The share intent carries plain text only. Removing the stream extra, clearing
                // the clip data and clearing the read-URI grant flag keep any file or URI from
                // being shared alongside the URL.
                val intent = ShareCompat.IntentBuilder(this).intent

                intent.apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, event.shareUrl)
                    action = Intent.ACTION_SEND
                    removeExtra(Intent.EXTRA_STREAM)
                    clipData = null
                    flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                }

                startActivity(intent)
            }

            is GalleryFullscreenEvent -> {
                filteredLog {
                    "gallery $event"
                }

                // The gallery card is stored in the shared view model before navigating, so the
                // gallery destination can read it.
                galleryViewModel.galleryCard = event.galleryCard

                navControllerLiveData.value?.navigate(R.id.destination_gallery)
            }

            is FavoriteEvent -> {
                filteredLog {
                    "favorite $event"
                }
                // A signed-in user gets the favorite action at once; without a user, a dialog is
                // requested with the same action and service id.
                val user = userRepository.user
                if (user != null) {
                    navigationEventManager.handleFavoriteAction(event.action, event.serviceId)
                } else {
                    dialogManager.requestDialog(
                        ReadLaterSystemActionDialog.Request(event.action, event.serviceId),
                        "ReadLaterSystemActionDialog"
                    )
                }
            }
            is PollEvent -> {
                mainViewModel.handlePollEvent(event)
            }

            is RequestOrientationLandscape -> {
                requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            is RequestOrientationPortrait -> {
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }

            is AnchorPlayerRequest, is ShowAnchorPlayer -> {
                // Floating is skipped in landscape, where the player is in fullscreen, and when
                // there is no current player.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return

                val player = playerManager.currentPlayer ?: return

                // When floating is allowed, the player is wrapped in a Compose view and added to
                // the anchor container, which slides in by animating translationY from the hidden
                // offset to the shown offset. When floating is not allowed, a playing player is
                // stopped without being counted as a user close.
                if (playerManager.canFloatPlayer()) {
                    requestedOrientation = resources.getInteger(R.integer.orientation)

                    playerManager.preparePlayerForFloating()

                    val anchorCompose = createComposeView(player)

                    swipeable.attachAnchor()

                    swipeable.anchorContainer.apply {
                        visibility = View.VISIBLE
                        safeAddView(anchorCompose)
                    }

                    swipeable.showHideAnimation?.let { animation ->
                        ObjectAnimator.ofFloat(
                            swipeable.anchorContainer,
                            "translationY",
                            animation.hiddenYOffset,
                            animation.shownYOffset
                        ).apply {
                            interpolator = null
                            duration = animation.duration
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animator: Animator) {
                                    swipeable.isVisible.value = true
                                }
                            })
                            start()
                        }
                    } ?: run {
                        swipeable.isVisible.value = true
                    }
                } else {
                    if (playerManager.isCurrentPlayerPaused().not()) {
                        playerManager.stopCurrentPlayer(closed = false)
                    }
                }
            }

            is HideAnchorPlayer -> {
                // Unlike hideAnchorPlayer, this keeps the player running and leaves the
                // orientation unchanged; it only hides the anchor and resets the player view
                // layout.
                swipeable.anchorContainer.visibility = View.GONE
                swipeable.isVisible.value = false
                swipeable.detachAnchor()

                playerManager.resetPlayerViewLayout()
            }

            is AnchorPlayerCloseRequest, is CloseAnchorPlayer -> {
                hideAnchorPlayer(closed = true)
            }

            is ShowFooterBannerEvent -> showFooterBannerAd(event.adUnit)

            is RequestArticleFontResizeEvent -> dialogManager.requestDialog(
                FontSizeSystemDialog.Request
            )

            is RequestScrollToCommentsEvent -> leafViewModel.requestGoToComment()
            is RequestScrollToMilestoneEvent -> leafViewModel.requestGoToMilestone(event.milestone)

            is CommentsEvent -> mainViewModel.handleCommentsEvent(event)

            is RequestHideKeyboardEvent -> {
                this@MainActivity.showSoftKeyboard(false)
            }
            is SearchEvent -> {
                // Opens a search hub page for the search key, then locks the drawer layout closed.
                navigationEventManager.navigateToHub(null, null, PageQueryType.search, event.searchKey, false)
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            is ManageEasterEggEvent -> {
                mainViewModel.collectInfo()
            }
        }
    }
}
