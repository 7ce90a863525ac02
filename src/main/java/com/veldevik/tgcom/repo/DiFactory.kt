/*
 * Builds a new object on each invoke, chosen by type: 0 wraps a PollRepository's poll preference
 * in a StringSetPreferenceSync, and any other value builds an ExternalBrowseHelper from a
 * UserRepository's application and its injected DialogManager.
 */
package com.veldevik.tgcom.repo

import com.veldevik.tgcom.db.StringSetPreferenceSync
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.utils.ExternalBrowseHelper
import org.kodein.di.DIAware
import org.kodein.di.instance

class DiFactory(private val diAware: DIAware, private val type: Int) : () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> {
                // The cast throws ClassCastException if diAware is not the repository this type
                // expects.
                val repository = diAware as PollRepository
                StringSetPreferenceSync(repository.pollPreference)
            }
            else -> {
                val repository = diAware as UserRepository
                val dialogManager: DialogManager by repository.di.instance()
                ExternalBrowseHelper(repository.application, dialogManager)
            }
        }
}
