/*
 * One-argument callback that feeds layout and text events, together with one captured
 * MutableState, into fifteen branches. The branches cover the gallery, heading, news box, opening
 * and opinion cards. The argument is a TextLayoutResult for kind 0, a Boolean for kinds 2, 5 and
 * 11, and LayoutCoordinates for every other kind. A mismatch between kind and event throws
 * ClassCastException at the cast.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class LayoutCallbackLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                value = GalleryCardExtKt.onBottomTextLaidOut(this.state, (TextLayoutResult) value);
                break;
            case 1:
                value = HeadingLeafExtKt.onHeadingPositioned(this.state, (LayoutCoordinates) value);
                break;
            case 2:
                // The Boolean is unboxed before the call, so a null argument would throw
                // NullPointerException; the same holds for kinds 5 and 11.
                value = NewsBoxExtKt.updateFlagState(this.state, ((Boolean) value).booleanValue());
                break;
            case 3:
                value = NewsBoxExtKt.onBoxPositioned(this.state, (LayoutCoordinates) value);
                break;
            case 4:
                value = NewsBoxExtKt.onImagePositioned(this.state, (LayoutCoordinates) value);
                break;
            case 5:
                value = NewsBoxExtKt.updateSecondaryFlagState(this.state, ((Boolean) value).booleanValue());
                break;
            case 6:
                value = NewsBoxExtKt.onTextPositioned(this.state, (LayoutCoordinates) value);
                break;
            case 7:
                value = OpeningSmallExtKt.onTextPositioned(this.state, (LayoutCoordinates) value);
                break;
            case 8:
                value = OpeningSmallExtKt.onImagePositioned(this.state, (LayoutCoordinates) value);
                break;
            case 9:
                value = OpeningSpecialExtKt.onTextPositioned(this.state, (LayoutCoordinates) value);
                break;
            case 10:
                value = OpeningStandardExtKt.storeLiveUpdatesHeight(this.state, (LayoutCoordinates) value);
                break;
            case 11:
                value = OpeningStandardExtKt.markStateTrue(this.state, ((Boolean) value).booleanValue());
                break;
            case 12:
                value = OpeningStandardExtKt.storeTextHeight(this.state, (LayoutCoordinates) value);
                break;
            case 13:
                value = OpinionCardExtKt.onTextPositioned(this.state, (LayoutCoordinates) value);
                break;
            // Every kind from 14 upward, and any negative kind, goes to the opinion card image
            // handler.
            default:
                value = OpinionCardExtKt.onImagePositioned(this.state, (LayoutCoordinates) value);
                break;
        }
        // Returns the helper's result, which replaced the incoming argument in the same variable.
        return value;
    }

    public LayoutCallbackLambda(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }
}
