/*
 * Returns true only when both flags are true, otherwise false.
 */
package com.veldevik.tgcom.ui.main

class AdvVisibilityCombiner {
    fun combine(advViewVisibility: Boolean, boolean: Boolean) = advViewVisibility && boolean
}
