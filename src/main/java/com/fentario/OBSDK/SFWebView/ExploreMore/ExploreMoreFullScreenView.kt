/*
 * Full-screen layout that builds an SFWebViewWidget from the four config values, adds it as a
 * child and registers itself as that widget's listener. URLs the widget reports through a are
 * passed to the optional urlCallback. The layout is clickable and focusable, so touches on it are
 * consumed by this view instead of reaching views behind it.
 */
package com.fentario.OBSDK.SFWebView.ExploreMore

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentario.OBSDK.SFWebView.SFWebViewClickListener
import com.fentario.OBSDK.SFWebView.SFWebViewWidget
import com.fentario.OBSDK.SFWebView.SFWidgetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class ExploreMoreFullScreenView(context: Context, config: SFWidgetConfig, private val urlCallback: ((String) -> Unit)?) : ConstraintLayout(context, null, 0), SFWebViewClickListener {
    /**
     * Assigned only inside the coroutine below; reading it before that block has run throws.
     */
    private lateinit var widget: SFWebViewWidget
    init {
        isClickable = true
        isFocusable = true
        // Dispatchers.Main queues this block instead of running it inside the constructor, so the
        // layout has no child and widget is unset until the main thread reaches it.
        CoroutineScope(Dispatchers.Main).launch {
            widget = SFWebViewWidget(context, config.a, config.b, config.c, config.d, this@ExploreMoreFullScreenView)
            widget.a.isVerticalScrollBarEnabled = true
            widget.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            widget.a.setBackgroundColor(Color.WHITE)
            widget.x = true
            widget.setOnScrollChangedListener(this@ExploreMoreFullScreenView)
            this@ExploreMoreFullScreenView.addView(widget)
        }
    }
    /**
     * With no callback given, URLs reported here are dropped.
     */
    override fun a(url: String) {
        urlCallback?.invoke(url)
    }
}
