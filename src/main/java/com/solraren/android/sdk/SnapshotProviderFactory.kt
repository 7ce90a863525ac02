/*
 * Picks the snapshot provider used for capture: either a live one backed by the activity tracker
 * or a static one.
 */
package com.solraren.android.sdk

import android.annotation.SuppressLint
import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast

import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.core.features.preferences.PreferencesStore
import com.solraren.android.internal.features.initialize.SolrarenModule

internal class SnapshotProviderFactory(
    private val liveActivityProvider: ActivityTracker,
    private val preferencesStore: PreferencesStore,
) {

    @ChecksSdkIntAtLeast
    private val sdkVersion = Build.VERSION.SDK_INT

    @SuppressLint("NewApi", "ComplexCondition")
    fun createSnapshotProvider(liveRequested: Boolean): SnapshotProvider {
        // The live provider needs API 26 (O) or later plus any one of the long_snapshot flag, a
        // live request or the stored static-snapshot-mode preference; e.g. a live request on API
        // 25 still gets the static provider.
        return if ((SolrarenModule.getInstance().isFeatureFlagEnabled("long_snapshot")
                || liveRequested
                || preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE,
                    false)) &&
            sdkVersion >= Build.VERSION_CODES.O
        ) {
            LiveSnapshotProvider(SnapshotOptions(), liveActivityProvider)
        } else {
            StaticSnapshotProvider()
        }

    }
}
