/*
 * Forwards each accepted value, cast to x4, with the captured bridge to XpfInterface.b when kind
 * is 0 and to XpfInterface.a for any other kind. A value that is not an x4 throws
 * ClassCastException before either call.
 */
package nordedor;

import androidx.core.util.Consumer;

import com.solraren.android.api.bridge.xpf.ExternalBridgeInterface;
import com.solraren.android.api.bridge.xpf.XpfInterface;
import com.solraren.android.sdk.x4;

public final /* synthetic */ class NordeDorConsumer implements Consumer {
    public final /* synthetic */ ExternalBridgeInterface bridge;
    public final /* synthetic */ int kind;

    public /* synthetic */ NordeDorConsumer(ExternalBridgeInterface externalBridgeInterface, int kind) {
        this.kind = kind;
        this.bridge = externalBridgeInterface;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                XpfInterface.b(this.bridge, (x4) obj);
                return;
            default:
                XpfInterface.a(this.bridge, (x4) obj);
                return;
        }
    }
}
