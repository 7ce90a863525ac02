@file:JvmName("LogExtKt")

package it.mediaset.rtiuikitcore.utils

import it.mediaset.rtiuikitcore.RTIUIKitCore

fun filteredLog(tag: String, type: LogLevel = LogLevel.D, msg: () -> String) = Unit.filteredLog(tag, type, msg)

fun filteredLog(tag: String, tr: Throwable, msg: () -> String) = Unit.filteredLog(tag, tr, msg)

fun Any.filteredLog(tag: String? = javaClass.simpleName, type: LogLevel = LogLevel.D, msg: () -> String) {
    // The message lambda is evaluated only when logging is enabled, whatever the level; the tag is
    // not used.
    if (RTIUIKitCore.logEnable) {
        when (type) {
            LogLevel.I -> msg()
            LogLevel.W -> msg()
            LogLevel.E -> msg()
            else -> msg()
        }
    }
}

/**
 * The throwable and tag are not used; only msg is evaluated, and only when logging is enabled.
 */
fun Any.filteredLog(tag: String? = javaClass.simpleName, tr: Throwable, msg: () -> String) {
    if (RTIUIKitCore.logEnable) {
        msg()
    }
}

/**
 * Logs [message] for [source] (the static form of [Any.filteredLog]).
 */
fun filteredLog(source: Any?, tag: String?, message: () -> String) = (source ?: Unit).filteredLog(tag, LogLevel.D, message)

/**
 * Logs [message] and [throwable] for [source] (the static form of [Any.filteredLog]).
 */
@JvmName("filteredLogFor")
fun filteredLog(source: Any?, tag: String?, throwable: Throwable, message: () -> String) =
    (source ?: Unit).filteredLog(tag, throwable, message)

/**
 * Logs [onDebug] and [throwable] under the caller-independent tag.
 */
fun filteredLog(throwable: Throwable, onDebug: () -> String) = Unit.filteredLog(null, throwable, onDebug)

/**
 * Logs [message] for [source] at the given level (the static form of [Any.filteredLog]).
 */
@JvmName("filteredLogFor")
fun filteredLog(source: Any?, tag: String?, type: LogLevel, message: () -> String) =
    (source ?: Unit).filteredLog(tag, type, message)

/**
 * Logs [message] under [tag].
 */
fun filteredLog(tag: String, message: () -> String) = Unit.filteredLog(tag, LogLevel.D, message)
