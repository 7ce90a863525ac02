/*
 * Wraps the RTILab SDK's user state for the app. It exposes the SDK's user events as an Rx
 * observable, a Kotlin flow and LiveData, and it starts logins. subscribeToRTIToken passes each
 * user event and error to a new UserRepositoryHandler, and it raises the consent flag.
 * isConsentDataRetrieved stays false until that subscription has received consent info. login and
 * loginTillUserEvent first wait for a browser-availability check from a lazily built
 * ExternalBrowseHelper, then call the SDK login with the remote config's SSO flag. Token state and
 * device id are awaited from the SDK; failures turn into null, while cancellation is rethrown.
 */
package com.veldevik.tgcom.repo

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.ExternalBrowseHelper
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import it.mediaset.lab.login.kit.DismissEvent
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.internal.auth.TokenState
import it.mediaset.lab.sdk.model.RTILabUser
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class UserRepository(override val di: DI) : DIAware {

    internal val application : Application by instance()
    val config: RemoteConfigProvider by instance()


    /**
     * Collects the subscriptions made in subscribeToRTIToken; calling that method again adds
     * another pair.
     */
    val disposables = CompositeDisposable()
    /**
     * Starts as null and can only be written inside the module; readers get the read-only
     * loggedState view of it.
     */
    internal val mutableLoggedState = MutableStateFlow<UserEvent?>(null)
    val loggedState = mutableLoggedState.asStateFlow()

    /**
     * When this holds a user, loginTillUserEvent skips the SDK login and replays that user as
     * LOGGED_IN.
     */
    var user : RTILabUser? = null

    private var consentDataRetrieved = false

    /**
     * The SDK client (user, tokens, consent).
     */
    fun rtiLabClient() = RTILabSDK.getInstance().rtiLabContext

    /**
     * The SDK's user events.
     */
    val userEvent: Observable<UserEvent>
        get() = rtiLabClient().user()

    /**
     * The user events a login waits for.
     */
    internal val _loginObservable: Observable<UserEvent>
        get() = userEvent

    /**
     * True once the SDK has delivered the user's consent data.
     */
    fun isConsentDataRetrieved(): Boolean = consentDataRetrieved

    /**
     * Follows the SDK's user events (login state, verification, pending registration) and its
     * consent data.
     */
    fun subscribeToRTIToken(config: RemoteConfigProvider) {
        // Each event or error builds a fresh UserRepositoryHandler around this repository and
        // invokes it with the value.
        disposables.add(userEvent.subscribe({ UserRepositoryHandler(this, 3)(it) }, { error -> UserRepositoryHandler(this, 4)(error) }))
        // Any consent emission sets the flag, whatever its content, and errors are ignored, so
        // once set the flag never returns to false.
        disposables.add(rtiLabClient().consentInfoObservable.subscribe({ consentDataRetrieved = true }, { }))
    }

    fun createDefaultDismissEvent(): DismissEvent = DefaultDismissEvent()

    /**
     * Emits true for each SDK user event whose state is LOGGED_IN and false for every other state.
     */
    fun isUserLoggedFlow(): Flow<Boolean> =
        RTILabSDK.getInstance().rtiLabContext.user().asFlow()
            .map { it.state() == UserEvent.State.LOGGED_IN }


    fun manageUserEvent(): LiveData<Resource<UserEvent>> {
        // Each SDK user event is emitted as a SuccessResource while the LiveData block runs.
        return liveData{
            try {
                RTILabSDK.getInstance().rtiLabContext.user().asFlow()
                    .collect { emit(SuccessResource(it)) }

            }catch (ce: CancellationException){
                // Cancellation is rethrown so that stopping the LiveData block is not reported as
                // an ErrorResource.
                throw ce
            }catch (e : Exception){
                filteredLog(throwable = e) { e.message.orEmpty() }
                // An exception without a message is delivered with an empty message.
                emit(ErrorResource(null, e.message.orEmpty(), e))
            }

        }

    }

    // Device id from the SDK, or null when it cannot be obtained
    suspend fun getDeviceId(context: Context): String? = try {
        RTILabSDK.getDeviceId(context).await()
    }catch (ce:CancellationException) {
        throw ce
    }catch (e: Throwable){
        null
    }

    private var userEvents: Observable<UserEvent>? = null

    /**
     * Both login paths set this to true before the browser check, and nothing in this class resets
     * it.
     */
    var loginStarted = false
    /**
     * The helper is built on first use, when a login starts, and the DialogManager is resolved
     * from DI only at that point.
     */
    private val externalBrowseHelper = lazy {
        val dialogManager: DialogManager by instance()
        ExternalBrowseHelper(application, dialogManager)
    }

    fun login(): Single<UserEvent> {
        loginStarted =  true
        val ssoEnabled = config.menuConfig.value.ssoEnabled.safe()
        return rxSingle(EmptyCoroutineContext) {
            // The check's result is ignored: flatMap only waits for the check to finish, and if
            // the check fails the Single errors without calling the SDK login.
            externalBrowseHelper.value.isBrowserAvailable(ssoEnabled)
        }.flatMap {
            loginWithProvider(ssoEnabled)
        }
    }

    private fun loginWithProvider(sso : Boolean): Single<UserEvent> =
        RTILabSDK.getInstance().login(application, sso)

    var active = false

    suspend fun getTokenState(refused: TokenState? = null) = try {
        // Only a token a server refused is passed to the SDK, which then gives a fresh one.
        RTILabSDK.getInstance().rtiLabContext.tokenState(refused).await()
    }catch (ce:CancellationException) {
        throw ce
    }catch (e: Throwable){
        null
    }

    fun loginTillUserEvent(): Observable<UserEvent> {
        user?.also {
            // With a known user, no login starts and loginStarted is left unchanged.
            return Observable.just(UserEvent.createWithException(UserEvent.State.LOGGED_IN,it,null))
        }
        loginStarted =  true
        val ssoEnabled = config.menuConfig.value.ssoEnabled.safe()
        return rxSingle(EmptyCoroutineContext) {
            externalBrowseHelper.value.isBrowserAvailable(ssoEnabled)
        }.flatMap {
            loginWithProvider(ssoEnabled)
        }.flatMapObservable {
            Observable.just(it)
        }
    }

    companion object

}
