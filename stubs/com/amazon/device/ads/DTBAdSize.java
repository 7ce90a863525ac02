// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds only some of its internal runnables). An ad size and its slot.
package com.amazon.device.ads;

public class DTBAdSize {
    /** Width, height and kind of ad (the SDK's short field names). */
    public final int a;
    public final int b;
    public final AdType c;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this(width, height, AdType.DISPLAY, slotUUID);
    }

    DTBAdSize(int width, int height, AdType type, String slotUUID) {
        this.a = width;
        this.b = height;
        this.c = type;
        this.slotUUID = slotUUID;
    }

    public enum AdType { DISPLAY, VIDEO, INTERSTITIAL }

    public int getWidth() {
        return a;
    }

    public int getHeight() {
        return b;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    public boolean isInterstitialAd() {
        return false;
    }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(9999, 9999, AdType.INTERSTITIAL, slotUUID);
        }

        @Override
        public boolean isInterstitialAd() {
            return true;
        }
    }
}
