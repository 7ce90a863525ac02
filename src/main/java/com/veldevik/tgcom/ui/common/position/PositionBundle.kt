/*
 * Serializable value of an optional scroll offset and element position, compared and hashed by
 * those two fields alone.
 */
package com.veldevik.tgcom.ui.common.position

import java.io.Serializable

class PositionBundle(val scrollY: Int?, val elementPosition: Int?) : Serializable {
    override fun toString(): String {
        // scrollX is not kept, so it is always shown as null
        return "PositionBundle(scrollX=${null}, scrollY=${scrollY}, elementPosition=${elementPosition})"
    }

    override fun hashCode(): Int {
        var result = 0
        // Null counts as 0 here, so (2, 3) hashes to 31 * (31 * 0 + 2) + 3 = 65.
        result = 31 * result + (scrollY ?: 0)
        result = 31 * result + (elementPosition ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionBundle) return false

        // Equality keeps null and 0 apart, unlike hashCode.
        if (scrollY != other.scrollY) return false
        if (elementPosition != other.elementPosition) return false

        return true
    }
}
