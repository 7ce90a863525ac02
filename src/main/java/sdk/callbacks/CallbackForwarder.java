/*
 * Implements two n0_2 callback interfaces and relays each a() call to the a() method of the stored
 * H1 target.
 */
package sdk.callbacks;

import com.solraren.android.sdk.H1;
import com.solraren.android.sdk.n0_2;

public final class CallbackForwarder implements n0_2.c_2, n0_2.b {
    public final int kind;
    public final H1 target;

    public CallbackForwarder(H1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // n0_2.c_2
    public final void a() {
        switch (this.kind) {
            default:
                this.target.a();
                break;
        }
    }
}
