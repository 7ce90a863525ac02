/*
 * Turns a tag click into a no-argument function. Depending on kind, item holds a collector tag, a
 * tag nav, a visual link or a related TagItem, and invoke hands it with the stored onClick to the
 * matching handler.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import it.mediaset.rtiuikitcore.model.graphql.item.TagItem;
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HeaderTagAction implements Function0 {

    public final int kind;
    public final Function1 onClick;
    public final Object item;

    @Override
    public final Object invoke() {


        // Kinds are tested in the order 0, 1, 2. Any other value, including the 3 set by the
        // TagItem constructor, reaches the related-tag handler.
        if (kind == 0) {


            return CHeaderSportSpecialKt.invokeCollectorTag(
                    this.onClick,
                    (HeaderSportSpecialNav.HeaderCollectorTagNav) this.item);
        }
        if (kind == 1) {


            return CHeaderSportSpecialKt.invokeTagNav(
                    this.onClick,
                    (HeaderSportSpecialNav.HeaderTagNav) this.item);
        }
        if (kind == 2) {


            // For kind 2 the link comes before the callback, the reverse of the order used for
            // kinds 0 and 1.
            return CHeaderSportSpecialKt.invokeSecondLevelLink(
                    (VisualLink) this.item, this.onClick);
        }

        return CHeaderTagKt.invokeRelatedTagClick(
                (TagItem) this.item, this.onClick);
    }

    /**
     * Fixes kind 3, so item is always a TagItem for instances built here.
     */
    public HeaderTagAction(
            TagItem tagItem,
            Function1 onClick) {
        this.kind = 3;
        this.item = tagItem;
        this.onClick = onClick;
    }

    /**
     * item is untyped and must match kind, or invoke fails with a ClassCastException.
     */
    public HeaderTagAction(
            Function1 onClick,
            Object item,
            int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }
}
