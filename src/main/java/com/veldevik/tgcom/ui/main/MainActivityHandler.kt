/*
 * Gathers MainActivity's one-argument callbacks into one function type, and each case casts p1 to
 * the type it expects, so an argument of another type makes the cast throw. Some cases create more
 * handlers of this same class: case 5 creates index 7 to supply the activity for the
 * AppCompatActivity binding, and case 9 creates index 10 to log failed player requests. Cases 6
 * and 9 use activity.playerManager and the activity's bindings, so these must already be set up
 * when they run.
 */
package com.veldevik.tgcom.ui.main

import android.net.Uri
import android.view.View
import com.veldevik.tgcom.ui.common.remote_player_view.RemotePlayerView
import it.mediaset.lab.player.kit.PlayerView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldevik.tgcom.utils.logMessage
import com.veldevik.tgcom.utils.Operation
import com.veldevik.tgcom.vo.NavigationEvent
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.ViewRequest
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.provider

// Shared MainActivity callback: caseIndex picks which callback body runs.
class MainActivityHandler(private val activity: MainActivity, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val uri = p1 as Uri
                // openUrl returns a nullable result, and its first value goes into twaLaunchers
                // only when both the result and that value are non-null.
                activity.externalBrowseHelper.openUrl(
                    activity,
                    false,
                    uri.toString(),
                )?.first?.also {
                    activity.twaLaunchers.add(it)
                }
                return Unit
            }

            1 -> {
                val value = p1 as Boolean
                // Turns Firebase Analytics collection on or off to match the boolean passed in.
                FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(value)
                return Unit
            }

            2 -> {
                val state = p1 as Boolean
                // Only true sets savedViewMode, and false leaves the earlier value as it was.
                if (state) {
                    activity.savedViewMode = 12
                }
                return Unit
            }

            3 -> {
                val result = p1 as Operation
                // Unlike case 4, this returns whatever addPendingReadLaters gives back, and the
                // Operation argument is cast but never read.
                return activity.readLaterViewModel.addPendingReadLaters()
            }

            4 -> {
                val result = p1 as Operation
                activity.readLaterViewModel.refreshList()
                return Unit
            }

            5 -> {
                val builder = p1 as DI.MainBuilder
                // The child container gets every binding from the activity's closest DI before the
                // two modules are imported.
                builder.extend(activity.closestDI)
                builder.import(DI.Module("ViewModelCreatorModule", init = com.welredor.android.internal.NetworkAndModuleLambda(29)))
                builder.import(DI.Module("EventBusModule", init = com.welredor.android.internal.NetworkAndModuleLambda(27)))
                val activityProvider = MainActivityHandler(activity, 7)
                // The provider runs on every lookup and passes its binding context to the index-7
                // handler, which returns the activity itself.
                builder.bind<AppCompatActivity>() with builder.provider {
                    activityProvider.invoke(this) as MainActivity
                }
                return Unit
            }

            6 -> {
                val navController = p1 as NavController?
                val listener = activity.activityCallback
                // Swapping the nav controller counts as a page change, so the anchor player closes
                // unless the player manager keeps it.
                if (!activity.playerManager.onPageChanged()) activity.hideAnchorPlayer(false)
                // The footer banner is hidden and the old ad view is dropped, so the previous
                // page's ad is not shown under the new one.
                activity.footerBannerVisible.value = false
                activity._binding.adContainer.removeAllViews()
                activity.adView = null
                // The tag is set even when navController is null, and in that case the stored
                // controller is cleared.
                activity._binding.navHost.setTag(R.id.nav_controller_view_tag, navController)
                val destination = navController?.currentDestination
                if (navController != null && destination != null) {
                    activity.toolbar?.setupWithNavController(destination.id, navController)
                    activity.leftDrawer?.setupWithNavController(destination.id, navController)
                    activity.rightDrawer?.setupWithNavController(destination.id, navController)
                } else {
                    // When there is no current destination, the toolbar and drawers stay as they
                    // were and only a log line is written.
                    activity.logMessage<MainActivity>(
                        activity,
                        "navController currentDestination null"
                    )
                }
                // Removing the listener before adding it keeps it registered once, even if this
                // case runs again for the same controller.
                navController?.removeOnDestinationChangedListener(listener)
                navController?.addOnDestinationChangedListener(listener)
                return Unit
            }

            7 -> {
                val p = p1 as NoArgBindingDI<*>
                return activity
            }

            8 -> {
                val value = p1 as Boolean
                if (value) {
                    // The UIKit callback is registered only when true, and false does not
                    // unregister anything.
                    RTIUIKitCore.singleton().mediaController?.registerCallback(activity.setupUIKitCallback())
                }
                return Unit
            }

            9 -> {
                val newViewRequest = p1 as ViewRequest
                // Any request that is not a PlayerViewRequest gets an empty Maybe, so no view is
                // produced.
                val playerViewRequest = (newViewRequest as? PlayerViewRequest)
                    ?: return Maybe.empty<Any>()
                val remotePlayerView = activity.playerManager.currentRemotePlayerView
                // Reference type and page host come from the current base fragment and are null
                // when there is none.
                val referenceType = activity.getCurrentBaseFragment()?.getReferenceType()
                val pageHost = activity.getCurrentBaseFragment()?.pageHostHandler?.pageHost
                // rxMaybe runs the suspend call when the Maybe is subscribed. A null result
                // completes it empty, and a thrown error goes on to doOnError.
                val requestForPlay = rxMaybe {
                    activity.playerManager.requestForPlaySuspend(playerViewRequest, referenceType, pageHost)
                }
                // The player view goes into a page-side wrapper, which takes the place of
                // remotePlayerView as the manager's current remote player view.
                val mapper = { playerView: PlayerView ->
                    RemotePlayerView(activity, activity.playerManager, playerView)
                        .also { activity.playerManager.currentRemotePlayerView = it } as View
                }
                val errorLogger = MainActivityHandler(activity, 10)
                // doOnError logs through the index-10 handler and still passes the error on to the
                // subscriber.
                return requestForPlay
                    .map { mapper.invoke(it) }
                    .doOnError { errorLogger.invoke(it) }
            }

            10 -> {
                val e = p1 as Throwable
                activity.filteredLog(tr = e) { "view datasource request failed" }
                return Unit
            }

            11 -> {
                val link = p1 as Link
                // The link is wrapped in a NavigationEvent with null as its second argument and
                // sent through handleEvent.
                activity.handleEvent(NavigationEvent(link, null))
                return Unit
            }

            else -> {
                val event = p1 as NavigationEvent
                // Any index not matched above treats p1 as a NavigationEvent and passes it, with
                // the activity's manager, to NavigationEventManager.
                NavigationEventManager.handleNavigationEvent(activity.navigationEventManager, event)
                return Unit
            }
        }
    }
}
