/*
 * Wraps a supplied row view as a RecyclerView holder, adding no state.
 */
package com.veldevik.tgcom.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionMenuViewHolder constructor(
    view : View
) : RecyclerView.ViewHolder(view) {
    companion object {

    }
}
