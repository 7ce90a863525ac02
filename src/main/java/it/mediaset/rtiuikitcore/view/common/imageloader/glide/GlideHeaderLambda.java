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
    /**
     * changed and defaults are passed through unchanged as the Compose change and default bitmasks
     * of the target composable.
     */
    public final int changed;
    public final int defaults;

    /**
     * This typed overload always sets kind 2, so it can only reach the header space content. Its
     * argument order, with the colors bundle before the title, differs from the general
     * constructor.
     */
    public GlideHeaderLambda(Modifier modifier, HeaderSize headerSize, boolean z, HeaderSpaceColorsBundle headerSpaceColorsBundle, String str, Function3 function3, Function3 function32,
            Function3 function33, int i, int i2) {
        this.kind = 2;
        this.modifier = modifier;
        this.subject = headerSize;
        this.enabled = z;
        this.description = headerSpaceColorsBundle;
        this.title = str;
        this.firstParam = function3;
        this.secondParam = function32;
        this.thirdParam = function33;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Field roles depend on kind. Kind 0 reads firstParam as the bundle, secondParam as a
        // Glide Transformation and thirdParam as a Function1. Kind 1 reads subject as an IImage,
        // firstParam and thirdParam as Function0, and secondParam as a Boolean. The default reads
        // subject as a HeaderSize, description as a colors bundle, and all three params as
        // Function3. Wrong field types throw ClassCastException at invoke, not at construction.
        switch (this.kind) {
            case 0:
                return GlideLoaderKt.glideImageComposable(this.modifier, this.subject, this.title, (String) this.description, this.enabled, (ImageLoaderBundle) this.firstParam, (Transformation) this.secondParam, (Function1) this.thirdParam, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BreakingNewsTableItemExtKt.breakingNewsTableItemContent(this.modifier, (IImage) this.subject, this.title, (String) this.description, this.enabled, (Function0) this.firstParam, (Boolean) this.secondParam, (Function0) this.thirdParam, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HeaderSpaceExtKt.headerSpaceContent(this.modifier, (HeaderSize) this.subject, this.enabled, (HeaderSpaceColorsBundle) this.description, this.title, (Function3) this.firstParam, (Function3) this.secondParam, (Function3) this.thirdParam, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * General overload: kind is the final argument and is stored unchecked. For kinds 0 and 1,
     * description must be a String, because invoke casts it.
     */
    public GlideHeaderLambda(Modifier modifier, Object obj, String str, String str2, boolean z, Object obj2, Object obj3, Function function,
            int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.subject = obj;
        this.title = str;
        this.description = str2;
        this.enabled = z;
        this.firstParam = obj2;
        this.secondParam = obj3;
        this.thirdParam = function;
        this.changed = i;
        this.defaults = i2;
    }
}
