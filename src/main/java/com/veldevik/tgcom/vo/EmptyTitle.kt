/*
 * Title variant with no fields; two instances compare by identity, not equal.
 */
package com.veldevik.tgcom.vo

class EmptyTitle : Title()
