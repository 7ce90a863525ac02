/*
 * Composes the full-screen gallery card for GalleryFullScreenDialogFragment. On a pass that the
 * changed flags allow, it builds a padding state from a zero initial padding and a remembered
 * producer, then reads the gallery card model from the fragment's GalleryViewModel. When a model
 * exists, it renders it through GalleryCardExtKt.Compose, using a modifier built from that padding
 * and a GalleryDismissCallback bound to the fragment. With no card model, nothing is drawn.
 */
package com.veldevik.tgcom.ui.gallery;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.view.compose.card.GalleryCardExtKt;
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GalleryCardContent implements Function2 {
    public final GalleryFullScreenDialogFragment fragment;

    public GalleryCardContent(GalleryFullScreenDialogFragment galleryFullScreenDialogFragment) {
        this.fragment = galleryFullScreenDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Worked flags: changed = 2 gives (2 & 3) == 2, so the second argument is false, and if
        // composer.p returns false the else branch calls composer.E instead. changed = 3 passes 1
        // and true.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            PaddingValuesImpl initialPadding = PaddingKt.a(0.0f, 3);
            Object paddingProducer = composer.x();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            // The producer is built only when the slot read equals the Composer.Companion.a
            // sentinel, so later passes hand the same instance to SnapshotStateKt.i.
            if (paddingProducer == empty) {
                paddingProducer = new GalleryFullScreenDialogFragment$onCreateView$1$1$paddingValues$2$1(2, null);
                composer.q(paddingProducer);
            }
            State state = SnapshotStateKt.i(composer, initialPadding, (Function2) paddingProducer);
            GalleryFullScreenDialogFragment fragment = this.fragment;
            GalleryCardViewModel galleryCard = ((GalleryViewModel) fragment.viewModelLazy.getValue()).getGalleryCard();
            if (galleryCard == null) {
                composer.M(1288204238);
            } else {
                composer.M(-374087021);
                Modifier cardModifier = PaddingKt.e(Modifier.Companion.a, (PaddingValues) state.getValue()).c1(SizeKt.c);
                boolean fragmentChanged = composer.z(fragment);
                Object dismissCallback = composer.x();
                // The padding producer is reused on every pass, but the dismiss callback is also
                // rebuilt whenever composer.z(fragment) returns true. This keeps it from holding a
                // previous fragment.
                if (fragmentChanged || dismissCallback == empty) {
                    dismissCallback = new GalleryDismissCallback(fragment);
                    composer.q(dismissCallback);
                }
                GalleryCardExtKt.Compose(galleryCard, cardModifier, true, false, (ColorSchema) null, (Function1) dismissCallback, composer, 28032);
            }
            composer.G();
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
