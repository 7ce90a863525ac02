/*
 * One lambda class serves two renders, chosen by which constructor is used. The user-and-callback
 * constructor sets kind 0 and renders UserProfileSection again. The helper-and-paragraph
 * constructor sets kind 1 and delegates to composeDocumentParagraph. The untyped receiver and
 * argument fields hold different types for each kind and invoke casts them back, so each
 * constructor and its branch must stay paired.
 */
package com.veldevik.tgcom.ui.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.rtiuikitcore.model.graphql.item.DocumentParagraph;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.DocumentParagraphSubHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerOrParagraphContent implements Function2 {
    public final int kind;
    /**
     * Holds an RTILabUser for kind 0 and a DocumentParagraphSubHelper for kind 1.
     */
    public final Object receiver;
    /**
     * Holds the Function1 callback for kind 0 and the DocumentParagraph for kind 1.
     */
    public final Object argument;
    public final boolean enabled;

    public DrawerOrParagraphContent(RTILabUser user, Function1 callback, boolean enabled, int i) {
        this.kind = 0;
        this.receiver = user;
        this.argument = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object argument = this.argument;
        Object receiver = this.receiver;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                RTILabUser user = (RTILabUser) receiver;
                Function1 callback = (Function1) argument;
                ((Number) changedArg).intValue();
                // Kind 0 uses fixed flags from RecomposeScopeImplKt.a(3073); the changed value is
                // unboxed but not passed on.
                CTGComDrawerKt.UserProfileSection(user, callback, this.enabled, composer, RecomposeScopeImplKt.a(3073));
                return Unit.INSTANCE;
            default:
                // Kind 1 forwards the received changed int as it is and returns what
                // composeDocumentParagraph returns, not Unit.
                return DocumentParagraphSubHelper.composeDocumentParagraph((DocumentParagraphSubHelper) receiver, (DocumentParagraph) argument, this.enabled, composer, ((Number) changedArg).intValue());
        }
    }

    public DrawerOrParagraphContent(DocumentParagraphSubHelper documentParagraphSubHelper, DocumentParagraph documentParagraph, boolean enabled) {
        this.kind = 1;
        this.receiver = documentParagraphSubHelper;
        this.argument = documentParagraph;
        this.enabled = enabled;
    }
}
