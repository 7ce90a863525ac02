/*
 * Consumer that routes each accepted value by its integer code a, pairing the stored object b with
 * that value. Code 0 forwards a WindowLayoutInfo into a coroutine producer channel. Codes 1 to 4
 * and the default each cast b to a different type and call the Solraren.a overload for that type,
 * with the value cast to x4.
 */
package androidx.window.layout;

import android.view.MotionEvent;

import androidx.core.util.Consumer;

import com.solraren.android.Solraren;
import com.solraren.android.api.model.Transaction;
import com.solraren.android.sdk.x4;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.channels.ProducerScope;

public final class b implements Consumer {
    public final int a;
    public final Object b;

    public b(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Any code that is not 0 to 4 reaches the default branch, so b must then be a Consumer or
        // the cast throws ClassCastException.
        switch (this.a) {
            case 0:
                // The library's lambda calls trySend, whose mangled JVM name Java cannot write; offer sends the same way.
                ((ProducerScope) this.b).offer((WindowLayoutInfo) obj);
                return;
            case 1:
                Solraren.a((MotionEvent) this.b, (x4) obj);
                return;
            case 2:
                Solraren.a((Transaction) this.b, (x4) obj);
                return;
            case 3:
                Solraren.a((WeakReference) this.b, (x4) obj);
                return;
            case 4:
                Solraren.a((Class[]) this.b, (x4) obj);
                return;
            default:
                Solraren.a((Consumer) this.b, (x4) obj);
                return;
        }
    }
}
