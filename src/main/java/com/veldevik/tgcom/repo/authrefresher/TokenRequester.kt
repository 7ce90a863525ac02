package com.veldevik.tgcom.repo.authrefresher

import androidx.annotation.Keep
import it.mediaset.lab.sdk.internal.auth.TokenState

/**
 * Kept by name so shrinking does not remove or rename the single-method interface.
 */
@Keep
fun interface TokenRequester {
    /**
     * Return new [TokenState] originated by [oldToken], so the implementation can check it has changed.
     */
    suspend fun newToken(oldToken: TokenState?): TokenState?
}
