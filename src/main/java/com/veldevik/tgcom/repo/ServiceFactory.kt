/*
 * Supplies one of three services, chosen by type: an analytics helper built from the repository
 * config, the shared device id for the application, or a Single built around the Firebase
 * Messaging token task.
 */
package com.veldevik.tgcom.repo

import com.google.firebase.messaging.FirebaseMessaging
import com.veldevik.tgcom.utils.AnalyticsHelper
import com.veldevik.tgcom.utils.SingleTaskOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate
import it.mediaset.lab.sdk.RTILabSDK

class ServiceFactory(
    private val repository: TGComRepository,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> AnalyticsHelper(repository.config)
        1 -> RTILabSDK.getSharedDeviceId(repository.application)
        else -> {
            // Resolves the lazily provided application first.
            repository.application
            // Each call reads the token task at that moment and returns a new Single around it.
            SingleCreate(
                SingleTaskOnSubscribe(
                    FirebaseMessaging.getInstance().token
                )
            )
        }
    }
}
