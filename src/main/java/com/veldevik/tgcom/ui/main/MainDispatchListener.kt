/*
 * Each instance runs one of three callback interfaces, and the `branch` value fixed at
 * construction decides what the Rx callbacks do. In every branch, `target` is cast to the type
 * that branch expects, so pairing a target with the wrong branch throws a ClassCastException only
 * when the callback fires, not when the object is built. `apply` routes to the PlayerManager
 * mappers or to handler `invoke` calls. `accept` routes to the MainViewModel dispatch functions or
 * to handler `invoke` calls.
 */
package com.veldevik.tgcom.ui.main

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import it.mediaset.rtiuikitcore.utils.keyboard.KeyboardStateEventListener

/**
 * Keyboard, Rx consumer and Rx function callbacks, selected by [branch].
 */
class MainDispatchListener(private val target: Any, private val branch: Int) : KeyboardStateEventListener, Consumer<Any>, Function<Any, Any> {

    /**
     * This callback ignores `branch`, so any instance used as a keyboard listener must have a
     * MainActivity target or the cast throws.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // Hide the bottom bars while the keyboard is shown
        val main = target as MainActivity
        // Both bars change together: `visible` true hides them, and false shows them again.
        listOf<View>(main._binding.bottomNavigation, main._binding.bottomContainer).forEach {
            it.isVisible = !visible
        }
    }

    /**
     * Branches 25–27, 22 and 4 have their own cases; any other value, even one meant only for
     * `accept`, falls to `applyResultMapper` with a MainResultMapper target.
     */
    override fun apply(t: Any): Any =
        when(branch) {
            25 -> PlayerManager.applyItemsMapper(target as MainResultMapper, t)
            26 -> PlayerManager.applyStateMapper(target as MainResultMapper, t)
            27 -> PlayerManager.applyEventMapper(target as MainResultMapper, t)
            22 -> (target as ReadLaterActionHandler).invoke(t)
            4 -> {
                // The result of `invoke` must be a FrameLayout, or the cast throws.
                val s = target as androidx.activity.compose.b
                s.invoke(t) as android.widget.FrameLayout
            }
            else -> PlayerManager.applyResultMapper(target as MainResultMapper, t)
        }

    /**
     * Each listed branch casts the target to its own handler type; any unlisted value, such as 0
     * or 4, goes to FailureSnackBarHandler just like 21.
     */
    override fun accept(t: Any) {
        when(branch) {
            6 -> MainViewModel.dispatchBottomNavNext(target as MainViewModelHandler, t)
            7 -> MainViewModel.dispatchInitNext(target as MainResultMapper, t)
            8 -> MainViewModel.dispatchMenuLoadedNext(target as MainViewModelHandler, t)
            9 -> MainViewModel.dispatchResolveStatus(target as MainErrorHandler, t)
            10 -> MainViewModel.dispatchMenuNext(target as MainViewModelHandler, t)
            11 -> MainViewModel.dispatchMenuErrorNext(target as MainViewModelHandler, t)
            12 -> MainViewModel.dispatchOutbrainNext(target as MainViewModelHandler, t)
            13 -> MainViewModel.dispatchProfileLoadingNext(target as MainViewModelHandler, t)
            14 -> MainViewModel.dispatchProfileMenuNext(target as MainViewModelHandler, t)
            15 -> MainViewModel.dispatchProfileErrorNext(target as MainViewModelHandler, t)
            16 -> MainViewModel.dispatchUrlResult(target as androidx.compose.foundation.text.selection.c_2, t)
            17 -> MainViewModel.dispatchResolveResult(target as MainErrorHandler, t)
            18 -> MainViewModel.dispatchConsentInfoNext(target as MainViewModelHandler, t)
            19 -> (target as MainViewModelHandler).invoke(t)
            20 -> (target as MainUiLambda).invoke(t)
            23 -> (target as ReadLaterActionHandler).invoke(t)
            5 -> (target as MainActivityHandler).invoke(t)
            21 -> (target as FailureSnackBarHandler).invoke(t)
            // Branches 1–3 all call the same `invoke`, so what runs depends on the
            // MainResultMapper's own branch, not on this one.
            1, 2, 3 -> (target as MainResultMapper).invoke(t)
            else -> (target as FailureSnackBarHandler).invoke(t)
        }
    }

}
