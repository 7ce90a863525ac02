/*
 * Gives Kotlin lambda builders for four of the replay message kinds. Each one makes a fresh
 * builder, runs the block on it and then builds; Java sees these functions on the
 * SessionRecordingV1Dsl class.
 */
@file:JvmName("SessionRecordingV1Dsl")

package com.solraren.proto.sessionreplay.v1

/** Builds an event. */
inline fun event(block: SessionRecordingV1.Event.Builder.() -> Unit): SessionRecordingV1.Event =
    SessionRecordingV1.Event.newBuilder().apply(block).build()

/**
 * Example: touchGesture { xPositions += 1f } yields a gesture with a one-point x list.
 */
inline fun touchGesture(block: SessionRecordingV1.TouchGesture.Builder.() -> Unit): SessionRecordingV1.TouchGesture =
    SessionRecordingV1.TouchGesture.newBuilder().apply(block).build()

inline fun screenView(block: SessionRecordingV1.ScreenView.Builder.() -> Unit): SessionRecordingV1.ScreenView =
    SessionRecordingV1.ScreenView.newBuilder().apply(block).build()

inline fun recordingStart(block: SessionRecordingV1.RecordingStart.Builder.() -> Unit): SessionRecordingV1.RecordingStart =
    SessionRecordingV1.RecordingStart.newBuilder().apply(block).build()
