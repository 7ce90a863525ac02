/*
 * Composable bodies that take a Composer and an int of change flags. Mode 0, from the two-argument
 * constructor, runs ComposableInvoker.b with the two strings. Mode 1, from the three-argument
 * constructor, renders ErrorPageContent with the same strings.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldevik.tgcom.ui.errors.CErrorPageMessageContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(String first, String second) {
        this.a = 0;
        this.b = first;
        this.c = second;
    }

    public a_2(String first, String second, int i) {
        this.a = 1;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The call runs only when composer.p accepts the flag bits; otherwise composer.E
                // runs. For example, changed 2 passes 0 and false, and changed 3 passes 1 and
                // true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    ComposableInvoker.b(this.b, this.c, composer);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed on are built by RecomposeScopeImplKt.a(7) rather than taken
                // from obj2.
                CErrorPageMessageContentKt.ErrorPageContent(this.b, this.c, composer2, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
        }
    }
}
