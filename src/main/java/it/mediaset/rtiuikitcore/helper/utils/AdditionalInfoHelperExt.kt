/*
 * Turns a global additional-info entry, looked up by identifier through the helper, into Compose
 * State. Each overload seeds a StateFlow with the value the helper returns synchronously, then
 * follows the helper's RxJava stream as a Flow. The StateFlow starts eagerly in the composition's
 * coroutine scope, so it keeps collecting until that composable leaves the composition. The
 * overloads differ only in whether a default fills gaps and whether a mapper converts each value.
 */
package it.mediaset.rtiuikitcore.helper.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.helper.AdditionalInfoHelper
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

@Composable
inline fun <reified T : AdditionalInfo> collectGlobalAdditionalInfo(identifier: String): State<T?> {
    // The helper is obtained once, on first composition, because this remember has no keys.
    val localAdditionalInfoHelper by remember { derivedStateOf { LocalAdditionalInfoHelper() } }
    val helper: AdditionalInfoHelper = localAdditionalInfoHelper
    val coroutineScope = rememberCoroutineScope()
    val stateFlow: StateFlow<T?> by remember(identifier) {
        derivedStateOf {
            // The safe cast yields null when nothing is stored or the stored value is of another
            // type, so the state starts at null in either case.
            val additionalInfo = helper.infoForSync(identifier) as? T
            // Only updates of the requested type reach the state
            helper.infoFor(identifier).asFlow()
                .filterIsInstance<T>()
                .stateIn(coroutineScope, SharingStarted.Eagerly, additionalInfo)
        }
    }
    // collectAsState reads the StateFlow's current value first, so the first frame already shows
    // the seeded value.
    return stateFlow.collectAsState()
}

@Composable
inline fun <reified T : AdditionalInfo> collectGlobalAdditionalInfo(
    identifier: String,
    default: T
): State<T> {
    val localAdditionalInfoHelper by remember { derivedStateOf { LocalAdditionalInfoHelper() } }
    val helper: AdditionalInfoHelper = localAdditionalInfoHelper
    val coroutineScope = rememberCoroutineScope()
    // Keyed only on identifier, so a new default instance on recomposition does not rebuild the
    // flow; the default only seeds the initial value.
    val stateFlow: StateFlow<T> by remember(identifier) {
        derivedStateOf {
            // For example, if the stored info is not a T, the cast gives null and the state starts
            // at default.
            val additionalInfo = helper.infoForSync(identifier) as? T
            helper.infoFor(identifier).asFlow()
                .filterIsInstance<T>()
                .stateIn(coroutineScope, SharingStarted.Eagerly, additionalInfo ?: default)
        }
    }
    return stateFlow.collectAsState()
}

@Composable
inline fun <reified T : AdditionalInfo, reified R> collectGlobalAdditionalInfo(
    identifier: String,
    noinline mapper: (T) -> R
): State<R?> {
    val localAdditionalInfoHelper by remember { derivedStateOf { LocalAdditionalInfoHelper() } }
    val helper: AdditionalInfoHelper = localAdditionalInfoHelper
    val coroutineScope = rememberCoroutineScope()
    val stateFlow: StateFlow<R?> by remember(identifier) {
        derivedStateOf {
            val additionalInfo = helper.infoForSync(identifier) as? T
            // The mapper runs on every update that passes the type filter; a StateFlow skips
            // values equal to the current one, so an equal mapped result causes no recomposition.
            helper.infoFor(identifier).asFlow()
                .filterIsInstance<T>()
                .map { mapper(it) }
                .stateIn(coroutineScope, SharingStarted.Eagerly, additionalInfo?.let(mapper))
        }
    }
    return stateFlow.collectAsState()
}

@Composable
inline fun <reified T : AdditionalInfo, reified R : Any> collectGlobalAdditionalInfo(
    identifier: String,
    default: R,
    noinline mapper: (T) -> R?
): State<R> {
    val localAdditionalInfoHelper by remember { derivedStateOf { LocalAdditionalInfoHelper() } }
    val helper: AdditionalInfoHelper = localAdditionalInfoHelper
    val coroutineScope = rememberCoroutineScope()
    val stateFlow: StateFlow<R> by remember(identifier) {
        derivedStateOf {
            val additionalInfo = helper.infoForSync(identifier) as? T
            // A null from the mapper becomes default, both for the seed and for every later
            // update, so this state never holds null.
            helper.infoFor(identifier).asFlow()
                .filterIsInstance<T>()
                .map { mapper(it) ?: default }
                .stateIn(coroutineScope, SharingStarted.Eagerly, additionalInfo?.let(mapper) ?: default)
        }
    }
    return stateFlow.collectAsState()
}
