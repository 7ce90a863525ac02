/*
 * TGComEvent that carries only a url string.
 */
package com.veldevik.tgcom.vo

data class NativeWebViewEvent(val url: String) : TGComEvent()
