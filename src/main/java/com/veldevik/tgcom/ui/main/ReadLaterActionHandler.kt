/*
 * Handles both steps of one read-later toggle in a single class, with the mode chosen by which
 * secondary constructor is called. Mode 0 turns a user event into an add or remove request on the
 * read-later view model. Mode 1 turns the request's Operation result into an update of the shared
 * info helper and a snackbar. Both constructors take the same values, and only the parameter order
 * decides the mode.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.ui.common.snackbar.snackbars.SuccessSnackBar
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.Operation
import com.veldevik.tgcom.utils.SuccessOperation
import io.reactivex.Observable
import it.obvara.tgcom.R
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.FavoriteInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.filteredLog

// mode 0 turns a user event into the add/remove read-later request,
// mode 1 reports the outcome of that request.
class ReadLaterActionHandler private constructor(
    private val mode: Int,
    private val articleId: String?,
    private val isAdd: Boolean,
    private val manager: NavigationEventManager,
    private val activity: MainActivity
) : (Any?) -> Any? {

    /**
     * The order (articleId, activity, isAdd, manager) selects mode 0, the request step.
     */
    constructor(articleId: String?, activity: MainActivity, isAdd: Boolean, manager: NavigationEventManager) : this(0, articleId, isAdd, manager, activity)

    /**
     * The order (articleId, isAdd, manager, activity) selects mode 1, the reporting step.
     */
    constructor(articleId: String?, isAdd: Boolean, manager: NavigationEventManager, activity: MainActivity) : this(1, articleId, isAdd, manager, activity)

    override fun invoke(event: Any?): Any? {
        return when (mode) {
            0 -> {
                val readLaterViewModel = manager.readLaterViewModel
                // The cast only enforces the argument type, and none of the user event's content
                // is read.
                val userEvent = event as UserEvent
                if (articleId != null) {
                    activity.filteredLog { "read later ${if (isAdd) "add" else "remove"} $articleId" }
                    if (isAdd) {
                        readLaterViewModel.addReadLater(articleId).toObservable()
                    } else {
                        readLaterViewModel.removeReadLater(articleId).toObservable()
                    }
                } else {
                    // With no article id nothing is requested, and the empty Observable completes
                    // without emitting any item.
                    Observable.empty<Any>()
                }
            }
            else -> {
                val snackBarManager = manager.snackBarManager
                val operation = event as Operation
                // An Operation that is neither a success nor an error falls through with no
                // effect.
                when {
                    operation is SuccessOperation -> {
                        // Only a success updates the info helper, passing isAdd inside
                        // FavoriteInfo, while an error leaves it untouched and only shows a
                        // failure snackbar.
                        RTIUIKitCore.singleton().infoHelper.submitInfo(
                            articleId,
                            FavoriteInfo(isAdd)
                        )
                        snackBarManager.enqueue(
                            if (isAdd) SuccessSnackBar(activity.getString(R.string.add_read_later))
                            else SuccessSnackBar(activity.getString(R.string.remove_read_later))
                        )
                    }
                    operation is ErrorOperation -> {
                        snackBarManager.enqueue(FailureSnackBar.create(activity))
                    }
                }
                Unit
            }
        }
    }
}
