/*
 * Callback for keyboard visibility changes; as a fun interface, it can be implemented by a lambda.
 */
package it.mediaset.rtiuikitcore.utils.keyboard

/** Told whenever the soft keyboard appears or disappears. */
fun interface KeyboardStateEventListener {
    fun onVisibilityChanged(visible: Boolean)
}
