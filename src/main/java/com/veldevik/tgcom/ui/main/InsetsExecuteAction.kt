/*
 * Applies window insets as padding, using the RTIUIKitCore instance that executeWithSingleton
 * supplies.
 */
package com.veldevik.tgcom.ui.main

import androidx.core.graphics.Insets
import it.mediaset.rtiuikitcore.RTIUIKitCore

class InsetsExecuteAction(private val insets: Insets, private val activity: MainActivity) {
    suspend fun execute() {
        // The instance passed in as it is what InsetsPaddingAction writes to.
        RTIUIKitCore.executeWithSingleton {
            InsetsPaddingAction(insets, activity)
                .applyTo(it)
        }
    }
}
