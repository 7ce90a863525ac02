/*
 * Gallery card playback state: a mutex plus mutable flows for the playing status and a nullable
 * current index.
 */
package it.mediaset.rtiuikitnews.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

interface IGalleryCardInteractionListener {
    val isPlayingMutex: Mutex
    val isPlayingFlow: MutableStateFlow<Boolean>
    val isPlay: Boolean
    val currentIndexFlow: MutableStateFlow<Int?>
    var currentIndex: Int?
}
