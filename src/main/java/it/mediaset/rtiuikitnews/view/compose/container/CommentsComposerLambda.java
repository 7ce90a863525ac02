/*
 * Restart callbacks for composables whose only own parameter is an integer key. The runtime
 * supplies a Composer and an int, which are cast and forwarded along with the captured key.
 */
package it.mediaset.rtiuikitnews.view.compose.container;

import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitnews.view.wigets.CSectionCollectionTagsKt;

import kotlin.jvm.functions.Function2;

// Composable restart lambdas; mode selects which composable is recomposed.
public final class CommentsComposerLambda implements Function2 {
    public final int mode;
    /**
     * Forwarded first to every target unchanged; its meaning is set by the target functions.
     */
    public final int key;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
                // The second argument is unboxed by the int cast, so it must be a non-null
                // Integer.
                return CommentsExtKt.emptyPreviewRecomposed(key, (Composer)o, (int)o2);

            case 1:
                return CommentsExtKt.separatorRecomposed(key, (Composer)o, (int)o2);

            case 2:
                return CommentsExtKt.veryLongNamePreviewRecomposed(key, (Composer)o, (int)o2);

            case 3:
                return CommentsExtKt.onlyTopLevelPreviewRecomposed(key, (Composer)o, (int)o2);

            case 4:
                return CommentsExtKt.zeroLikesPreviewRecomposed(key, (Composer)o, (int)o2);

            // Every mode from 5 up, and any negative mode, reaches the collection tag preview in
            // another class.
            default:
                return CSectionCollectionTagsKt.collectionTagPreviewLambda(key, (Composer)o, (int)o2);
        }
    }

    public CommentsComposerLambda(final int key, final int mode) {
        this.mode = mode;
        this.key = key;
    }
}
