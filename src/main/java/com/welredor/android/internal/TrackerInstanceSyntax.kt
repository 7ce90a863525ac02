/*
 * Declares an empty internal interface with a type parameter T and no members.
 */
package com.welredor.android.internal

internal interface TrackerInstanceSyntax<T>
