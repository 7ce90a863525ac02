/*
 * Reacts to content-change callbacks by reading the volume as a fraction between 0 and 1. When the
 * reading differs from the last value seen, it stores the new value on the AdSessionManager and
 * sends it through WebViewBridge2 to the web view of each session in the manager's registry. The
 * registry is resolved to the AdSessionRegistry2 singleton on first use.
 */
package com.iab.omid.library.startio.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.startio.internal.AdSessionManager;
import com.iab.omid.library.startio.internal.AdSessionRegistry2;
import com.iab.omid.library.startio.internal.WebViewBridge2;

import java.util.Collections;
import java.util.Iterator;

/**
 * This class is responsible for observing device volume changes and notifying client code.
 */
public final class DeviceVolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final VolumeProvider volumeProvider;
    public final AdSessionManager sessionManager;
    /**
     * Starts at 0.0, so a first reading of zero sends nothing.
     */
    public float lastVolume;

    public DeviceVolumeObserver(Handler handler, Context context, VolumeProvider volumeProvider, AdSessionManager sessionManager) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeProvider = volumeProvider;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float currentVolume = currentVolume();
        // An exact float comparison; a repeated callback with the same reading produces no bridge
        // calls.
        if (currentVolume != lastVolume) {
            lastVolume = currentVolume;
            AdSessionManager adSessionManager = this.sessionManager;
            adSessionManager.volume = currentVolume;
            if (adSessionManager.registry == null) {
                adSessionManager.registry = AdSessionRegistry2.INSTANCE;
            }
            for (Iterator it = Collections.unmodifiableCollection(adSessionManager.registry.viewSessions).iterator(); it.hasNext();) {
                AdSessionInternal adSession = (AdSessionInternal) it.next();
                WebView webView = adSession.adSessionStatePublisher.getWebView();
                // A fresh argument array is built for each session, with the volume boxed as a
                // Float.
                Object[] objArr = {Float.valueOf(currentVolume)};
                WebViewBridge2 bridge = WebViewBridge2.INSTANCE;
                bridge.callBridge(webView, "setDeviceVolume", objArr);
            }
        }

    }

    public final float currentVolume() {
        AudioManager audioManager = this.audioManager;
        int currentVolume = audioManager.getStreamVolume(3);
        int maxVolume = audioManager.getStreamMaxVolume(3);
        // Non-positive readings map to 0, which also avoids dividing by a zero maximum.
        if (maxVolume <= 0 || currentVolume <= 0) {
            return 0.0f;
        }
        // Example: a level of 7 out of 15 gives about 0.467. The check below caps any ratio above
        // 1.0.
        float value = (float) currentVolume / maxVolume;
        if (value > 1.0f) {
            return 1.0f;
        }
        return value;
    }
}
