package com.veldevik.tgcom.ui.gallery

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.PaddingValuesInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * Keeps the state updated with the [PaddingValues] of the `edge_to_edge_screen_padding` info,
 * read within the context of [RTIUIKitCore]. Only [PaddingValuesInfo] emissions are used;
 * when none is available the state falls back to zero padding.
 */
suspend fun ProduceStateScope<PaddingValues>.collectPaddingValues() {
    RTIUIKitCore.executeWithSingleton {
        // Non-padding info values are dropped here, so they never reset the state.
        val flowEdgeToEdgeScreen = infoHelper.infoFor("edge_to_edge_screen_padding")
            .asFlow()
            .filterIsInstance<PaddingValuesInfo>()
        val initValue = infoHelper.infoForSync("edge_to_edge_screen_padding") as? PaddingValuesInfo
        // Eager sharing starts collecting at once in the produce-state scope, and the synchronous
        // read seeds the state so the current padding is available before the flow emits.
        val stateFlow = flowEdgeToEdgeScreen.stateIn(
            this@collectPaddingValues,
            SharingStarted.Eagerly,
            initValue
        )
        stateFlow.collect {
            // A null value, when no padding info exists yet, maps to zero padding.
            value = it?.paddingValues ?: PaddingValues(0.dp)
        }
    }
}
