/*
 * TGComEvent carrying a required, non-null share URL string.
 */
package com.veldevik.tgcom.vo

data class ShareEvent(val shareUrl: String) : TGComEvent()
