/*
 * Immutable description of a region, which the enter and exit calls copy field by field into their
 * request bodies. Boxed Integer lets major and minor be null, which int cannot; the getters return
 * them exactly as stored, null included.
 */
package com.calretro.sdk.analytics;

/**
 * A beacon region the app entered or left: its identifier and the beacon ids it covers (null for
 * any).
 */
public class ShinyBeaconRegion {

    private final String mIdentifier;
    private final String mUuid;
    private final Integer mMajor;
    private final Integer mMinor;

    public ShinyBeaconRegion(String identifier, String uuid, Integer major, Integer minor) {
        mIdentifier = identifier;
        mUuid = uuid;
        mMajor = major;
        mMinor = minor;
    }

    public String getIdentifier() { return mIdentifier; }
    public String getUuid() { return mUuid; }
    public Integer getMajor() { return mMajor; }
    public Integer getMinor() { return mMinor; }
}
