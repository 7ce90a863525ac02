/*
 * Closed base for backgrounds; ColorBackground and EmptyBackground extend it.
 */
package com.veldevik.tgcom.vo

sealed class Background {
}
