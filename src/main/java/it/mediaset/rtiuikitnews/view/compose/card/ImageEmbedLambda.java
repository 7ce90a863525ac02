/*
 * Composable content slot for the image embed. Invoke receives a Composer and flag int from
 * Compose and renders either the image card or a left-padded card. It passes along the captured
 * view model, text and state.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel;

import kotlin.jvm.functions.Function2;

public final class ImageEmbedLambda implements Function2 {
    public final int kind;
    public final State state;
    public final ImageEmbedViewModel viewModel;
    public final String text;

    /**
     * The field is typed as read-only State although a MutableState is passed in, so this class
     * can only read it.
     */
    public ImageEmbedLambda(ImageEmbedViewModel imageEmbedViewModel, String text, MutableState mutableState, int kind) {
        this.kind = kind;
        this.viewModel = imageEmbedViewModel;
        this.text = text;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ImageEmbedExtKt.composeImageCard(this.viewModel, this.text, this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ImageEmbedExtKt.composeLeftPaddedCard(this.viewModel, this.text, this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
