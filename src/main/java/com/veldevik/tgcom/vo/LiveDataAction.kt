/*
 * Action with favorite and not-favorite drawable ids and a callback that does nothing by default.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.DrawableRes

data class LiveDataAction(
    @DrawableRes val iconFavorite: Int,
    @DrawableRes val iconNotFavorite: Int,
    val callback: () -> Unit = {}
) : Action()
