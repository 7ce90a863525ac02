/*
 * Action with three optional fields, each defaulting to null, so any may be omitted.
 */
package com.veldevik.tgcom.vo

data class SearchAction(val text: String? = null, val openSearch: Boolean? = null, val callback: String? = null) : Action()
