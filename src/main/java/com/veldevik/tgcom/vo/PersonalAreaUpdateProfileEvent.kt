/*
 * Singleton with no fields, one fixed case of PersonalAreaEvent.
 */
package com.veldevik.tgcom.vo

object PersonalAreaUpdateProfileEvent : PersonalAreaEvent()
