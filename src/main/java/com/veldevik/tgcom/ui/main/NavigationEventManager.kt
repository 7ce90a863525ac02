/*
 * Turns a navigation event carrying a URL link into an in-app action: showing a PDF or web page,
 * re-dispatching a wrapped weblink, switching bottom-navigation tabs, pushing section, hub or leaf
 * destinations, or running account, consent and store actions. The companion's
 * handleNavigationEvent is the entry point. It parses the link's URI, settles a reference type and
 * id from the link or its query string, picks one branch, and returns true when the event was
 * consumed. The instance methods it calls all navigate through whatever NavController
 * currentNavController holds at that moment, so a tab switch that replaces that controller changes
 * where later navigations land. Many consumed branches end by locking the drawer closed.
 */
package com.veldevik.tgcom.ui.main

import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.veldevik.tgcom.databinding.ActivityMainBinding
import it.mediaset.lab.sdk.model.UserEvent
import io.reactivex.Observable
import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemOpenDialog
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.generic.GenericViewModel
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.ExternalBrowseHelper
import com.veldevik.tgcom.utils.buildNavOptions
import com.veldevik.tgcom.utils.logMessage
import com.veldevik.tgcom.utils.observeOnce
import com.veldevik.tgcom.utils.subscribeSafely
import com.veldevik.tgcom.vo.NavEvent
import com.veldevik.tgcom.vo.NavigationEvent
import com.veldevik.tgcom.vo.NavigationEventWithCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.obvara.tgcom.R
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.getCustomActionParamValue
import it.mediaset.rtiuikitcore.utils.pdf.PdfUrlUtils
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitnews.view.web.WebViewDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the activity's binding, view models and helpers so the static dispatcher can reach them.
 * Its own state is the menu-entry map, which is read to match tabs, and lastHandledUrl, which the
 * weblink branch compares against and clears.
 */
class NavigationEventManager(
    private val activity: MainActivity,
    internal val binding: ActivityMainBinding,
    internal val mainViewModel: MainViewModel,
    internal val readLaterViewModel: ReadLaterViewModel,
    private val genericViewModel: GenericViewModel,
    private val userRepository: UserRepository,
    private val dialogManager: DialogManager,
    internal val snackBarManager: SnackBarManager,
    internal val currentNavController: MutableLiveData<NavController?>,
    currentMenuEntriesMap: LinkedHashMap<Int, BottomMenuEntry>,
    private val externalBrowseHelper: ExternalBrowseHelper,
    uiKit: TGComUIKit,
) {

    /**
     * Typed as a read-only Map but refers to the same LinkedHashMap the caller passed. Iteration
     * in the tab-matching loop therefore follows that map's insertion order and sees any later
     * changes the caller makes to it.
     */
    private val currentMenuEntriesMap: Map<Int, BottomMenuEntry> = currentMenuEntriesMap

    /**
     * Compared with a weblink's inner url and reset to null after a match. This class never
     * assigns it a non-null value, so it is set from outside. When it matches, the url is opened
     * directly instead of being re-dispatched.
     */
    var lastHandledUrl: String? = null

    companion object {
        /**
         * Decides how one NavEvent is handled and reports whether it was consumed. It returns
         * false for non-URL link types, opaque URIs, internal paths other than the root, unknown
         * reference types, and userlist or namedurl ids not listed below. with(manager) puts the
         * manager's members, private ones included, in scope, so unqualified names below such as
         * binding and currentNavController are the manager's.
         */
        @JvmStatic
        fun handleNavigationEvent(manager: NavigationEventManager, navEvent: NavEvent): Boolean {
            // Checked once up front. Callback events are told through their callback whether the
            // content stayed in the app; plain events get no such report.
            val isNavigationEventWithCallback = navEvent is NavigationEventWithCallback

            with(manager) {
                val link = navEvent.link
                return when (link.type) {
                    LinkType.URL -> {
                        // A null link value becomes an empty string before parsing, so linkUri
                        // itself is never null.
                        val linkUri = navEvent.link.value.orEmpty().toUri()

                        // Opaque URIs such as a mailto: address are not hierarchical, and
                        // getQueryParameter below throws UnsupportedOperationException on them, so
                        // they are rejected first.
                        if (!linkUri.isHierarchical) {
                            manager.logMessage<NavigationEventManager>(activity, "Page not found")
                            return false
                        }
                        // If it opens the tgcom24 app
                        val isInternalLink = link.value.orEmpty().toUri().let {
                            // A link with no host, such as a bare path, counts as internal, as
                            // does any host containing the site domain checked here.
                            it.host.isNullOrEmpty() || it.host?.contains("tgcom24.mediaset.it") == true
                        }
                        // The link's own referenceType wins. Otherwise the type is read from the
                        // referenceType query parameter, and a missing parameter is passed to
                        // safeValueOf as an empty string.
                        val referenceType =
                            navEvent.link.referenceType ?: ReferenceType.safeValueOf(
                                linkUri.getQueryParameter("referenceType") ?: ""
                            )
                        // Same precedence for the id. A null id sends the event to the
                        // no-reference branch below; in the final else branch that earlier null
                        // check makes referenceId a non-null String.
                        val referenceId =
                            navEvent.link.referenceId ?: linkUri.getQueryParameter("referenceId")
                        // True only when the last path segment is exactly weblink; such links
                        // carry their real target in the url query parameter.
                        val isWeblink = linkUri.lastPathSegment == "weblink"
                        val isPdf = PdfUrlUtils.isPdfLinkWrapped(linkUri.toString()).safe()
                        val isPaidOutbrain = linkUri.host == "paid.fentario.com"
                        val isTrafficOutbrain = linkUri.host == "traffic.fentario.com"
                        val behavior = navEvent.link.behavior

                        // Branch order matters: PDF beats weblink, which beats the reference
                        // checks. A PDF link that also carries a reference id never reaches the
                        // reference routing.
                        if (isPdf) {
                            when {
                                // Callback events hand the PDF to the external browse helper and
                                // pass the callback the negation of the second element of the pair
                                // openUrl returns. That nullable flag goes through safe() before
                                // it is negated.
                                isNavigationEventWithCallback -> {
                                    val callback =
                                        (navEvent as NavigationEventWithCallback).callback
                                    val isUseSystemBrowser = externalBrowseHelper.openUrl(
                                        this.activity,
                                        false,
                                        linkUri.toString()
                                    )?.second
                                        .safe()
                                    callback(isUseSystemBrowser.not())

                                    return true
                                }
                                else -> {
                                    // Plain events show the PDF in a dialog fragment instead. The
                                    // tag names the fragment in the activity's fragment manager.
                                    WebViewDialogFragment.newInstance(
                                        linkUri.toString(),
                                        true
                                    )
                                        .show(
                                            activity.supportFragmentManager,
                                            "WebViewDialogFragment_PDF"
                                        )
                                    return true
                                }
                            }
                        } else if (isWeblink) {
                            // Shadows the outer link. A weblink without a url parameter does
                            // nothing, yet it still locks the drawer and returns true.
                            val link = linkUri.getQueryParameter("url")
                            link?.let {
                                when {
                                    // When the inner url equals lastHandledUrl, a callback event
                                    // opens it through the browse helper and reports the negated
                                    // flag, while a plain event opens nothing. Either way the
                                    // marker is cleared, so the same url arriving again takes the
                                    // re-dispatch path.
                                    it == lastHandledUrl -> {
                                        if (isNavigationEventWithCallback) {
                                            val callback =
                                                (navEvent as NavigationEventWithCallback).callback
                                            val isUseSystemBrowser =
                                                externalBrowseHelper.openUrl(
                                                    this.activity,
                                                    false,
                                                    it
                                                )?.second
                                                    .safe()
                                            callback(isUseSystemBrowser.not())
                                        }
                                        lastHandledUrl = null
                                    }
                                    else -> {
                                        // Otherwise the inner url is wrapped in a new URL link
                                        // with target SELF and sent back through the activity's
                                        // handleEvent. Callback events keep their callback; plain
                                        // events keep their action.
                                        manager.activity.handleEvent(
                                            if (isNavigationEventWithCallback) NavigationEventWithCallback(
                                                Link(it, LinkType.URL, LinkTarget.SELF),
                                                callback = (navEvent as NavigationEventWithCallback).callback
                                            )
                                            else NavigationEvent(
                                                Link(
                                                    it,
                                                    LinkType.URL,
                                                    LinkTarget.SELF
                                                ),
                                                navEvent.action
                                            )
                                        )
                                    }
                                }
                            }
                            // LOCK_MODE_LOCKED_CLOSED closes the drawer if it is open and stops
                            // the user from swiping it open. Many later branches repeat this after
                            // acting.
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                            return true
                        } else if (referenceId == null || referenceType == ReferenceType.UNKNOWN__) {
                            when {
                                isPaidOutbrain -> {
                                    // Links on the isPaidOutbrain host go straight to whichever
                                    // app handles ACTION_VIEW for that URI.
                                    activity.startActivity(Intent(Intent.ACTION_VIEW, linkUri))
                                    return true
                                }
                                isTrafficOutbrain -> {
                                    // Links on the isTrafficOutbrain host are handed to the main
                                    // view model with the full URI.
                                    mainViewModel.manageOutbrainOrganic(linkUri)
                                    return true
                                }
                                isInternalLink -> {
                                    // Only the root path is handled: an empty path or a single
                                    // slash opens the home tab, and any other internal path
                                    // returns false. For example, a relative link "/" lands here,
                                    // while "/a/b" returns false.
                                    val path = navEvent.link.value.orEmpty().toUri().path
                                    when {
                                        path?.isEmpty() == true || path == "/" -> {
                                            // The home tab is selected before the controller is
                                            // read; the checks below then look at whatever
                                            // currentNavController holds.
                                            binding.bottomNavigation.selectedItemId =
                                                R.id.generic_graph
                                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                            val currentController = currentNavController.value
                                            val currentDestination =
                                                currentController?.currentDestination
                                            // The home screen counts as already on top only when a
                                            // controller exists and its current destination is
                                            // destination_generic. In that case the page scrolls
                                            // to the top instead of pushing a second copy.
                                            val controllerActivated = currentController != null &&
                                                    currentDestination != null &&
                                                    currentDestination.id == R.id.destination_generic

                                            when {
                                                controllerActivated -> {
                                                    genericViewModel.goToTop(true)
                                                    return true
                                                }
                                                else -> {
                                                    // Otherwise it navigates to the generic destination
                                                    // with no arguments or options. With no controller
                                                    // this does nothing, yet the event is still
                                                    // consumed.
                                                    currentNavController.value?.navigate(
                                                        R.id.destination_generic,
                                                        null,
                                                        null
                                                    )
                                                    return true
                                                }
                                            }
                                        }
                                        else -> return false
                                    }
                                }
                            }

                            // Reached when the link is on neither handled host and is not
                            // internal.
                            return false
                        } else {
                            // Tab matching picks the first menu entry, in map order, whose start
                            // arguments hold the same referenceId and the same parsed
                            // referenceType. For example, an event with id X and type homepage
                            // that matches the entry stored for a tab selects that tab and
                            // navigates it to the generic destination with the entry's arguments.
                            // If findItem finds no menu item, the loop moves on to the next entry.
                            for ((menuId, menuEntry) in currentMenuEntriesMap) {
                                val entryReferenceId = menuEntry.startArgs.getString("referenceId")
                                // An entry without a referenceType argument reads as an empty
                                // string and is parsed the same way as the event's type.
                                val entryReferenceType = menuEntry.startArgs.getString("referenceType", "")
                                    .let { ReferenceType.safeValueOf(it) }
                                if (referenceId == entryReferenceId && referenceType == entryReferenceType) {
                                    binding.bottomNavigation.menu.findItem(menuId)
                                        ?.let { menuItem ->
                                            this.activity.lifecycleScope.launch {
                                                // The inner coroutine starts once this block has
                                                // run (a launch nested in a main-thread coroutine
                                                // is queued), so it takes the controller that the
                                                // tab switch below has published: the new tab's,
                                                // or the same tab's when it was already selected.
                                                launch {
                                                    (currentNavController.asFlow()
                                                        .first())
                                                        ?.apply {
                                                            // Tab navigation always uses buildNavOptions, so
                                                            // navEvent.enabled has no effect on this path.
                                                            navigate(
                                                                R.id.destination_generic,
                                                                menuEntry.startArgs,
                                                                buildNavOptions(this)
                                                            )
                                                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                                        }
                                                }
                                                // Selecting the bottom menu item is what swaps
                                                // currentNavController.
                                                binding.bottomNavigation.selectedItemId =
                                                    menuItem.itemId
                                            }

                                            // Returns as soon as the coroutine is launched,
                                            // because the navigation itself happens inside it. If
                                            // the first controller value the flow emits is null,
                                            // nothing navigates.
                                            return true
                                        }
                                }
                            }
                            // No tab matched, so the parsed type picks the destination. Section
                            // routes put the PageQueryType value itself in the bundle, while hub
                            // and leaf routes pass its ordinal through the helper methods.
                            when (referenceType) {
                                // Homepage Routing
                                ReferenceType.homepage -> {
                                    // Pushes a section destination with pageType homepage and
                                    // pageId equal to the reference id. navEvent.enabled turns on
                                    // the options from buildNavOptions. Without a current
                                    // controller nothing navigates, yet the event is still
                                    // consumed.
                                    currentNavController.value?.let { controller ->
                                        controller.navigate(
                                            R.id.destination_section,
                                            bundleOf(
                                                "referenceId" to referenceId,
                                                "referenceType" to referenceType.rawValue,
                                                "pageType" to PageQueryType.homepage,
                                                "pageId" to referenceId
                                            ),
                                            if (navEvent.enabled) buildNavOptions(controller) else null
                                        )
                                    }
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                // Leaf Pages
                                ReferenceType.video -> {
                                    // Leaf pages go through navigateToLeafPage, which waits for a
                                    // controller. Video is the only leaf type given no milestone;
                                    // the other leaf types forward the link's scroll_milestone_id
                                    // custom action parameter.
                                    manager.navigateToLeafPage(
                                        PageQueryType.video,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        null,
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.live -> {
                                    // Same leaf route; the milestone lands in the bundle under the
                                    // milestone key.
                                    manager.navigateToLeafPage(
                                        PageQueryType.live,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.article -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.article,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.recipe -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.recipe,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.photogallery -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.photogallery,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.dossier -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.dossier,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.podcast -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.podcast,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.infographic -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.infographic,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.externalpage -> {
                                    // The host test is a substring check, so any host containing
                                    // account passes true as openUrl's second argument and every
                                    // other host passes false. The reference id itself is used as
                                    // the URL.
                                    val urlIsAccountPage = referenceId.toUri()?.host?.contains("account") == true
                                    if (urlIsAccountPage)
                                        externalBrowseHelper.openUrl(activity, true, referenceId)
                                    else
                                        externalBrowseHelper.openUrl(activity, false, referenceId)
                                    return true
                                }
                                ReferenceType.nativewebview,
                                ReferenceType.webview -> {
                                    // Only the non-account path runs browse, so only that path
                                    // reports back to a callback event. Account pages open without
                                    // calling the callback.
                                    val browse: (String) -> Unit = { url ->
                                        val isUseSystemBrowser =
                                            externalBrowseHelper.openUrl(activity, false, url)?.second
                                                .safe()
                                        if (navEvent is NavigationEventWithCallback) {
                                            navEvent.callback(isUseSystemBrowser.not())
                                        }
                                    }
                                    // Account pages always open in the external browser
                                    val urlIsAccountPage = referenceId.toUri()?.host?.contains("account") == true
                                    if (urlIsAccountPage)
                                        externalBrowseHelper.openUrl(activity, true, referenceId)
                                    else
                                        browse(referenceId)
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.listingpage_userlist -> {
                                    // Only the readlater id is handled. A guest, meaning the
                                    // repository has no user, gets the login dialog, and a
                                    // logged-in user goes through subscribeToReadLater. Any other
                                    // userlist id leaves this when and ends at the final false.
                                    if (referenceId == "readlater") {
                                        when (userRepository.user) {
                                            null -> dialogManager.requestDialog(
                                                ReadLaterSystemOpenDialog.Request,
                                                "ReadLaterSystemDialog"
                                            )
                                            else -> {
                                                subscribeToReadLater()
                                            }
                                        }
                                        return true
                                    }
                                }
                                ReferenceType.browsepage -> {
                                    when {
                                        // Ids containing either listed path fragment go to the hub
                                        // destination. Every other browse page opens as a section
                                        // with pageType homepage.
                                        referenceId.contains("/notizie-di-oggi") || referenceId.contains(
                                            "/notizie-del-"
                                        ) -> {
                                            navigateToHub(
                                                referenceId,
                                                ReferenceType.browsepage,
                                                PageQueryType.browsepage,
                                                animate = navEvent.enabled
                                            )
                                        }
                                        else -> {
                                            currentNavController.value?.let { controller ->
                                                controller.navigate(
                                                    R.id.destination_section,
                                                    bundleOf(
                                                        "referenceType" to referenceType.rawValue,
                                                        "referenceId" to referenceId,
                                                        "pageId" to referenceId,
                                                        "pageType" to PageQueryType.homepage
                                                    ),
                                                    if (navEvent.enabled) buildNavOptions(controller) else null
                                                )
                                            }
                                        }
                                    }
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.tag -> {

                                    // Tags open in the hub, with the id serving as both reference
                                    // id and page id.
                                    navigateToHub(
                                        referenceId,
                                        ReferenceType.tag,
                                        PageQueryType.tag,
                                        animate = navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.author -> {

                                    // Authors use the same hub route as tags, with their own
                                    // reference and page types.
                                    navigateToHub(
                                        referenceId,
                                        ReferenceType.author,
                                        PageQueryType.author,
                                        animate = navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.listingpage -> {
                                    // Listing pages use the section destination with pageType
                                    // listing; without a controller nothing happens, but the event
                                    // is consumed.
                                    currentNavController.value?.let { controller ->
                                        controller.navigate(
                                            R.id.destination_section,
                                            bundleOf(
                                                "referenceType" to referenceType.rawValue,
                                                "referenceId" to referenceId,
                                                "pageId" to referenceId,
                                                "pageType" to PageQueryType.listing
                                            ),
                                            if (navEvent.enabled) buildNavOptions(controller) else null
                                        )
                                    }
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.matchesreports -> {
                                    // With behavior internal_indicator,
                                    // popBackStack(destination_section, inclusive = true,
                                    // saveState = false) removes the nearest section entry and
                                    // everything above it, so the new report replaces it instead
                                    // of stacking on it. This route never passes navigation
                                    // options, whatever navEvent.enabled says.
                                    if (navEvent.link.behavior == "internal_indicator") {
                                        currentNavController.value?.popBackStack(
                                            R.id.destination_section,
                                            true,
                                            false
                                        )
                                    }
                                    currentNavController.value?.navigate(
                                        R.id.destination_section,
                                        bundleOf(
                                            "referenceType" to referenceType.rawValue,
                                            "referenceId" to referenceId,
                                            "pageId" to referenceId,
                                            "pageType" to PageQueryType.matchesreports
                                        ),
                                        null,
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.poll -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.poll,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.contestant -> {
                                    manager.navigateToLeafPage(
                                        PageQueryType.contestant,
                                        referenceType,
                                        referenceId,
                                        navEvent.action,
                                        navEvent.link.getCustomActionParamValue("scroll_milestone_id"),
                                        navEvent.enabled
                                    )
                                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                    return true
                                }
                                ReferenceType.namedurl -> {
                                    // Fixed app actions keyed by id. Ids not listed here leave the
                                    // when and end at the final false.
                                    when (referenceId) {
                                        "user-area" -> {
                                            // Opens the login kit's profile editor, subscribed
                                            // through subscribeSafely.
                                            RTILabLoginKit.getInstance().showEditProfile().subscribeSafely()
                                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                            return true
                                        }
                                        "login" -> {
                                            // Starts the login flow; unlike most routes it leaves
                                            // the drawer lock untouched.
                                            userRepository.login().subscribeSafely()
                                            return true
                                        }
                                        "search" -> {
                                            // The search page, as the drawer's search opens it,
                                            // with no words searched yet.
                                            navigateToHub(null, null, PageQueryType.search, "")
                                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                            return true
                                        }
                                        "read-later" -> {
                                            // As the read-later list's userlist link: a guest is
                                            // asked to log in first.
                                            if (userRepository.user == null) dialogManager.requestDialog(ReadLaterSystemOpenDialog.Request, "ReadLaterSystemDialog")
                                            else subscribeToReadLater()
                                            return true
                                        }
                                        "settings" -> {
                                            // Pushes settings onto the current tab's controller;
                                            // it does nothing when there is none.
                                            currentNavController.value?.navigate(
                                                R.id.destination_settings,
                                                null,
                                                null
                                            )
                                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                                            return true
                                        }
                                        "logout" -> {
                                            // loginStarted is set before logout is requested. The
                                            // empty lambdas discard both the logout result and any
                                            // error.
                                            userRepository.loginStarted = true
                                            RTILabLoginKit.getInstance().logout()
                                                .subscribe({}, {})
                                            return true
                                        }
                                        "editConsent" -> {
                                            // The consent editor is shown through the main view
                                            // model, which receives the activity.
                                            mainViewModel.showEditConsent(activity)
                                            return true
                                        }
                                        "rating-prompt" -> {
                                            // Tries the store app's market scheme first. If
                                            // startActivity throws, for example
                                            // ActivityNotFoundException when no app handles that
                                            // scheme, it opens the store's web page instead. Both
                                            // paths return true.
                                            return try {
                                                activity.startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        "market://details?id=it.obvara.tgcom".toUri()
                                                    )
                                                )
                                                true
                                            } catch (e: java.lang.Exception) {
                                                activity.startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        "https://play.google.com/store/apps/details?id=it.obvara.tgcom".toUri()
                                                    )
                                                )
                                                true
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Any other parsed type is logged and not consumed; UNKNOWN__
                                    // never gets here, because it took the no-reference branch.
                                    manager.logMessage<NavigationEventManager>(activity, "PageType not found")
                                    return false
                                }
                            }
                        }
                        // Value of the URL branch when the chosen route did not return on its own:
                        // a userlist id other than readlater, or a namedurl id not listed.
                        false
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Only a UserLoggedIn event downloads the list, switches to the read-later tab and shows the
     * list there (MainUiLambda kind 1); other event types are ignored, and an error shows the
     * generic service snackbar.
     */
    fun subscribeToReadLater() {
        // loginTillUserEvent supplies the user events; the subscription result is not stored.
        userRepository.loginTillUserEvent()
            .subscribe(
                {
                    when (it.state()) {
                        UserEvent.State.LOGGED_IN -> {
                            readLaterViewModel.refreshList()
                            // Setting selectedItemId selects the tab as a tap would, and, as the
                            // tab-matching path notes, that swaps currentNavController to the
                            // read-later tab's controller.
                            binding.bottomNavigation.selectedItemId =
                                R.id.readLaterNav
                            MainUiLambda(this, 1)(it)
                        }
                        else -> {
                            // DO NOTHING
                        }
                    }
                }, {
                    snackBarManager.enqueue(FailureSnackBar.create(activity))
                })
    }

    /**
     * isAdd is true only for the exact value add_favorite; any other value is treated as a
     * removal.
     */
    fun handleFavoriteAction(value: String, id: String?) {
        val isAdd = (value == "add_favorite")
        // The login chain subscribes on the io scheduler. A ReadLaterActionHandler turns each user
        // event into a further observable, and its results come back on the main thread to a
        // second handler built from the same values with the other constructor. An error anywhere
        // in the chain shows the failure snackbar.
        userRepository.loginTillUserEvent().subscribeOn(Schedulers.io())
            .flatMap {
                // Generic erasure means the cast to Observable<Any> is not checked at run time.
                @Suppress("UNCHECKED_CAST")
                ReadLaterActionHandler(id, activity, isAdd, this)(it) as Observable<Any>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    ReadLaterActionHandler(id, isAdd, this, activity)(it)
                }, {
                    snackBarManager.enqueue(FailureSnackBar.create(activity))
                })
    }

    /**
     * Pushes destination_hub onto the current controller, or does nothing if none is set; unlike
     * navigateToLeafPage it does not wait for one. pageType travels as its ordinal (null when
     * pageType is null), pageId repeats referenceId, and action is always null.
     */
    fun navigateToHub(
        referenceId: String?,
        referenceType: ReferenceType?,
        pageType: PageQueryType?,
        searchKey: String? = null,
        animate: Boolean = false
    ) {
        currentNavController.value?.let { controller ->
            controller.navigate(
                R.id.destination_hub,
                bundleOf(
                    "referenceType" to referenceType?.rawValue,
                    "referenceId" to referenceId,
                    "pageId" to referenceId,
                    "pageType" to pageType?.ordinal,
                    "action" to null,
                    "searchKey" to searchKey
                ),
                if (animate) buildNavOptions(controller) else null
            )
        }
    }

    /**
     * Defers navigation until currentNavController holds a non-null controller: the
     * MediatorLiveData copies only non-null values, and observeOnce receives them. The destination
     * id comes from resourceDestination on the page type's ordinal. Only a null pageType is
     * rejected; a null referenceType or referenceId still navigates and travels as a null bundle
     * value.
     */
    fun navigateToLeafPage(
        pageType: PageQueryType?,
        referenceType: ReferenceType?,
        referenceId: String?,
        action: String?,
        milestone: String?,
        animate: Boolean = false,
    ) {
        if (pageType != null) {
            // Waits for the first available NavController
            val liveData = MediatorLiveData<NavController>().apply {
                // A MediatorLiveData pulls from its source only while it has an active observer,
                // so currentNavController is watched only once observeOnce attaches.
                addSource(currentNavController) {
                    if (it != null) {
                        value = it
                    }
                }
            }
            liveData.observeOnce { navController ->
                navController.navigate(
                    pageType.ordinal.resourceDestination,
                    bundleOf(
                        "referenceType" to referenceType?.rawValue,
                        "referenceId" to referenceId,
                        "action" to action,
                        "pageId" to referenceId,
                        "pageType" to pageType.ordinal,
                        "milestone" to milestone
                    ),
                    if (animate) buildNavOptions(navController) else null
                )
            }
        } else {
            // The rejection is logged twice, once through logMessage and once through filteredLog.
            logMessage<NavigationEventManager>(activity, "id or type is null")
            filteredLog { "id or type is null" }
        }
    }
}
