/*
 * Payload-free TGComEvent singleton, told apart from the portrait request only by type.
 */
package com.veldevik.tgcom.vo

data object RequestOrientationLandscape : TGComEvent()
