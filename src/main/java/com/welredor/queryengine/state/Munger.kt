/*
 * Declares merging, diffing and applying CRDTState values; getInstance returns MungerImpl.
 */
package com.welredor.queryengine.state

interface Munger {
    fun merge(left: CRDTState, right: CRDTState): CRDTState

    fun diff(old: CRDTState, new: CRDTState): CRDTState

    fun apply(content: CRDTState, command: CRDTState): CRDTState

    companion object {
        fun getInstance(): Munger = MungerImpl
    }
}
