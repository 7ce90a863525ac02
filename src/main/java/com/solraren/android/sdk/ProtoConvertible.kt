/*
 * Subclasses convert themselves to a SessionRecordingV1.Event; timestamp stays 0 until it is set.
 */
package com.solraren.android.sdk

import com.solraren.proto.sessionreplay.v1.SessionRecordingV1

/** A replay event that is written as a recording message; [timestamp] is in Unix milliseconds. */
internal abstract class ProtoConvertible {
    var timestamp: Long = 0L

    abstract fun toProto(): SessionRecordingV1.Event
}
