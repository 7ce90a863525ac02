/*
 * Holds the shared database; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
@file:JvmName("CaldalinDatabaseKt")

package caldalin.android.sdk.data

internal lateinit var instance: CaldalinDatabase
