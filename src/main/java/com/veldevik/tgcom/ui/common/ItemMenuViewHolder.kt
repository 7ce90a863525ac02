package com.veldevik.tgcom.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Protected, argument-less constructor with an empty companion object.
 */
class ItemMenuViewHolder protected constructor(
) : RecyclerView.ViewHolder(null as View) { // no item view is supplied
    companion object {

    }
}
