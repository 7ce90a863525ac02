/*
 * Chooses an advertising identifier for the current user from login and consent state read through
 * the lab SDK singleton. getMdsAdvId gathers login, profiling consent and CMP consent, then
 * returns null, the user's MDS id or the device publisher id. Each lookup suspends for the first
 * value of an Rx stream; the id and CMP lookups turn failures other than cancellation into null.
 */
package com.veldevik.tgcom.utils.advidhelper

import android.content.Context
import androidx.annotation.Keep
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.utils.safe
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

@Keep
class AdvIdHelper {

    private companion object {
        const val CMP_GDPR_VENDOR_ID = 755
    }

    /**
     * Shared by three lookups; each collects afresh and keeps only the first event, so consecutive
     * equal events are dropped first.
     */
    private val userEventFlow: Flow<UserEvent> = RTILabSDK.getInstance().rtiLabContext.observeUserEvents().distinctUntilChanged().asFlow()
    /**
     * Only purposes present in the map are checked: a map of {1 true, 2 true, 5 false} passes,
     * because 5 is ignored and 3 and 7 are missing.
     */
    private val purposeMapIdSet = setOf(1, 2, 3, 7)

    private suspend fun getMdsPublisherId(context: Context): String? {
        return try {
            DeviceIdProviderFactory.getInstance().mdsPublisherId(context).await()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            null
        }
    }


    private suspend fun getMdsUserId(): String? {
        return try {
            userEventFlow.map { it.user()?.mdsUserId() }.first()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            null
        }
    }


    private suspend fun isCmpConsent() =
        try {
            RTILabSDK.getInstance().rtiLabContext.consentInfo.map {
                it.purposeMap.filterKeys { key ->
                    purposeMapIdSet.contains(key)
                }.all { it.value } && it.isPurposeConsented(CMP_GDPR_VENDOR_ID)
            }.awaitFirst()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            null
        }.safe()


    private suspend fun isIdmProfilingConsent() = userEventFlow.map { it.user()?.isProfilingConsentGranted }.first().safe()
    private suspend fun isUserLogged() = userEventFlow.map { it.state() == UserEvent.State.LOGGED_IN }.first().safe()

    suspend fun getMdsAdvId(context: Context): String? {
        val isUserLoggedValue = isUserLogged()
        val isProfilingConsent = isIdmProfilingConsent()
        val isCmpConsent = isCmpConsent()

        // CMP consent is checked first, so no id is returned without it, even for a logged-in user
        // who has granted profiling.
        return when {
            !isCmpConsent -> {
                null
            }
            isUserLoggedValue && isProfilingConsent -> {
                getMdsUserId()
            }
            else -> {
                getMdsPublisherId(context)
            }
        }
    }
}
