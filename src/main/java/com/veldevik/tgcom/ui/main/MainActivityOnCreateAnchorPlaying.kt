/*
 * Publishes whether the anchor player is playing to the info helper of the RTIUIKitCore singleton,
 * keyed by the AnchorPlayerState identifier.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.AnchorPlayerState

internal class MainActivityOnCreateAnchorPlaying {
    suspend operator fun invoke(anchorPlaying: Boolean) {
        RTIUIKitCore.singleton().infoHelper.submitInfo(
            AnchorPlayerState.identifier,
            AnchorPlayerState(anchorPlaying),
        )
    }
}
