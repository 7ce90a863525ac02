package com.veldevik.tgcom.vo

/**
 * Channel rights ids from the personal area event data; null when the event carries none.
 */
data class PersonalAreaPromoCodeEvent(val channelRights: List<String>?) : PersonalAreaEvent()
