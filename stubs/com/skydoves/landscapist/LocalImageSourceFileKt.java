// Stand-in for landscapist's LocalImageSourceFile (a composition local of newer landscapist than the
// served 2.5.0): the image source file in scope, none unless provided. Written in Java because the
// static composition local class it is typed with is internal to Compose for Kotlin sources.
package com.skydoves.landscapist;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class LocalImageSourceFileKt {
    private static final StaticProvidableCompositionLocal<Object> LocalImageSourceFile =
            (StaticProvidableCompositionLocal<Object>) CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private LocalImageSourceFileKt() {
    }

    public static StaticProvidableCompositionLocal<Object> getLocalImageSourceFile() {
        return LocalImageSourceFile;
    }
}
