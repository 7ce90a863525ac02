/*
 * Deferred action keyed by kind. Kinds 0 and 1 call the callback with a new URL Link to the same
 * address and SELF target, differing only in the "logout" or "login" string. Kind 2 hands the
 * callback to showDisclaimer, and every other kind hands it to sendAnchorPlayerRequest.
 */
package com.veldevik.tgcom.ui.common.compose;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;
import it.mediaset.rtiuikitcore.type.LinkTarget;
import it.mediaset.rtiuikitcore.type.LinkType;
import it.mediaset.rtiuikitcore.type.ReferenceType;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.viewmodel.factory.util.ComposableFactoryExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkActionOrFactory implements Function0 {
    public final int kind;
    public final Function1 callback;

    public LinkActionOrFactory(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                // A fresh Link is built on every invoke, with nulls for the last two constructor
                // arguments.
                callback.invoke(new Link("https://www.newsportal.example", LinkType.URL, LinkTarget.SELF, ReferenceType.namedurl, "logout", null, null));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(new Link("https://www.newsportal.example", LinkType.URL, LinkTarget.SELF, ReferenceType.namedurl, "login", null, null));
                return Unit.INSTANCE;
            case 2:
                return CommentsExtKt.showDisclaimer(callback);
            // Reached by any kind other than 0, 1 or 2, for example 3 or -1; kind 2 and this
            // branch return the helper's result instead of Unit.
            default:
                return ComposableFactoryExtKt.sendAnchorPlayerRequest(callback);
        }
    }
}
