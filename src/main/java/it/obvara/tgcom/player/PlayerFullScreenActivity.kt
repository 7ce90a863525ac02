/*
 * Looks up an RTIVideoManager in its static instances map by the "EXTRA_GUID" string extra and
 * passes a new ConstraintLayout root to updateAttachment. On destroy it calls detach(true).
 */
package it.obvara.tgcom.player

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import it.obvara.tgcom.rti.RTIVideoManager

// Shows the player of the video manager named by EXTRA_GUID full screen; on leaving, the player
// goes back to the view it came from.
class PlayerFullScreenActivity : AppCompatActivity() {

    private var manager: RTIVideoManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ConstraintLayout(this)
        setContentView(root)
        manager = RTIVideoManager.instances[intent.getStringExtra("EXTRA_GUID")]
        // A missing or unknown guid finishes at once; onDestroy then finds manager null, so detach
        // is skipped.
        if (manager == null) {
            finish()
            return
        }
        manager?.updateAttachment(root)
    }

    override fun onDestroy() {
        // Detach runs before super.onDestroy, while the activity's views still exist.
        manager?.detach(true)
        super.onDestroy()
    }
}
