/*
 * Wraps a one-argument callback as a no-argument action. Invoke hands the stored callback to one
 * of seven gallery or poll helpers chosen by kind, and returns whatever that helper returns.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardActionLambda implements Function0 {
    public final int kind;

    public final Function1 callback;

    public CardActionLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GalleryCardExtKt.invokeFalseCallback(this.callback);
            case 1:
                return GalleryCardExtKt.invokeFullscreenTrue(this.callback);
            case 2:
                return GalleryCardExtKt.invokeCallbackAction(this.callback);
            case 3:
                return GalleryCardExtKt.invokeFalseCallbackTop(this.callback);
            case 4:
                return PollCardExtKt.invokePollCallback(this.callback);
            case 5:
                return PollCardExtKt.invokePollOptionCallback(this.callback);
            // Kinds 6 and above, and any negative kind, all reach the poll result helper.
            default:
                return PollCardExtKt.invokePollResultCallback(this.callback);
        }
    }
}
