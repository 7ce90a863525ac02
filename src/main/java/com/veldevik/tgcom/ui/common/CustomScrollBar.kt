/*
 * Runs ScrollIndicatorContent inside a BoxWithConstraints laid out by the given modifier, so the
 * indicator is composed within that box's constraint scope; the float width is turned into dp
 * before it is passed on.
 */
package com.veldevik.tgcom.ui.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A vertical scroll bar that follows [state]: the thumb, [mrMinus] dp wide, is drawn by
 * [ScrollIndicatorContent] over the height that [modifier] gives.
 */
@Composable
fun CustomScrollBar(state: ScrollState, modifier: Modifier, mrMinus: Float) {
    BoxWithConstraints(modifier = modifier) {
        with(ScrollIndicatorContent(state, mrMinus.dp)) { invoke() }
    }
}
