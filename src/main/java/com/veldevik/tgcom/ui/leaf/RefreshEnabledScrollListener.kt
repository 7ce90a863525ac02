/*
 * Enables the binding's root layout on each scroll event only while the list's vertical offset is
 * at or below zero, that is, at the top. It is disabled once the list moves down.
 */
package com.veldevik.tgcom.ui.leaf

import com.veldevik.tgcom.databinding.FragmentHomeBinding
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import it.mediaset.rtiuikitcore.view.host.PageUiHelper

internal class RefreshEnabledScrollListener(private val binding: FragmentHomeBinding) : OnScrollListener {
    override fun onScrolled(uiHelper: PageUiHelper, isScrolling: Boolean, dx: Int, dy: Int) {
        // An offset of 5 disables the layout, and 0 enables it again; orZero supplies the fallback
        // value.
        binding.rootLayout.isEnabled = uiHelper.computeVerticalScrollOffset().orZero() <= 0
    }
}
