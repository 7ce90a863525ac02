/*
 * Background variant that holds only an alpha value as a Float.
 */
package com.veldevik.tgcom.vo

data class ColorBackground(val alpha: Float) : Background()
