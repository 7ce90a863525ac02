/*
 * Title that shows a drawable logo, with a callback that does nothing by default.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.DrawableRes

data class LogoTitle(
    @DrawableRes val imageResId: Int,
    val callback: () -> Unit = {}
): Title()
