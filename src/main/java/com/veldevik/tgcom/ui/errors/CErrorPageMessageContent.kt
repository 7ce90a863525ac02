package com.veldevik.tgcom.ui.errors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ErrorPageContent(title: String, message: String) {
    // The factory runs once per view, so later changes to title or message are not applied to the
    // created view.
    AndroidView(
        factory = { context -> createErrorView(context, title = title, message = message) },
        modifier = Modifier.fillMaxSize()
    )
}
