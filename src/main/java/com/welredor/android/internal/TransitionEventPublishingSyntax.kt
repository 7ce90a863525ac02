/*
 * Declares an internal interface that adds no members to the types implementing it.
 */
package com.welredor.android.internal

internal interface TransitionEventPublishingSyntax
