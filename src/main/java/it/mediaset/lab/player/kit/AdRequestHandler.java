/*
 * Contract for an engine's ad requests: midrolls by position, ads from an AdRequestInfo, and
 * overlay ads, plus clear and release.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Single;

import it.mediaset.lab.player.kit.internal.OverlayAdType;

import okhttp3.OkHttpClient;

interface AdRequestHandler {

    void clear();

    void release();

    Single requestMidroll(Integer position);

    Single requestAds(AdRequestInfo info);

    Single requestOverlayAd(OverlayAdType adType, OkHttpClient client, String serverUrl, PlayRequest request);
}
