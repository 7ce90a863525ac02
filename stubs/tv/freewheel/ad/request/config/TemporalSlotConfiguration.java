// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): a temporal slot asked for.
package tv.freewheel.ad.request.config;

public class TemporalSlotConfiguration {
    public final String customId;
    public final String adUnit;
    public final double timePosition;
    private double minDuration;
    private double maxDuration;
    private int maxAds;

    public TemporalSlotConfiguration(String customId, String adUnit, double timePosition) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.timePosition = timePosition;
    }

    public void setMinDuration(double minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(double maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMaxAds(int maxAds) {
        this.maxAds = maxAds;
    }

    public double getMinDuration() {
        return minDuration;
    }

    public double getMaxDuration() {
        return maxDuration;
    }

    public int getMaxAds() {
        return maxAds;
    }
}
