/*
 * Publishes a player view state by overwriting the manager's backing flow.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayerViewState

internal fun PlayerManager.setPlayerViewState(playerViewState: PlayerViewState) {
    _playerViewStateFlow.value = playerViewState
}
