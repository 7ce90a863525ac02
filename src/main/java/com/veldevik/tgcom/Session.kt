package com.veldevik.tgcom

import com.gigya.android.sdk.Gigya
import it.mediaset.lab.sdk.RTILabSDK

/** A sign-in session of the login service (its session token and secret), as the application gets it. */
typealias Session = com.gigya.android.sdk.session.SessionInfo

/** The user that a session signed in. */
class SessionUser(val userId: String)

/**
 * Signs in with the given session: the login service takes it, and the lab SDK's next user event
 * names the signed-in user.
 */
fun loginFromSession(session: Session): Result<SessionUser> = runCatching {
    Gigya.getInstance().setSession(session)
    SessionUser(RTILabSDK.getRTILabContext().userEvents().firstOrError().blockingGet().user().uid())
}
