// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the activity an interstitial is shown
// in; it shows the placeholder ad, b() cleans up before it closes.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import standin.PlaceholderAd;

public class DTBInterstitialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = PlaceholderAd.view(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }

    public void b() {
        ActivityMonitor.c.a = null;
    }
}
