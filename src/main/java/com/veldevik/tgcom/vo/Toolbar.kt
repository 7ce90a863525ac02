package com.veldevik.tgcom.vo

/**
 * Has no state: all instances are equal to each other.
 */
class Toolbar {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Toolbar) return false
        return true
    }

    // all toolbar parts are always null here, so all instances share one hash
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text listing every toolbar part as null.
     */
    override fun toString(): String =
        "Toolbar(background=null, title=null, leftAction=null, toggleLeftAction=null, toggleCenterAction=null, toggleRightAction=null, rightAction=null, searchAction=null)"
}
