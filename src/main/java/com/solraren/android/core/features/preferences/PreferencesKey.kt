/*
 * Each constant holds the literal key stored in the preferences; the constant's name is not used.
 */
package com.solraren.android.core.features.preferences

/** The keys the SDK keeps in its preferences. */
enum class PreferencesKey(val key: String) {
    LOCAL_LOG_VISUALIZER_MODE("local_log_visualizer_mode"),
    CLIENT_MODE_STATIC_SNAPSHOT_MODE("client_mode_static_snapshot_mode"),
}
