/*
 * Declares LiveDataMap as a generic class with no members.
 */
package com.veldevik.tgcom.utils

class LiveDataMap<T>
