/*
 * Provides list content as a two-argument composable function. Kind 0 draws first-level header
 * entries from a List and a Function3 item renderer. Any other kind draws related tags from a
 * TagItem array and a Function1 click callback.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitcore.model.graphql.item.TagItem;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeaderTagComposeLambda implements Function2 {

    public final int kind;
    public final Object first;
    /**
     * Typed as the common Function supertype so it can carry either a Function3 or a Function1;
     * each branch in invoke casts it to the one it needs.
     */
    public final Function second;

    @Override
    public final Object invoke(Object firstArg,Object secondArg) {



        int kind = this.kind;

        // Kind 0 goes to firstLevelContent; any other value goes to invokeRelatedTagsContent.
        switch (kind) {
            case 0: {


                return CHeaderSportSpecialKt.firstLevelContent(
                        (List) this.first,
                        (Function3) this.second,
                        (Composer) firstArg,
                        (Integer) secondArg);
            }
            default: {


                return CHeaderTagKt.invokeRelatedTagsContent(
                        (TagItem[]) this.first,
                        (Function1) this.second,
                        (Composer) firstArg,
                        (Integer) secondArg);
            }
        }
    }

    public HeaderTagComposeLambda(
            Object first,
            Function second,
            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
