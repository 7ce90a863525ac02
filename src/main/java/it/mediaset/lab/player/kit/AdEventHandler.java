/*
 * Translates IMA ad events into AdManagerEvent notifications for an IMAManager, and drives that
 * manager's ad lifecycle along the way. An event that carries an ad is first stored as the
 * manager's last ad event. A switch then maps the event type to a name and runs side effects, such
 * as pause and resume requests, starting or destroying the ads manager, and setting the grace
 * flag. Events left without a name stop there. Named ones are enriched with the break type, the
 * current ad and the playback second from the manager's shared state, and may be preceded by slot
 * or break-end events.
 */
package it.mediaset.lab.player.kit;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;

import java.util.Map;
import java.util.Objects;

public final class AdEventHandler implements AdEvent.AdEventListener {

    public final IMAManager manager;

    public AdEventHandler(IMAManager manager) {

        this.manager = manager;
    }

    @Override
    public final void onAdEvent(final AdEvent event) {

        Objects.toString(event.getType());

        if (event.getAd() != null) {

            // Events without an ad leave the previous value in place, so the break offset and ad
            // used below come from the most recent ad-bearing event.
            manager.lastAdEvent = event;
        }

        AdManagerEvent.AdManagerErrorException re = null;
        String what = null;


        switch (event.getType()) {
            case COMPLETED:
                what = "impressionEnd";
                break;

            case FIRST_QUARTILE:
                what = "impressionFirstQuartile";
                break;

            case MIDPOINT:
                what = "impressionMidpoint";
                break;

            case THIRD_QUARTILE:
                what = "impressionThirdQuartile";
                break;

            case SKIPPED:
                what = "adSkipped";
                break;

            case AD_BUFFERING:
                what = "bufferingStarted";
                break;

            case CONTENT_PAUSE_REQUESTED:

                manager.onPauseRequested();

                what = "requestedPause";
                break;

            case CONTENT_RESUME_REQUESTED:

                manager.onResumeRequested();

                what = "requestedResume";
                break;

            case PAUSED:
                what = "paused";
                break;

            case STARTED:
                // As FWManager does on an impression: the grace period starts once the break ends.
                manager.isGraceStarting = true;
                what = "impressionStart";
                break;

            case RESUMED:
                what = "resumed";
                break;

            case CLICKED:
                what = "adClicked";
                break;

            case ALL_ADS_COMPLETED:
                // No name is set here, so destroying the ads manager emits no AdManagerEvent.
                manager.destroyAdsManager();
                break;

            case AD_BREAK_FETCH_ERROR:
            case LOG:
                final Map<String, String> logData = event.getAdData();

                // Only an error that carries both a code and a message produces adError; otherwise
                // the event is dropped at the null check below.
                if (logData.containsKey("errorCode") && (logData.containsKey("errorMessage"))) {

                    re = new AdManagerEvent.AdManagerErrorException(logData.get("errorCode"), logData.get("errorMessage"));

                    what = "adError";
                }
                break;

            case AD_BREAK_READY: {
                // Inside the grace window the break is not started, and only a postroll reports
                // postrollsEnded. Outside it, the ads manager is started and a midroll's stored
                // info at that offset is removed, and no event is emitted.
                if (System.currentTimeMillis() < manager.graceEndTime) {
                    if ("postroll".equals(IMAManager.getBreakTypeName(IMAManager.getAdTimeOffset(event)))) {
                        what = "postrollsEnded";
                    }
                } else {
                    AdsManager adsManager = manager.adsManager;

                    if (adsManager != null) {

                        adsManager.start();

                        final double adTimeOffsetInSeconds = IMAManager.getAdTimeOffset(event);

                        if ("midroll".equals(IMAManager.getBreakTypeName(adTimeOffsetInSeconds))) {
                            manager.removeMidrollInfo(adTimeOffsetInSeconds);
                        }
                    }
                }

                break;
            }
        }

        if (what == null)
            return;

        final double adTimeOffsetInSeconds = IMAManager.getAdTimeOffset(manager.lastAdEvent != null ? manager.lastAdEvent : event);
        final String breakType = IMAManager.getBreakTypeName(adTimeOffsetInSeconds);
        final Ad theAdThatsHappening = manager.lastAdEvent != null ? manager.lastAdEvent.getAd() : null;
        final AdPlayer adPlayer = manager.adPlayer;

        // The playback position is truncated to whole seconds, so 12,345 ms gives 12, and it is 0
        // when there is no ad player.
        final AnalyticsVideoAdData avd = manager.buildAnalyticsData(breakType, theAdThatsHappening, adPlayer == null ? 0L : adPlayer.getAdProgress().getCurrentTimeMs() / 1000L);

        // slotStarted is sent only for the first ad of a pod, ahead of its impressionStart.
        if (what.equals("impressionStart") && theAdThatsHappening != null && theAdThatsHappening.getAdPodInfo().getAdPosition() == 1) {

            manager.onAdEvent(new AutoValue_AdManagerEvent("slotStarted", avd, false, null));
        } else if (what.equals("requestedResume")) {

            // On resume the order is slotCompleted, then the matching break-end event, then
            // finishResume, and only after that the requestedResume event itself.
            manager.onAdEvent(new AutoValue_AdManagerEvent("slotCompleted", avd, true, null));

            if ("preroll".equals(breakType)) {

                manager.onAdEvent(new AutoValue_AdManagerEvent("prerollsEnded", avd, true, null));
            } else if ("postroll".equals(breakType)) {

                manager.onAdEvent(new AutoValue_AdManagerEvent("postrollsEnded", avd, false, null));
            }

            manager.finishResume();
        }

        // True only for the last ad of a preroll pod: with 3 ads, position 3 gives true and
        // position 2 gives false.
        boolean shouldResume = ("preroll".equals(breakType) && (theAdThatsHappening != null && ((theAdThatsHappening.getAdPodInfo().getTotalAds())) == theAdThatsHappening.getAdPodInfo().getAdPosition()));

        manager.onAdEvent(new AutoValue_AdManagerEvent(what, avd, shouldResume, re));
    }
}
