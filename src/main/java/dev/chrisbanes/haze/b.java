/*
 * Runs one of two bodies on the captured node depending on kind. Kind 0 returns a newly built
 * HazeEffectNode$areaPreDrawListener$2$1 for the effect node on each call. Any other kind keeps
 * the HazeSourceNode's q in line with whether o.e is empty and returns Unit.
 */
package dev.chrisbanes.haze;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final /* synthetic */ class b implements Function0 {
    /** Selects which lambda body {@link #invoke()} runs. */
    public final /* synthetic */ int a;
    public final /* synthetic */ Modifier.Node b;

    public /* synthetic */ b(Modifier.Node node, int kind) {
        this.a = kind;
        this.b = node;
    }

    @Override
    public final Object invoke() {
        Object listener;
        Object unit = Unit.INSTANCE;
        switch (this.a) {
            case 0:
                HazeEffectNode hazeEffectNode = (HazeEffectNode) this.b;
                listener = new HazeEffectNode$areaPreDrawListener$2$1(hazeEffectNode);
                return listener;
            default:
                HazeSourceNode hazeSourceNode = (HazeSourceNode) this.b;
                // The job is read once, so every later check uses the value found on entry.
                Job job = hazeSourceNode.q;
                // Cancel the running job when nothing is left, otherwise (re)start it if inactive.
                if (!hazeSourceNode.o.e.isEmpty()) {
                    // An active job is left in place, so repeated calls with o.e non-empty store
                    // C2() at most once while it stays active.
                    if (job == null || !((AbstractCoroutine) job).isActive()) {
                        hazeSourceNode.q = hazeSourceNode.C2();
                    }
                } else if (job != null) {
                    ((JobSupport) job).i(null);
                    hazeSourceNode.q = null;
                } else {
                    // q is already null here; the write keeps both empty-list branches ending with
                    // q null.
                    hazeSourceNode.q = null;
                }
                return unit;
        }
    }
}
