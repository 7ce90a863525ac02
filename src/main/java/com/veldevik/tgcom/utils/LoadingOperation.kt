package com.veldevik.tgcom.utils

/**
 * An [Operation] signalling that loading has started but has not finished yet.
 */
object LoadingOperation: Operation()
