package it.mediaset.lab.core.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.ima.ImaUtil;
import androidx.media3.exoplayer.q;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinRxDispatcher;
import it.mediaset.lab.core.player.internal.CorePlayerUtil;
import it.mediaset.lab.core.player.internal.PlayerReleaseEvent;
import it.mediaset.lab.core.player.internal.SSAIEvent;
import it.mediaset.lab.core.player.internal.TextStream;
import it.mediaset.lab.core.player.internal.ThePlatformWidevineClient;
import it.mediaset.lab.core.player.internal.VideoSource;
import it.mediaset.lab.sdk.FontManager;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Wraps the core player with fixed 16:9 video, styled subtitles, configurable buffering and, when
 * ads are enabled, IMA server-side ad insertion whose period events are republished on
 * ssaiEventSubject.
 */
@OptIn(markerClass = UnstableApi.class)
public class VideoCorePlayer extends CorePlayer implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, ImaServerSideAdInsertionMediaSource.StreamEventListener {

    public final PublishSubject eventSubject = PublishSubject.create();
    public final ThePlatformWidevineClient widevineClient;
    public final PlayerView playerView;
    public MediaItem mediaItem;
    public final CompositeDisposable pollingDisposables;
    public final Observable stateObservable;
    public final CompositeDisposable subscriptions;
    public final Integer bufferAfterRebufferSeconds;
    public final Integer bufferForPlaybackSeconds;
    public final Integer backBufferSeconds;
    /**
     * Seeded with an empty Optional so a subscriber always gets a value, and releasePlayer can
     * inspect the last ad event without a null check.
     */
    public final BehaviorSubject ssaiEventSubject = BehaviorSubject.createDefault(Optional.EMPTY);
    public String adTagUrl;
    public boolean adsEnabled;
    public MediaSourceInfo sourceInfo;
    public final long pollIntervalMs = TimeUnit.SECONDS.toMillis(1);
    public ImaServerSideAdInsertionMediaSource.AdsLoader adsLoader;

    public VideoCorePlayer(Context context, OkHttpClient okHttpClient, String userAgent,
                    DataSource.Factory upstreamFactory, Locale locale,
                    BehaviorSubject primaryStartSignals, BehaviorSubject secondaryStartSignals,
                    Observable stateObservable, Integer bufferAfterRebufferSeconds, Integer bufferForPlaybackSeconds, Integer backBufferSeconds) {
        super(context, okHttpClient, userAgent, upstreamFactory, locale);
        this.stateObservable = stateObservable;
        this.pollingDisposables = new CompositeDisposable();
        this.bufferAfterRebufferSeconds = bufferAfterRebufferSeconds;
        this.bufferForPlaybackSeconds = bufferForPlaybackSeconds;
        this.backBufferSeconds = backBufferSeconds;
        this.subscriptions = new CompositeDisposable();

        // Both start signal streams only trigger side effects; elements are dropped and errors go
        // to the AnalyticsCallbacks handler, so a failing signal never reaches the caller.
        this.subscriptions.b(primaryStartSignals.doOnNext(new PlayerCallback(this, 0)).mergeWith(secondaryStartSignals.doOnNext(new PlayerCallback(this, 2))).ignoreElements().m(new AnalyticsCallbacks(14), Functions.EMPTY_ACTION));

        widevineClient = new ThePlatformWidevineClient(this.okHttpClient, this.userAgent);

        playerView = new PlayerView(this.context);
        playerView.setUseController(false);
        // The content frame is looked up by id; if the layout lacks it or it is another view type,
        // the aspect ratio is simply left unset.
        View view = playerView.findViewById(it.obvara.tgcom.R.id.exo_content_frame);

        if (view instanceof AspectRatioFrameLayout)
            ((AspectRatioFrameLayout) view).setAspectRatio(16f / 9f);

        if (playerView.getSubtitleView() != null) {
            final SubtitleView subtitleView = playerView.getSubtitleView();
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            subtitleView.setPadding(0, 0, 0, 52);
            subtitleView.setAlpha(0.68f);
            // Load the subtitle font into the shared font cache on first use
            if (FontManager.instance == null) {
                FontManager.instance = new FontManager();
            }
            HashMap fonts = FontManager.instance.fonts;
            FontManager.RTILabFont font = FontManager.RTILabFont.METROPOLIS_MEDIUM;
            if (fonts.get(font) == null) {
                try {
                    // A missing font resource is only logged; the subtitle view then keeps its
                    // default style because the typeface stays null.
                    fonts.put(font, ResourcesCompat.b(this.context, it.obvara.tgcom.R.font.metropolis_medium));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            Typeface typeface = (Typeface) fonts.get(font);
            if (typeface != null)
                subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, typeface));
        }
        subscriptions.b(this.stateObservable.subscribe(new PlayerCallback(this, 3), new AnalyticsCallbacks(14)));
        // setupPlayer runs before initPlayer so the ExoPlayer instance exists when initialisation
        // uses it.
        setupPlayer();
        initPlayer();
    }

    /**
     * Builds buffer limits in milliseconds. The defaults are 50 s min and max buffer, 1 s before
     * playback and 2 s after a rebuffer; the optional second-based fields override them, for
     * example backBufferSeconds 30 gives 30000 ms.
     */
    public final DefaultLoadControl createLoadControl() {
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        builder.b = 50000;
        builder.c = 50000;
        builder.d = 1000;
        builder.e = 2000;
        builder.f = 0;
        if (this.backBufferSeconds != null) {
            int backBufferMs = this.backBufferSeconds * 1000;
            // The builder may be configured only before it is built, and each k call rejects a
            // value smaller than its lower bound, so a negative seconds setting fails here.
            Assertions.f(!builder.g);
            DefaultLoadControl.k(backBufferMs, 0, "backBufferDurationMs", "0");
            builder.f = backBufferMs;
        }
        if (bufferAfterRebufferSeconds != null || bufferForPlaybackSeconds != null) {
            int bufferForPlaybackMs = 1000;
            int bufferForPlaybackAfterRebufferMs = 2000;
            if (bufferForPlaybackSeconds != null) {
                bufferForPlaybackMs = bufferForPlaybackSeconds * 1000;
            }
            if (bufferAfterRebufferSeconds != null) {
                bufferForPlaybackAfterRebufferMs = bufferAfterRebufferSeconds * 1000;
            }
            Assertions.f(!builder.g);
            DefaultLoadControl.k(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            DefaultLoadControl.k(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            // Both start thresholds must not exceed the 50000 ms min buffer, so a setting above 50
            // seconds is rejected.
            DefaultLoadControl.k(50000, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            DefaultLoadControl.k(50000, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            DefaultLoadControl.k(50000, 50000, "maxBufferMs", "minBufferMs");
            builder.b = 50000;
            builder.c = 50000;
            builder.d = bufferForPlaybackMs;
            builder.e = bufferForPlaybackAfterRebufferMs;
        }
        Assertions.f(!builder.g);
        // Marking the builder as built blocks further changes to it.
        builder.g = true;
        if (builder.a == null) {
            builder.a = new DefaultAllocator();
        }
        return new DefaultLoadControl(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f);
    }

    /**
     * Picks a media source by content type, attaches DRM and the event listener, then merges in
     * one sideloaded subtitle per language. Requires sourceInfo to be set first.
     */
    public final BaseMediaSource buildMediaSource() {
        PlayerCallback playerCallback = new PlayerCallback(this, 1);
        String catalogId = (String) sourceInfo.videoSource.params().get("pid");
        String releaseId = (String) sourceInfo.videoSource.params().get("aid");
        // The DRM session manager uses the pid and aid params of the video source; either may be
        // null if the source lacks them.
        DefaultDrmSessionManager drmSessionManager = CorePlayerUtil.buildDrmSessionManager(okHttpClient, playerCallback, widevineClient, catalogId, releaseId);
        PlayerCallback drmSessionManagerProvider = new PlayerCallback(drmSessionManager, 6);
        BaseMediaSource mediaSource = null;
        MediaSourceInfo mediaSourceInfoLoc = sourceInfo;
        VideoSource videoSource = mediaSourceInfoLoc.videoSource;
        Integer targetOffsetSeconds = mediaSourceInfoLoc.targetOffsetSeconds;
        Handler handler = mediaSourceInfoLoc.handler;
        MediaSourceEventListener eventListener = mediaSourceEventListener;
        Uri uri = Uri.parse(videoSource.url());
        String extOverride = videoSource.mimeType();
        int type = CorePlayerUtil.inferContentType(uri, extOverride);
        // Without a target offset the default live configuration is used; otherwise, for example,
        // 20 seconds becomes a 20000 ms target offset.
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri).setMimeType(extOverride).setLiveConfiguration(targetOffsetSeconds == null ? MediaItem.LiveConfiguration.f : new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(TimeUnit.SECONDS.toMillis(targetOffsetSeconds)).build());
        MediaItem item = builder.build();
        DefaultDataSource.Factory dataSourceFactory = this.dataSourceFactory;
        DefaultDataSource.Factory manifestDataSourceFactory = this.manifestDataSourceFactory;
        // A content type with no case leaves mediaSource null, and that null is then returned or
        // merged with the subtitles.
        switch (type) {
            case C.TYPE_DASH:
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), manifestDataSourceFactory);
                dashFactory.e = drmSessionManagerProvider;
                mediaSource = dashFactory.a(item);
                // The listener is attached only when both handler and listener exist, so either
                // missing silently disables source events.
                if (handler != null && eventListener != null) {
                    mediaSource.v(handler, eventListener);
                }
                break;
            case C.TYPE_SS:
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), manifestDataSourceFactory);
                ssFactory.f = drmSessionManagerProvider;
                mediaSource = ssFactory.a(item);
                if (handler != null && eventListener != null) {
                    mediaSource.v(handler, eventListener);
                }
                break;
            case C.TYPE_HLS:
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                hlsFactory.j = drmSessionManagerProvider;
                mediaSource = hlsFactory.a(item);
                if (handler != null && eventListener != null) {
                    mediaSource.v(handler, eventListener);
                }
                break;
            case C.TYPE_OTHER:
                ProgressiveMediaSource.Factory otherFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                otherFactory.e = drmSessionManagerProvider;
                mediaSource = otherFactory.a(item);
                if (handler != null && eventListener != null) {
                    mediaSource.v(handler, eventListener);
                }
                break;
        }

        List textStreamsUnfiltered = videoSource.textStreams();
        if (textStreamsUnfiltered != null && !textStreamsUnfiltered.isEmpty()) {
            // Keep one SRT or text-typed stream per language, preferring WebVTT
            HashMap map = new HashMap();
            Iterable<TextStream> textStreams = textStreamsUnfiltered;
            for (TextStream textStreamUnfiltered : textStreams) {
                if (!TextUtils.isEmpty(textStreamUnfiltered.mimeType()) && !TextUtils.isEmpty(textStreamUnfiltered.language()) && ("text/srt".equalsIgnoreCase(textStreamUnfiltered.mimeType()) || MimeTypes.i(textStreamUnfiltered.mimeType()) == C.TRACK_TYPE_TEXT)) {
                    TextStream previousTextStreamUnfiltered = (TextStream) map.get(textStreamUnfiltered.language());
                    // A WebVTT entry, once stored, is never replaced; any other stored type is
                    // replaced by a later stream of the same language.
                    if (previousTextStreamUnfiltered == null || !"text/vtt".equalsIgnoreCase(previousTextStreamUnfiltered.mimeType())) {
                        map.put(textStreamUnfiltered.language(), textStreamUnfiltered);
                    }
                }
            }

            if (map.size() > 0) {
                ArrayList arrayFinalSources = new ArrayList<>();
                arrayFinalSources.add(mediaSource);
                Iterable<TextStream> filteredTextStreams = map.values();
                for (TextStream filteredTextStream : filteredTextStreams) {
                    // The text/srt type is mapped to the library's SubRip type so the subtitle
                    // parser recognises it.
                    String mimeType = "text/srt".equalsIgnoreCase(filteredTextStream.mimeType()) ? MimeTypes.APPLICATION_SUBRIP : filteredTextStream.mimeType();
                    Uri subtitleUri = Uri.parse(filteredTextStream.url());

                    MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(subtitleUri).setMimeType(MimeTypes.p(mimeType)).setLanguage(filteredTextStream.language()).build();
                    LoadErrorHandlingPolicy loadErrorHandlingPolicy = new SingleSampleMediaSource.Factory(manifestDataSourceFactory).b;
                    SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource(subtitle, manifestDataSourceFactory, loadErrorHandlingPolicy);
                    arrayFinalSources.add(subtitleSource);
                }

                MediaSource[] dashSubsMediaSources = new MediaSource[arrayFinalSources.size()];
                dashSubsMediaSources = (MediaSource[]) arrayFinalSources.toArray(dashSubsMediaSources);
                // The main source comes first, followed by one single-sample source per kept
                // language.
                return new MergingMediaSource(dashSubsMediaSources);
            }
        }
        return mediaSource;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        // Only the ad period start and end are published; stream start and any other type produce
        // no SSAI event.
        Objects.toString(adEvent);
        SSAIEvent.Type type = null;
        switch (adEvent.getType()) {
            case AD_PERIOD_STARTED:
                type = SSAIEvent.Type.PERIOD_STARTED;
                break;
            case AD_PERIOD_ENDED:
                type = SSAIEvent.Type.PERIOD_COMPLETED;
                break;
            case STREAM_STARTED:
                break;
        }

        if (type != null) {
            SSAIEvent event = SSAIEvent.create(type);
            Optional<SSAIEvent> stateOpt = new Optional<>(event);
            ssaiEventSubject.onNext(stateOpt);
        }
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        Objects.toString(adErrorEvent);
    }

    @Override
    public final void setAdTagUrl(String streamRequestUrl) {
        this.adTagUrl = streamRequestUrl;
    }

    /**
     * Clears any earlier polling before subscribing, so repeated calls never stack timers. It
     * ticks every second on the main thread until a playback state matches the stop filter.
     */
    public final void startPolling() {
        if (pollingDisposables != null) pollingDisposables.clear();
        Observable states = playbackStates;
        Observable latestStates = states.map(new CaldalinRxDispatcher(9));
        pollingDisposables.b(Observable.interval(pollIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).withLatestFrom(latestStates, new CaldalinRxDispatcher(10)).filter(new CaldalinRxDispatcher(11)).takeUntil(states.filter(new CaldalinRxDispatcher(8))).doOnNext(new PlayerCallback(this, 5)).ignoreElements().m(new AnalyticsCallbacks(14), Functions.EMPTY_ACTION));
    }

    /**
     * Stops and detaches the player, emits a release event, stops polling and disposes the ads
     * loader, closing any open ad period.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.stop();
            ((BasePlayer) player).j0();
            player.z(this);
            player.u(playerListener);
            player.release();
            player = null;
        }
        // The first argument always resolves to "ui".
        PlayerReleaseEvent releaseEvent = PlayerReleaseEvent.create(!TextUtils.isEmpty(null) ? null : "ui", true);
        playerEvents.onNext(releaseEvent);
        if (volumeObserver != null && context != null) {
            context.getContentResolver().unregisterContentObserver(volumeObserver);
        }

        if (pollingDisposables != null) {
            pollingDisposables.clear();
        }

        adTagUrl = null;
        if (adsLoader != null) {
            adsLoader.a();
            adsLoader = null;
        }

        // A release during an ad period would otherwise leave subscribers seeing an ad that never
        // ended, so a completion event is emitted.
        if (adsEnabled)
            if (ssaiEventSubject.hasValue() && ((Optional) ssaiEventSubject.getValue()).isPresent() && ((SSAIEvent) ((Optional) ssaiEventSubject.getValue()).get()).type() == SSAIEvent.Type.PERIOD_STARTED) {
                SSAIEvent event = SSAIEvent.create(SSAIEvent.Type.PERIOD_COMPLETED);
                Optional<SSAIEvent> stateOpt = new Optional<>(event);
                ssaiEventSubject.onNext(stateOpt);
            }
    }

    /**
     * Two build paths: with ads, media sources go through the IMA server-side insertion factory
     * over an OkHttp data source; without, a plain DefaultMediaSourceFactory is used. Both share
     * the load control, track selector and bandwidth meter.
     */
    @Override
    public final void setupPlayer() {
        super.setupPlayer();
        if (adsEnabled) {
            ImaServerSideAdInsertionMediaSource.AdsLoader.Builder adsLoaderBuilder =
                    new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(context, playerView);
            ImaSdkSettings sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
            adsLoaderBuilder.b = sdkSettings;
            adsLoaderBuilder.d = this;
            adsLoaderBuilder.e = this;
            adsLoaderBuilder.c = this;
            // The settings were just created, so this fallback only runs if the IMA factory
            // returns null.
            if (sdkSettings == null) {
                sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
                sdkSettings.setLanguage(Util.E()[0]);
            }
            sdkSettings.isDebugMode();
            ImaUtil.ServerSideAdInsertionConfiguration configuration = new ImaUtil.ServerSideAdInsertionConfiguration(playerView,
                    sdkSettings, adsLoaderBuilder.c, adsLoaderBuilder.d, adsLoaderBuilder.e, adsLoaderBuilder.g, adsLoaderBuilder.h);
            adsLoader = new ImaServerSideAdInsertionMediaSource.AdsLoader(context, configuration, adsLoaderBuilder.f);
            // Create an OkHttpDataSource to load media segments.
            OkHttpDataSource.Factory okHttpDataSourceFactory = new OkHttpDataSource.Factory(okHttpClient);
            okHttpDataSourceFactory.c = userAgent;
            okHttpDataSourceFactory.d = bandwidthMeter;
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, okHttpDataSourceFactory);
            // Wrap the DefaultMediaSourceFactory with the server-side ad insertion factory.
            DefaultMediaSourceFactory defaultFactory =
                    new DefaultMediaSourceFactory(dataSourceFactory);
            // The insertion factory wraps the default one, so streams without ads still play
            // through it.
            defaultFactory.f = new ImaServerSideAdInsertionMediaSource.Factory(adsLoader, defaultFactory);
            DefaultRenderersFactory renderersFactory = new VideoCorePlayer$1(context);
            renderersFactory.c = true;
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
            playerBuilder.b(trackSelector);
            Assertions.f(!playerBuilder.v);
            playerBuilder.d = new q(defaultFactory, 5);
            DefaultLoadControl loadControl = createLoadControl();
            Assertions.f(!playerBuilder.v);
            playerBuilder.f = new q(loadControl, 2);
            Assertions.f(!playerBuilder.v);
            Objects.requireNonNull(bandwidthMeter);
            playerBuilder.g = new q(bandwidthMeter, 3);
            ExoPlayer exoPlayer = playerBuilder.a();
            player = exoPlayer;
            playerView.setPlayer(exoPlayer);
            // The ads loader must be given the player after it is built, before any ad stream is
            // prepared.
            adsLoader.e = exoPlayer;
            return;
        }
        DefaultRenderersFactory renderersFactory = new VideoCorePlayer$1(context);
        renderersFactory.c = true;
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        playerBuilder.b(trackSelector);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(mediaDataSourceFactory);
        Assertions.f(!playerBuilder.v);
        playerBuilder.d = new q(mediaSourceFactory, 5);
        DefaultLoadControl loadControl = createLoadControl();
        Assertions.f(!playerBuilder.v);
        playerBuilder.f = new q(loadControl, 2);
        Assertions.f(!playerBuilder.v);
        Objects.requireNonNull(bandwidthMeter);
        playerBuilder.g = new q(bandwidthMeter, 3);
        ExoPlayer exoPlayer = playerBuilder.a();
        player = exoPlayer;
        playerView.setPlayer(exoPlayer);
    }


    public static class MediaSourceInfo {
        public final VideoSource videoSource;
        public final Handler handler;
        public final Integer targetOffsetSeconds;

        public MediaSourceInfo(VideoSource videoSource, Handler handler, Integer targetOffsetSeconds) {
            this.videoSource = videoSource;
            this.handler = handler;
            this.targetOffsetSeconds = targetOffsetSeconds;
        }
    }
}
