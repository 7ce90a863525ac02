/*
 * Registers the pair's two strings as a push token with an empty completion callback.
 */
package com.veldevik.tgcom.ui.main

internal suspend fun MainViewModel.sendPushToken(tokenPair: Pair<String, String>) {
    _notificationHelper.registerToken(tokenPair.first, tokenPair.second) {}
}
