/*
 * Sealed base for events carrying a mutable enabled flag, initially false.
 */
package com.veldevik.tgcom.vo

sealed class TGComEvent {

    var enabled: Boolean = false

}
