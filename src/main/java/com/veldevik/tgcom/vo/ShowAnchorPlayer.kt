/*
 * Payload-free TGComEvent singleton; its data-object toString is just its name.
 */
package com.veldevik.tgcom.vo

data object ShowAnchorPlayer : TGComEvent()
