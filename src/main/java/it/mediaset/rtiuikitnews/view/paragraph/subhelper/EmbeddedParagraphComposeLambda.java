/*
 * Composable content callbacks for eight paragraph kinds that share two untyped capture slots.
 * Mode fixes the type of each slot. Each branch casts both slots, then forwards them with the
 * Composer and int the runtime passes. Modes 0 to 2 expect a view model first and the helper
 * second. Modes 3 and later expect the helper first and the paragraph or view model second, so a
 * caller must match that order for the mode it picks.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitcore.model.graphql.item.IndexParagraph;
import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsListsParagraph;
import it.mediaset.rtiuikitcore.model.graphql.item.ReadMoreParagraph;
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel;

import kotlin.jvm.functions.Function2;

// Composable paragraph content; mode selects which sub helper composes it.
public final class EmbeddedParagraphComposeLambda implements Function2 {
    public final int mode;
    /**
     * Typed only by the branch that reads it. A mismatch with mode shows up as ClassCastException
     * at first composition, not at construction.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
                // o2 is cast to int, so the runtime must pass a non-null Integer; this holds in
                // every branch.
                return EmbeddedParagraphSubHelper.composeEmbeddedImage((ImageEmbedViewModel) first, (EmbeddedParagraphSubHelper)second, (Composer)o, (int)o2);

            case 1:
                return EmbeddedParagraphSubHelper.composeEmbeddedQuoteItem((QuoteCardViewModel) first, (EmbeddedParagraphSubHelper)second, (Composer)o, (int)o2);

            case 2:
                return GalleryParagraphSubHelper.composeGalleryParagraph((GalleryCardViewModel) first, (GalleryParagraphSubHelper)second, (Composer)o, (int)o2);

            case 3:
                // From this mode on, the helper moves to the first slot.
                return IndexParagraphSubHelper.renderParagraph((IndexParagraphSubHelper)first, (IndexParagraph)second, (Composer)o, (int)o2);

            case 4:
                return IngredientsListsParagraphSubHelper.buildParagraphComposable((IngredientsListsParagraphSubHelper)first, (IngredientsListsParagraph)second, (Composer)o, (int)o2);

            case 5:
                return PodcastParagraphSubHelper.composeIndexParagraphContent((PodcastParagraphSubHelper)first, (PodcastCardViewModel) second, (Composer)o, (int)o2);

            case 6:
                return PollParagraphSubHelper.composePollCard((PollParagraphSubHelper)first, (PollCardViewModel)second, (Composer)o, (int)o2);

            // Any mode outside 0 to 6, including negative values, composes a read more paragraph.
            default:
                return ReadMoreParagraphSubHelper.composeParagraph((ReadMoreParagraphSubHelper)first, (ReadMoreParagraph)second, (Composer)o, (int)o2);
        }
    }

    public EmbeddedParagraphComposeLambda(final int mode, final Object first, final Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
