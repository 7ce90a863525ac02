/*
 * Forwards each Activity given to accept to a static K0 method along with the stored owner: kind 0
 * calls K0.b, and any other kind calls K0.a.
 */
package sdk.callbacks;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.solraren.android.sdk.K0;

public final class ActivityConsumer implements Consumer {
    // Selects which handler receives the activity.
    public final int kind;
    public final K0 owner;

    public ActivityConsumer(K0 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Returns nothing, and the cast throws for an argument that is not an Activity.
        switch (this.kind) {
            case 0:
                K0.b(this.owner, (Activity) obj);
                break;
            default:
                K0.a(this.owner, (Activity) obj);
                break;
        }
    }
}
