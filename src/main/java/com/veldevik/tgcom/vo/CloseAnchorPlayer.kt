/*
 * Stateless TGComEvent singleton; as a data object, its toString prints its name.
 */
package com.veldevik.tgcom.vo

data object CloseAnchorPlayer : TGComEvent()
