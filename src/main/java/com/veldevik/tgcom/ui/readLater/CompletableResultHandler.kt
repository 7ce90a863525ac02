package com.veldevik.tgcom.ui.readLater

import io.reactivex.Completable
import it.mediaset.rtiuikitcore.utils.filteredLog

// mode 0 continues with the completable, any other mode logs the received error
class CompletableResultHandler(
    private val completable: Completable,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> completable
            else -> {
                // Any non-zero mode assumes value is a Throwable; other types throw
                // ClassCastException here.
                val error = value as Throwable
                completable.filteredLog { error.toString() }
                // Returns Unit rather than the completable, so callers of the error branch receive
                // no chain to continue.
                Unit
            }
        }
    }
}
