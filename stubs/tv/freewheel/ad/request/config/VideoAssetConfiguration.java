// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the video asset of a request.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class VideoAssetConfiguration {
    public final String id;
    public final IConstants.IdType idType;
    public final double duration;
    public final IConstants.VideoAssetDurationType durationType;
    public final IConstants.VideoAssetAutoPlayType autoPlayType;
    private String fallbackId;
    private double requestDuration;

    public VideoAssetConfiguration(String id, IConstants.IdType idType, double duration,
                                   IConstants.VideoAssetDurationType durationType,
                                   IConstants.VideoAssetAutoPlayType autoPlayType) {
        this.id = id;
        this.idType = idType;
        this.duration = duration;
        this.durationType = durationType;
        this.autoPlayType = autoPlayType;
    }

    public void setFallbackId(String fallbackId) {
        this.fallbackId = fallbackId;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public void setRequestDuration(double requestDuration) {
        this.requestDuration = requestDuration;
    }

    public double getRequestDuration() {
        return requestDuration;
    }
}
