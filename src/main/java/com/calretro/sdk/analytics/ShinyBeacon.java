/*
 * Immutable holder whose five values are fixed at construction and only read back through the
 * getters. BeaconRangedCall copies all of them into one JSON object per beacon. Unlike
 * ShinyBeaconRegion, major and minor are plain ints here.
 */
package com.calretro.sdk.analytics;

/**
 * A beacon in range: its ids, signal strength and estimated distance in metres.
 */
public class ShinyBeacon {

    private final String mUuid;
    private final int mMajor;
    private final int mMinor;
    private final int mRssi;
    private final double mDistance;

    public ShinyBeacon(String uuid, int major, int minor, int rssi, double distance) {
        mUuid = uuid;
        mMajor = major;
        mMinor = minor;
        mRssi = rssi;
        mDistance = distance;
    }

    public String getUuid() { return mUuid; }
    public int getMajor() { return mMajor; }
    public int getMinor() { return mMinor; }
    public int getRssi() { return mRssi; }
    public double getDistance() { return mDistance; }
}
