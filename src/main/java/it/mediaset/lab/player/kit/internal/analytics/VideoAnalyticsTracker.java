/*
 * Turns each AnalyticsEventWrapper into an AnalyticsVideoEvent and hands it to the bridge
 * inherited from GenericAnalyticsTracker. trackEvent gates on the inherited active flag: an
 * "initialize" event switches tracking on, a "stop" event switches it off after still being sent,
 * and anything else arriving while inactive is dropped. For a wrapper with a play request it fills
 * player, ad, error and referer data. It then builds content data either from the request type
 * alone, when no CurrentMediaInfo is present, or from the media info, SMIL element and analytics
 * context, when it is.
 */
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

public class VideoAnalyticsTracker extends GenericAnalyticsTracker {

    /**
     * Last wrapper passed to trackEvent, stored even when that event is then dropped because
     * tracking is inactive; trackEvent reads all event data through this field.
     */
    public AnalyticsEventWrapper currentEvent;
    public AnalyticsActionWrapper actionWrapper;
    /**
     * Holds the Activity given at construction; trackEvent reads the app version name from it and
     * casts it back to Activity for setCurrentActivity.
     */
    public final Context context;

    public VideoAnalyticsTracker( Activity activity, AnalyticsBridge bridge ) {

        super(bridge);
        this.context = activity;
    }

    public final void trackEvent( AnalyticsEventWrapper eventWrapper ) {

        // Assigned before the gate, so the field reflects the latest call whether or not anything
        // is sent.
        currentEvent = eventWrapper;
        String eventName = eventWrapper.eventName;
        // Name matching is case-insensitive, so "Initialize" or "STOP" count too. Because active
        // is cleared only after the gate is passed, the stop event itself is still built and sent,
        // and every later event is ignored until the next initialize.
        if(this.active || "initialize".equalsIgnoreCase(eventName)) {

            if("initialize".equalsIgnoreCase(eventName)) { this.active = true; }
            else if("stop".equalsIgnoreCase(eventName)) { this.active = false; }

            Context context = this.context;
            String appVersion = SdkUtils.getVersionName(context);
            AnalyticsVideoContentData.Builder contentData = AnalyticsVideoContentData.builder();
            AnalyticsReferer.Builder referer = new AnalyticsReferer.Builder();
            AnalyticsVideoEvent vEvent = null;

            PlayRequest request = currentEvent.playRequest;
            if( request != null) {
                MediaAnalyticsContext analyticContent = request.analyticsContext;
                AdTargeting adTarget = request.adTargeting;
                // A missing ad-targeting id at either level becomes an empty string, so the site
                // section is never null: no AdTargeting gives "", and a null id from it gives ""
                // through the next line.
                String freewheelId = ( adTarget != null ? adTarget.getFreewheelId() : "" );
                String tgtAd = ( freewheelId != null ? freewheelId : "" );

                AnalyticsVideoEvent.Builder eventBuilder = AnalyticsVideoEvent.builder();
                eventBuilder.setType( currentEvent.eventName );
                eventBuilder.setSiteSection( tgtAd );
                // Precondition: from here on playerInfo and its volume are dereferenced without
                // checks, so every wrapper that carries a play request must also carry a
                // PlayerInfo with a non-null volume.
                eventBuilder.setPlayerName( currentEvent.playerInfo.playerName );
                eventBuilder.setDeviceName(android.os.Build.MODEL);
                eventBuilder = eventBuilder
                        .setAppVersion( appVersion )
                        .setCurrentActivity( (Activity) context )
                        .setPlayRequestUID( currentEvent.sessionId )
                        .setViewMode( currentEvent.playerInfo.playerMode );
                eventBuilder.setAd( currentEvent.adData );
                eventBuilder.setReason( currentEvent.action );
                eventBuilder = eventBuilder.setVolume( currentEvent.playerInfo.volume.doubleValue() );

                String title = currentEvent.contentTitle;
                if( title != null ) {

                    eventBuilder.setContentTitle( title );
                }
                Throwable error = currentEvent.error;
                if( error != null ) {

                    String code = null, errMsg = error.getMessage(), cause = null;
                    // Only a PlayerException supplies an analytics code; any other Throwable is
                    // reported with its message alone. Metadata is filled only when that
                    // PlayerException wraps a media3 PlaybackException, using Util.errorDetails on
                    // the cause.
                    if( error instanceof PlayerException ) {

                        code = ( (PlayerException) error ).analyticsCode;
                        errMsg = error.getMessage();
                        if( error.getCause() instanceof PlaybackException) {

                            cause = Util.errorDetails(error.getCause()).toString();
                        }
                    }
                    AnalyticsError.Builder errorBuilder = new AnalyticsError.Builder();
                    errorBuilder.code = code;
                    errorBuilder.message = errMsg;
                    errorBuilder.metadata = cause;
                    eventBuilder.setError( new AnalyticsError( errorBuilder ) );
                }
                // Status code is read once and used by both content paths. episodeIndex is boxed
                // here for setEpisodeIndex, and a builder that never set it arrives as 0.
                Integer code = currentEvent.playerInfo.statusCode, episode = currentEvent.episodeIndex;
                // Null unless the wrapper was built from a qualifying change of a VOD request, in
                // which case the referer carries the previous source as uid.
                AnalyticsReferer.PlayRequest refPR = currentEvent.refererRequest;
                CurrentMediaInfo currentMed = currentEvent.currentMediaInfo;
                // Without media info, content data comes from the request type alone. A request of
                // any other type than the three tested still sends the event, with content data
                // that has none of these fields set.
                if( currentMed == null ) {

                    referer.playRequest = refPR;
                    eventBuilder.setReferer( new AnalyticsReferer( referer ) );

                    // Restart is tested first, so a request that would match more than one branch
                    // is reported as "restart".
                    if( request instanceof RestartPlayRequest ) {

                        RestartPlayRequest rStReq = (RestartPlayRequest) request;
                        String channelId = rStReq.liveId;
                        // An empty or null live id is not sent, so the content id stays unset
                        // rather than empty.
                        if(!TextUtils.isEmpty(channelId)) {
                            contentData.setContentId( channelId );
                        }
                        contentData.setStatusCode( code );
                        contentData.setType( "restart" );
                    } else if( request instanceof VODPlayRequest ) {

                        // For example, a context whose videoId is "A" gives content id "A", while
                        // a null context or a null videoId falls back to the request's contentId2.
                        String avId = ( analyticContent != null ? analyticContent.videoId : null );
                        if( avId == null ) {
                            avId = ((VODPlayRequest) request).contentId2;
                        }
                        contentData.setContentId( avId );
                        contentData.setStatusCode( code );
                        contentData.setType( "vod" );
                        contentData.setEpisodeIndex( episode );
                    } else if( request instanceof LivePlayRequest ) {

                        // This live branch does not set a status code, unlike the restart and VOD
                        // branches of this path.
                        contentData.setType( "live" );
                        String channelId = ((LivePlayRequest) request).liveId;
                        if(!TextUtils.isEmpty(channelId)) {
                            contentData.setContentId( channelId );
                        }
                    }
                    eventBuilder.setContent( contentData.build() );
                    vEvent = eventBuilder.build();
                } else {
                    // With media info present, nothing is built or sent when its MediaInfo is
                    // null. Otherwise the event gets the media title and stream type, plus URL,
                    // security, MIME type and tracking data when a SMIL element is known.
                    MediaInfo mediaInfo = currentMed.mediaInfo;
                    if( mediaInfo != null ) {
                        MediaType type = mediaInfo.type;
                        SmilElement smilElement = currentMed.smil;
                        eventBuilder.setMediaTitle( mediaInfo.title );
                        contentData.setStreamType( currentEvent.playerInfo.streamType );
                        if( smilElement != null) {
                            contentData.setUrl( smilElement.srcUrl );
                            contentData.setSecurity( smilElement.security );
                            contentData.setMimeType( PlayerKitUtil.emptyToNull(smilElement.mimeType) );
                            contentData.setTrackingData( smilElement.trackingDataMap );
                        }
                        referer.playRequest = refPR;
                        eventBuilder.setReferer( new AnalyticsReferer( referer ) );

                        // Precondition: any non-VOD media type must come with a
                        // BaseLivePlayRequest, whose liveId becomes the content id. Program id and
                        // recording start time are added only when the live feed info has a
                        // current program.
                        if(type != MediaType.VOD) {
                            BaseLivePlayRequest livePlayReq = ( (BaseLivePlayRequest)(request) );
                            LiveFeedInfo feedInfo = livePlayReq.liveFeedInfo;
                            contentData.setContentId( livePlayReq.liveId );
                            if( feedInfo != null) {
                                if( feedInfo.currentProgram() != null) {
                                    contentData.setProgramId( feedInfo.currentProgram().programId() );
                                    contentData.setRecordingStartTime( feedInfo.currentProgram().recordingStartTime() );
                                }
                            }
                            // Type is set only for live and restart requests here; a
                            // BaseLivePlayRequest that is neither leaves type unset.
                            if( request instanceof LivePlayRequest ) {

                                contentData.setType( "live" );
                            } else if( request instanceof RestartPlayRequest ) {

                                contentData.setType( "restart" );
                            }
                        }

                        // Defaults for when no analytics context is present: each setter below
                        // then receives null, or false for the boolean flag.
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
                        Long startTime = null;
                        Integer duration = null;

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
                            // Only a live context provides its own series name and content format.
                            if(analyticContent instanceof MediaAnalyticsContextLive) {

                                MediaAnalyticsContextLive mCtxLive = (MediaAnalyticsContextLive) analyticContent;
                                seriesName = mCtxLive.seriesName;
                                contentData.setContentFormat( mCtxLive.format );
                            } else {

                                // Non-live contexts fall back to the content name
                                seriesName = name;
                            }
                        }
                        // Height and bitrate come from the selected video format and stay null
                        // when it is unknown. This Integer bitrate goes to videoBitrate, while
                        // CurrentMediaInfo.bitrate goes to bitrate.
                        VideoFormat videoFormat = currentEvent.currentMediaInfo.format;
                        Integer videoHeight =  null, bitrate = null;
                        if( videoFormat != null ) {

                            videoHeight = videoFormat.getHeight();
                            bitrate = videoFormat.getBitrate();
                        }
                        contentData.setPosterUrl( posterUrl );
                        contentData.setName( name );
                        contentData.setPageCategory( PlayerKitUtil.emptyToNull(categories) );
                        contentData.setEpisodeNumber( episodeNumber );
                        contentData.setSeasonNumber( seasonNumber );
                        contentData.setProdType( PlayerKitUtil.emptyToNull(prodType) );
                        contentData.setProdCode( PlayerKitUtil.emptyToNull(prodCode) );
                        contentData.setSubtitle( subtitle );
                        contentData.setContentKind( PlayerKitUtil.emptyToNull(contentKind) );
                        contentData.setEpisodeId( PlayerKitUtil.emptyToNull(episodeGuid) );
                        contentData.setContentVersion( PlayerKitUtil.emptyToNull(contentVersion) );
                        contentData.setLogoUrl( PlayerKitUtil.emptyToNull(logoUrl) );
                        contentData.setPlayerVersion( currentEvent.playerInfo.playerVersion );
                        // Status code is set here for both media kinds, before the type-specific
                        // fields.
                        contentData.setStatusCode( code );
                        contentData.setHeight( videoHeight );
                        contentData.setVideoBitrate( bitrate );
                        contentData.setAppPlatform( PlayerKitUtil.emptyToNull(appPlatform) );
                        // Channel rights come from the request's playbackInfo when present;
                        // otherwise null is passed on.
                        contentData.setChannelRights( PlayerKitUtil.emptyToNull(request.playbackInfo != null ? request.playbackInfo.channelsRights() : null) );
                        contentData.setCdn( currentEvent.currentMediaInfo.cdn );
                        contentData.setBitrate( currentEvent.currentMediaInfo.bitrate );
                        contentData.setSeason( PlayerKitUtil.emptyToNull(season) );
                        contentData.setChannelName( PlayerKitUtil.emptyToNull(channelName) );
                        contentData.setBitmovin( bitMovin );
                        contentData.setMediaId( guid );
                        contentData.setPrimaryGenre( PlayerKitUtil.emptyToNull(genre) );
                        contentData.setTracking( tracking );
                        contentData.setTrackingId( trackingId );
                        contentData.setTags( tags );
                        contentData.setStartTime( startTime );
                        contentData.setDuration( duration );
                        contentData.setProgramType( PlayerKitUtil.emptyToNull(programType) );
                        contentData.setPublisher( PlayerKitUtil.emptyToNull(publisher) );
                        // Dispatch uses the enum ordinal: ordinal 0 is handled as VOD, ordinals 1
                        // and 2 as the non-VOD kinds, and any other ordinal leaves vEvent null, so
                        // nothing is sent. The VOD case casts the request to VODPlayRequest, so a
                        // VOD media type must come with a VOD request.
                        switch ( type.ordinal() ) {
                            case 0:
                                // VOD
                                contentData.setContentId( videoId != null ? videoId : (((VODPlayRequest)request).contentId2) );
                                contentData.setType( "vod" );
                                // The VOD case alone sends the context's targetId, episode index,
                                // playlist id and resume point.
                                contentData.setTargetId( targetId );
                                contentData.setEpisodeIndex( episode );
                                contentData.setPlaylistId( ((VODPlayRequest) request).playlistId );
                                contentData.setResumePoint( currentEvent.playerInfo.resumePoint );
                                eventBuilder.setContent( contentData.build() );
                                vEvent = eventBuilder.build();
                                break;

                            case 1:
                            case 2:
                                // non-VOD media types
                                contentData.setSeries( PlayerKitUtil.emptyToNull(seriesName) );
                                // Non-VOD content always reports target id 0 and uses the media
                                // title from CurrentMediaInfo as the EPG title.
                                contentData.setTargetId( 0 );
                                contentData.setEpgTitle( currentEvent.currentMediaInfo.mediaTitle );
                                eventBuilder.setContent( contentData.build() );
                                vEvent = eventBuilder.build();
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
            // vEvent stays null when the request is null, when media info has no MediaInfo, or
            // when the media type ordinal is outside 0 to 2; in those cases the bridge is not
            // called.
            if( vEvent != null)
                this.bridge.trackAnalytics( vEvent );
        }
    }
}
