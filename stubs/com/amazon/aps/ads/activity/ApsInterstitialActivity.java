// Stand-in for the Amazon APS interstitial activity (com.amazon.aps.ads.activity, not served by any
// registry): shows the placeholder ad (a solid view with the word "Ad") full screen; a tap closes it.
package com.amazon.aps.ads.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import standin.PlaceholderAd;

public class ApsInterstitialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = PlaceholderAd.view(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }
}
