// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds
// only its balancer models). The SDK's log (a Kotlin object with a companion, as the tree calls it:
// YouboraLog.Companion.e(...) and YouboraLog.e(...)): writes to android.util.Log.
package com.npaw.youbora.lib6

import android.util.Log

class YouboraLog {
    companion object {
        @JvmStatic
        fun e(message: String) {
            Log.e("Youbora", message)
        }
    }
}
