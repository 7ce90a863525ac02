/*
 * A handler function that ignores every intent passed to it.
 */
package com.veldevik.tgcom.utils

import android.content.Intent

class IntentConsumer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
