package com.veldevik.tgcom.repo.authrefresher

import androidx.annotation.Keep
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.repo.authrefresher.utils.toAuthHeaders
import it.mediaset.lab.sdk.internal.auth.TokenState
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.interceptor.IAuthHeaderProvider
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.concurrent.CancellationException

/**
 * Helper class, used to add [X_M_SID_HEADER] and [AUTHORIZATION_HEADER] to requests.
 */
@Keep
class AuthRefresher(
    private val userRepository: UserRepository
) : IAuthHeaderProvider {

    /**
     * Replaceable so the token source can be swapped; defaults to asking the user repository for
     * its current token state, a fresh one for a refused old token.
     */
    var tokenRequester: TokenRequester = TokenRequester {
        userRepository.getTokenState(it)
    }

    /**
     * Map that contains last token acquired for last logged state.
     * Last logged state lead us to the last valid token acquired.
     */
    private val lastTokenRequestMap = mutableMapOf<UserEvent?, TokenState?>()

    /**
     * Clears every cached token, so the next UNAUTHORIZED call passes null as the old token
     * instead of a stale one.
     */
    fun forceLastTokenReset() {
        lastTokenRequestMap.clear()
    }

    override suspend fun provideAuthHeader(
        cause: IAuthHeaderProvider.Cause,
        operation: String?
    ): Map<String, String>? {
        // The cache is keyed by logged state, so tokens from a logged-out session are never
        // offered as "old" after login.
        val loggedState = userRepository.loggedState.value
        val old =
            if (cause == IAuthHeaderProvider.Cause.UNAUTHORIZED) {
                // Only a rejected request passes the cached token, letting the requester tell that
                // it must differ from the one just refused.
                lastTokenRequestMap[loggedState]
            } else {
                null
            }
        return runCatching {
            val new = tokenRequester.newToken(old)
            // A null result is also cached, so a later UNAUTHORIZED passes null as old.
            lastTokenRequestMap[loggedState] = new
            new?.toAuthHeaders()
                ?.also { headers ->
                    filteredLog("HEADERS") { "adding auth headers: $headers" }
                }
        }
            .onFailure {
                // Cancellation is propagated without touching the cached token
                if (it is CancellationException) throw it
                // Any other failure drops the cached token for this state and the method returns
                // null, so no headers are added.
                lastTokenRequestMap[loggedState] = null
            }
            .getOrNull()
    }

    companion object {
        /**
         * Header used as key for `authorization` header
         */
        const val AUTHORIZATION_HEADER = "authorization"

        /**
         * SID header
         */
        const val X_M_SID_HEADER = "x-m-sid"
    }
}
