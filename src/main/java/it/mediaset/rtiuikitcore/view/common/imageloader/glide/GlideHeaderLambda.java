/*
 * Packs the arguments of one of three composables so Compose can call it later with a composer and
 * a changed-flag integer. Kind 0 draws a Glide image, kind 1 a breaking-news table item, and any
 * other value a header space. In invoke, the untyped fields are cast back to each target's
 * parameter types. The first constructor always sets kind 2 and takes typed header arguments. The
 * second takes a kind and untyped values, so the caller must store values of the types that kind's
 * branch casts to.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bumptech.glide.load.Transformation;

import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;
import it.mediaset.rtiuikitnews.view.compose.card.BreakingNewsTableItemExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSize;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSpaceColorsBundle;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSpaceExtKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable lambda class; the meaning of the untyped fields depends on kind.
public final class GlideHeaderLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object subject;
    public final boolean enabled;
    public final Object description;
    public final String title;
    public final Object firstParam;
    public final Object secondParam;
    public final Function thirdParam;
    public final int changed;
    public final int defaults;

    /**
     * Stores the HeaderSize in subject and the colors bundle in description, matching the casts in
     * the kind 2 branch.
     */
    public GlideHeaderLambda(Modifier modifier, HeaderSize headerSize, boolean enabled, HeaderSpaceColorsBundle headerSpaceColorsBundle, String title, Function3 firstParam, Function3 secondParam,
            Function3 thirdParam, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.subject = headerSize;
        this.enabled = enabled;
        this.description = headerSpaceColorsBundle;
        this.title = title;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The stored changed and defaults masks are passed through as they are, next to the
        // unboxed changedFlags of this call, which must be an Integer. The argument order differs
        // between branches. Kinds 0 and 1 pass title, then description, then enabled. Kind 2
        // passes enabled, then description, then title.
        switch (this.kind) {
            case 0:
                return GlideLoaderKt.glideImageComposable(this.modifier, this.subject, this.title, (String) this.description, this.enabled, (ImageLoaderBundle) this.firstParam, (Transformation) this.secondParam, (Function1) this.thirdParam, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return BreakingNewsTableItemExtKt.breakingNewsTableItemContent(this.modifier, (IImage) this.subject, this.title, (String) this.description, this.enabled, (Function0) this.firstParam, (Boolean) this.secondParam, (Function0) this.thirdParam, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return HeaderSpaceExtKt.headerSpaceContent(this.modifier, (HeaderSize) this.subject, this.enabled, (HeaderSpaceColorsBundle) this.description, this.title, (Function3) this.firstParam, (Function3) this.secondParam, (Function3) this.thirdParam, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }

    /**
     * Description is typed String here, so a kind 2 lambda built by this constructor only survives
     * the HeaderSpaceColorsBundle cast with a null description. Kind 0 expects firstParam to be an
     * ImageLoaderBundle, secondParam a Transformation and the function a Function1. Kind 1 expects
     * a Function0, a Boolean and a Function0.
     */
    public GlideHeaderLambda(Modifier modifier, Object subject, String title, String description, boolean enabled, Object firstParam, Object secondParam, Function function,
            int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subject = subject;
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = function;
        this.changed = changed;
        this.defaults = defaults;
    }
}
