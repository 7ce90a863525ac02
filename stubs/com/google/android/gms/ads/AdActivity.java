// Stand-in for com.google.android.gms.ads.AdActivity of the served play-services-ads-lite 19.0.1
// (listed before the library on the class path; the library's manifest registers the activity): the
// activity in which the ads SDK shows a full-screen ad. The served one shows nothing without Google
// Play services' ads module. Here it shows the placeholder (standin.PlaceholderAd) of the interstitial
// that started it; a tap or back closes it, as may its app; once it has gone, the interstitial hears it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import standin.PlaceholderAd;

public class AdActivity extends Activity {
    private static final String EXTRA_AD = "standin.ad";
    private static final Map<Integer, Runnable> onClosed = new HashMap<>();
    private static int lastAd;

    /** Starts the activity over from, showing the placeholder ad; onClose runs once it has gone. */
    public static void show(Activity from, Runnable onClose) {
        // The library's AdActivity has no such method. Here each call takes a new number, sent in
        // the intent, by which onDestroy finds and removes this call's onClose.
        int ad = ++lastAd;
        onClosed.put(ad, onClose);
        from.startActivity(new Intent(from, AdActivity.class).putExtra(EXTRA_AD, ad));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = PlaceholderAd.view(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runnable onClose = isFinishing() ? onClosed.remove(getIntent().getIntExtra(EXTRA_AD, 0)) : null;
        if (onClose != null) {
            onClose.run();
        }
    }
}
