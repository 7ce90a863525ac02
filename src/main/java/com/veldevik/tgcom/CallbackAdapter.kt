/*
 * Adapts one wrapped target to several RxJava functional interfaces and to an activity-result
 * callback, so a single class can serve wherever a Predicate, Consumer, Function, Function4 or
 * ActivityResultCallback is expected. Each interface method casts target to the type its kind
 * needs and forwards the argument, either to the target's own invoke or to a static helper that
 * takes the target as its first argument. The kind must match the interface the caller uses: an
 * unlisted kind reaches that method's default branch, and a target of another type makes the cast
 * throw ClassCastException.
 */
package com.veldevik.tgcom

/**
 * Rx and activity-result callbacks that forward to the wrapped [target], the body selected by [kind].
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Function<Any, Any>,
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    io.reactivex.functions.Function4<Any, Any, Any, Any, kotlin.Triple<*, *, *>> {
    /**
     * Kinds 0 and 8 run the same body. Any kind other than 0, 5, 8 and 20 falls through to the
     * MainResultMapper call below.
     */
    override fun test(p1: Any): Boolean {
        when (kind) {
            0 -> return (target as androidx.navigation.fragment.c_2).invoke(p1) as Boolean
            5 -> return (target as androidx.navigation.fragment.d).invoke(p1) as Boolean
            8 -> return (target as androidx.navigation.fragment.c_2).invoke(p1) as Boolean

            20 -> return com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.testReadyFilter(
                target as com.veldevik.tgcom.ui.main.MainResultMapper,
                p1
            ) as Boolean
        }

        // The invoke result is cast to Boolean, so the target must return a Boolean for the filter
        // to work.
        return (target as com.veldevik.tgcom.ui.main.MainResultMapper).invoke(p1) as Boolean
    }

    /**
     * Kinds 3 and 4 share a body, as do 6 and 7. Any unlisted kind, for example 27, reaches the
     * else branch and dispatches a register callback through SettingsViewModel.
     */
    override fun accept(p1: Any) {
        when (kind) {
            1 -> (target as com.veldevik.tgcom.net.firebase.pushnotification.NotificationHandler).invoke(
                p1
            )

            2 -> (target as androidx.compose.animation.core.k).invoke(p1)
            3 -> (target as com.veldevik.tgcom.net.firebase.pushnotification.services.MessageDispatchTask).invoke(
                p1
            )

            4 -> (target as com.veldevik.tgcom.net.firebase.pushnotification.services.MessageDispatchTask).invoke(
                p1
            )

            6 -> (target as com.veldevik.tgcom.ui.common.preflightview.NoPrePopupEventForwarder).invoke(
                p1
            )

            7 -> (target as com.veldevik.tgcom.ui.common.preflightview.NoPrePopupEventForwarder).invoke(
                p1
            )

            10 -> com.veldevik.tgcom.ui.hub.HubViewModel.acceptSuccess(
                target as androidx.compose.animation.core.a_2,
                p1
            )

            11 -> com.veldevik.tgcom.ui.hub.HubViewModel.acceptError(
                target as androidx.compose.foundation.lazy.grid.d,
                p1
            )

            12 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.acceptReadyFavorites(
                target as com.veldevik.tgcom.ui.readLater.OperationResultHandler,
                p1
            )

            13 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.acceptReadyError(
                target as com.veldevik.tgcom.ui.main.MainResultMapper,
                p1
            )

            15 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.acceptPageNextResponse(
                target as com.veldevik.tgcom.ui.readLater.ReadLaterViewModelHandler,
                p1
            )

            16 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.consumePageNextDone(
                target as com.veldevik.tgcom.ui.readLater.ReadLaterViewModelHandler,
                p1
            )

            17 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.acceptLoginStatus(
                target as androidx.compose.foundation.lazy.grid.d,
                p1
            )

            18 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.acceptInitDone(
                target as com.veldevik.tgcom.ui.main.MainResultMapper,
                p1
            )

            19 -> com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.acceptUserId(
                target as com.veldevik.tgcom.ui.readLater.ReadLaterViewModelHandler,
                p1
            )

            23 -> (target as androidx.compose.foundation.lazy.grid.d).invoke(p1)
            24 -> com.veldevik.tgcom.ui.settings.SettingsViewModel.dispatchRegisterResult(
                target as com.veldevik.tgcom.ui.readLater.OperationResultHandler,
                p1
            )

            25 -> com.veldevik.tgcom.ui.settings.SettingsViewModel.dispatchUnregisterResult(
                target as com.veldevik.tgcom.ui.settings.NotificationResultHandler,
                p1
            )

            26 -> com.veldevik.tgcom.ui.settings.SettingsViewModel.dispatchUnregisterCallback(
                target as com.veldevik.tgcom.ui.readLater.OperationResultHandler,
                p1
            )

            else -> com.veldevik.tgcom.ui.settings.SettingsViewModel.dispatchRegisterCallback(
                target as com.veldevik.tgcom.ui.settings.NotificationResultHandler,
                p1
            )
        }
    }

    /**
     * Only kinds 9 and 14 compute a value from p1. Kind 9 requires the target's result to be a
     * MediaState, or the cast throws.
     */
    override fun apply(p1: Any): Any {
        when (kind) {
            9 -> return (target as androidx.navigation.fragment.c_2).invoke(
                p1
            ) as it.mediaset.rtiuikitcore.view.IRemotePlayer.MediaState

            14 -> return com.veldevik.tgcom.ui.readLater.ReadLaterViewModel.mapPageNextResponse(
                target as com.veldevik.tgcom.ui.readLater.ReadLaterViewModelHandler,
                p1
            ) as Any
        }

        // For every other kind the argument is ignored and the handler's completable property is
        // returned in its place.
        return (target as com.veldevik.tgcom.ui.readLater.CompletableResultHandler).completable as io.reactivex.Completable
    }

    /**
     * Ignores kind. A result code of -1 (Activity.RESULT_OK) leaves the version wall open, and any
     * other code, including a cancelled result, finishes the activity.
     */
    override fun onActivityResult(res: androidx.activity.result.ActivityResult) {
        val activity = target as com.veldevik.tgcom.ui.version_wall.VersionWallActivity
        if ((res.resultCode != -1)) activity.finish()
    }

    /**
     * Ignores kind and forwards the four values in order to the adapter, whose result must be a
     * Triple or the cast fails.
     */
    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): kotlin.Triple<*, *, *> {
        return (target as com.veldevik.tgcom.utils.ComposeLambdaAdapter4).invoke(
            p1,
            p2,
            p3,
            p4
        ) as kotlin.Triple<*, *, *>
    }
}
