/*
 * Any two instances compare equal and hash to 0, whatever they wrap, so a wrapped value never
 * affects equality.
 */
package it.mediaset.rtiuikitcore.model.utils

class SkipProperty<T>(val property: T) {
    override fun equals(other: Any?): Boolean {
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}

fun <T>T.toSkipProperty() = SkipProperty(this)
