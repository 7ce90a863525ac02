// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the SDK's constants
// interface, with the constants' names as their values.
package tv.freewheel.ad.interfaces;

public interface IConstants {
    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL, OVERLAY, DISPLAY, PAUSE_MIDROLL }

    enum VideoState { PLAYING, PAUSED, STOPPED, COMPLETED }

    enum ActivityState { CREATED, STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    enum IdType { CUSTOM, FW, GROUP }

    enum VideoAssetDurationType { EXACT, VARIABLE }

    enum VideoAssetAutoPlayType { ATTENDED, UNATTENDED, NONE }

    enum RequestMode { ON_DEMAND, LIVE }

    enum CapabilityStatus { ON, OFF }

    enum ParameterLevel { GLOBAL, OVERRIDE }

    enum FWFriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

    default String ADUNIT_PREROLL() { return "preroll"; }
    default String ADUNIT_MIDROLL() { return "midroll"; }
    default String ADUNIT_POSTROLL() { return "postroll"; }
    default String ADUNIT_OVERLAY() { return "overlay"; }
    default String CAPABILITY_SLOT_TEMPLATE() { return "supportsSlotTemplate"; }

    default String EVENT_REQUEST_COMPLETE() { return "requestComplete"; }
    default String EVENT_SLOT_STARTED() { return "slotStarted"; }
    default String EVENT_SLOT_ENDED() { return "slotEnded"; }
    default String EVENT_AD_IMPRESSION() { return "defaultImpression"; }
    default String EVENT_AD_IMPRESSION_END() { return "adEnd"; }
    default String EVENT_AD_FIRST_QUARTILE() { return "firstQuartile"; }
    default String EVENT_AD_MIDPOINT() { return "midPoint"; }
    default String EVENT_AD_THIRD_QUARTILE() { return "thirdQuartile"; }
    default String EVENT_AD_CLICK() { return "defaultClick"; }
    default String EVENT_AD_PAUSE() { return "_pause"; }
    default String EVENT_AD_RESUME() { return "_resume"; }
    default String EVENT_AD_MUTE() { return "_mute"; }
    default String EVENT_AD_UNMUTE() { return "_un-mute"; }
    default String EVENT_AD_VOLUME_CHANGED() { return "adVolumeChanged"; }
    default String EVENT_AD_BUFFERING_START() { return "adBufferingStart"; }
    default String EVENT_AD_BUFFERING_END() { return "adBufferingEnd"; }
    default String EVENT_ERROR() { return "_e_unknown"; }
    default String EVENT_REQUEST_CONTENT_VIDEO_PAUSE() { return "requestContentVideoPause"; }
    default String EVENT_REQUEST_CONTENT_VIDEO_RESUME() { return "requestContentVideoResume"; }
    default String EVENT_VIDEO_DISPLAY_BASE_CHANGED() { return "videoDisplayBaseChanged"; }
    default String EVENT_TYPE_CLICK() { return "CLICK"; }

    default String INFO_KEY_SUCCESS() { return "success"; }
    default String INFO_KEY_ADINSTANCE() { return "adInstance"; }
    default String INFO_KEY_SLOT_CUSTOM_ID() { return "slotCustomId"; }
    default String INFO_KEY_ERROR_CODE() { return "errorCode"; }
    default String INFO_KEY_ERROR_INFO() { return "errorInfo"; }

    default String PARAMETER_TIMEOUT_MILLISECONDS_BEFORE_START() { return "timeoutMillisecondsBeforeStart"; }
    default String PARAMETER_EXTENSION_QRCODE_CONTAINER_ID() { return "extension.qrcode.containerId"; }
    default String PARAMETER_EXTENSION_QRCODE_WIDTH() { return "extension.qrcode.width"; }
    default String PARAMETER_EXTENSION_QRCODE_HEIGHT() { return "extension.qrcode.height"; }
    default String PARAMETER_EXTENSION_QRCODE_OFFSET_X() { return "extension.qrcode.offsetX"; }
    default String PARAMETER_EXTENSION_QRCODE_OFFSET_Y() { return "extension.qrcode.offsetY"; }
    default String PARAMETER_EXTENSION_QRCODE_GRAVITY() { return "extension.qrcode.gravity"; }
    default String PARAMETER_EXTENSION_QRCODE_ERROR_CORRECTION_LEVEL() { return "extension.qrcode.errorCorrectionLevel"; }
    default String PARAMETER_EXTENSION_QRCODE_ALPHA() { return "extension.qrcode.alpha"; }
}
