/*
 * Declares the sealed base type for extra values attached to an item, and holds in its companion a
 * string key for each kind. Subclasses such as AudioDurationInfo carry the actual data. The keys
 * are compile-time constants, so they can be used in when branches and annotations.
 */
package it.mediaset.rtiuikitcore

/**
 * This sealed class represents various options used to manage the appearance or page behavior, data management.
 */
sealed class AdditionalInfo {
    /**
     * Keys that uniquely identify each kind of additional information.
     */
    companion object {
        const val STATION_FILTER = "station_filter"
        const val POLL_RESULTS = "poll_results"
        const val BOOKMARK_INFO = "bookmark_info"
        const val POLL_LIST = "poll_list"
        const val WATCH_LIST = "watch_list"
        const val LIKE_DISLIKE_LIST = "like_dislike_list"
        /**
         * Each TRIG_ key adds a prefix to a base key, such as bookmark_info and
         * trig_bookmark_info. The two strings differ, so they name separate entries.
         */
        const val TRIG_BOOKMARK_INFO = "trig_bookmark_info"
        const val FAVORITE_LIST = "favorite_list"
        const val TRIG_WATCH_LIST = "trig_watch_list"
        const val TRIG_FAVORITE_LIST = "trig_favorite_list"
        const val COMMENTS = "comments"
        const val TRIG_TVOD_GUIDS = "trig_tvod_guids"
        const val TVOD_GUIDS = "tvod_guids"
        const val CHANNEL_ID = "channel_id"
        const val SCROLL_TO_ITEM = "scroll_to_item"
        const val NEXT_VIDEO = "next_video"
        const val RESOLVED_COLLECTION = "resolved_collection"
        const val LIVE_MODE = "live_mode"
        const val LIVE_RESTART = "live_restart"
        const val USER_STATE = "user_state"
        const val OPTIONS = "options"
        const val RELOAD = "reload"
        const val CURRENT_TRACK_DURATION = "current_track_duration"
        const val VIDEO_PLAYBACK_INFO = "video_playback_info"
        const val ARTICLE_STYLE_SIZE = "article_style_size"
        const val SELECTED_INDEX_COLLECTION = "selected_index_collection"
        const val DOWNLOADS = "downloads"
        /**
         * The value's word order differs from the constant's name, so lookups must use this
         * constant rather than a string built from the name.
         */
        const val MILESTONE_ACCORDION = "accordion_milestone"
        const val SELECTED_MILESTONE = "selected_milestone"
        const val VIDEO_PAGE_MODE = "video_page_mode"
        const val EDIT_MODE = "edit_mode"
        const val EDGE_TO_EDGE_SCREEN_PADDING = "edge_to_edge_screen_padding"
        /**
         * The value adds an _info suffix that the constant's name lacks, so only the constant
         * matches stored entries.
         */
        const val HAZE_STATE = "haze_state_info"
    }
}
