// Stand-in for landscapist's LocalImageSourceFile (a composition local of newer landscapist than the
// served 2.5.0): the image source file in scope, none unless provided.
@file:JvmName("LocalImageSourceFileKt")

package com.skydoves.landscapist

import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalImageSourceFile: StaticProvidableCompositionLocal<Any?> =
    staticCompositionLocalOf<Any?> { null } as StaticProvidableCompositionLocal<Any?>
