/*
 * Payload-free TGComEvent singleton, the portrait counterpart of RequestOrientationLandscape.
 */
package com.veldevik.tgcom.vo

data object RequestOrientationPortrait : TGComEvent()
