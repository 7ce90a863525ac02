/*
 * Declares a memberless abstract class that other types can extend.
 */
package com.veldevik.tgcom.utils

abstract class Operation
