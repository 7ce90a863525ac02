/*
 * Holds a touch gesture as three lists of timestamps and x and y positions, and copies them into
 * the touchGesture of a session-replay protobuf Event.
 */
package com.solraren.android.sdk

import com.solraren.proto.sessionreplay.v1.SessionRecordingV1
import com.solraren.proto.sessionreplay.v1.event
import com.solraren.proto.sessionreplay.v1.touchGesture

internal class TouchGestureEvent : ProtoConvertible() {
    val unixTimestampsMs: ArrayList<Long> = arrayListOf()
    val xPositions: ArrayList<Float> = arrayListOf()
    val yPositions: ArrayList<Float> = arrayListOf()

    override fun toProto(): SessionRecordingV1.Event {
        return event {
            touchGesture = touchGesture {
                // Inside the builder, the unqualified name is the builder's own list, so the
                // this@TouchGestureEvent label is needed to read this event's list.
                unixTimestampsMs.addAll(this@TouchGestureEvent.unixTimestampsMs)
                xPositions.addAll(this@TouchGestureEvent.xPositions)
                yPositions.addAll(this@TouchGestureEvent.yPositions)
            }
        }
    }
}
