package com.veldevik.tgcom.utils

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.veldevik.tgcom.ui.leaf.LeafFragment

/**
 * Listener that pads the bottom of the fragment's view by the amount
 * the IME inset exceeds the system bars inset (no padding otherwise),
 * then lets the view handle the insets as usual.
 *
 * @property fragment the leaf fragment, required for padding.  
 * @property applyPadding whether the padding is applied at all.  
 */
class WindowInsetsPaddingListener(
    val fragment: LeafFragment,
    val applyPadding: Boolean
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        if (applyPadding) {
            // The same platform insets are wrapped twice, once here for reading and again for
            // dispatch below.
            val compat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            // Inset type 8 is subtracted by type 519 on the bottom edge; e.g. 900 minus 120 gives
            // 780 px of padding.
            val ad = compat.getInsets(8).bottom - compat.getInsets(519).bottom
            // A non-positive difference resets the padding to zero so that no stale padding
            // remains.
            if (ad > 0) {
                fragment.view?.setPadding(0, 0, 0, ad)
            } else {
                fragment.view?.setPadding(0, 0, 0, 0)
            }
        }
        // Falls back to the original insets when the converted result is null.
        return ViewCompat.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)).toWindowInsets() ?: windowInsets
    }
}
