/*
 * Adapts one of three brand-rendering calls to the three-argument function shape that Compose
 * content slots use. Kind picks the call, and the same BrandReference goes to each one. Arguments
 * arrive untyped and are cast to a String, a Composer and a boxed int flag.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitnews.view.util.BrandReference;

import kotlin.jvm.functions.Function3;

public final class BrandReferenceLambda implements Function3 {
    public final int kind;
    public final BrandReference reference;

    public BrandReferenceLambda(BrandReference brandReference, int kind) {
        this.kind = kind;
        this.reference = brandReference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return NewsBoxExtKt.brandLogoContent(this.reference, (String) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return NewsBoxExtKt.brandTitleContent(this.reference, (String) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0 or 1, not only 2, falls through to the logo image content.
            default:
                return OpeningStandardExtKt.logoImageContent(this.reference, (String) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
