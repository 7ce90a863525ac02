/*
 * Wraps three MainActivity actions as no-argument functions selected by caseIndex. Case 0 builds
 * an ExternalBrowseHelper using the DialogManager from the activity's DI. Case 1 hides the anchor
 * player. Any other index sends CloseAnchorPlayer through handleEvent.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.utils.ExternalBrowseHelper
import com.veldevik.tgcom.vo.CloseAnchorPlayer
import org.kodein.di.instance

class MainActivityAction(private val activity: MainActivity, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val dialogManager: DialogManager by activity.di.instance()
                return ExternalBrowseHelper(activity, dialogManager)
            }

            1 -> {
                activity.hideAnchorPlayer(true)
                return Unit
            }

            else -> {
                activity.handleEvent(CloseAnchorPlayer)
                return Unit
            }
        }
    }
}
