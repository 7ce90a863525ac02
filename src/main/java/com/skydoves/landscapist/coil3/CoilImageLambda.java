/*
 * Replays one of two composable calls with captured arguments when invoked with a composer and an
 * Integer. Kinds 0 and 1 cast the nine captured values to concrete types and pass them, with the
 * composer and updated flags, to CoilImageKt.b. Any other kind treats the first field as a
 * ComposableLambdaImpl and calls it with the remaining eight values. The fields are typed as
 * Object so one class can carry both argument shapes. The casts in invoke check at call time that
 * the stored values fit the chosen kind.
 */
package com.skydoves.landscapist.coil3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.components.ImageComponent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CoilImageLambda implements Function2 {
    /**
     * Holds a Function0 for kinds 0 and 1, but the ComposableLambdaImpl to call for any other
     * kind.
     */
    public final Function onClickFunction;
    public final Object modifier;
    public final Object contentFunction;
    public final Object imageComponent;
    public final Object imageOptions;
    public final Object errorFunction;
    public final Object painter;
    public final Object loadingFunction;
    public final Object successFunction;
    /**
     * Flag word of the original call. Kinds 0 and 1 set bit 0 before updateChangedFlags; the
     * default branch sets bit 0 on its result instead.
     */
    public final int updateFlags;

    /**
     * Selects the branch in invoke; kinds 0 and 1 run identical code, and every other value goes
     * to the default branch.
     */
    public final int kind;

    public CoilImageLambda(Function onClickFunction, Object modifier, Object contentFunction, Object imageComponent, Object imageOptions, Object errorFunction, Object painter, Object loadingFunction, Object successFunction, int updateFlags, int kind) {
        this.kind = kind;
        this.onClickFunction = onClickFunction;
        this.modifier = modifier;
        this.contentFunction = contentFunction;
        this.imageComponent = imageComponent;
        this.imageOptions = imageOptions;
        this.errorFunction = errorFunction;
        this.painter = painter;
        this.loadingFunction = loadingFunction;
        this.successFunction = successFunction;
        this.updateFlags = updateFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // Each cast throws ClassCastException if the stored value does not match, before
                // anything is composed.
                Function0 onClickFunction = (Function0) this.onClickFunction;
                Modifier modifier = (Modifier) this.modifier;
                Function2 contentFunction = (Function2) this.contentFunction;
                ImageComponent imageComponent = (ImageComponent) this.imageComponent;
                ImageOptions imageOptions = (ImageOptions) this.imageOptions;
                Function1 errorFunction = (Function1) this.errorFunction;
                Painter painter = (Painter) this.painter;
                Function4 loadingFunction = (Function4) this.loadingFunction;
                Function4 successFunction = (Function4) this.successFunction;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Example: updateFlags 4 becomes 4 | 1 = 5 before updateChangedFlags.
                CoilImageKt.b(onClickFunction, modifier, contentFunction, imageComponent, imageOptions, errorFunction, painter, loadingFunction, successFunction, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onClickFunction = (Function0) this.onClickFunction;
                Modifier modifier = (Modifier) this.modifier;
                Function2 contentFunction = (Function2) this.contentFunction;
                ImageComponent imageComponent = (ImageComponent) this.imageComponent;
                ImageOptions imageOptions = (ImageOptions) this.imageOptions;
                Function1 errorFunction = (Function1) this.errorFunction;
                Painter painter = (Painter) this.painter;
                Function4 loadingFunction = (Function4) this.loadingFunction;
                Function4 successFunction = (Function4) this.successFunction;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                CoilImageKt.b(onClickFunction, modifier, contentFunction, imageComponent, imageOptions, errorFunction, painter, loadingFunction, successFunction, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // A value that is not a ComposableLambdaImpl throws ClassCastException here,
                // before any call is made.
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.onClickFunction;
                Object modifier = this.modifier;
                Object contentFunction = this.contentFunction;
                Object imageComponent = this.imageComponent;
                Object imageOptions = this.imageOptions;
                Object errorFunction = this.errorFunction;
                Object painter = this.painter;
                Object loadingFunction = this.loadingFunction;
                Object successFunction = this.successFunction;
                int updateFlags = this.updateFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // The order differs from kinds 0 and 1: updateFlags 4 gives updateChangedFlags(4)
                // | 1, not updateChangedFlags(5).
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(updateFlags) | 1;
                // The eight values are forwarded as Object without casts, so only the lambda
                // itself checks their types.
                content.invoke(modifier, contentFunction, imageComponent, imageOptions, errorFunction, painter, loadingFunction, successFunction, currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
