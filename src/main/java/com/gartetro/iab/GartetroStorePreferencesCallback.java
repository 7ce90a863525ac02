/*
 * Two outcomes: success() with no data, or failure() with an error text.
 */
package com.gartetro.iab;

/**
 * Told whether storing the preferences worked.
 */
public interface GartetroStorePreferencesCallback {
    void success();

    void failure(String error);
}
