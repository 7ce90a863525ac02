/*
 * Stateless Background variant that is not a data class, so instances compare by identity.
 */
package com.veldevik.tgcom.vo

class EmptyBackground : Background()
