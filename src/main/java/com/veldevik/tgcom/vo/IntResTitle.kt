/*
 * Title variant with a string resource id plus a literal subtitle.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.StringRes

data class IntResTitle(@StringRes val titleResId: Int, val subtitle: String) : Title()
