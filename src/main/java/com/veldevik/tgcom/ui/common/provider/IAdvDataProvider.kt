/*
 * Declares the advertising state a provider must expose: nullable snapshot getters plus flows for
 * ad state and enablement.
 */
package com.veldevik.tgcom.ui.common.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IAdvDataProvider {

    fun isAdvEnabled(): Boolean?
    fun isAdvPlaying(): Boolean?
    fun advId(): String?
    fun advStateFlow(): StateFlow<Any?>
    fun isOutbrainEnabled(): Boolean?
    fun advEnabledFlow(): Flow<Boolean>
}
