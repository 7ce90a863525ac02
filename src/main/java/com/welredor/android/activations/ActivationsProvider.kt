/*
 * A single-method contract that returns the combined activations flow.
 */
package com.welredor.android.activations

internal interface ActivationsProvider {
    fun getActivations(): CombinedActivationsFlow
}
