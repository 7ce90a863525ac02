/*
 * Wraps android.util.Log behind one build-time switch: each method checks SHOW_LOG, read once from
 * BuildConfig, and forwards the tag and message to the Log call of the same level only when it is
 * true, so output can be silenced without touching callers.
 */
package it.obvara.tgcom.util

import android.util.Log
import it.obvara.tgcom.BuildConfig

class Logger {
    companion object {

        private val SHOW_LOG = BuildConfig.SHOW_LOG

        @JvmStatic
        fun e(TAG : String, msg : String, error : Any) {
            if (SHOW_LOG){
                Log.e(TAG, msg)
            }
        }

        fun e(TAG : String, msg : String, tr : Throwable) {
            if (SHOW_LOG){
                // Passing the throwable lets Log print its stack trace.
                Log.e(TAG, msg, tr)
            }
        }

        fun i(TAG : String, msg : String) {
            if (SHOW_LOG){
                Log.i(TAG, msg)
            }
        }

        fun d(TAG : String, msg : String) {
            if (SHOW_LOG){
                Log.d(TAG, msg)
            }
        }

        fun w(TAG : String, msg : String) {
            if (SHOW_LOG){
                Log.w(TAG, msg)
            }
        }

        @JvmStatic
        fun v(TAG : String, msg : String) {
            if (SHOW_LOG){
                Log.v(TAG, msg)
            }
        }
    }
}
