/*
 * Holds anchor visibility and the current remote player wrapper, which may be null.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper

data class LivePreviewPlayerStatusBundle(
    val isAnchorVisible: Boolean,
    val currentRemotePlayerView: RemotePlayerWrapper?,
)
