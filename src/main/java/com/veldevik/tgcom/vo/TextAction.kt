package com.veldevik.tgcom.vo

/**
 * Has no state: all instances are equal to each other.
 */
class TextAction : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAction) return false
        return true
    }

    // text and callback are always null here, so all instances share one hash code
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text, since there are no fields to print.
     */
    override fun toString(): String = "TextAction(text=null, callback=null)"
}
