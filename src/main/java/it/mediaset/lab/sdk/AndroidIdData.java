/*
 * Abstract holder of a device's Android id, together with the name, package, version code and
 * version name of the app that recorded it, and a timestamp.
 */
package it.mediaset.lab.sdk;

/**
 * Android id of the device with the app that made it.
 */
public abstract class AndroidIdData {

    public abstract String getAndroidId();

    public abstract String getApplicationName();

    public abstract String getSourcePackageId();

    public abstract String getSourceVersionCode();

    public abstract String getSourceVersionName();

    public abstract long getTimestamp();

}
