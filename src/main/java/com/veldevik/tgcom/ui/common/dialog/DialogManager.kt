/*
 * Queues dialog requests and result events in two unbounded channels, so callers on any thread can
 * post without suspending. registerActivity drains queued dialogs only while the activity is
 * resumed and shows each one on the main thread. If show throws, it adds the dialog through a
 * reordering-allowed transaction instead.
 */
package com.veldevik.tgcom.ui.common.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.veldevik.tgcom.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DialogManager {
    /**
     * Unlimited capacity keeps trySend from failing on a full buffer. Requests made before
     * registration, or while the activity is paused, wait here until collection resumes.
     */
    private val dialogChannel =
        Channel<Pair<String?, ASystemDialog>>(
            capacity = Channel.UNLIMITED,
        )

    /**
     * receiveAsFlow hands each queued pair to a single collector and removes it, so a dialog is
     * not replayed when collection restarts.
     */
    private val dialogFlow = dialogChannel.receiveAsFlow()

    private val resultChannel =
        Channel<DialogResultEvent>(
            capacity = Channel.UNLIMITED,
        )

    /**
     * Each result event is consumed by whichever collector receives it first.
     */
    val resultFlow = resultChannel.receiveAsFlow()

    fun sendResult(result: DialogResultEvent) {
        resultChannel.trySend(result)
    }

    fun registerActivity(mainActivity: MainActivity) {
        mainActivity.lifecycleScope.launch(Dispatchers.Default) {
            // Collection stops when the activity drops below RESUMED and restarts on the next
            // resume.
            mainActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dialogFlow
                    .onEach { (tag, dialog) ->
                        val fragmentManager = mainActivity.supportFragmentManager
                        runCatching {
                            dialog.show(fragmentManager, tag)
                        }.onFailure {
                            // show() failed: add the dialog through a reordering-allowed transaction instead
                            fragmentManager.beginTransaction().apply {
                                setReorderingAllowed(true)
                                add(dialog, tag)
                            }.commit()
                        }
                    }
                    .flowOn(Dispatchers.Main)
                    .collect()
            }
        }
    }

    fun requestDialog(
        requestDialog: DialogRequestEvent,
        uuid: String? = null,
    ) {
        // The optional uuid becomes the fragment tag.
        dialogChannel.trySend(
            uuid to requestDialog.dialog,
        )
    }
}
