/*
 * Closed base type for actions; EmptyAction and LiveDataAction are its subclasses here.
 */
package com.veldevik.tgcom.vo

sealed class Action {
}
