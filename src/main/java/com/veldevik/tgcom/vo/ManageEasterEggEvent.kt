/*
 * A TGComEvent singleton without fields, so only its type tells anything.
 */
package com.veldevik.tgcom.vo

data object ManageEasterEggEvent : TGComEvent()
