package com.veldevik.tgcom.utils

/**
 * A loading, success or error state of some data of type T.
 */
sealed class Resource<out T>(open val data: T?)
