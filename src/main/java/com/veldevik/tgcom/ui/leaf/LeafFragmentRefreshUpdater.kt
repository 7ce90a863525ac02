/*
 * Sets pull-to-refresh from the flag, but with COLUMN integration only while the measured height
 * is zero. For example, enabled with height 0 gives enabled, and height 120 gives disabled.
 */
package com.veldevik.tgcom.ui.leaf

import androidx.compose.ui.unit.IntSize
import com.veldevik.tgcom.databinding.FragmentHomeBinding
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration

internal fun FragmentHomeBinding.updatePageRefreshEnabled(state: Pair<IntSize, Boolean>) {
    val (size, enabled) = state
    rootLayout.isEnabled = when (lazyColumn.pageLazyColumnIntegration) {
        PageLazyColumnIntegration.COLUMN -> enabled && size.height == 0
        else -> enabled
    }
}
