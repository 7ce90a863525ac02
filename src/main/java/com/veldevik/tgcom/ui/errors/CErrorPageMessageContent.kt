/*
 * Shows an error page in Compose by hosting a plain Android view: ErrorPageContent wraps the
 * layout from createErrorView in an AndroidView that fills the available space.
 */
package com.veldevik.tgcom.ui.errors

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ErrorPageContent(title: String, message: String) {
    // The factory runs only when the view is first created, so title and message are read once,
    // and later changes to them are not shown.
    AndroidView(
        factory = { context -> createErrorView(context, title = title, message = message) },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The error page as a plain view: the title above the message, centred.
 */
internal fun createErrorView(context: Context, title: String, message: String): View =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Centres the two texts as a group in the layout, while each TextView's own gravity
        // centres its lines.
        gravity = Gravity.CENTER
        addView(TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            // Keeps the text view's current typeface family and only adds bold.
            setTypeface(typeface, Typeface.BOLD)
        })
        addView(TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
        })
    }
