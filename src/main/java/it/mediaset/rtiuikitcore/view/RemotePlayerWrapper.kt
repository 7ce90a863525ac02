/*
 * Hosts a player view as a full-size child of a FrameLayout and mirrors it in a state flow that
 * getPlayerView reads. The constructor and attachPlayer add the wrapped view and publish it, while
 * detachPlayer removes the published view and publishes null. Error data lives in a separate state
 * flow that callers set, and it can be logged with text built from the request.
 */
package it.mediaset.rtiuikitcore.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.RemotePlayerRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class RemotePlayerWrapper(context: Context, private val wrapped: View?) : FrameLayout(context), IRemotePlayer {

    companion object {
        /**
         * Builds multi-line log text whose request part uses callSign for live requests, fCode for
         * VOD requests, callSign falling back to fcode for remote requests, and "Unknown" for any
         * other request type.
         */
        internal fun formatErrorWithRequest(data: RemotePlayerErrorData, request: PlayerViewRequest): String {
            val requestString = when(request) {
                is PlayerForLiveRequest -> "callSign: ${request.callSign}"
                is PlayerForVODRequest -> "fCode: ${request.fcode}"
                is RemotePlayerRequest -> "remote code: ${request.callSign ?: request.fcode}"
                else -> "Unknown"
            }
            return "Player error with code ${data.errorCode}\n" +
                " - error title: ${data.errorTitle}\n" +
                " - error message: ${data.errorMessage}\n" +
                "on request -> $requestString"
        }
    }

    init {
        addPlayerView(wrapped)
    }

    private val _wrappedFlow = MutableStateFlow(wrapped)
    val playerViewFlow: StateFlow<View?> = _wrappedFlow.asStateFlow()

    private fun addPlayerView(wrapped: View?) {
        // Any throwable raised while adding the view is caught and dropped, so neither the
        // constructor nor attachPlayer fails here.
        try {
            wrapped?.let { this.safeAddView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        } catch (e: Throwable) {
        }
    }

    override fun attachPlayer() {
        addPlayerView(wrapped)
        _wrappedFlow.value = wrapped
    }

    override fun detachPlayer() {
        // Removes whatever view the flow currently holds, which after a detach is null, so a
        // second detach removes nothing.
        getPlayerView()?.let { removeView(it) }
        _wrappedFlow.value = null
    }

    override fun getPlayerView(): View? = _wrappedFlow.value

    private val _errorDataFlow = MutableStateFlow<RemotePlayerErrorData?>(null)
    val errorDataFlow: StateFlow<RemotePlayerErrorData?> = _errorDataFlow.asStateFlow()

    fun logErrorDataWithPlayerViewRequest(errorData: RemotePlayerErrorData?, playerRequest: PlayerViewRequest) {
        errorData?.let { data ->
            filteredLog(this, "RemotePlayerWrapperError", data.error)  { formatErrorWithRequest(data, playerRequest) }
        }
    }

    fun setErrorData(errorData: RemotePlayerErrorData?) {
        _errorDataFlow.value = errorData
    }

    fun setPlayerView(view: View) {
        addPlayerView(view)
    }
}
