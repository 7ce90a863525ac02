/*
 * MainResultMapper is one Function1 whose behaviour is chosen by a `branch` fixed at construction.
 * Each branch casts its argument to the type it needs, so a wrong argument type throws a
 * ClassCastException. The branches forward errors and events to MainViewModel, PlayerManager or
 * ReadLaterViewModel, wrap values in Result or Optional, pull lists out of area models, look up
 * referrers, or build views. Branches that only have side effects return Unit. An unknown branch
 * throws IllegalArgumentException.
 */
package com.veldevik.tgcom.ui.main

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.veldevik.tgcom.ui.main.util.referrercontext.NavigationItemReferrer
import com.veldevik.tgcom.ui.main.util.referrercontext.PlayerButtonReferrer
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.utils.destroyWebView
import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import it.mediaset.lab.player.kit.PlayerViewState
import it.mediaset.lab.player.kit.UnknownAction
import it.mediaset.lab.sdk.Optional
import it.mediaset.lab.sdk.RTILabConsentInfo
import it.mediaset.lab.widget.kit.WidgetAction
import it.mediaset.lab.widget.kit.WidgetImplView
import it.mediaset.lab.widget.kit.WidgetView
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer

/**
 * One-argument callbacks for MainActivity and related classes, selected by [branch].
 */
class MainResultMapper(private val branch: Int) : Function1<Any?, Any?> {
    /**
     * The return type is `Any?` because branches return Unit, lists, Result, Optional, Boolean,
     * views, referrers or null, and each caller casts to what its branch produces.
     */
    override fun invoke(p1: Any?): Any? =
        when (branch) {
            0 -> {
                val viewState = p1 as PlayerViewState
                // Stop the media controller if it is still playing
                if (viewState.state() == 3 && viewState.isEnabled) {
                    // The controller is read again with a safe call when stopping, so if it has
                    // become null since the check, the stop is skipped instead of throwing.
                    val mediaController = RTIUIKitCore.singleton().mediaController
                    if (mediaController != null) {
                        val playbackState = mediaController.state
                        if (playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                            RTIUIKitCore.singleton().mediaController?.stop()
                        }
                    }
                }
                Unit
            }
            // Branches 1, 3, 5 and 26 do nothing and return Unit.
            1 -> Unit
            2 -> {
                // The cast comes before the type checks, so a non-View argument throws, while a
                // View that is neither kind is left alone.
                val v = p1 as View
                if (v is WidgetView) {
                    // The widget performs its "destroy" action; its result and errors are dropped.
                    v.destroy()
                }
                if (v is WebView) {
                    // Any Throwable from `destroyWebView` is swallowed, so teardown still returns
                    // Unit.
                    try {
                        v.destroyWebView()
                    } catch (_: Throwable) {}
                }
                Unit
            }
            3 -> Unit
            4 -> {
                val t = p1 as Throwable
                MainViewModel.onLoadError(t)
            }
            5 -> Unit
            6 -> {
                val request = p1 as PlayRequestChangeEvent
                PlayerManager.onPlayRequestChange(request)
            }
            7 -> {
                val t = p1 as Throwable
                PlayerManager.onPlayRequestError(t)
            }
            8 -> {
                val e = p1 as UnknownAction
                PlayerManager.onUnknownAction(e)
            }
            9 -> {
                val t = p1 as Throwable
                PlayerManager.onUnknownActionError(t)
            }
            10 -> {
                val viewState = p1 as PlayerViewState
                // Branches 10 and 11 give the same Result<PlayerViewState> type for success and
                // failure, so downstream code handles both outcomes as one value.
                Result.success(viewState)
            }
            11 -> {
                val e = p1 as Throwable
                Result.failure<PlayerViewState>(e)
            }
            12 -> {
                val container = p1 as AreaContainer
                // Null `areas` gives null, not an empty list.
                container.areas?.toList()
            }
            13 -> {
                val area = p1 as Area
                // Null `sections` gives null, following the same rule as branch 12.
                area.sections?.toList()
            }
            14 -> {
                val id = p1 as String
                // Branches 14 and 15 look up a NavigationItemReferrer, by a String id or by an Int
                // position.
                NavigationItemReferrer.byId(id)
            }
            15 -> {
                val position = p1 as Int
                NavigationItemReferrer.byPosition(position)
            }
            16 -> {
                // The referrer's default carousel title transform: the title as it is.
                val id = p1 as String
                id
            }
            17 -> {
                // The referrer's default carousel position transform: the position as it is.
                val position = p1 as Int
                position
            }
            18 -> {
                val t = p1 as Throwable
                ReadLaterViewModel.onAddError(t)
            }
            19 -> {
                val t = p1 as Throwable
                ReadLaterViewModel.onRemoveError(t)
            }
            20 -> {
                val success = p1 as Boolean
                ReadLaterViewModel.onToggleResult(success)
            }
            21 -> {
                // The value is returned unchanged, but the cast still makes a non-Boolean argument
                // throw.
                val info = p1 as Boolean
                info
            }
            22, 23 -> {
                // Advertising container that keeps focus away from its children
                val context = p1 as Context
                // Branches 22 and 23 build a new FrameLayout on every call.
                FrameLayout(context).apply {
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }
            }
            24 -> {
                val info = p1 as RTILabConsentInfo
                // This is true only when `purposeMap` holds at least one entry.
                info.purposeMap.isNotEmpty()
            }
            25 -> {
                val consent = p1 as RTILabConsentInfo
                // The consent is wrapped in Optional.
                Optional.of(consent)
            }
            26 -> Unit
            27 -> {
                val url = p1 as String
                // Strip a leading and a trailing slash
                url.removePrefix("/").removeSuffix("/")
            }
            // Branch 28 and the default were welredor lambdas (SdkConfiguration.I, EventTrackerImpl.e) that
            // no caller builds this class for; welredor's readable classes hold no such members.
            else -> throw IllegalArgumentException("MainResultMapper has no branch $branch")
        }
}
