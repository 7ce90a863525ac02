package com.veldevik.tgcom.repo

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.db.TGComDao
import com.veldevik.tgcom.net.TGComApi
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

    private val config: RemoteConfigProvider by instance()
    private val tgcomApi: TGComApi by instance()
    private val tgcomDao: TGComDao by instance()
    private val appExecutors: AppExecutors by instance()
    private val application: Application by instance()
    private val appCache: AppCache by instance()
    private val profilePreference: StringPreference by instance("profile")
    private val httpClient: OkHttpClient by instance()

    /**
     * Built on the first tracking call rather than at construction, using the injected remote
     * config.
     */
    private val analyticsHelper: AnalyticsHelper by lazy {
        AnalyticsHelper(config)
    }

    val uiKit: TGComUIKit by instance()

    /**
     * Created on first access; collection of the shared events runs inside the liveData block,
     * which starts once the live data becomes active.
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
            // Each collection emits exactly one resource; failures become an ErrorResource instead
            // of ending the flow with an exception.
            val resource: Resource<IPage?> = try {
                // When no UI kit core instance is available the page is null, and this is still
                // reported as a success.
                val page = RTIUIKitCore.singletonSafe()?.suspendPage(request)
                SuccessResource(page)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                filteredLog(throwable = ex) { "loadPageData: ${ex.message}" }
                // A failure without a message is reported with an empty string.
                ErrorResource(null, ex.message ?: "", ex)
            }
            emit(resource)
        }
    }
}
