// Stand-in for androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource (media3-exoplayer-ima is
// not served at any version). There is no ad-insertion server here: the factory hands every media item
// to the content factory it wraps (an ssai:// item then fails like any unknown URI). Short member names
// are those the tree uses (builder fields b-h, AdsLoader.a() = release, AdsLoader.e = the player).
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.util.Collections;
import java.util.List;

public final class ImaServerSideAdInsertionMediaSource {
    private ImaServerSideAdInsertionMediaSource() {
    }

    /** Told of the stream's events (none without a server). */
    public interface StreamEventListener {
        default void onStreamEvent(Object event) {
        }

        /** The stream id of a media item changed (as in media3). */
        void onStreamIdChanged(MediaItem mediaItem, String streamId);
    }

    public static final class AdsLoader {
        public final Context context;
        public final ImaUtil.ServerSideAdInsertionConfiguration configuration;
        public final State state;
        /** The player the ads are for. */
        public Player e;

        public AdsLoader(Context context, ImaUtil.ServerSideAdInsertionConfiguration configuration, State state) {
            this.context = context;
            this.configuration = configuration;
            this.state = state;
        }

        /** Releases the loader. */
        public void a() {
            // Only forgets the player; media3's release also releases the IMA resources the loader
            // created for its streams, and this loader creates none.
            e = null;
        }

        /** The media3 name of a(). */
        public void release() {
            a();
        }

        /** Sets the player the ads are for (media3's setPlayer). */
        public void setPlayer(Player player) {
            e = player;
        }

        public static final class State {
        }

        public static final class Builder {
            public final Context a;
            public final AdViewProvider adViewProvider;
            public ImaSdkSettings b;
            public AdEvent.AdEventListener c;
            public AdErrorEvent.AdErrorListener d;
            public StreamEventListener e;
            public State f = new State();
            public List<CompanionAdSlot> g = Collections.emptyList();
            public boolean h;

            public Builder(Context context, AdViewProvider adViewProvider) {
                this.a = context;
                this.adViewProvider = adViewProvider;
            }

            public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
                b = imaSdkSettings;
                return this;
            }

            public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
                c = adEventListener;
                return this;
            }

            public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
                d = adErrorListener;
                return this;
            }

            public Builder setStreamEventListener(StreamEventListener streamEventListener) {
                e = streamEventListener;
                return this;
            }

            public AdsLoader build() {
                return new AdsLoader(a, new ImaUtil.ServerSideAdInsertionConfiguration(adViewProvider, b, c, d, e, g, h), f);
            }
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final AdsLoader adsLoader;
        private final MediaSource.Factory contentMediaSourceFactory;

        public Factory(AdsLoader adsLoader, MediaSource.Factory contentMediaSourceFactory) {
            this.adsLoader = adsLoader;
            this.contentMediaSourceFactory = contentMediaSourceFactory;
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            contentMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            contentMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return contentMediaSourceFactory.getSupportedTypes();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            // media3 throws here unless setPlayer was called on the ads loader first; this stub
            // needs no player and never reads adsLoader.
            return contentMediaSourceFactory.createMediaSource(mediaItem);
        }
    }
}
