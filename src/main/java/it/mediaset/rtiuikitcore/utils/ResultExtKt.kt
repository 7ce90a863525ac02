/*
 * Runs a callback on a failed Result and returns the Result for chaining.
 */
package it.mediaset.rtiuikitcore.utils

inline fun <T> Result<T>.onError(block: (Throwable) -> Unit): Result<T> {
    // On success exceptionOrNull returns null, so block is skipped.
    exceptionOrNull()?.let { block.invoke(it) }
    return this
}
