/*
 * Turns one analytics hit into a tracking call on the CaldalinImpl.a() instance, running as a
 * Runnable. The constructor's actionType picks the path. A value of 0 treats the hit as a named
 * user action and sends its numbered parameters through that instance's i call. Any other value
 * treats it as a video event: it maps the event type, fills a custom media map and a global
 * parameter map, merges them into string keys and hands them with a TrackRequest to the
 * TrackCustomMedia action. The shared CaldalinVideoAnalytics object carries state between hits,
 * since its contentId keeps the previous mapped video event type.
 */
package it.mediaset.lab.analytics.kit.caldalin

import android.content.Context
import android.os.Build
import android.text.TextUtils

import it.mediaset.lab.analytics.kit.internal.FixedEventInfoBase
import it.mediaset.lab.sdk.analytics.AnalyticsContentData
import it.mediaset.lab.sdk.analytics.AnalyticsHit
import it.mediaset.lab.sdk.analytics.AnalyticsReferer
import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel
import it.mediaset.lab.sdk.analytics.AnalyticsVideoContentData
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent

import java.util.Locale

import caldalin.android.sdk.core.CaldalinImpl
import caldalin.android.sdk.data.entity.TrackRequest
import caldalin.android.sdk.domain.external.TrackCustomMedia
import caldalin.android.sdk.events.ActionEvent
import caldalin.android.sdk.events.MediaEvent
import caldalin.android.sdk.events.eventParams.EventParameters
import caldalin.android.sdk.events.eventParams.MediaParameters
import caldalin.android.sdk.extension.a
import caldalin.android.sdk.extension.e
import caldalin.android.sdk.module.LibraryModule
import caldalin.android.sdk.util.a

/**
 * One task handles exactly one hit; every input is fixed at construction, and run() reads them
 * without changing them.
 */
class CaldalinTrackingTask(
    val analytics: CaldalinVideoAnalytics,
    val hit: AnalyticsHit,
    val sourceName: String?,
    val actionType: Int
) : Runnable {
    /**
     * Both branches end with the same autoTrack check, so one more call on the CaldalinImpl.a()
     * instance follows each hit whenever analytics.autoTrack is set.
     */
    override fun run() {
        // Only 0 selects the action path; every other value, negative ones included, is treated as
        // a video event.
        when (actionType) {
            0 -> {
                // When actionType is 0, the hit must be an AnalyticsTrackActionBaseModel, or this
                // cast throws ClassCastException before anything is sent.
                val trackActionBaseModel = hit as AnalyticsTrackActionBaseModel
                // The lowercased name, for example "Share" becoming "share", is used both as the
                // ActionEvent name and as the first argument of the final i call.
                val trackAction: String = trackActionBaseModel.name.lowercase(Locale.getDefault())
                val eventSource: String = "player".lowercase(Locale.getDefault())
                // The values later read under contentId, playRequestType and detail are cast to
                // String?, so they must be strings or null.
                val metadataMap: Map<String, Any>? = trackActionBaseModel.additionalData as Map<String, Any>?

                val eventInfo: FixedEventInfoBase? = analytics.eventInfo

                val actionEvent = ActionEvent(trackAction)
                // Keys are numeric ids: 14 holds the source name, 101 the detail, 102 the built
                // video title, 103 the "player" source and 104 the "click" marker.
                val parameterMap: HashMap<Int, String?> = HashMap()

                // A null or empty sourceName leaves key 14 out instead of storing an empty value.
                if (!TextUtils.isEmpty(sourceName)) {
                    parameterMap[14] = sourceName
                }

                if (metadataMap != null) {
                    // A title is added only when contentId is present, eventInfo exists, appName
                    // is non-empty and a playRequestType key is also present; missing any of these
                    // leaves key 102 unset.
                    if (metadataMap.containsKey("contentId") && eventInfo != null) {
                        val appName = eventInfo.appName
                        if (!TextUtils.isEmpty(appName) && metadataMap.containsKey("playRequestType")) {
                            val videoContentId: String? = metadataMap["contentId"] as String?
                            var videoTitle: String = ""
                            // With appName "app" and contentId "123", the title is
                            // "app-video-123". An empty or null contentId still stores key 102,
                            // but as an empty string.
                            if (!TextUtils.isEmpty(videoContentId)) {
                                videoTitle = "$appName-video-$videoContentId"
                                // The match is exact and case-sensitive, so "restart" gives
                                // "app-video-123-restart" while "Restart" adds nothing.
                                if ("restart".equals(metadataMap["playRequestType"] as String?)) {
                                    videoTitle += "-${metadataMap["playRequestType"]}"
                                }
                            }
                            parameterMap[102] = videoTitle
                        }
                    }

                    if (metadataMap.containsKey("detail")) {
                        // A detail key whose value is null still stores key 101, with a null
                        // value.
                        parameterMap[101] = metadataMap["detail"] as String?
                    }
                }

                if (!TextUtils.isEmpty(eventSource)) {
                    parameterMap[103] = eventSource
                }

                if (!TextUtils.isEmpty("click")) {
                    parameterMap[104] = "click"
                }

                // set the ACTION EVENT PARAMETERS
                actionEvent.b = EventParameters(parameterMap as Map<Int, String>)

                val caldalin = CaldalinImpl.a()
                // forces the lazily injected cache to be created
                caldalin.q.value
                // Entries from actionEvent.c go in first, and the event parameters are added after
                // them, so on a duplicate key the event parameter value wins.
                val actionParamsMapToSend: MutableMap<String, String> = mutableMapOf()
                actionParamsMapToSend.putAll(actionEvent.c)

                val actionParameters = actionEvent.b
                if (actionParameters != null) {
                    val parameters = actionParameters.a()
                    actionParamsMapToSend.putAll(parameters)
                }

                // The lowercased action name and the merged string map are passed together;
                // nothing further is sent on this path.
                caldalin.i(trackAction, actionParamsMapToSend)

                if (analytics.autoTrack) {
                    CaldalinImpl.a().h()
                }
            }

            else -> {
                // On this path the hit must be an AnalyticsVideoEvent, or the cast throws. A null
                // type becomes "", which matches no case below and is forwarded as an empty event
                // type.
                val videoEvent = hit as AnalyticsVideoEvent
                val eventCode: String = videoEvent.type ?: ""

                var eventType: String = eventCode
                // Only a "play" hit can set restart. When set, it zeroes the media position sent
                // further down.
                var restart: Boolean = false

                // The mapping is "alive" to "pos", "loadedMetadata" to "init" and "playing" to
                // "play". A raw "play" stays "play", and any other code passes through unchanged.
                when (eventCode) {
                    "alive" -> {
                        eventType = "pos"
                    }

                    "loadedMetadata" -> {
                        eventType = "init"
                    }

                    "play" -> {
                        // a play that follows the init event is a restart when the content asks for one
                        if ("init".equals(analytics.contentId)) {
                            // Unlike the action path, this comparison ignores case, so a content
                            // type of "Restart" also counts.
                            val videoContentData: AnalyticsContentData? = videoEvent.videoContent
                            val playRequestType: String = videoContentData?.type ?: ""
                            if ("restart".equals(
                                    playRequestType,
                                    true
                                )
                            ) {
                                restart = true
                            }
                        }
                    }

                    "playing" -> {
                        eventType = "play"
                    }
                }

                // Only play and position events update sessionTimeout, copying the playhead, which
                // may be null when there is no video content.
                if ("play".equals(eventType) || "pos".equals(
                        eventType
                    )
                ) {
                    val videoContentData: AnalyticsContentData? = videoEvent.videoContent
                    analytics.sessionTimeout = videoContentData?.playhead
                }
                // This write must come after the mapping so the next hit sees this one's type. For
                // example, loadedMetadata stores "init", and a following "play" then checks for a
                // restart.
                analytics.contentId = eventType

                // prepare the event parameters
                val caldalin = CaldalinImpl.a()
                val eventInfoFinal: FixedEventInfoBase? = analytics.eventInfo

                // Video Content Track Data Analytics
                val videoData: AnalyticsVideoContentData? = videoEvent.videoContent
                val contentType = videoData?.type ?: ""
                val contentTitle = videoData?.title ?: ""
                val videoContentNewData: AnalyticsVideoContentData? = videoEvent.videoContent
                var time: Int? = null

                // A restart, or a missing video content, leaves time null, so the position sent is
                // 0.
                if (!restart && videoContentNewData != null) {
                    time = videoContentNewData.playhead
                }
                var duration = videoContentNewData?.duration
                var mediaTimeInSeconds = time ?: 0
                var mediaDurationInSeconds = duration ?: 0
                val mediaKey = videoContentNewData?.mediaId ?: ""

                // A missing playhead, duration or media id falls back to 0, 0 and "" rather than
                // stopping the event.
                val mediaParams = MediaParameters(
                    mediaKey, eventType,
                    mediaTimeInSeconds,
                    mediaDurationInSeconds
                )

                videoEvent.volume?.let {
                    mediaParams.f = it.toInt()
                }
                videoContentNewData?.bandwidth?.let {
                    mediaParams.e = it
                }

                // custom media parameters, keyed by their numeric id
                val mediaParameterMap: HashMap<Int, String> = HashMap()
                // Custom media keys are numeric ids. Key 1 is always "video" and key 12 is always
                // the duration, which is "0" when none is known.
                mediaParameterMap[1] = "video"

                if (!TextUtils.isEmpty(contentType)) {
                    mediaParameterMap[2] =
                        contentType.lowercase(Locale.getDefault())
                }
                if (!TextUtils.isEmpty(contentTitle)) {
                    mediaParameterMap[3] = contentTitle
                }
                mediaParameterMap[12] = mediaDurationInSeconds.toString()
                val videoGenre = videoContentNewData?.primaryGenre.orEmpty()
                if (!TextUtils.isEmpty(videoGenre)) {
                    mediaParameterMap[4] = videoGenre.lowercase(Locale.getDefault())
                }
                // The check is case-sensitive and covers only "vod"; every other type gets no
                // length class or format details. A duration of 599 gives "short", and 600 or more
                // gives "long".
                if ("vod".equals(contentType)) {
                    mediaParameterMap[13] =
                        if (mediaDurationInSeconds < 600) "short" else "long"
                    var videoContentTypeFormat = videoContentNewData?.contentFormat.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        mediaParameterMap[8] =
                            videoContentTypeFormat.lowercase(Locale.getDefault())
                    }
                    videoContentTypeFormat = videoContentNewData?.contentSubformat.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        mediaParameterMap[5] =
                            videoContentTypeFormat.lowercase(Locale.getDefault())
                    }
                    videoContentTypeFormat = videoContentNewData?.contentDelivery.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        mediaParameterMap[6] =
                            videoContentTypeFormat.lowercase(Locale.getDefault())
                    }
                    videoContentTypeFormat = videoContentNewData?.contentSource.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        mediaParameterMap[7] =
                            videoContentTypeFormat.lowercase(Locale.getDefault())
                    }
                    videoContentTypeFormat = videoContentNewData?.releaseDate.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        // The release date is the only string in this group that is stored without
                        // lowercasing.
                        mediaParameterMap[9] = videoContentTypeFormat
                    }
                    videoContentTypeFormat = videoContentNewData?.geoSection.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        mediaParameterMap[14] =
                            videoContentTypeFormat.lowercase(Locale.getDefault())
                    }

                    val videoContentEpisodeNumber = videoContentNewData?.episodeNumber
                    if (videoContentEpisodeNumber != null) {
                        mediaParameterMap[15] =
                            videoContentEpisodeNumber.toString()
                    }
                    videoContentTypeFormat = videoContentNewData?.mediaTip.orEmpty()
                    if (!TextUtils.isEmpty(videoContentTypeFormat)) {
                        mediaParameterMap[16] = videoContentTypeFormat.lowercase(Locale.getDefault())
                    }
                }

                mediaParams.g = mediaParameterMap

                // Global parameters also use numeric ids. Key 13 is always "android"; the other
                // keys are set only when their source value is non-empty.
                val parameterMap: HashMap<Int, String> = HashMap()
                // VideoContent Track data - global video-specific variables
                val interactionStream = videoEvent.interactionStream.orEmpty()
                // analytics.eventInfo must be non-null on this path; the !! throws otherwise,
                // after the media map is already built.
                val videoContentId = eventInfoFinal!!.videoContentId.orEmpty()
                val videoPlayerID = eventInfoFinal.videoPlayerId.orEmpty()
                val brandName = eventInfoFinal.brandName.orEmpty()

                if (!TextUtils.isEmpty(interactionStream)) {
                    parameterMap[1] = interactionStream
                }

                if (!TextUtils.isEmpty(videoContentId)) {
                    parameterMap[2] =
                        videoContentId
                }
                if (!TextUtils.isEmpty(brandName)) {
                    parameterMap[3] = brandName
                }
                // A content type of "vod" is sent as "ondemand", any other non-empty type is sent
                // verbatim, and an empty type leaves key 4 out.
                if ("vod".equals(contentType)) {
                    parameterMap[4] =
                        "ondemand"
                } else if (!TextUtils.isEmpty(contentType)) {
                    parameterMap[4] = contentType
                }
                if (!TextUtils.isEmpty(videoPlayerID)) {
                    parameterMap[12] = videoPlayerID
                }
                parameterMap[13] =
                    "android"
                if (!sourceName.isNullOrEmpty()) {
                    parameterMap[14] = sourceName
                }
                val videoContentData: AnalyticsVideoContentData? = videoEvent.videoContent
                if (videoContentData != null) {
                    val sessionId = videoContentData.sessionId.orEmpty()
                    if (!TextUtils.isEmpty(sessionId)) {
                        parameterMap[15] =
                            sessionId
                    }
                }
                // Key 16 repeats the raw content type without the "ondemand" translation or
                // lowercasing.
                val streamType = videoEvent.videoContent?.type.orEmpty()
                if (!TextUtils.isEmpty(streamType)) {
                    parameterMap[16] = streamType
                }
                val streamFormat = videoEvent.videoContent?.mimeType.orEmpty()
                if (!TextUtils.isEmpty(streamFormat)) {
                    parameterMap[17] =
                        streamFormat.lowercase(Locale.getDefault())
                }
                val drmType = videoEvent.videoContent?.security.orEmpty()
                if (!TextUtils.isEmpty(drmType)) {
                    parameterMap[18] = drmType.lowercase(Locale.getDefault())
                }

                // Key 20 comes from the referer's play request uid and is omitted when the
                // referer, the request or the uid is missing.
                val playRequestInfo: AnalyticsReferer? = videoEvent.referer
                val playRequest = playRequestInfo?.playRequest
                if (playRequest != null) {
                    val playRequestId = playRequest.uid.orEmpty()
                    if (!TextUtils.isEmpty(playRequestId)) {
                        parameterMap[20] = playRequestId
                    }
                }

                // set the EVENT PARAMETERS
                val videoEventParameters =
                    EventParameters(parameterMap)
                val mediaEvent = MediaEvent(mediaParams)
                mediaEvent.b = videoEventParameters
                val mediaParameters: MutableMap<String, String> = mutableMapOf()
                // The map is filled in three stages: mediaEvent.c first, then the "mg", "mk",
                // "mt1", "mt2", "vol" and "bw" keys, then the event parameters. A later stage
                // overwrites an earlier one on the same key.
                mediaParameters.putAll(mediaEvent.c)

                // add the video specific variables to mparameters
                val mparameters: MutableMap<String, String> = mutableMapOf()
                // Each custom id gets an "mg" prefix, so key 1 becomes "mg1" with "video" and key
                // 12 becomes "mg12" with the duration.
                if (!mediaParams.g.isEmpty()) {
                    val customParams = mediaParams.g
                    for (entry in customParams.entries) {
                        mparameters.a(
                            "mg" + entry.key, entry.value
                        )
                    }
                }

                mparameters.a("mk", mediaParams.b)
                mparameters.a(
                    "mt1",
                    mediaParams.c.e()
                )
                mparameters.a(
                    "mt2",
                    mediaParams.d.e()
                )
                // "vol" and "bw" are added only when a volume or bandwidth was copied into
                // mediaParams earlier.
                val volume = mediaParams.f
                if (volume != null) {
                    mparameters.a(
                        "vol",
                        volume.e()
                    )
                }
                val bandwidth = mediaParams.e
                if (bandwidth != null) {
                    mparameters.a(
                        "bw",
                        bandwidth.e()
                    )
                }
                // add the video specific variables to the final global parameters
                mediaParameters.putAll(mparameters)

                // add the EVENT PARAMETERS if any
                val eventParameters = mediaEvent.b
                if (eventParameters != null) {
                    val parameters = eventParameters.a()
                    mediaParameters.putAll(parameters)
                }

                // check media position call throttling
                val mediaVideoEventType = mediaParameters["mk"]
                var throttled = false
                // Position events are limited to one every 3000 ms, measured from the time stored
                // in caldalin.s. For example, with s at 10000 and the clock at 12000, 13000 is
                // later than 12000, so the event is dropped, s is left unchanged and only a
                // message is logged.
                if ("pos" == mediaVideoEventType) {
                    if (caldalin.s + 3000 > System.currentTimeMillis()) {
                        caldalin.b()
                            .c("The limit for the position parameter is one request every 3 seconds")
                        throttled = true
                    } else {
                        caldalin.s = System.currentTimeMillis()
                    }
                }

                // Check if the mediaParameters contains the mandatory parameters to send the media tracking call
                if (!throttled && mediaParameters.containsKey("mt2") && mediaParameters.containsKey(
                        "mt1"
                    )
                ) {
                    LibraryModule.b()
                    val generatedInfo = a()
                    // Working on a copy keeps the "0" defaults below out of mediaParameters.
                    val mParametersFiltered: MutableMap<String, String> =
                        mediaParameters.toMutableMap()

                    // prepare the final parameters that have value
                    if (!mParametersFiltered.containsKey("mt2") || mParametersFiltered.get(
                            "mt2"
                        ).isNullOrEmpty() || "null".equals(
                            mParametersFiltered.get(
                                "mt2"
                            ), true
                        )
                    ) {
                        mParametersFiltered["mt2"] = "0"
                    }
                    if (!mParametersFiltered.containsKey("mt1") || mParametersFiltered.get(
                            "mt1"
                        ).isNullOrEmpty() || "null".equals(
                            mParametersFiltered.get(
                                "mt1"
                            ), true
                        )
                    ) {
                        mParametersFiltered["mt1"] = "0"
                    }

                    // build the request for the media call
                    val sendMediaAction: TrackCustomMedia = caldalin.j.value
                    val screenResolution = LibraryModule.a().a()
                    val sessionValue = CaldalinImpl.a().d().b()
                    val context: Context = LibraryModule.a()
                    val versionName: String =
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    val versionContext: Context = LibraryModule.a()
                    // From API 28 the long version code is read; older releases only offer the int
                    // versionCode field.
                    val versionCode = if (Build.VERSION.SDK_INT >= 28) {
                        versionContext.packageManager
                            .getPackageInfo(versionContext.packageName, 0).longVersionCode.toString()
                    } else {
                        versionContext.packageManager
                            .getPackageInfo(versionContext.packageName, 0).versionCode.toString()
                    }
                    val sessionDetail = caldalin.d().h()
                    // The first TrackRequest argument is always the empty string on this path; the
                    // other values come from the library module, the SDK instance and the app's
                    // package info.
                    val trackRequest = TrackRequest(
                        "", screenResolution, sessionValue, generatedInfo,
                        versionName, versionCode, sessionDetail
                    )

                    // track the current media call
                    sendMediaAction.a(
                        TrackCustomMedia.Params(
                            trackRequest, mParametersFiltered,
                            caldalin.e(),
                            LibraryModule.a(), mediaKey
                        ),
                        caldalin.a()
                    )
                }

                // This runs after the video event whether it was sent, dropped by the 3-second
                // position limit or skipped for missing "mt1" or "mt2".
                if (analytics.autoTrack) {
                    CaldalinImpl.a().h()
                }
            }
        }
    }
}
