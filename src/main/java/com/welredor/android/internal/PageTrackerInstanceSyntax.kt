/*
 * Declares an internal interface with no members, so it only tags types.
 */
package com.welredor.android.internal

internal interface PageTrackerInstanceSyntax
