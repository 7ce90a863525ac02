/*
 * Wraps asset URLs as a session-replay proto event, equal to another event when their URL lists
 * match, and writes each URL into the online-assets message in list order.
 */
package com.solraren.android.sdk

import com.solraren.proto.sessionreplay.v1.SessionRecordingV1
import com.solraren.proto.sessionreplay.v1.event

internal class OnlineAssetsEvent(urls: ArrayList<String>) : ProtoEvent() {

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    private val urls: List<String> = urls

    override fun equals(other: Any?): Boolean {
        return other is OnlineAssetsEvent && other.urls == urls
    }

    override fun hashCode(): Int {
        // The constant only shifts the list hash, so events with equal URL lists still hash the
        // same.
        return urls.hashCode() + 0x1f * 1
    }

    override fun toProto(): SessionRecordingV1.Event = event {
        onlineAssets = SessionRecordingV1.OnlineAssets.newBuilder().apply {
            urls.forEach {
                addUrls(it)
            }
        }.build()
    }
}
