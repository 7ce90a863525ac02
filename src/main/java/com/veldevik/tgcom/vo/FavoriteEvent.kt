/*
 * TGComEvent that pairs an action string with a serviceId.
 */
package com.veldevik.tgcom.vo

data class FavoriteEvent(
    val action: String,
    val serviceId: String
) : TGComEvent()
