/*
 * Wraps an ExoPlayer shown in a controller-less PlayerView and builds it either plainly or behind
 * IMA server-side ad insertion, chosen by adsEnabled at the time setupPlayer runs.
 * buildMediaSource turns the VideoSource held in sourceInfo into a DRM-aware DASH,
 * SmoothStreaming, HLS or progressive source and merges any sideloaded subtitle files into it. The
 * constructor subscribes to two start-signal subjects and a state observable, styles the
 * subtitles, then calls setupPlayer and initPlayer so a player exists right away. Ad period events
 * are republished on ssaiEventSubject. releasePlayer tears down the player, ads loader and
 * polling, and closes an ad period left open.
 */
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

@OptIn(markerClass = UnstableApi.class)
public class VideoCorePlayer extends CorePlayer implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, ImaServerSideAdInsertionMediaSource.StreamEventListener {

    public final PublishSubject eventSubject = PublishSubject.create();
    public final ThePlatformWidevineClient widevineClient;
    public final PlayerView playerView;
    public MediaItem mediaItem;
    /**
     * Holds the single polling chain from startPolling; cleared before each new chain and on
     * release.
     */
    public final CompositeDisposable pollingDisposables;
    public final Observable stateObservable;
    /**
     * Holds the constructor's subscriptions to the start signals and to stateObservable.
     */
    public final CompositeDisposable subscriptions;
    /**
     * These three are whole seconds; null keeps the defaults in createLoadControl, and each value
     * is multiplied by 1000 into an int of milliseconds.
     */
    public final Integer bufferAfterRebufferSeconds;
    public final Integer bufferForPlaybackSeconds;
    public final Integer backBufferSeconds;
    /**
     * Seeded with Optional.EMPTY so a new subscriber gets a value at once; the last ad period
     * event it holds is read again by releasePlayer.
     */
    public final BehaviorSubject ssaiEventSubject = BehaviorSubject.createDefault(Optional.EMPTY);
    /**
     * Holds the stream id reported by the ads loader, not a tag URL; cleared on release.
     */
    public String adTagUrl;
    /**
     * Read only by setupPlayer. The constructor calls setupPlayer while this is still false, so
     * the first player is always built without ad insertion; it must be set before a later
     * setupPlayer call to take effect.
     */
    public boolean adsEnabled;
    /**
     * Must be assigned before buildMediaSource, which dereferences it without a null check.
     */
    public MediaSourceInfo sourceInfo;
    /**
     * One second, shared by positionUpdates and startPolling.
     */
    public final long pollIntervalMs = TimeUnit.SECONDS.toMillis(1);
    /** The playback position (ms) once per poll interval, on the main thread. */
    public final Observable<Long> positionUpdates = Observable.interval(pollIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map(tick -> currentPosition());
    /** The player's state events (PlayerStateEvent). */
    public final Observable stateUpdates = playerState;
    /**
     * Exists only after setupPlayer has taken the ads path; releasePlayer releases it and sets it
     * back to null.
     */
    public ImaServerSideAdInsertionMediaSource.AdsLoader adsLoader;

    /**
     * Relies on context, httpClient and userAgent being set by the superclass constructor, since
     * all three are used below.
     */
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

        // Each emission of either subject runs its own PlayerCallback; ignoreElements drops the
        // values, so completion does nothing and only an error reaches the AnalyticsCallbacks
        // handler.
        this.subscriptions.add(primaryStartSignals.doOnNext(new PlayerCallback(this, 0)).mergeWith(secondaryStartSignals.doOnNext(new PlayerCallback(this, 2))).ignoreElements().subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));

        widevineClient = new ThePlatformWidevineClient(this.httpClient, this.userAgent);

        playerView = new PlayerView(this.context);
        // No built-in playback controls are shown over the video.
        playerView.setUseController(false);
        View view = playerView.findViewById(it.obvara.tgcom.R.id.exo_content_frame);

        // The 16:9 ratio is forced only when the content frame is an AspectRatioFrameLayout;
        // otherwise the view keeps its own sizing.
        if (view instanceof AspectRatioFrameLayout)
            ((AspectRatioFrameLayout) view).setAspectRatio(16f / 9f);

        if (playerView.getSubtitleView() != null) {
            final SubtitleView subtitleView = playerView.getSubtitleView();
            // A fixed 16 dp size overrides the user's caption size setting; the bottom padding of
            // 52 is in pixels and lifts the captions off the bottom edge.
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            subtitleView.setPadding(0, 0, 0, 52);
            subtitleView.setAlpha(0.68f);
            // Load the subtitle font into the shared font cache on first use
            if (FontManager.instance == null) {
                FontManager.instance = new FontManager();
            }
            HashMap fonts = FontManager.instance.fontCache;
            FontManager.RTILabFont font = FontManager.RTILabFont.METROPOLIS_MEDIUM;
            // If loading the font throws, the stack trace is printed and nothing is cached, so the
            // next construction tries again; a null typeface leaves the default caption style in
            // place.
            if (fonts.get(font) == null) {
                try {
                    fonts.put(font, ResourcesCompat.getFont(this.context, it.obvara.tgcom.R.font.metropolis_medium));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            Typeface typeface = (Typeface) fonts.get(font);
            if (typeface != null)
                subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, typeface));
        }
        // Subscribed before setupPlayer, so state emissions can arrive while the player is being
        // built.
        subscriptions.add(this.stateObservable.subscribe(new PlayerCallback(this, 3), new AnalyticsCallbacks(14)));
        setupPlayer();
        initPlayer();
    }

    public final DefaultLoadControl createLoadControl() {
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // Defaults: 50000 ms minimum and maximum buffer, 1000 ms before playback starts, 2000 ms
        // after a rebuffer, and no back buffer kept.
        builder.setBufferDurationsMs(50000, 50000, 1000, 2000);
        builder.setBackBuffer(0, false);
        if (this.backBufferSeconds != null) {
            // A negative seconds setting is rejected by the builder.
            builder.setBackBuffer(this.backBufferSeconds * 1000, false);
        }
        // Each value replaces only its own default. For example, bufferForPlaybackSeconds = 3 with
        // bufferAfterRebufferSeconds null gives (50000, 50000, 3000, 2000). A value above 50
        // seconds exceeds the 50000 ms minimum buffer, which the builder rejects.
        if (bufferAfterRebufferSeconds != null || bufferForPlaybackSeconds != null) {
            int bufferForPlaybackMs = 1000;
            int bufferForPlaybackAfterRebufferMs = 2000;
            if (bufferForPlaybackSeconds != null) {
                bufferForPlaybackMs = bufferForPlaybackSeconds * 1000;
            }
            if (bufferAfterRebufferSeconds != null) {
                bufferForPlaybackAfterRebufferMs = bufferAfterRebufferSeconds * 1000;
            }
            builder.setBufferDurationsMs(50000, 50000, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
        }
        return builder.build();
    }

    /**
     * The result is a DRM-wrapped source for the inferred content type, with subtitle sources
     * merged into it when any usable text stream exists.
     */
    public final BaseMediaSource buildMediaSource() {
        PlayerCallback playerCallback = new PlayerCallback(this, 1);
        // The "pid" and "aid" tracking entries are passed to the DRM session manager as the
        // catalog and release ids.
        String catalogId = (String) sourceInfo.videoSource.getTrackingDataMap().get("pid");
        String releaseId = (String) sourceInfo.videoSource.getTrackingDataMap().get("aid");
        DefaultDrmSessionManager drmSessionManager = CorePlayerUtil.createDrmSessionManager(httpClient, playerCallback, widevineClient, catalogId, releaseId);
        // This provider is given to every factory below, so all four content types share one DRM
        // session manager.
        PlayerCallback drmSessionManagerProvider = new PlayerCallback(drmSessionManager, 6);
        BaseMediaSource mediaSource = null;
        MediaSourceInfo mediaSourceInfoLoc = sourceInfo;
        VideoSource videoSource = mediaSourceInfoLoc.videoSource;
        Integer targetOffsetSeconds = mediaSourceInfoLoc.targetOffsetSeconds;
        Handler handler = mediaSourceInfoLoc.handler;
        MediaSourceEventListener eventListener = mediaSourceListener;
        Uri uri = Uri.parse(videoSource.getMediaUrl());
        String videoMimeType = videoSource.getMimeType();
        // The type is inferred from both the URL and the declared MIME type, and it picks the
        // factory in the switch.
        int type = CorePlayerUtil.inferContentType(uri, videoMimeType);
        // A null targetOffsetSeconds leaves the live offset unset; for example, 30 becomes a 30000
        // ms target offset.
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri).setMimeType(videoMimeType).setLiveConfiguration(targetOffsetSeconds == null ? MediaItem.LiveConfiguration.UNSET : new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(TimeUnit.SECONDS.toMillis(targetOffsetSeconds)).build());
        MediaItem item = builder.build();
        // Media chunks are read through the metered factory, while DASH and SmoothStreaming
        // manifests and subtitle files use the unmetered one. HLS reads everything through the
        // metered factory.
        DefaultDataSource.Factory dataSourceFactory = this.meteredDataSourceFactory;
        DefaultDataSource.Factory manifestDataSourceFactory = this.unmeteredDataSourceFactory;
        switch (type) {
            case C.TYPE_DASH:
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), manifestDataSourceFactory);
                dashFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                mediaSource = (BaseMediaSource) dashFactory.createMediaSource(item);
                // The listener is attached only when both a handler and a listener exist; the same
                // rule repeats in each case.
                if (handler != null && eventListener != null) {
                    mediaSource.addEventListener(handler, eventListener);
                }
                break;
            case C.TYPE_SS:
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), manifestDataSourceFactory);
                ssFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                mediaSource = (BaseMediaSource) ssFactory.createMediaSource(item);
                if (handler != null && eventListener != null) {
                    mediaSource.addEventListener(handler, eventListener);
                }
                break;
            case C.TYPE_HLS:
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                hlsFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                mediaSource = (BaseMediaSource) hlsFactory.createMediaSource(item);
                if (handler != null && eventListener != null) {
                    mediaSource.addEventListener(handler, eventListener);
                }
                break;
            case C.TYPE_OTHER:
                ProgressiveMediaSource.Factory otherFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                otherFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                mediaSource = (BaseMediaSource) otherFactory.createMediaSource(item);
                if (handler != null && eventListener != null) {
                    mediaSource.addEventListener(handler, eventListener);
                }
                break;
        }

        List textStreamsUnfiltered = videoSource.getTextStreams();
        if (textStreamsUnfiltered != null && !textStreamsUnfiltered.isEmpty()) {
            // Keep one SRT or text-typed stream per language, preferring WebVTT
            HashMap map = new HashMap();
            Iterable<TextStream> textStreams = textStreamsUnfiltered;
            for (TextStream textStreamUnfiltered : textStreams) {
                // A stream qualifies only with a non-empty type and language, and only if its type
                // is "text/srt" or maps to a text track.
                if (!TextUtils.isEmpty(textStreamUnfiltered.getType()) && !TextUtils.isEmpty(textStreamUnfiltered.getLanguage()) && ("text/srt".equalsIgnoreCase(textStreamUnfiltered.getType()) || MimeTypes.getTrackType(textStreamUnfiltered.getType()) == C.TRACK_TYPE_TEXT)) {
                    TextStream previousTextStreamUnfiltered = (TextStream) map.get(textStreamUnfiltered.getLanguage());
                    // A later stream for the same language replaces the stored one unless the
                    // stored one is WebVTT. For example, en srt then en vtt keeps vtt, en vtt then
                    // en srt keeps vtt, and two en srt streams keep the last.
                    if (previousTextStreamUnfiltered == null || !"text/vtt".equalsIgnoreCase(previousTextStreamUnfiltered.getType())) {
                        map.put(textStreamUnfiltered.getLanguage(), textStreamUnfiltered);
                    }
                }
            }

            if (map.size() > 0) {
                ArrayList arrayFinalSources = new ArrayList<>();
                // The video source goes first, so the subtitle sources follow it in the merge.
                arrayFinalSources.add(mediaSource);
                Iterable<TextStream> filteredTextStreams = map.values();
                for (TextStream filteredTextStream : filteredTextStreams) {
                    // SRT is not a MIME type the library recognises, so it is mapped to SubRip;
                    // any other type is passed through and normalised below.
                    String mimeType = "text/srt".equalsIgnoreCase(filteredTextStream.getType()) ? MimeTypes.APPLICATION_SUBRIP : filteredTextStream.getType();
                    Uri subtitleUri = Uri.parse(filteredTextStream.getSource());

                    MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(subtitleUri).setMimeType(MimeTypes.normalizeMimeType(mimeType)).setLanguage(filteredTextStream.getLanguage()).build();
                    // Each subtitle file becomes its own single-sample source with an unset
                    // duration.
                    SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(manifestDataSourceFactory).createMediaSource(subtitle, C.TIME_UNSET);
                    arrayFinalSources.add(subtitleSource);
                }

                MediaSource[] dashSubsMediaSources = new MediaSource[arrayFinalSources.size()];
                dashSubsMediaSources = (MediaSource[]) arrayFinalSources.toArray(dashSubsMediaSources);
                return new MergingMediaSource(dashSubsMediaSources);
            }
        }
        return mediaSource;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        Objects.toString(adEvent);
        SSAIEvent.Type type = null;
        switch (adEvent.getType()) {
            case AD_PERIOD_STARTED:
                type = SSAIEvent.Type.PERIOD_STARTED;
                break;
            case AD_PERIOD_ENDED:
                type = SSAIEvent.Type.PERIOD_COMPLETED;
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
    public final void onStreamIdChanged(MediaItem mediaItem, String streamId) {
        this.adTagUrl = streamId;
    }

    /** Tells the observers of releaseEvent that the player is back (not released). */
    public final void notifyRestored() {
        releaseEvent.onNext(PlayerReleaseEvent.create(null, false));
    }

    public final void startPolling() {
        // Clearing first means repeated calls replace the running chain instead of stacking
        // another one.
        if (pollingDisposables != null) pollingDisposables.clear();
        Observable states = playerState;
        Observable latestStates = states.map(new CaldalinRxDispatcher(9));
        // Each one-second tick is paired with the latest mapped state and filtered; passing ticks
        // run a PlayerCallback. The chain ends when playerState emits a value matching the
        // takeUntil filter. Ticks before the first state emission are dropped by withLatestFrom.
        pollingDisposables.add(Observable.interval(pollIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).withLatestFrom(latestStates, new CaldalinRxDispatcher(10)).filter(new CaldalinRxDispatcher(11)).takeUntil(states.filter(new CaldalinRxDispatcher(8))).doOnNext(new PlayerCallback(this, 5)).ignoreElements().subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14)));
    }

    public final void releasePlayer() {
        // Playback is stopped and this object's listeners are detached before release, and the
        // field is nulled so a later setupPlayer or the lazy start path sees no player.
        if (player != null) {
            player.stop();
            player.clearMediaItems();
            player.removeListener(this);
            player.removeAnalyticsListener(statsListener);
            player.release();
            player = null;
        }
        // Passes "ui" with the flag true, as opposed to notifyRestored's null and false.
        PlayerReleaseEvent releaseEvent = PlayerReleaseEvent.create(!TextUtils.isEmpty(null) ? null : "ui", true);
        this.releaseEvent.onNext(releaseEvent);
        // The volume observer is unregistered only when both it and the context exist.
        if (volumeObserver != null && context != null) {
            context.getContentResolver().unregisterContentObserver(volumeObserver);
        }

        if (pollingDisposables != null) {
            pollingDisposables.clear();
        }

        adTagUrl = null;
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }

        // If the last ad event was a period start, a period-completed event is emitted so
        // subscribers do not see an ad period left open after release.
        if (adsEnabled)
            if (ssaiEventSubject.hasValue() && ((Optional) ssaiEventSubject.getValue()).isPresent() && ((SSAIEvent) ((Optional) ssaiEventSubject.getValue()).get()).getType() == SSAIEvent.Type.PERIOD_STARTED) {
                SSAIEvent event = SSAIEvent.create(SSAIEvent.Type.PERIOD_COMPLETED);
                Optional<SSAIEvent> stateOpt = new Optional<>(event);
                ssaiEventSubject.onNext(stateOpt);
            }
    }

    @Override
    public final void setupPlayer() {
        if (player != null) {
            player.release();
        }
        // With ads enabled, the player gets a media source factory that sends server-side ad
        // insertion items through the IMA loader.
        if (adsEnabled) {
            ImaServerSideAdInsertionMediaSource.AdsLoader.Builder adsLoaderBuilder =
                    new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(context, playerView);
            ImaSdkSettings sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
            if (sdkSettings == null) {
                sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
                sdkSettings.setLanguage(Util.getSystemLanguageCodes()[0]);
            }
            sdkSettings.isDebugMode();
            // This instance receives ad events, ad errors and stream id changes.
            adsLoader = adsLoaderBuilder
                    .setImaSdkSettings(sdkSettings)
                    .setAdEventListener(this)
                    .setAdErrorListener(this)
                    .setStreamEventListener(this)
                    .build();
            // Create an OkHttpDataSource to load media segments.
            OkHttpDataSource.Factory okHttpDataSourceFactory = new OkHttpDataSource.Factory(httpClient);
            okHttpDataSourceFactory.setUserAgent(userAgent);
            // The bandwidth meter observes these transfers, so segment downloads feed the
            // bandwidth estimate.
            okHttpDataSourceFactory.setTransferListener(bandwidthMeter);
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, okHttpDataSourceFactory);
            // Wrap the DefaultMediaSourceFactory with the server-side ad insertion factory.
            DefaultMediaSourceFactory defaultFactory =
                    new DefaultMediaSourceFactory(dataSourceFactory);
            // The default factory is wrapped by the IMA factory and is also passed into it, so
            // ad-inserted items use IMA and all others load normally.
            defaultFactory.setServerSideAdInsertionMediaSourceFactory(new ImaServerSideAdInsertionMediaSource.Factory(adsLoader, defaultFactory));
            DefaultRenderersFactory renderersFactory = new LegacySubtitleRenderersFactory(context);
            // If a decoder fails to initialise, a lower-priority decoder is tried instead of
            // failing playback.
            renderersFactory.setEnableDecoderFallback(true);
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setMediaSourceFactory(defaultFactory);
            DefaultLoadControl loadControl = createLoadControl();
            playerBuilder.setLoadControl(loadControl);
            // Fails fast with a NullPointerException if the meter is missing, before the builder
            // uses it.
            Objects.requireNonNull(bandwidthMeter);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            ExoPlayer exoPlayer = playerBuilder.build();
            player = exoPlayer;
            playerView.setPlayer(exoPlayer);
            // The ads loader needs the built player attached; the return skips the plain build
            // below.
            adsLoader.setPlayer(exoPlayer);
            return;
        }
        DefaultRenderersFactory renderersFactory = new LegacySubtitleRenderersFactory(context);
        renderersFactory.setEnableDecoderFallback(true);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        playerBuilder.setTrackSelector(trackSelector);
        // The plain path has no ad insertion and loads through mediaDataSourceFactory.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(mediaDataSourceFactory);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        DefaultLoadControl loadControl = createLoadControl();
        playerBuilder.setLoadControl(loadControl);
        Objects.requireNonNull(bandwidthMeter);
        playerBuilder.setBandwidthMeter(bandwidthMeter);
        ExoPlayer exoPlayer = playerBuilder.build();
        player = exoPlayer;
        playerView.setPlayer(exoPlayer);
    }


    /**
     * The inputs read by buildMediaSource: the source to play, an optional handler for media
     * source events, and an optional live target offset in seconds.
     */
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
