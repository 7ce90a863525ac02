// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables). A bid request. loadAd answers, on the
// main thread, through the callback's onSuccess with a placeholder bid for the sizes set (onFailure
// when no size is set).
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DTBAdRequest {
    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private DTBAdCallback callback;

    public DTBAdRequest() {
        this(null);
    }

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(DTBAdCallback callback) {
        this.callback = callback;
        e();
    }

    /** Runs the request again with the last callback (the SDK's own short name). */
    public void e() {
        final DTBAdCallback target = callback;
        if (target == null) {
            return;
        }
        final List<DTBAdSize> requested = new ArrayList<>(sizes);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (requested.isEmpty()) {
                target.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad size set"));
            } else {
                target.onSuccess(new DTBAdResponse(requested, UUID.randomUUID().toString()));
            }
        });
    }

    public DTBAdNetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public void stop() {
        callback = null;
    }
}
