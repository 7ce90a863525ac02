package com.veldevik.tgcom.vo

/**
 * Has no state: all instances are equal to each other.
 */
class TextTitle : Title() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextTitle) return false
        return true
    }

    // title and subtitle are always null here, so all instances share one hash
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text, since there are no fields to print.
     */
    override fun toString(): String = "TextTitle(title=null, subtitle=null)"
}
