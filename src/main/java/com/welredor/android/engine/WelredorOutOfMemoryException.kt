package com.welredor.android.engine

/**
 * The state sync engine ran out of memory.
 */
class WelredorOutOfMemoryException(cause: Throwable) : RuntimeException(cause)
