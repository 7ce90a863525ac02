package it.mediaset.lab.player.kit;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    public final int variant;
    public final OverlayAdView overlayAdView;

    public OverlayClickListener(OverlayAdView overlayAdView, int variant) {
        this.variant = variant;
        this.overlayAdView = overlayAdView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        OverlayAdView overlayAdView = this.overlayAdView;
        switch (i) {
            case 0:
                int i2 = OverlayAdView.INITIAL_VALUE;
                // Variant 0 reports an ad click with the ad id. Every other variant reports a
                // close, with a null id.
                overlayAdView.clickSubject.onNext(new AutoValue_OverlayAdViewEvent(overlayAdView.adType, OverlayAdViewEvent.Kind.AD_CLICK, overlayAdView.adId));
                return;
            default:
                overlayAdView.clickSubject.onNext(new AutoValue_OverlayAdViewEvent(overlayAdView.adType, OverlayAdViewEvent.Kind.CLOSE, null));
                return;
        }
    }
}
