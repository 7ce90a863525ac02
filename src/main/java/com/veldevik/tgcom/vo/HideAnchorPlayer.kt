/*
 * One shared TGComEvent instance with no fields; only its type carries meaning.
 */
package com.veldevik.tgcom.vo

data object HideAnchorPlayer : TGComEvent()
