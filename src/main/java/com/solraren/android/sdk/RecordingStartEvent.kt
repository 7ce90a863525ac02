/*
 * Models a recording start and converts it to a protobuf Event whose recordingStart holds the
 * timestamp, the mapped start reason and the new-session flag.
 */
package com.solraren.android.sdk

import com.solraren.proto.sessionreplay.v1.SessionRecordingV1
import com.solraren.proto.sessionreplay.v1.event
import com.solraren.proto.sessionreplay.v1.recordingStart

internal class RecordingStartEvent(
    timestamp: Long,
    val reason: RecordingStartReason,
    val isNewSession: Boolean,
) : ProtoConvertible() {
    init {
        // Stored on the timestamp property inherited from ProtoConvertible, which toProto reads as
        // unixTimestampMs.
        this.timestamp = timestamp
    }

    override fun toProto(): SessionRecordingV1.Event {
        return event {
            recordingStart = recordingStart {
                unixTimestampMs = timestamp
                startReason = when (reason) {
                    RecordingStartReason.REGULAR -> SessionRecordingV1.RecordingStart.StartReason.START_REASON_REGULAR
                    RecordingStartReason.FORCED -> SessionRecordingV1.RecordingStart.StartReason.START_REASON_FORCED
                }
                // The qualified this is required because, inside the builder block, isNewSession
                // refers to the proto field itself.
                isNewSession = this@RecordingStartEvent.isNewSession
            }
        }
    }

    override fun toString(): String {
        return toProto().toString()
    }
}
