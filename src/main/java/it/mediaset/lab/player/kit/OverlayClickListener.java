/*
 * Turns clicks on an overlay ad view into events on its clickSubject. Variant 0 emits AD_CLICK
 * with the view's ad type and ad id; any other variant emits CLOSE with the ad type and a null id.
 */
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
        OverlayAdView overlayAdView = this.overlayAdView;
        switch (this.variant) {
            case 0:
                // onNext calls clickSubject's subscribers directly on the thread that delivers the
                // click.
                overlayAdView.clickSubject.onNext(new AutoValue_OverlayAdViewEvent(overlayAdView.adType, OverlayAdViewEvent.Kind.AD_CLICK, overlayAdView.adId));
                return;
            default:
                overlayAdView.clickSubject.onNext(new AutoValue_OverlayAdViewEvent(overlayAdView.adType, OverlayAdViewEvent.Kind.CLOSE, null));
                return;
        }
    }
}
