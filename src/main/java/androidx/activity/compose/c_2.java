/*
 * Adapts a composable call to the Function2 form that takes a Composer and an Integer. The
 * constructor used fixes a. The (boolean, Function0, int) form sets 0 and forwards to
 * BackHandlerKt.a. The (int, List, boolean) form sets 1 and forwards to
 * CommentsExtKt.previewRecomposed.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {

    public final int a;

    public final Object d;

    public final int c;

    public final boolean b;

    public c_2(int changed, List content, boolean flags) {
        this.a = 1;
        this.d = content;
        this.b = flags;
        this.c = changed;
    }

    public c_2(boolean enabled, Function0 content, int changed) {
        this.a = 0;
        this.b = enabled;
        this.d = content;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                Function0 callback = (Function0) d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // c | 1 sets the lowest bit of the stored changed value before it goes through
                // RecomposeScopeImplKt.a, so 6 becomes 7. The Integer argument itself is only
                // null-checked, through getClass.
                BackHandlerKt.a(b, callback, composer, RecomposeScopeImplKt.a(c | 1));
                return Unit.INSTANCE;
            // Handles a = 1. Unboxing the Integer throws NullPointerException on null, and the
            // value is passed on as given, not ORed with 1 as in case 0.
            default:
                List comments = (List) d;
                Composer composer2 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CommentsExtKt.previewRecomposed(comments, b, c, composer2, intValue);
        }
    }
}
