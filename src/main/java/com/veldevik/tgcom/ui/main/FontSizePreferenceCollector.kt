/*
 * Saves each emitted number as the view model's selected font-size preference.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.flow.FlowCollector

class FontSizePreferenceCollector<T : Any>(private val viewModel: MainViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An Int 2 is stored as "2.0"; a value that is not a Number throws.
        viewModel._selectedFontSizePreference.set((value as Number).toFloat().toString())
    }
}
