/*
 * Builds and submits FreeWheel ad requests. requestAds and requestMidroll return lazy Singles;
 * loadAds reads the mutable fields (media type, stream and asset ids, constants, adContext,
 * key-values, slots), builds an AdRequestConfiguration from them, registers a request-complete
 * listener carrying the emitter and submits the request. So adContext and constants must be set
 * before loadAds runs. clear drops the per-request objects, and overlay requests always fail.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

import it.mediaset.lab.player.kit.internal.Freewheel;
import it.mediaset.lab.player.kit.internal.OverlayAdType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.CapabilityConfiguration;
import tv.freewheel.ad.request.config.KeyValueConfiguration;
import tv.freewheel.ad.request.config.SiteSectionConfiguration;
import tv.freewheel.ad.request.config.TemporalSlotConfiguration;
import tv.freewheel.ad.request.config.VideoAssetConfiguration;
import tv.freewheel.ad.request.config.VisitorConfiguration;
import tv.freewheel.ad.request.config.utils.Size;

/**
 * Interface handling ad request from FreeWheel SDK
 *
 */

class FWRequestHandler implements AdRequestHandler {

    public final FrameLayout adContainer;
    public final String serverUrl;
    public final boolean demoMode;
    public final String profileId;
    public final double timeout;
    public final String siteSectionFallbackId;
    public final String movieFallbackId;
    public final String defaultFallbackId;
    public final int minDuration;
    public final int maxDuration;
    public final int requestDuration;
    public final Context context;
    public Freewheel freewheel;
    public IConstants constants;
    public IAdContext adContext;
    public AdRequestConfiguration requestConfig;
    /**
     * Passed as the video asset duration; it stays 0 unless assigned.
     */
    public double durationSeconds = 0;
    public String siteSectionId;
    public String videoAssetId;
    public String contentType;
    public MediaType mediaType;
    public String streamId;
    public Boolean slotTemplateEnabled;
    public Map keyValues;
    public List slots;

    public FWRequestHandler(Context context,
                            FrameLayout adContainer,
                            String serverUrl,
                            boolean demoMode,
                            String profileId,
                            double timeout,
                            String siteSectionFallbackId,
                            String movieFallbackId,
                            String defaultFallbackId,
                            int minDuration,
                            int maxDuration,
                            int requestDuration) {
        this.context = context;
        this.adContainer = adContainer;
        this.serverUrl = serverUrl;
        this.demoMode = demoMode;
        this.profileId = profileId;
        this.timeout = timeout;
        this.siteSectionFallbackId = siteSectionFallbackId;
        this.movieFallbackId = movieFallbackId;
        this.defaultFallbackId = defaultFallbackId;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.requestDuration = requestDuration;
        // In demo mode the site section and video asset ids start with fixed demo values instead
        // of null.
        if (demoMode) {
            siteSectionId = "android_allinone_demo_site_section";
            videoAssetId = "android_allinone_demo_video";
        }
    }

    @Override
    public final Single requestOverlayAd(OverlayAdType adType, OkHttpClient httpClient, String url, PlayRequest playRequest) {
        // Overlay ads are not supported here, so the Single always fails with an error.
        return Single.error(new Exception("AdTagless not supported"));
    }

    @Override
    public final Single requestAds(AdRequestInfo adRequestInfo) {
        // SingleCreate runs its subscribe callback once per subscriber, so nothing is requested
        // until the Single is subscribed, and each subscription runs the OnSuccessAction again
        // with this handler and the request info.
        OnSuccessAction subscribe = new OnSuccessAction(4, this, adRequestInfo);
        return new SingleCreate<>(subscribe);
    }

    @Override
    public final Single requestMidroll(Integer position) {
        // Same lazy pattern as requestAds, with the midroll position handed to the OnSuccessAction
        // instead of request info.
        OnSuccessAction subscribe = new OnSuccessAction(5, this, position);
        return new SingleCreate<>(subscribe);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void clear() {
        // Only the per-request objects are dropped; ids, media type, key-values and flags are
        // kept. A later loadAds needs a new adContext, or the NullPointerException it raises
        // reaches the emitter through the catch.
        adContext = null;
        slots = null;
        requestConfig = null;
    }

    /**
     * Relies on requestConfig already being built by loadAds. Values are cast to String, so a
     * non-String value throws ClassCastException. The visitor id entry is also sent as an ordinary
     * key-value, because the loop does not skip it: {"_fw_vcid2":"v1","welredor":"a,b"} gives
     * custom visitor id v1 plus _fw_vcid2=v1, welredor=a and welredor=b.
     */
    public final void applyKeyValues(){
        if (keyValues != null) {
            if (keyValues.containsKey(ConstantsFreeWheel.KEY_VISITOR_ID2)){
                VisitorConfiguration visitorConfiguration = new VisitorConfiguration();
                visitorConfiguration.setCustomId((String)keyValues.get(ConstantsFreeWheel.KEY_VISITOR_ID2));
                requestConfig.setVisitorConfiguration(visitorConfiguration);
            }
            for (Map.Entry entry : (Set<Map.Entry>) keyValues.entrySet()){
                // A "welredor" value such as "a,b" becomes two entries, welredor=a and
                // welredor=b.
                if ("welredor".equals(entry.getKey())){
                    //this key contains a string of comma separated values, every comma separated string should be a value of key "welredor"
                    if (entry.getValue() != null) {
                        String welredorString = (String)entry.getValue();
                        // String.split drops trailing empty strings but keeps inner ones, so
                        // "a,b," gives two entries while "a,,b" gives three, one with an empty
                        // value.
                        String[] p_array = welredorString.split(",");
                        for (String svalue : p_array){
                            KeyValueConfiguration kvc = new KeyValueConfiguration((String)entry.getKey(), svalue);
                            requestConfig.addKeyValueConfiguration(kvc);
                        }
                    } else{
                        // A null welredor value is sent as a single entry with a null value.
                        KeyValueConfiguration mapValue = new KeyValueConfiguration((String) entry.getKey(), (String) entry.getValue());
                        requestConfig.addKeyValueConfiguration(mapValue);
                    }
                }else{
                    // Keys other than welredor are sent as one entry with their value unchanged,
                    // null included.
                    KeyValueConfiguration mapValue = new KeyValueConfiguration((String) entry.getKey(), (String) entry.getValue());
                    requestConfig.addKeyValueConfiguration(mapValue);
                }
            }
        }
    }

    public final void loadAds(final SingleEmitter emitter, final Integer position) {

        try {

            // ad container size in dp
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Pixel sizes are converted to dp and truncated: a 1080 px width at density 2.75 gives
            // 392. A container not yet laid out gives 0 by 0. A context that is not an Activity
            // throws ClassCastException, which the catch passes to the emitter.
            int height = (int) (adContainer.getHeight() / metrics.density);
            int width = (int) (adContainer.getWidth() / metrics.density);

            // get site section config
            requestConfig = new AdRequestConfiguration(serverUrl, profileId, new Size(width, height));
            // The site section id is sent as a custom id with the configured fallback, so a null
            // siteSectionId still leaves the fallback in the request.
            SiteSectionConfiguration siteSectionConfiguration = new SiteSectionConfiguration(siteSectionId, IConstants.IdType.CUSTOM);
            siteSectionConfiguration.setFallbackId(siteSectionFallbackId);
            requestConfig.setSiteSectionConfiguration(siteSectionConfiguration);

            String videoAssetIdF;

            // Builds the asset id from the media type. VOD uses videoAssetId. LIVE gives "live-"
            // plus streamId plus "-" and the suffix when freewheel returns a non-empty one, so
            // stream "c5" with suffix "x" gives "live-c5-x". RESTART gives "restart-c5". A null or
            // other type gives an empty id.
            if (mediaType == MediaType.VOD) {
                videoAssetIdF = videoAssetId;
            } else {

                if (mediaType == MediaType.LIVE) {
                    String clusterId = freewheel != null ? freewheel.callSignSuffix() : "";
                    videoAssetIdF = ("live-" + streamId) + (!TextUtils.isEmpty(clusterId) ? ("-" + clusterId) : "");
                } else if (mediaType == MediaType.RESTART) {
                    videoAssetIdF = "restart-" + streamId;
                } else {
                    videoAssetIdF = "";
                }

            }


            // get video asset config
            IConstants.VideoAssetDurationType type = mediaType == MediaType.RESTART || mediaType == MediaType.LIVE
                    ? IConstants.VideoAssetDurationType.VARIABLE : IConstants.VideoAssetDurationType.EXACT;
            // Live and restart assets get a VARIABLE duration type and all others EXACT. The
            // following fallback uses movieFallbackId only for a content type of exactly "Movie"
            // or "Full Episode", and defaultFallbackId otherwise, null included.
            VideoAssetConfiguration videoAssetConfiguration = new VideoAssetConfiguration(videoAssetIdF,
                    IConstants.IdType.CUSTOM,
                    durationSeconds,
                    type,
                    IConstants.VideoAssetAutoPlayType.ATTENDED);
            // set fallback id for video asset
            videoAssetConfiguration.setFallbackId((!"Movie".equals(contentType) &&
                    !"Full Episode".equals(contentType)) ? defaultFallbackId : movieFallbackId);

            //region temporal slot

            if (mediaType != MediaType.VOD) {
                // Reached for every media type other than VOD, null included; this branch adds one
                // fixed temporal slot and switches the request to live mode.
                TemporalSlotConfiguration slotConfiguration;
                String temporalSlotType, temporalSlotId;
                double position1;

                // LIVE gets "live-start"; RESTART and any other non-VOD type get "restart-start".
                temporalSlotId = mediaType == MediaType.LIVE ? "live-start" : "restart-start";

                // A non-null position replaces the id with "restart-seek" even for LIVE and makes
                // the slot a midroll at that time, so position 120 gives a midroll slot at 120.0;
                // otherwise a preroll at 0. Both branches need constants to be set.
                if (position != null) {          //to start an ad request at a specific position
                    temporalSlotId = "restart-seek";
                    temporalSlotType = constants.ADUNIT_MIDROLL();
                    position1 = position;
                } else {
                    temporalSlotType = constants.ADUNIT_PREROLL();
                    position1 = 0;
                }

                slotConfiguration = new TemporalSlotConfiguration(temporalSlotId, temporalSlotType, position1);

                // Zero or negative configured durations leave the slot's min and max, and the
                // asset's request duration, unset.
                if (minDuration > 0)
                    slotConfiguration.setMinDuration(minDuration);

                if (maxDuration > 0)
                    slotConfiguration.setMaxDuration(maxDuration);

                requestConfig.addSlotConfiguration(slotConfiguration);

                if (requestDuration > 0)
                    videoAssetConfiguration.setRequestDuration(requestDuration);

                requestConfig.setAdRequestMode(IConstants.RequestMode.LIVE);

            }
            //endregion

            // dynamically generated temporal slots

            if (slots != null) {
                // Only slot items whose ptgt equals "a", ignoring case, become temporal slots;
                // their max and min durations and max ad count are applied without the
                // positive-value checks used for the fixed slot.
                for (AdTargeting.SlotsItem item : (List<AdTargeting.SlotsItem>) slots) {
                    if ("a".equalsIgnoreCase(item.ptgt)) {
                        TemporalSlotConfiguration slotConfiguration = new TemporalSlotConfiguration(item.slid, item.tpcl, item.tpos);
                        slotConfiguration.setMaxDuration(item.maxd);
                        slotConfiguration.setMinDuration(item.mind);
                        slotConfiguration.setMaxAds(item.maxa);
                        requestConfig.addSlotConfiguration(slotConfiguration);
                    }
                }
            }


            requestConfig.setVideoAssetConfiguration(videoAssetConfiguration);

            //region slot template capability

            if (slotTemplateEnabled != null){
                // The capability is added only when the flag is set: true sends ON, false sends
                // OFF, and null leaves it out.
                requestConfig.addCapabilityConfiguration(new CapabilityConfiguration(constants.CAPABILITY_SLOT_TEMPLATE(),
                        slotTemplateEnabled ? IConstants.CapabilityStatus.ON : IConstants.CapabilityStatus.OFF));
            }

            //endregion

            applyKeyValues();

            // The listener is registered before the request is submitted, so it is already in
            // place when the request completes.
            adContext.addEventListener(constants.EVENT_REQUEST_COMPLETE(),
                    new AsyncRequestCallback(this, emitter, position, 0));
            adContext.submitRequestWithConfiguration(requestConfig, timeout);

        } catch (Exception fwException) {
            // Any exception while building or submitting, including a ClassCastException or
            // NullPointerException from unset fields, is delivered to the emitter instead of being
            // thrown to the caller.
            emitter.onError(fwException); //exception
        }

    }
}
