/*
 * Names the two states the SDK can be in: starting or running.
 */
package com.welredor.android.metrics

sealed class SdkState {
    object Starting : SdkState()

    object Running : SdkState()
}
