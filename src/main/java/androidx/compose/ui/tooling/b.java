/*
 * Composable bodies that take a Composer and change flags and hand two strings plus an argument
 * array to rendering code. The constructor picks the mode by its argument order. (args, first,
 * second) gives mode 0, which builds a ScaffoldKt.a layout, and (first, second, args) gives mode
 * 1, which calls ComposableInvoker.b directly. In both modes the work runs only when composer.p
 * accepts the low flag bits; otherwise composer.E runs.
 */
package androidx.compose.ui.tooling;

import androidx.compose.foundation.contextmenu.c_2;
import androidx.compose.foundation.contextmenu.d;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b implements Function2 {
    public final int a;
    public final String b;
    public final String c;
    public final Object[] d;

    public b(String first, String second, Object[] args) {
        this.a = 1;
        this.b = first;
        this.c = second;
        this.d = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    // The slot value is compared with Composer.Companion.a. On a match, a new int
                    // state starting at 0 is made and stored with composer.q, so later passes
                    // reuse that state instead of starting again at 0.
                    Object remembered = composer.x();
                    if (remembered == Composer.Companion.a) {
                        remembered = SnapshotIntStateKt.a(0);
                        composer.q(remembered);
                    }
                    MutableIntState mutableIntState = (MutableIntState) remembered;
                    Object[] args = this.d;
                    // Both lambdas get the same args array and the same int state, which links the
                    // content given to d with the content given to c_2.
                    ScaffoldKt.a(null, null, null, null, null, ComposableLambdaKt.b(958604965, new d(7, args, mutableIntState), composer), 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.b(57310875, new c_2(1, this.b, this.c, args, mutableIntState), composer), composer, 196608);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                if (composer2.p(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object[] previewArgs = this.d;
                    // Arrays.copyOf passes a new array with the same length and elements, not
                    // this.d itself.
                    ComposableInvoker.b(this.b, this.c, composer2, Arrays.copyOf(previewArgs, previewArgs.length));
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
        }
    }

    public b(Object[] args, String first, String second) {
        this.a = 0;
        this.d = args;
        this.b = first;
        this.c = second;
    }
}
