/*
 * Receives untyped events, such as those EventBus hands to an activity.
 */
package com.veldevik.tgcom.utils

public interface EventHandler {
    public fun handleEvent(event: Any)
}
