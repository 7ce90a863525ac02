/*
 * No-argument paragraph actions: open a document link, get or create a gallery view model, fetch
 * poll results, or open a read more card link. Slot order varies by mode: the helper sits in the
 * second slot for modes 0 and 2 and the default, but in the first slot for mode 1.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem;
import it.mediaset.rtiuikitcore.model.graphql.item.DocumentParagraph;
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Paragraph actions; mode selects which sub helper handles the captured values.
public final class ParagraphSubHelperLambda implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((DocumentParagraphSubHelper)second).openDocumentParagraphLink((DocumentParagraph)first);
                return Unit.INSTANCE;

            case 1:
                // Passes on the helper's view model, so invoking this mode yields a value rather
                // than Unit.
                return ((GalleryParagraphSubHelper)first).getOrCreateViewModel((GalleryItem)second);

            case 2:
                ((PollParagraphSubHelper)second).onGetPollResults((PollCardViewModel)first);
                return Unit.INSTANCE;

            default:
                // Any mode other than 0 to 2 lands here, with the article in the first slot and
                // the helper in the second.
                return ReadMoreParagraphSubHelper.openCardLink((ArticleItem)first, (ReadMoreParagraphSubHelper)second);
        }
    }

    public ParagraphSubHelperLambda(final int mode, final Object first, final Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
