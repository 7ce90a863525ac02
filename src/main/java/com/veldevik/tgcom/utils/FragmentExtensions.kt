/*
 * Installs a window-insets listener on the host window's root view, first zeroing the fragment
 * view's padding when applyPadding is false.
 */
package com.veldevik.tgcom.utils

import com.veldevik.tgcom.ui.leaf.LeafFragment

fun LeafFragment.applyEdgeToEdge(applyPadding: Boolean) {
    this.activity?.window?.let { window ->
        if (!applyPadding) view?.setPadding(0, 0, 0, 0)
        window.decorView.rootView?.let { rootView ->
            rootView.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this, applyPadding))
        }
    }
}
