/*
 * Turns a screen-view moment into a session-recording proto Event whose screenView carries the
 * timestamp in milliseconds; toString prints that proto.
 */
package com.solraren.android.sdk

import com.solraren.proto.sessionreplay.v1.SessionRecordingV1
import com.solraren.proto.sessionreplay.v1.event
import com.solraren.proto.sessionreplay.v1.screenView

internal class ScreenViewEvent(time: Long) : ProtoConvertible() {
    init {
        timestamp = time
    }

    override fun toProto(): SessionRecordingV1.Event = event {
        screenView = screenView {
            unixTimestampMs = timestamp
        }
    }

    override fun toString(): String = toProto().toString()
}
