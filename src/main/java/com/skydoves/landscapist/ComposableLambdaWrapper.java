/*
 * Adapts a ComposableLambdaImpl to a Function2 that takes a Composer and an Integer flag word.
 * invoke uses the flags and the composer to decide whether to run the wrapped content or skip to
 * the end of its group. Both branches of the kind switch apply the same run-or-skip logic; kind 0
 * also calls the LocalImageSourceFile getter first.
 */
package com.skydoves.landscapist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final ComposableLambdaImpl content;
    public final int kind;

    public ComposableLambdaWrapper(ComposableLambdaImpl content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl content = this.content;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                StaticProvidableCompositionLocal localImageSourceFile = LocalImageSourceFileKt.getLocalImageSourceFile();
                // Low two bits equal to 2 mean unchanged inputs, so the first argument is false.
                // For example, changed 2 gives 2 & 3 = 2, so false; changed 3 gives 3, so true.
                // Bit 0 is passed on as the second argument.
                if (currentComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The content receives a changed word of 0, whatever flags arrived here.
                    content.invoke(currentComposer, 0);
                } else {
                    // Skipping path: the composer skips this group's content.
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambdaImpl content = this.content;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                if (currentComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    content.invoke(currentComposer, 0);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
