/*
 * Wraps a no-argument action and routes it by kind when invoked. Kind 0 runs the action directly
 * and returns Unit. Kinds 1 to 8 hand it to a matching helper: the four button clicks, the search
 * trailing action, the tag and live-update helpers, or Handshake.a. Each of these returns whatever
 * its helper returns, and any other kind goes to collectionTagClickLambda.
 */
package com.veldevik.tgcom.ui.common.compose;

import it.mediaset.rtiuikitnews.view.compose.common.ButtonExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.SearchExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.TagExtKt;
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdatesExtKt;
import it.mediaset.rtiuikitnews.view.wigets.CSectionCollectionTagsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ButtonActionDispatcher implements Function0 {
    public final int kind;
    public final Function0 action;

    public ButtonActionDispatcher(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.action;
        switch (this.kind) {
            case 0:
                // Only this branch runs the action itself; in the others, whether and when it runs
                // is left to the helper called.
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                return ButtonExtKt.invokeTertiaryClick(function0);
            case 2:
                return ButtonExtKt.invokeSecondaryClick(function0);
            case 3:
                return ButtonExtKt.invokePrimaryClick(function0);
            case 4:
                return ButtonExtKt.invokeLinkClick(function0);
            case 5:
                return SearchExtKt.onTrailingActionClick(function0);
            case 6:
                return TagExtKt.invokeFunction(function0);
            case 7:
                return LiveUpdatesExtKt.runAction(function0);
            case 8:
                return Handshake.a(function0);
            // Catches every kind above 8 and every negative kind, for example 9 or -1.
            default:
                return CSectionCollectionTagsKt.collectionTagClickLambda(function0);
        }
    }
}
