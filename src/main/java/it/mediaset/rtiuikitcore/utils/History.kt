/*
 * Pairs a value with its predecessor; onNewValue shifts current into previous.
 */
package it.mediaset.rtiuikitcore.utils

data class History<T>(val previous: T?, val current: T) {

    constructor(current: T): this(null, current)

    fun onNewValue(newValue: T): History<T> {
        return History(current, newValue)
    }
}
