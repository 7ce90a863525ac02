/*
 * Relays each click, with the stored listener and the clicked View, to a static E5 method: kind 0
 * goes to E5.b, kind 1 to E5.c, and any other kind to E5.a.
 */
package sdk.callbacks;

import android.view.View;

import com.solraren.android.sdk.E5;

public final class ViewClickForwarder implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int kind;
    public final E5 listener;

    public ViewClickForwarder(E5 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                E5.b(this.listener, view);
                break;
            case 1:
                E5.c(this.listener, view);
                break;
            default:
                E5.a(this.listener, view);
                break;
        }
    }
}
