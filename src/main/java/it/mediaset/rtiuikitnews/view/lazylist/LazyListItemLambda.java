/*
 * Defers building a value until it is invoked. Mode 0 builds a collection view description from a
 * list item model, item, index and offset; any other mode builds a parse error message from a
 * parser operation and the input text.
 */
package it.mediaset.rtiuikitnews.view.lazylist;

import it.mediaset.rtiuikitcore.view.lazylist.LazyListItem;
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemModel;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;

// Lazily built value; mode selects the item description or the parser error message.
public final class LazyListItemLambda implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int index;
    public final int offset;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return NewsLazyListItemProvider.describeCollectionView((LazyListItemModel) first, (LazyListItem) second, index, offset);

            default:
                // Quotes offset + 1 characters of the input starting at index. For example, index
                // 3 and offset 1 give subSequence(3, 5), which is two characters. An end past the
                // input length throws IndexOutOfBoundsException.
                return "Expected " + ((PlainStringParserOperation) first).a + " but got " + ((CharSequence) second).subSequence(index, index + offset + 1).toString();
        }
    }

    public LazyListItemLambda(final int index, final int offset, final int mode, final Object first, final Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.index = index;
        this.offset = offset;
    }
}
