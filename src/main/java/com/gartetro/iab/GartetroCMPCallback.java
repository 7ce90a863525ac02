/*
 * Eight event methods, each taking the popup's data string except onPopupClosed; of these,
 * GartetroCMP itself calls onError.
 */
package com.gartetro.iab;

/**
 * Told of the consent popup's events, with the data the popup's script sent.
 */
public interface GartetroCMPCallback {
    void onReady(String data);

    void onStartupFailed(String data);

    void onPreferenceExpressed(String data);

    void onBannerShown(String data);

    void on2ndLayerShown(String data);

    void onFatalError(String data);

    void onError(String data);

    void onPopupClosed();
}
