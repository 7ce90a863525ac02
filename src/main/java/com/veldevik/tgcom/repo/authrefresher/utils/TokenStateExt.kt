/*
 * Turns a token state into request auth headers, one entry per value that is present.
 */
package com.veldevik.tgcom.repo.authrefresher.utils

import com.veldevik.tgcom.repo.authrefresher.AuthRefresher.Companion.AUTHORIZATION_HEADER
import com.veldevik.tgcom.repo.authrefresher.AuthRefresher.Companion.X_M_SID_HEADER
import it.mediaset.lab.sdk.internal.auth.TokenState

internal fun TokenState.toAuthHeaders(): Map<String, String>? {
    // Returns null when there is no token data; otherwise a missing token or sid just drops that
    // key, which can leave an empty map.
    return tokenData()?.let {
        listOfNotNull(
            it.beToken()?.let { token -> AUTHORIZATION_HEADER to token },
            it.sid()?.let { sid -> X_M_SID_HEADER to sid },
        ).toMap()
    }
}
