package com.veldevik.tgcom.ui.common

import android.widget.FrameLayout

/**
 * Holds the toolbar container of the main screen; subclasses put their content in [itemView].
 */
abstract class BaseToolbarHolder(val itemView: FrameLayout)
