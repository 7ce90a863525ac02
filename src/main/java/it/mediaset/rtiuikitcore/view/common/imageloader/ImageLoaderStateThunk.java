/*
 * Delays one of two calls that share a bundle, a model and four State objects until invoke runs.
 * Kind 0 runs logLoadRequest and returns Unit. Kind 1 returns the result of loadRequestMessage.
 * Both calls get the same six values in the same order, so only the kind set by the constructor
 * decides which function is reached.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader;

import androidx.compose.runtime.State;

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;

import kotlin.jvm.functions.Function0;

// Shared lambda class; the constructor's argument order decides the kind.
public final class ImageLoaderStateThunk implements Function0 {
    public final int kind;
    public final ImageLoaderBundle bundle;
    public final Object model;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;

    /**
     * Putting the bundle first marks kind 1, so invoke returns the value of loadRequestMessage.
     */
    public ImageLoaderStateThunk(ImageLoaderBundle imageLoaderBundle, Object model, State state, State state2, State state3, State state4) {
        this.kind = 1;
        this.bundle = imageLoaderBundle;
        this.model = model;
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
        this.fourthState = state4;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 reaches loadRequestMessage, but the two constructors only ever set
        // 0 or 1.
        switch (this.kind) {
            case 0:
                ImageLoaderKt.logLoadRequest(this.bundle, this.model, this.firstState, this.secondState, this.thirdState, this.fourthState);
                return kotlin.Unit.INSTANCE;
            default:
                return ImageLoaderKt.loadRequestMessage(this.bundle, this.model, this.firstState, this.secondState, this.thirdState, this.fourthState);
        }
    }

    /**
     * Putting the model first marks kind 0. Swapping the first two arguments at a call site
     * silently changes which function invoke calls.
     */
    public ImageLoaderStateThunk(Object model, ImageLoaderBundle imageLoaderBundle, State state, State state2, State state3, State state4) {
        this.kind = 0;
        this.model = model;
        this.bundle = imageLoaderBundle;
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
        this.fourthState = state4;
    }
}
