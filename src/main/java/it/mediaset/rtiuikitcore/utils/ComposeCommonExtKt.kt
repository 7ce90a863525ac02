@file:JvmName("ComposeCommonExtKt")

package it.mediaset.rtiuikitcore.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import it.mediaset.rtiuikitcore.HorizontalScrollAdditionalInfo
import it.mediaset.rtiuikitcore.view.host.PageHost
import java.util.Calendar

fun Modifier.clipChildren(shape: Shape) = this.then(
    Modifier.graphicsLayer { applyClipChildren(shape, this) }
)

/**
 * Layer settings of [clipChildren]: the layer clips its content to [shape].
 */
fun applyClipChildren(shape: Shape, scope: GraphicsLayerScope) {
    scope.clip = true
    scope.shape = shape
}

/**
 * The list state of [rememberInHostLazyListState]: the saved position is restored only when it
 * belongs to the same params.
 */
fun rememberInHostScrollState(param: HorizontalScrollAdditionalInfo?, params: String?): LazyListState =
    if (param != null && param.params == params) {
        LazyListState(
            firstVisibleItemIndex = param.index,
            firstVisibleItemScrollOffset = param.scrollOffset
        )
    } else {
        LazyListState()
    }

@Composable
fun rememberInHostLazyListState(
    host: PageHost,
    key: String,
    params: String? = ""
): LazyListState {
    val param = host.localInfoHelper.infoForSync(key) as? HorizontalScrollAdditionalInfo
    // Keyed on key only, so a change of params alone keeps the current state until key changes.
    val scrollState = remember(key) {
        // Nothing read inside is snapshot state, so the state is built once per key and the saved
        // position is applied only then.
        derivedStateOf { rememberInHostScrollState(param, params) }
    }
    // Keyed on Unit, so the position is saved only when this call leaves composition, not when key
    // changes.
    DisposableEffect(Unit) {
        onDispose {
            val savedScrollInfo =
                host.localInfoHelper.infoForSync(key) as? HorizontalScrollAdditionalInfo
            // Skip saving when the stored info was written less than 500 ms ago
            if (Calendar.getInstance().timeInMillis - savedScrollInfo?.timestamp.orZero() < 500L) return@onDispose
            host.localInfoHelper.submitInfo(
                key,
                HorizontalScrollAdditionalInfo(
                    params.orEmpty(),
                    scrollState.value.firstVisibleItemIndex,
                    scrollState.value.firstVisibleItemScrollOffset
                )
            )
        }
    }

    return scrollState.value
}

/**
 * Returns the value kept from a previous composition; it is replaced by [current]
 * after each composition in which [checkChanged] reports a change.
 */
@Composable
fun <T> rememberPrevious(
    current: T, checkChanged: (old: T?, new: T?) -> Boolean = { old, new -> isChanged(old, new) }
): T? {
    // Reuses one holder across compositions so the previous value survives recomposition.
    val ref = rememberRef<T>()

    // Runs after composition succeeds, so this call still returns the older value; the first
    // composition returns null.
    SideEffect { rememberPreviousUpdate(checkChanged, ref, current) }
    return ref.value
}

/**
 * The default change check of [rememberPrevious]: the values differ.
 */
fun <T> isChanged(old: T?, new: T?): Boolean = old != new

/**
 * The side effect of [rememberPrevious]: [current] is kept when [checkChanged] reports a change.
 */
fun <T> rememberPreviousUpdate(checkChanged: (old: T?, new: T?) -> Boolean, ref: MutableState<T?>, current: T) {
    if (checkChanged(ref.value, current)) {
        ref.value = current
    }
}

@Composable
fun <T> rememberRef(): MutableState<T?> = remember {
    // A plain field, not snapshot state: writes never trigger recomposition and are not observed.
    RememberedRef<T>()
}

/**
 * The holder of [rememberRef].
 */
class RememberedRef<T> : MutableState<T?> {
    override var value: T? = null

    override fun component1(): T? = value

    override fun component2(): (T?) -> Unit = { setValueFromComponent2(this, it) }

    companion object {
        /**
         * The setter handed out by [component2].
         */
        @JvmStatic
        fun <T> setValueFromComponent2(ref: RememberedRef<T>, value: T?) {
            ref.value = value
        }
    }
}
