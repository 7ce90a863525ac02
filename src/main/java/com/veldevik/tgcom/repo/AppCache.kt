/*
 * Declares an open class with no members and no behavior.
 */
package com.veldevik.tgcom.repo

open class AppCache
