/*
 * Enumerates two output-device status constants carrying no extra data.
 */
package com.iab.omid.library.freewheeltv.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED,
    UNKNOWN
}
