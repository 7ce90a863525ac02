/*
 * Plain data holder for one registry row: a row id, the app it belongs to, and a string key with
 * its string value, all read and set through plain accessors.
 */
package com.calretro.sdk.internal.data.model;

/**
 * A key/value of the SDK's registry, per app.
 */
public class RegistryKey {

    private long mId;
    private String mApp;
    private String mKey;
    private String mValue;

    public long getId() { return mId; }
    public void setId(long id) { mId = id; }
    public String getApp() { return mApp; }
    public void setApp(String app) { mApp = app; }
    public String getKey() { return mKey; }
    public void setKey(String key) { mKey = key; }
    public String getValue() { return mValue; }
    public void setValue(String value) { mValue = value; }
}
