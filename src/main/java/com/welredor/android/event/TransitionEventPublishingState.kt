/*
 * Two-value switch for transition event publishing: disabled or enabled.
 */
package com.welredor.android.event

enum class TransitionEventPublishingState {
    DISABLED, ENABLED;
}
