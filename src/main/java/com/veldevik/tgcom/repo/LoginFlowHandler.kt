/*
 * Decides, from a boolean saying whether a browser is available, whether a login request ends at
 * once with a dismiss event or opens the login UI. The argument is cast to Boolean, so any other
 * value throws ClassCastException, and RepoCallbackAdapter casts the result to SingleSource.
 */
package com.veldevik.tgcom.repo

import io.reactivex.Single
import it.mediaset.lab.login.kit.RTILabLoginKit

class LoginFlowHandler(
    private val allowDismiss: Boolean,
    private val repository: UserRepository,
    private val type: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val hasBrowser = p1 as Boolean
        return when (type) {
            0 -> {
                // The dismiss event is returned, wrapped in a one-item Single, only when there is
                // no browser and dismissing is allowed. For example, hasBrowser=false with
                // allowDismiss=false still shows the login.
                if (!hasBrowser && allowDismiss) {
                    repository.createDefaultDismissEvent().let { event ->
                        Single.just(event)
                    }
                } else {
                    RTILabLoginKit.getInstance().showLogin()
                }
            }
            else -> {
                if (!hasBrowser && allowDismiss) {
                    repository.createDefaultDismissEvent().let { event ->
                        Single.just(event)
                    }
                } else {
                    RTILabLoginKit.getInstance().showLogin()
                }
            }
        }
    }
}
