/*
 * Displays the head of a SnackBarManager queue with a slide-and-fade animation. When the head
 * changes, the effect launches its show, which reports visibility through a callback into
 * isVisible. AnimatedVisibility then animates render in or out.
 */
@file:JvmName("CustomSnackBarHostKt")

package com.veldevik.tgcom.ui.common.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun CustomSnackBarHost(
    snackBarManager: SnackBarManager
) {
    val snackBarMessage by snackBarManager.currentSnackBar.collectAsState(initial = null)
    var isVisible by remember { mutableStateOf(false) }

    // A new head cancels the running show coroutine and starts a fresh one.
    LaunchedEffect(key1 = snackBarMessage) {
        snackBarMessage?.show(this, snackBarManager) {
            isVisible = it
        }
    }
    val duration = snackBarManager.transitionDuration.inWholeMilliseconds.toInt()
    // The offset equals the full height, so the bar slides in from below and out downward, taking
    // 300 ms each way by default, while the fades keep their default spec.
    val enter = slideInVertically(
        animationSpec = tween(durationMillis = duration, easing = LinearEasing)
    ) { it } + fadeIn()
    val exit =
        slideOutVertically(animationSpec = tween(durationMillis = duration, easing = LinearEasing)) { it } + fadeOut()
    AnimatedVisibility(
        visible = isVisible,
        enter = enter,
        exit = exit
    ) {
        snackBarMessage?.render()
    }
}
