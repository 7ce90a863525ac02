package it.mediaset.lab.player.kit.internal.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.media3.common.PlaybackException;

import it.mediaset.lab.core.player.internal.VideoFormat;
import it.mediaset.lab.player.kit.BaseLivePlayRequest;
import it.mediaset.lab.player.kit.LiveFeedInfo;
import it.mediaset.lab.player.kit.LivePlayRequest;
import it.mediaset.lab.player.kit.MediaInfo;
import it.mediaset.lab.player.kit.MediaType;
import it.mediaset.lab.player.kit.PlayRequest;
import it.mediaset.lab.player.kit.PlayerException;
import it.mediaset.lab.player.kit.PlayerKitUtil;
import it.mediaset.lab.player.kit.RestartPlayRequest;
import it.mediaset.lab.player.kit.VODPlayRequest;
import it.mediaset.lab.player.kit.internal.AdTargeting;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.analytics.AnalyticsActionWrapper;
import it.mediaset.lab.sdk.analytics.AnalyticsError;
import it.mediaset.lab.sdk.analytics.AnalyticsReferer;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoContentData;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.analytics.GenericAnalyticsTracker;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContext;
import it.mediaset.lab.sdk.internal.MediaAnalyticsContextLive;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

import java.util.List;

/**
 * Builds one AnalyticsVideoEvent per wrapper and sends it through the bridge while tracking is
 * active.
 */
public class VideoAnalyticsTracker extends GenericAnalyticsTracker {

    public AnalyticsEventWrapper currentEvent;
    public AnalyticsActionWrapper actionWrapper;
    public final Context context;

    public VideoAnalyticsTracker( Activity activity, AnalyticsBridge bridge ) {

        super(bridge);
        this.context = activity;
    }

    /**
     * The wrapper is stored as currentEvent before the active check, so it is replaced even when
     * the event is then dropped.
     */
    public final void trackEvent( AnalyticsEventWrapper eventWrapper ) {

        currentEvent = eventWrapper;
        String eventName = eventWrapper.eventName;
        // Until an "initialize" event arrives, every other event is ignored; a "stop" event is
        // still sent and then switches tracking off for the events after it.
        if(this.active || "initialize".equalsIgnoreCase(eventName)) {

            if("initialize".equalsIgnoreCase(eventName)) { this.active = true; }
            else if("stop".equalsIgnoreCase(eventName)) { this.active = false; }

            Context context = this.context;
            String appVersion = SdkUtils.getVersionName(context);
            AnalyticsVideoContentData.Builder contentData = AnalyticsVideoContentData.builder();
            AnalyticsReferer.Builder referer = new AnalyticsReferer.Builder();
            AnalyticsVideoEvent vEvent = null;

            // With no play request no event is built, so nothing is sent.
            PlayRequest request = currentEvent.playRequest;
            if( request != null) {
                MediaAnalyticsContext analyticContent = request.analyticsContext;
                AdTargeting adTarget = request.adTargeting;
                // A null targeting object and a null Freewheel id both end up as "", so
                // adTargeting is never null.
                String freewheelId = ( adTarget != null ? adTarget.getFreewheelId() : "" );
                String tgtAd = ( freewheelId != null ? freewheelId : "" );

                AnalyticsVideoEvent.Builder eventBuilder = AnalyticsVideoEvent.builder();
                eventBuilder.eventName( currentEvent.eventName );
                eventBuilder.adTargeting( tgtAd );
                // playerInfo is read without a null check, so every wrapper that carries a play
                // request must also carry playerInfo, with a non-null volume.
                eventBuilder.playerName( currentEvent.playerInfo.playerName );
                eventBuilder.deviceInfo();
                eventBuilder = eventBuilder
                        .appVersion( appVersion )
                        .activity( (Activity) context )
                        .sessionId( currentEvent.sessionId )
                        .playerMode( currentEvent.playerInfo.playerMode );
                eventBuilder.adData( currentEvent.adData );
                eventBuilder = eventBuilder.volume( currentEvent.playerInfo.volume.doubleValue() );

                String title = currentEvent.contentTitle;
                if( title != null ) {

                    eventBuilder.contentTitle( title );
                }
                Throwable error = currentEvent.error;
                if( error != null ) {

                    // For errors that are not PlayerException, only the message is sent and code
                    // and cause stay null.
                    String code = null, errMsg = error.getMessage(), cause = null;
                    if( error instanceof PlayerException ) {

                        code = ( (PlayerException) error ).analyticsCode;
                        errMsg = error.getMessage();
                        // Cause details are added only when a PlayerException wraps a media3
                        // PlaybackException.
                        if( error.getCause() instanceof PlaybackException) {

                            cause = Util.errorDetails(error.getCause()).toString();
                        }
                    }
                    AnalyticsError.Builder errorBuilder = new AnalyticsError.Builder();
                    errorBuilder.code = code;
                    errorBuilder.message = errMsg;
                    errorBuilder.cause = cause;
                    eventBuilder.error( new AnalyticsError( errorBuilder ) );
                }
                // episodeIndex is boxed here, so a wrapper that never set it reports 0 and not
                // null.
                Integer code = currentEvent.playerInfo.statusCode, episode = currentEvent.episodeIndex;
                AnalyticsReferer.PlayRequest refPR = currentEvent.refererRequest;
                CurrentMediaInfo currentMed = currentEvent.currentMediaInfo;
                // Without media info only a short content record is sent: video type, id and
                // status code, plus the episode index for VOD.
                if( currentMed == null ) {

                    referer.playRequest = refPR;
                    eventBuilder.referer( new AnalyticsReferer( referer ) );

                    if( request instanceof RestartPlayRequest ) {

                        RestartPlayRequest rStReq = (RestartPlayRequest) request;
                        String channelId = rStReq.channelId;
                        if(!TextUtils.isEmpty(channelId)) {
                            contentData.videoId( channelId );
                        }
                        contentData.statusCode( code );
                        contentData.videoType( "restart" );
                    } else if( request instanceof VODPlayRequest ) {

                        // The analytics context video id wins; the request's mediaId is used only
                        // when that id is missing.
                        String avId = ( analyticContent != null ? analyticContent.videoId : null );
                        if( avId == null ) {
                            avId = ((VODPlayRequest) request).mediaId;
                        }
                        contentData.videoId( avId );
                        contentData.statusCode( code );
                        contentData.videoType( "vod" );
                        contentData.episodeIndex( episode );
                    } else if( request instanceof LivePlayRequest ) {

                        contentData.videoType( "live" );
                        String channelId = ((LivePlayRequest) request).channelId;
                        if(!TextUtils.isEmpty(channelId)) {
                            contentData.videoId( channelId );
                        }
                    }
                    eventBuilder.contentData( contentData.build() );
                    vEvent = eventBuilder.build();
                } else {
                    MediaInfo mediaInfo = currentMed.mediaInfo;
                    // If media info is present but its MediaInfo is null, vEvent stays null and
                    // nothing is sent.
                    if( mediaInfo != null ) {
                        MediaType type = mediaInfo.mediaType;
                        SmilElement smilElement = currentMed.smil;
                        eventBuilder.mediaTitle( mediaInfo.title );
                        contentData.streamType( currentEvent.playerInfo.streamType );
                        if( smilElement != null) {
                            contentData.srcUrl( smilElement.srcUrl );
                            contentData.security( smilElement.security );
                            contentData.mimeType( PlayerKitUtil.emptyToNull(smilElement.mimeType) );
                            contentData.trackingDataMap( smilElement.trackingDataMap );
                        }
                        referer.playRequest = refPR;
                        eventBuilder.referer( new AnalyticsReferer( referer ) );

                        // Any type other than VOD is taken to come from a BaseLivePlayRequest; any
                        // other request class throws ClassCastException here.
                        if(type != MediaType.VOD) {
                            BaseLivePlayRequest livePlayReq = ( (BaseLivePlayRequest)(request) );
                            LiveFeedInfo feedInfo = livePlayReq.liveFeedInfo;
                            contentData.videoId( livePlayReq.channelId );
                            if( feedInfo != null) {
                                // currentProgram() is called up to three times, so it must give
                                // the same program on each call for programId and
                                // recordingStartTime to match.
                                if( feedInfo.currentProgram() != null) {
                                    contentData.programId( feedInfo.currentProgram().programId() );
                                    contentData.recordingStartTime( feedInfo.currentProgram().recordingStartTime() );
                                }
                            }
                            if( request instanceof LivePlayRequest ) {

                                contentData.videoType( "live" );
                            } else if( request instanceof RestartPlayRequest ) {

                                contentData.videoType( "restart" );
                            }
                        }

                        // Defaults used when the request has no analytics context; every one of
                        // these fields is then sent as null, and bitmovin as false.
                        String name = null,
                                videoId = null,
                                appPlatform = null,
                                posterUrl = null,
                                prodType = null,
                                prodCode = null,
                                subtitle = null,
                                contentKind = null,
                                episodeGuid = null,
                                season = null,
                                channelName = null,
                                guid = null,
                                genre = null,
                                categories = null,
                                publisher = null,
                                programType = null,
                                contentVersion = null,
                                logoUrl = null,
                                trackingId = null,
                                tracking = null,
                                seriesName = null;
                        boolean bitMovin = false;
                        Integer targetId = null,
                                episodeNumber = null,
                                seasonNumber = null;
                        List tags = null;
                        Long startTime = null,
                                duration = null;

                        if( analyticContent != null) {

                            season = analyticContent.season;
                            channelName = analyticContent.channelName;
                            bitMovin = Util.toBoolean( analyticContent.bitmovin );
                            guid = analyticContent.guid;
                            seasonNumber = analyticContent.seasonNumber;
                            episodeNumber = analyticContent.episodeNumber;
                            name = analyticContent.name;
                            genre = analyticContent.genre;
                            categories = analyticContent.categories;
                            prodType = analyticContent.prodType;
                            prodCode = analyticContent.prodCode;
                            subtitle = analyticContent.subtitle;
                            contentKind = analyticContent.contentKind;
                            episodeGuid = analyticContent.episodeGuid;
                            contentVersion = analyticContent.contentVersion;
                            logoUrl = analyticContent.logoUrl;
                            appPlatform = analyticContent.appPlatform;
                            startTime = analyticContent.startTime;
                            targetId = analyticContent.targetId;
                            videoId = analyticContent.videoId;
                            posterUrl = analyticContent.posterUrl;
                            duration = analyticContent.duration;
                            trackingId = analyticContent.trackingId;
                            tracking = analyticContent.tracking;
                            programType = analyticContent.programType;
                            publisher = analyticContent.publisher;
                            tags = analyticContent.tags;
                            // Only live contexts supply a series name and a format; for other
                            // contexts the series name is the content name.
                            if(analyticContent instanceof MediaAnalyticsContextLive) {

                                MediaAnalyticsContextLive mCtxLive = (MediaAnalyticsContextLive) analyticContent;
                                seriesName = mCtxLive.seriesName;
                                contentData.format( mCtxLive.format );
                            } else {

                                // Non-live contexts fall back to the content name
                                seriesName = name;
                            }
                        }
                        // height and bitrate come from the decoded format, while
                        // contentData.bitrate below takes the separately stored bitrate, so the
                        // two can differ.
                        VideoFormat videoFormat = currentEvent.currentMediaInfo.format;
                        Integer videoHeight =  null, bitrate = null;
                        if( videoFormat != null ) {

                            videoHeight = videoFormat.height();
                            bitrate = videoFormat.bitrate();
                        }
                        contentData.posterUrl( posterUrl );
                        contentData.name( name );
                        contentData.categories( PlayerKitUtil.emptyToNull(categories) );
                        contentData.episodeNumber( episodeNumber );
                        contentData.seasonNumber( seasonNumber );
                        contentData.prodType( PlayerKitUtil.emptyToNull(prodType) );
                        contentData.prodCode( PlayerKitUtil.emptyToNull(prodCode) );
                        contentData.subtitle( subtitle );
                        contentData.contentKind( PlayerKitUtil.emptyToNull(contentKind) );
                        contentData.episodeGuid( PlayerKitUtil.emptyToNull(episodeGuid) );
                        contentData.contentVersion( PlayerKitUtil.emptyToNull(contentVersion) );
                        contentData.logoUrl( PlayerKitUtil.emptyToNull(logoUrl) );
                        contentData.playerVersion( currentEvent.playerInfo.playerVersion );
                        contentData.statusCode( code );
                        contentData.videoHeight( videoHeight );
                        contentData.videoBitrate( bitrate );
                        contentData.appPlatform( PlayerKitUtil.emptyToNull(appPlatform) );
                        // channelsRights goes through normalize even when there is no
                        // playbackInfo, so normalize takes null input.
                        contentData.channelsRights( PlayerKitUtil.emptyToNull(request.playbackInfo != null ? request.playbackInfo.channelsRights() : null) );
                        contentData.cdn( currentEvent.currentMediaInfo.cdn );
                        contentData.bitrate( currentEvent.currentMediaInfo.bitrate );
                        contentData.season( PlayerKitUtil.emptyToNull(season) );
                        contentData.channelName( PlayerKitUtil.emptyToNull(channelName) );
                        contentData.bitmovin( bitMovin );
                        contentData.guid( guid );
                        contentData.genre( PlayerKitUtil.emptyToNull(genre) );
                        contentData.tracking( tracking );
                        contentData.trackingId( trackingId );
                        contentData.tags( tags );
                        contentData.startTime( startTime );
                        contentData.duration( duration );
                        contentData.programType( PlayerKitUtil.emptyToNull(programType) );
                        contentData.publisher( PlayerKitUtil.emptyToNull(publisher) );
                        // Dispatch on enum ordinal: 0 is VOD, 1 and 2 are the two other handled
                        // types. Reordering the MediaType constants changes this mapping, and any
                        // further type reaches default and sends nothing.
                        switch ( type.ordinal() ) {
                            case 0:
                                // VOD
                                contentData.videoId( videoId != null ? videoId : (((VODPlayRequest)request).mediaId) );
                                contentData.videoType( "vod" );
                                contentData.targetId( targetId );
                                contentData.episodeIndex( episode );
                                contentData.playlistId( ((VODPlayRequest) request).playlistId );
                                contentData.resumePoint( currentEvent.playerInfo.resumePoint );
                                eventBuilder.contentData( contentData.build() );
                                vEvent = eventBuilder.build();
                                break;

                            case 1:
                            case 2:
                                // non-VOD media types
                                contentData.seriesName( PlayerKitUtil.emptyToNull(seriesName) );
                                // Non-VOD events always report targetId 0, whatever the analytics
                                // context held.
                                contentData.targetId( 0 );
                                contentData.mediaTitle( currentEvent.currentMediaInfo.mediaTitle );
                                eventBuilder.contentData( contentData.build() );
                                vEvent = eventBuilder.build();
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
            // vEvent stays null on paths that build nothing, such as missing media info or an
            // unhandled media type; those events are silently dropped.
            if( vEvent != null)
                this.bridge.trackAnalytics( vEvent );
        }
    }
}
