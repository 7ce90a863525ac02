/*
 * Wraps each emitted CommentsInfo in an AdditionalInfoEvent and emits it on the view model's
 * additional-info channel.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.vo.AdditionalInfoEvent
import it.mediaset.rtiuikitnews.CommentsInfo
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelInfoCollector<T: Any>(private val viewModel: MainViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not CommentsInfo throws on this cast.
        viewModel._prvAdditionalInfoChannel.emit(AdditionalInfoEvent(info = value as CommentsInfo))
    }
}
