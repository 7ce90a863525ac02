/*
 * Represents the end of a screen view. Its timestamp is stored on the ProtoConvertible base and
 * written into an Event whose EndOfScreenView carries it as unixTimestampMs.
 */
package com.solraren.android.sdk

import com.solraren.proto.sessionreplay.v1.SessionRecordingV1

internal class EndOfScreenEvent(timestamp: Long) : ProtoConvertible() {
    init {
        this.timestamp = timestamp
    }

    override fun toProto(): SessionRecordingV1.Event {
        return SessionRecordingV1.Event.newBuilder().apply {
            endOfScreenView = SessionRecordingV1.EndOfScreenView.newBuilder().run {
                unixTimestampMs = timestamp
                build()
            }
        }.build()
    }

    /**
     * Builds a new proto on every call.
     */
    override fun toString(): String {
        return toProto().toString()
    }
}
