// Stand-in for Kodein 6's closestKodein() (org.kodein.di.android; Kodein 7.25, which is served, names
// it closestDI()): the DI of the closest context, for `val kodein by closestKodein()`.
@file:JvmName("ClosestKodeinKt")

package org.kodein.di.android

import android.content.Context

/**
 * This hands back closestDI()'s provider, so the delegated property gets Kodein 7's DI type rather
 * than Kodein 6's Kodein.
 */
fun closestKodein(): DIPropertyDelegateProvider<Context> = closestDI()
