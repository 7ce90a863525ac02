/*
 * Defines the replay recording messages as immutable classes, each filled through its own mutable
 * Builder, which only newBuilder or code of the same module can create. A built Event holds up to
 * five optional parts and writes each part that is set under its own key. The part classes write
 * their fields as JSON numbers, booleans, strings or arrays. Builders are read once, at build, so
 * changing a builder afterwards leaves messages already built unchanged.
 */
package com.solraren.proto.sessionreplay.v1

import org.json.JSONArray
import org.json.JSONObject

/**
 * The session-replay recording messages: one [Event] carries one of the event kinds. Messages
 * are made with their builders (or the DSL functions beside this file) and written as JSON.
 */
class SessionRecordingV1 private constructor() {

    /**
     * Nothing stops several parts from being set at once; toJson then writes every non-null part,
     * and an Event with none set is written as {}.
     */
    class Event private constructor(builder: Builder) {
        val touchGesture: TouchGesture? = builder.touchGesture
        val screenView: ScreenView? = builder.screenView
        val endOfScreenView: EndOfScreenView? = builder.endOfScreenView
        val recordingStart: RecordingStart? = builder.recordingStart
        val onlineAssets: OnlineAssets? = builder.onlineAssets

        fun toJson(): JSONObject = JSONObject().apply {
            touchGesture?.let { put("touchGesture", it.toJson()) }
            screenView?.let { put("screenView", it.toJson()) }
            endOfScreenView?.let { put("endOfScreenView", it.toJson()) }
            recordingStart?.let { put("recordingStart", it.toJson()) }
            onlineAssets?.let { put("onlineAssets", it.toJson()) }
        }

        /**
         * Logging an Event prints its JSON, e.g. {"screenView":{"unixTimestampMs":0}} for a screen
         * view whose time was left at its default.
         */
        override fun toString(): String = toJson().toString()

        class Builder internal constructor() {
            var touchGesture: TouchGesture? = null
            var screenView: ScreenView? = null
            var endOfScreenView: EndOfScreenView? = null
            var recordingStart: RecordingStart? = null
            var onlineAssets: OnlineAssets? = null

            fun build(): Event = Event(this)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class TouchGesture private constructor(builder: Builder) {
        /**
         * toList copies the builder's lists, so points added to the builder after build do not
         * reach this gesture.
         */
        val unixTimestampsMs: List<Long> = builder.unixTimestampsMs.toList()
        val xPositions: List<Float> = builder.xPositions.toList()
        val yPositions: List<Float> = builder.yPositions.toList()

        /**
         * Positions are widened to Double before writing, so a Float like 0.1f shows as
         * 0.10000000149011612, its exact binary value, rather than 0.1.
         */
        fun toJson(): JSONObject = JSONObject()
            .put("unixTimestampsMs", JSONArray(unixTimestampsMs))
            .put("xPositions", JSONArray(xPositions.map { it.toDouble() }))
            .put("yPositions", JSONArray(yPositions.map { it.toDouble() }))

        class Builder internal constructor() {
            val unixTimestampsMs: MutableList<Long> = ArrayList()
            val xPositions: MutableList<Float> = ArrayList()
            val yPositions: MutableList<Float> = ArrayList()

            fun build(): TouchGesture = TouchGesture(this)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class ScreenView private constructor(val unixTimestampMs: Long) {
        fun toJson(): JSONObject = JSONObject().put("unixTimestampMs", unixTimestampMs)

        class Builder internal constructor() {
            // Left unset, the screen view is stamped 0, the Unix epoch.
            var unixTimestampMs: Long = 0L

            fun build(): ScreenView = ScreenView(unixTimestampMs)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class EndOfScreenView private constructor(val unixTimestampMs: Long) {
        fun toJson(): JSONObject = JSONObject().put("unixTimestampMs", unixTimestampMs)

        class Builder internal constructor() {
            var unixTimestampMs: Long = 0L

            fun build(): EndOfScreenView = EndOfScreenView(unixTimestampMs)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class RecordingStart private constructor(
        val unixTimestampMs: Long,
        val startReason: StartReason,
        val isNewSession: Boolean,
    ) {
        /**
         * START_REASON_UNSPECIFIED is the builder default, so a start whose reason is never set is
         * written with that name.
         */
        enum class StartReason { START_REASON_UNSPECIFIED, START_REASON_REGULAR, START_REASON_FORCED }

        /**
         * The reason is written by its enum name, e.g. "START_REASON_FORCED", so renaming a
         * constant changes the JSON.
         */
        fun toJson(): JSONObject = JSONObject()
            .put("unixTimestampMs", unixTimestampMs)
            .put("startReason", startReason.name)
            .put("isNewSession", isNewSession)

        class Builder internal constructor() {
            var unixTimestampMs: Long = 0L
            var startReason: StartReason = StartReason.START_REASON_UNSPECIFIED
            var isNewSession: Boolean = false

            fun build(): RecordingStart = RecordingStart(unixTimestampMs, startReason, isNewSession)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class OnlineAssets private constructor(val urls: List<String>) {
        fun toJson(): JSONObject = JSONObject().put("urls", JSONArray(urls))

        class Builder internal constructor() {
            private val urls = ArrayList<String>()

            // Returns the builder for chaining; URLs keep the order they were added in, and
            // duplicates are kept.
            fun addUrls(url: String): Builder = apply { urls.add(url) }

            // The copy taken here keeps later addUrls calls out of the built message.
            fun build(): OnlineAssets = OnlineAssets(urls.toList())
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }
}
