/*
 * Abstract RecyclerView adapter whose item count is final, so subclasses cannot override it.
 */
package com.veldevik.tgcom.utils

import androidx.recyclerview.widget.RecyclerView

abstract class BaseShiftedListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    final override fun getItemCount() : Int { throw NullPointerException() }

}
