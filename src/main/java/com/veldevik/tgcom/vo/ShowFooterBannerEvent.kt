/*
 * TGComEvent carrying one ad unit string, which may be null.
 */
package com.veldevik.tgcom.vo

data class ShowFooterBannerEvent(val adUnit: String?) : TGComEvent()
