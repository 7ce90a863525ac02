/*
 * PersonalAreaEvent case carrying one nullable string; equality and copy use it.
 */
package com.veldevik.tgcom.vo

data class PersonalAreaPurchaseTVodEvent(val tvodGuid: String?) : PersonalAreaEvent()
