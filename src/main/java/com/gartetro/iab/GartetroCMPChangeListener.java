/*
 * Single-method listener that GartetroCMP calls from notifyConsentChanged.
 */
package com.gartetro.iab;

/**
 * Told when the stored consent changes.
 */
public interface GartetroCMPChangeListener {
    void onConsentChanged();
}
