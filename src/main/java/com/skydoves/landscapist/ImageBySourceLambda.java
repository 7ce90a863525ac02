/*
 * Captures every argument of an ImageBySource call and replays that call when invoked with a
 * composer. The image can then be composed again with the same source, layout and drawing
 * settings. All captured fields are final, so every replay uses identical values.
 */
package com.skydoves.landscapist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageBySourceLambda implements Function2 {
    public final Alignment alignment;
    public final float alpha;
    /**
     * Flag word of the original call; invoke sets bit 0 on it before handing it to
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final ColorFilter colorFilter;
    public final String contentDescription;
    public final ContentScale contentScale;
    public final Object imageSource;
    public final Modifier modifier;

    public ImageBySourceLambda(Object imageSource, Modifier modifier, Alignment alignment, ContentScale contentScale, String contentDescription, ColorFilter colorFilter, float alpha, int changedFlags) {
        this.imageSource = imageSource;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.contentDescription = contentDescription;
        this.colorFilter = colorFilter;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Example: changedFlags 6 becomes 6 | 1 = 7 before updateChangedFlags. The trailing 0 is a
        // fixed final flag word.
        ImageBySourceKt.ImageBySource(this.imageSource, this.modifier, this.alignment, this.contentScale, this.contentDescription, this.colorFilter, this.alpha, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
