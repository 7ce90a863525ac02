/*
 * Sealed TGComEvent subtype, so a when over its cases can be exhaustive.
 */
package com.veldevik.tgcom.vo

sealed class PersonalAreaEvent : TGComEvent() {
    companion object
}
