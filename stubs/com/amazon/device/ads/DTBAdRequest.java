// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables): A bid request. loadAd answers, on the main thread, through
// the callback's onSuccess with a placeholder bid for the sizes set (onFailure when no size is set).
// Short fields as the tree's runnables read them: c the response, e the callback, g the result, k the
// request id, l the start time, m the slot, n the mediation network.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DTBAdRequest {
    public DTBAdResponse c;
    public DTBAdCallback e;
    public AdError g;
    public String k = UUID.randomUUID().toString();
    public long l;
    public String m;
    public final DTBAdNetworkInfo n;
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public DTBAdRequest() {
        this(null);
    }

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.n = networkInfo != null ? networkInfo : new DTBAdNetworkInfo(DTBAdNetwork.OTHER);
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
        m = sizes.length > 0 ? sizes[0].getSlotUUID() : null;
    }

    /**
     * The SDK asks Amazon's ad server for bids over the network, but this stub never contacts a
     * server and answers by itself.
     */
    public void loadAd(DTBAdCallback callback) {
        this.e = callback;
        e();
    }

    /** Runs the request again with the last callback (the SDK's own short name). */
    public void e() {
        final DTBAdCallback target = e;
        if (target == null) {
            return;
        }
        l = System.currentTimeMillis();
        final List<DTBAdSize> requested = new ArrayList<>(sizes);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (requested.isEmpty()) {
                g = new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad size set");
                target.onFailure(g);
            } else {
                c = new DTBAdResponse(requested, UUID.randomUUID().toString());
                g = new AdError(AdError.ErrorCode.NO_ERROR, "");
                target.onSuccess(c);
            }
        });
    }

    public DTBAdNetworkInfo getNetworkInfo() {
        return n;
    }

    public void stop() {
        e = null;
    }

    /** Who wrapped the SDK's callback: a the wrapper's package, b the one expected. */
    public static class WrapperReport {
        public String a;
        public String b;
    }
}
