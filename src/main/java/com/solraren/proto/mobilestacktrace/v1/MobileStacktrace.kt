/*
 * Models one crash as an exception class name, an optional message and its stack frames, built
 * from a Throwable and written as JSON.
 */
package com.solraren.proto.mobilestacktrace.v1

import org.json.JSONArray
import org.json.JSONObject

/** The crash report messages. */
class MobileStacktrace private constructor() {
    /** One crash: the exception class, its message and the stack frames. */
    data class Crash(
        val exceptionClass: String,
        val message: String?,
        val frames: List<String>,
    ) {
        /**
         * A null message is written as JSONObject.NULL, so the key stays present with a JSON null
         * instead of being dropped.
         */
        fun toJson(): JSONObject = JSONObject()
            .put("exceptionClass", exceptionClass)
            .put("message", message ?: JSONObject.NULL)
            .put("frames", JSONArray(frames))

        companion object {
            @JvmStatic
            fun of(throwable: Throwable): Crash = Crash(
                throwable.javaClass.name,
                throwable.message,
                throwable.stackTrace.map { it.toString() },
            )
        }
    }
}
