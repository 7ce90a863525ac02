// Stand-in for com.google.android.gms.ads.doubleclick.PublisherAdView of the served play-services-ads-lite
// 19.0.1, whose loads need Google Play services' ads module and the Ad Manager servers (neither can be had
// here: the served view fails every load). loadAd() answers through the listener's onAdLoaded with the
// placeholder ad (standin.PlaceholderAd), sized as the first of the ad sizes.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import standin.PlaceholderAd;

public final class PublisherAdView extends ViewGroup {
    private String adUnitId;
    private AdSize[] adSizes = {AdSize.BANNER};
    private AdListener adListener;
    private boolean destroyed;

    public PublisherAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSizes[0];
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Puts the placeholder in this view and answers onAdLoaded, after the caller returns. */
    public void loadAd(PublisherAdRequest request) {
        // The request and ad unit ID are ignored, and onAdFailedToLoad is never called. A view
        // destroyed before the posted answer runs gets neither the placeholder nor onAdLoaded.
        PlaceholderAd.post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            addView(PlaceholderAd.view(getContext()));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Empty here, so nothing is paused or resumed.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getAdSize().getWidthInPixels(getContext()), widthMeasureSpec);
        int height = resolveSize(getAdSize().getHeightInPixels(getContext()), heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
