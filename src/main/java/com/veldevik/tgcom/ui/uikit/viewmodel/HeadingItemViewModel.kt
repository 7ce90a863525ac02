/*
 * View-model contract for a heading row: a required title and an optional date.
 */
package com.veldevik.tgcom.ui.uikit.viewmodel

import it.mediaset.rtiuikitcore.viewmodel.ViewModel

import java.util.Date

interface HeadingItemViewModel : ViewModel {

    val title: String
    val date: Date?
}
