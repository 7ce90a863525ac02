/*
 * Severity levels that the log helpers switch on.
 */
package it.mediaset.rtiuikitcore.utils

enum class LogLevel {
    I, D, W, E
}
