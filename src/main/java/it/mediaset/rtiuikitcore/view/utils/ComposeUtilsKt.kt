/*
 * Modifier helpers: one passes layout coordinates on only while the node is attached, and the
 * other handles clicks with no visual indication.
 */
package it.mediaset.rtiuikitcore.view.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

fun Modifier.onGloballyPositionedSafe(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier {
    return this.then(Modifier.onGloballyPositioned {
        // Coordinates of a detached node no longer describe an on-screen position, so the callback
        // is skipped for them.
        if (it.isAttached) {
            onGloballyPositioned(it)
        }
    })
}

@Composable
fun rememberMutableInteractionSource(): MutableInteractionSource {
    // remember keeps the same source across recompositions at this call site.
    return remember { MutableInteractionSource() }
}

// This is to prevent the ripple effect every time the user clicks
@Composable
fun Modifier.clearClickable(
    onClick: () -> Unit
): Modifier {
    // indication = null turns off the press feedback. This must run inside composition, because
    // the interaction source comes from a remember call.
    return this.then(
        Modifier.clickable(
            interactionSource = rememberMutableInteractionSource(),
            indication = null,
            onClick = onClick
        )
    )
}
