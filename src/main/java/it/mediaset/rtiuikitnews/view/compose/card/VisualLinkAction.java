/*
 * Binds a visual link and a click callback into a no-argument action. The variant picks one of
 * twelve handlers, spread over the heading leaf, the news box, the small, special and standard
 * opening cards, and the section header. Each handler receives the same link and callback, and its
 * return value becomes the action's result.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink;
import it.mediaset.rtiuikitnews.view.wigets.CSectionHeaderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisualLinkAction implements Function0 {
    // Selects which link click handler is invoked
    public final int variant;
    public final VisualLink link;
    public final Function1 onLinkClick;

    /**
     * This two-argument constructor always yields variant 0, the heading-leaf handler. The
     * three-argument one takes the variant from its caller.
     */
    public VisualLinkAction(VisualLink link, Function1 onLinkClick) {
        variant = 0;
        this.link = link;
        this.onLinkClick = onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 1 to 5 are five distinct news-box handlers, for link, title, image, label and
        // button, all sharing one link and callback.
        switch (variant) {
            case 0:
                return HeadingLeafExtKt.onHeadingLeafLinkClick(link, this.onLinkClick);
            case 1:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return NewsBoxExtKt.onNewsBoxLinkClick(link, onLinkClick);
                }
            case 2:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return NewsBoxExtKt.onNewsBoxTitleClick(link, onLinkClick);
                }
            case 3:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return NewsBoxExtKt.onNewsBoxImageClick(link, onLinkClick);
                }
            case 4:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return NewsBoxExtKt.onNewsBoxLabelClick(link, onLinkClick);
                }
            case 5:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return NewsBoxExtKt.onNewsBoxButtonClick(link, onLinkClick);
                }
            case 6:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return OpeningSmallExtKt.onOpeningSmallTitleClick(link, onLinkClick);
                }
            case 7:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return OpeningSmallExtKt.onOpeningSmallImageClick(link, onLinkClick);
                }
            case 8:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return OpeningSpecialExtKt.onOpeningSpecialTitleClick(link, onLinkClick);
                }
            case 9:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return OpeningSpecialExtKt.onOpeningSpecialImageClick(link, onLinkClick);
                }
            case 10:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return OpeningStandardExtKt.onOpeningStandardLinkClick(link, onLinkClick);
                }
            // Reached by 11 and by any value outside 0 to 10, including negatives.
            default:
                {
                    Function1 onLinkClick = this.onLinkClick;
                    return CSectionHeaderKt.onSectionHeaderLinkClick(link, onLinkClick);
                }
        }
    }

    /**
     * The callback comes before the link here, the reverse of the two-argument constructor, and
     * the variant is not range-checked.
     */
    public VisualLinkAction(Function1 onLinkClick, VisualLink visualLink, int variant) {
        this.variant = variant;
        this.onLinkClick = onLinkClick;
        link = visualLink;
    }
}
