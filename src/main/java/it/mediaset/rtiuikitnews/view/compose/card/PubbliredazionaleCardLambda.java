/*
 * Captures the arguments of a card composable so that Compose can replay it with a new Composer
 * and a changed-flags Integer. Kinds 0 to 4 render one of five layouts (opening special, box big,
 * box small, opening standard, opening small) from the same image, texts, brush, two long values,
 * color and count. Kind 5 replays the gallery card, whose different argument types go into the
 * same Object slots. invoke() casts each slot back to the type its branch needs.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PubbliredazionaleCardLambda implements Function2 {
    // 0-4 select a card layout; 5 recomposes the gallery card with other argument types.
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds an IImage for kinds 0 to 4 and a GalleryType for kind 5.
     */
    public final Object image;
    public final String title;
    public final String subtitle;
    /**
     * Holds the text String for kinds 0 to 4 and the gallery interaction listener for kind 5.
     */
    public final Object text;
    /**
     * Holds a Brush for kinds 0 to 4 and the gallery item List for kind 5.
     */
    public final Object brush;
    public final long startValue;
    public final long endValue;
    /**
     * Holds a Color for kinds 0 to 4 and the gallery's Function1 callback for kind 5.
     */
    public final Object color;
    public final int count;

    /**
     * Layout variant: kind must be 0 to 4, because any other value reaches the default branch,
     * which casts the image slot to GalleryType and fails. For example, kind 2 draws the small box
     * and kind 4 the opening small layout.
     */
    public PubbliredazionaleCardLambda(
            Modifier modifier,
            IImage image,
            String title,
            String subtitle,
            String text,
            Brush brush,
            long startValue,
            long endValue,
            Color color,
            int count,
            int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.brush = brush;
        this.startValue = startValue;
        this.endValue = endValue;
        this.color = color;
        this.count = count;
    }

    /**
     * Gallery variant, always kind 5, which invoke() serves in its default branch. The type goes
     * into image, the listener into text, the items into brush and onAction into color, so the
     * slot types match the casts there.
     */
    public PubbliredazionaleCardLambda(Modifier modifier, GalleryType type, IGalleryCardInteractionListener listener, String title, String subtitle, List items, long startValue, long endValue, Function1 onAction, int count) {
        this.kind = 5;
        this.modifier = modifier;
        this.image = type;
        this.text = listener;
        this.title = title;
        this.subtitle = subtitle;
        this.brush = items;
        this.startValue = startValue;
        this.endValue = endValue;
        this.color = onAction;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                IImage image = (IImage) this.image;
                String text = (String) this.text;
                Brush brush = (Brush) this.brush;
                Color color = (Color) this.color;
                Composer composer = (Composer) arg0;
                // arg1 is unboxed and passed as the changed flags; the stored count is a separate
                // argument placed before the Composer.
                int changed = (Integer) arg1;
                return PubbliredazionaleCardExtKt.renderOpeningSpecial(modifier, image, title, subtitle, text, brush, startValue, endValue, color, count, composer, changed);
            case 1:
                IImage image2 = (IImage) this.image;
                String text2 = (String) this.text;
                Brush brush2 = (Brush) this.brush;
                Color color2 = (Color) this.color;
                Composer composer2 = (Composer) arg0;
                int changed2 = (Integer) arg1;
                return PubbliredazionaleCardExtKt.renderBoxBig(modifier, image2, title, subtitle, text2, brush2, startValue, endValue, color2, count, composer2, changed2);
            case 2:
                IImage image3 = (IImage) this.image;
                String text3 = (String) this.text;
                Brush brush3 = (Brush) this.brush;
                Color color3 = (Color) this.color;
                Composer composer3 = (Composer) arg0;
                int changed3 = (Integer) arg1;
                return PubbliredazionaleCardExtKt.renderBoxSmall(modifier, image3, title, subtitle, text3, brush3, startValue, endValue, color3, count, composer3, changed3);
            case 3:
                IImage image4 = (IImage) this.image;
                String text4 = (String) this.text;
                Brush brush4 = (Brush) this.brush;
                Color color4 = (Color) this.color;
                Composer composer4 = (Composer) arg0;
                int changed4 = (Integer) arg1;
                return PubbliredazionaleCardExtKt.renderOpeningStandard(modifier, image4, title, subtitle, text4, brush4, startValue, endValue, color4, count, composer4, changed4);
            case 4:
                IImage image5 = (IImage) this.image;
                String text5 = (String) this.text;
                Brush brush5 = (Brush) this.brush;
                Color color5 = (Color) this.color;
                Composer composer5 = (Composer) arg0;
                int changed5 = (Integer) arg1;
                return PubbliredazionaleCardExtKt.renderOpeningSmall(modifier, image5, title, subtitle, text5, brush5, startValue, endValue, color5, count, composer5, changed5);
            default:
                GalleryType image6 = (GalleryType) this.image;
                IGalleryCardInteractionListener text6 = (IGalleryCardInteractionListener) this.text;
                List brush6 = (List) this.brush;
                Function1 color6 = (Function1) this.color;
                Composer composer6 = (Composer) arg0;
                int changed6 = (Integer) arg1;
                return GalleryCardExtKt.recomposeGalleryCard(modifier, image6, text6, title, subtitle, brush6, startValue, endValue, color6, count, composer6, changed6);
        }
    }
}
