package it.mediaset.rtiuikitcore.manager.provider

import it.mediaset.rtiuikitcore.manager.UiKitManager

/**
 * Interface for providing access to the [UiKitManager].
 *
 * Implement this interface in your Activity or base class to enable
 * [UiKitManager] discovery from Compose or non-Compose hierarchies.
 */
fun interface UIKitManagerProvider {
    /**
     * Returns the [UiKitManager] instance for this provider.
     *
     * @return The active [UiKitManager] instance.
     */
    fun getUIKitManager(): UiKitManager
}
