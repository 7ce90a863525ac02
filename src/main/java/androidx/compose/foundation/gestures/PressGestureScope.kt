/*
 * Declares a Density scope with one suspending method that returns any value.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    public suspend fun S(): Any?
}
