// Stand-in for androidx.media3.exoplayer.ima.ImaUtil (media3-exoplayer-ima is not served at any
// version): the settings of server-side ad insertion.
package androidx.media3.exoplayer.ima;

import androidx.media3.common.AdViewProvider;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.util.List;

public final class ImaUtil {
    private ImaUtil() {
    }

    public static final class ServerSideAdInsertionConfiguration {
        public final AdViewProvider adViewProvider;
        public final ImaSdkSettings imaSdkSettings;
        public final AdEvent.AdEventListener applicationAdEventListener;
        public final AdErrorEvent.AdErrorListener applicationAdErrorListener;
        public final ImaServerSideAdInsertionMediaSource.StreamEventListener streamEventListener;
        public final List<CompanionAdSlot> companionAdSlots;
        public final boolean focusSkipButtonWhenAvailable;

        public ServerSideAdInsertionConfiguration(AdViewProvider adViewProvider, ImaSdkSettings imaSdkSettings,
                                                  AdEvent.AdEventListener applicationAdEventListener,
                                                  AdErrorEvent.AdErrorListener applicationAdErrorListener,
                                                  ImaServerSideAdInsertionMediaSource.StreamEventListener streamEventListener,
                                                  List<CompanionAdSlot> companionAdSlots,
                                                  boolean focusSkipButtonWhenAvailable) {
            this.adViewProvider = adViewProvider;
            this.imaSdkSettings = imaSdkSettings;
            this.applicationAdEventListener = applicationAdEventListener;
            this.applicationAdErrorListener = applicationAdErrorListener;
            this.streamEventListener = streamEventListener;
            this.companionAdSlots = companionAdSlots;
            this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
        }
    }
}
