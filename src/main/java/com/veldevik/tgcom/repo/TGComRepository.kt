/*
 * Gathers tracking, push registration and UI kit access behind one object whose collaborators come
 * from the Kodein container. Push registration zips two lazily built token singles and passes them
 * to the push helper. Analytics calls go through a lazily built helper. Outbrain clicks use the
 * shared HTTP client. UI kit event streams are exposed as lazily created LiveData over the
 * collector functions. Page loading is a companion flow over the UI kit core singleton that wraps
 * the outcome in a Resource.
 */
package com.veldevik.tgcom.repo

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.db.TGComDao
import com.veldevik.tgcom.net.TGComApi
import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Request
import com.veldevik.tgcom.utils.AnalyticsHelper
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource

import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.OkHttpClient

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class TGComRepository(override val di: DI) : ITGComRepository, DIAware {

    /**
     * Each `by instance()` delegate resolves from the container on first access, so the container
     * must bind these types before they are read.
     */
    internal val config: RemoteConfigProvider by instance()
    private val tgcomApi: TGComApi by instance()
    private val tgcomDao: TGComDao by instance()
    private val appExecutors: AppExecutors by instance()
    internal val application: Application by instance()
    private val appCache: AppCache by instance()
    private val profilePreference: StringPreference by instance("profile")
    private val httpClient: OkHttpClient by instance()

    private val analyticsHelper: AnalyticsHelper by lazy {
        // Built on first use through ServiceFactory and cast, so a wrong type shows up as a
        // ClassCastException at the first tracking call.
        ServiceFactory(this, 0)() as AnalyticsHelper
    }

    private val pushNotificationHelper: RTIPushNotificationHelper by instance()

    /**
     * The device's shared id, under which the push token is registered.
     */
    @Suppress("UNCHECKED_CAST")
    val firestoreToken: Single<String> by lazy { ServiceFactory(this, 1)() as Single<String> }

    /**
     * The Firebase Cloud Messaging token.
     */
    @Suppress("UNCHECKED_CAST")
    val notificationToken: Single<String> by lazy { ServiceFactory(this, 2)() as Single<String> }

    val pushToken: Single<String>
        get() = notificationToken

    /**
     * Registers the messaging token for the device with the push service; true on success.
     */
    val pushRegistration: Single<Boolean>
        get() = Single.zip(notificationToken, firestoreToken) { token, uid -> token to uid }
            .flatMap { (token, uid) ->
                Single.create<Boolean> { emitter ->
                    MainScope().launch { pushNotificationHelper.registerToken(token, uid) { emitter.onSuccess(it) } }
                }
            }

    fun trackEvent(title: String, data: Map<String, Any>) {
        analyticsHelper.trackEvent(title, data)
    }

    /**
     * Follows an Outbrain link (which counts the click) and gives the address it leads to.
     */
    fun trackOutbrain(url: Uri): SingleOnSubscribe<Uri> = SingleOnSubscribe { emitter ->
        try {
            // execute() blocks the subscribing thread. response.request is the last request OkHttp
            // made, so after redirects it holds the final address, and `use` closes the response.
            httpClient.newCall(Request.Builder().url(url.toString()).build()).execute().use { response ->
                emitter.onSuccess(Uri.parse(response.request.url.toString()))
            }
        } catch (e: Exception) {
            // tryOnError does not send the error to the global handler when the subscriber has
            // already disposed.
            emitter.tryOnError(e)
        }
    }

    val uiKit: TGComUIKit by instance()

    /**
     * Lazy so that every observer shares one LiveData. The liveData builder starts collecting on
     * its first active observer, cancels after staying inactive for a short while, and reruns the
     * block on the next activation.
     */
    val elementAppearance: LiveData<Resource<ElementAppearanceEvent>> by lazy {
        liveData { elementAppearanceLiveData(uiKit.elementAppearanceEvents) }
    }

    val interactionEvent: LiveData<Resource<CoreEvent>> by lazy {
        liveData { interactionEventLiveData(uiKit.interactionEvents) }
    }

    fun loadNavMenu() = uiKit.loadNavMenu()

    fun trackPage(page: IPage, viewMetadata: Map<String, String?>?) {
        analyticsHelper.trackPage(page, viewMetadata)
    }

    companion object {
        /**
         * ----------------------------
         * UI KIT INTERFACE METHODS
         * ----------------------------
         */
        fun loadPageData(request: PageRequest): Flow<Resource<IPage?>> = flow {
            // Emits exactly one resource. When singletonSafe returns null, that resource is a
            // success holding a null page.
            val resource: Resource<IPage?> = try {
                val page = RTIUIKitCore.singletonSafe()?.suspendPage(request)
                SuccessResource(page)
            } catch (ex: CancellationException) {
                // Rethrown so that a cancelled collector is not turned into an error resource.
                throw ex
            } catch (ex: Throwable) {
                filteredLog(throwable = ex) { "loadPageData: ${ex.message}" }
                // Any other throwable, errors included, becomes an ErrorResource, with empty text
                // when it has no message.
                ErrorResource(null, ex.message ?: "", ex)
            }
            emit(resource)
        }
    }
}
