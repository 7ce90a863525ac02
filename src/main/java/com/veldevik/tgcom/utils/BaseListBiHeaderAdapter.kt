/*
 * Abstract adapter adding nothing beyond BaseShiftedListAdapter.
 */
package com.veldevik.tgcom.utils

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListBiHeaderAdapter<T, VH : RecyclerView.ViewHolder> : BaseShiftedListAdapter<T, VH>()
