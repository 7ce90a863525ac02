/*
 * Compose content lambda for the drawer: on each composition it keeps one query state object and
 * four callbacks in the composer's slots, then renders SearchOverlay with the current query text,
 * the items, user and enabled flag. The callbacks tied to the holder or view are rebuilt only when
 * z reports a change for them, while the query callback is built once. The slots are read and
 * written in a fixed order of x() and q() calls, so adding, removing or reordering a step shifts
 * which stored object each later step gets back.
 */
package com.veldevik.tgcom.ui.common;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.gestures.d;
import androidx.compose.foundation.text.contextmenu.internal.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;

import com.google.firebase.sessions.b;
import com.veldevik.tgcom.ui.common.compose.CTGComDrawerKt;

import it.mediaset.lab.sdk.model.RTILabUser;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the inputs captured for one drawer render; invoke receives the Composer first and the
 * changed-flags value second.
 */
public final class DrawerContentLambda implements Function2 {
    public final ArrayList items;
    public final RTILabUser user;
    public final boolean enabled;
    public final BaseDrawerHolder holder;
    public final ComposeView composeView;

    public DrawerContentLambda(ArrayList items, RTILabUser user, boolean enabled, BaseDrawerHolder holder, ComposeView composeView) {
        this.items = items;
        this.user = user;
        this.enabled = enabled;
        this.holder = holder;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Passes bit 0 of changed and whether bits 0–1 differ from 2 to p; for changed=2 this is
        // p(0, false), for changed=3 p(1, true). When p returns false the else branch calls E and
        // nothing is rendered.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            Object rememberedState = composer.x();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            // The slot object is compared by identity with Composer.Companion.a; only on that
            // match is a new query state built from SnapshotStateKt.g with an empty string and
            // stored with q, so later passes reuse it.
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.g("");
                composer.q(rememberedState);
            }
            MutableState queryState = (MutableState) rememberedState;
            String query = (String) queryState.getValue();
            BaseDrawerHolder baseDrawerHolder = this.holder;
            boolean holderChanged = composer.z(baseDrawerHolder);
            Object rememberedCallback = composer.x();
            // Rebuilt when z reports a holder change or the slot still holds the empty marker;
            // otherwise the stored callback is reused.
            if (holderChanged || rememberedCallback == empty) {
                rememberedCallback = new n(baseDrawerHolder, 23);
                composer.q(rememberedCallback);
            }
            Function1 firstCallback = (Function1) rememberedCallback;
            Object rememberedQueryCallback = composer.x();
            // Depends only on queryState, which is itself kept across passes, so this callback is
            // built once.
            if (rememberedQueryCallback == empty) {
                rememberedQueryCallback = new k(queryState, 3);
                composer.q(rememberedQueryCallback);
            }
            Function1 secondCallback = (Function1) rememberedQueryCallback;
            ComposeView view = this.composeView;
            // The single | makes both z calls run every time; with || a true first result would
            // skip the holder call.
            boolean viewChanged = composer.z(view) | composer.z(baseDrawerHolder);
            Object rememberedViewAction = composer.x();
            if (viewChanged || rememberedViewAction == empty) {
                // This action captures the view, the holder and the query state together.
                rememberedViewAction = new d(view, baseDrawerHolder, queryState, 4);
                composer.q(rememberedViewAction);
            }
            Function0 firstAction = (Function0) rememberedViewAction;
            boolean holderChangedAgain = composer.z(baseDrawerHolder);
            Object rememberedHolderAction = composer.x();
            if (holderChangedAgain || rememberedHolderAction == empty) {
                rememberedHolderAction = new b(baseDrawerHolder, 9);
                composer.q(rememberedHolderAction);
            }
            Function0 secondAction = (Function0) rememberedHolderAction;
            // Passes the query text read from state above; 1572870 goes through unchanged as the
            // last argument.
            CTGComDrawerKt.SearchOverlay(query, this.items, this.user, this.enabled, firstCallback, secondCallback, firstAction, secondAction, composer, 1572870);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
