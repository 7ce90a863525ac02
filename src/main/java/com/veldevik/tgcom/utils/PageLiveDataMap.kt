/*
 * Declares a generic class with one type parameter and no members.
 */
package com.veldevik.tgcom.utils

class PageLiveDataMap<T>
