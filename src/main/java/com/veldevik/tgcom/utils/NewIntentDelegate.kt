package com.veldevik.tgcom.utils

/**
 * Delegate for handling a new [Intent]
 */
interface NewIntentDelegate
