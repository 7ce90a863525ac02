/*
 * Sets up and holds the news UI kit core for the app. initUIKit reads remote config values with
 * Gson, builds a Config and an RTIUIKitCore, and reports progress through a LiveData:
 * LoadingOperation first, then SuccessOperation or ErrorOperation. After a set-up, device-id and
 * user-event subscriptions write to refreshTrigger. resetState maps a true value into resetting
 * the old core and running a new set-up, so those events act only while resetState is observed.
 * The other methods query the held core, or the library singleton when none is held, for the nav
 * menu, a page's last change and play data.
 */
package com.veldevik.tgcom.repo

import android.app.Application
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.veldevik.tgcom.repo.authrefresher.AuthRefresher
import com.veldevik.tgcom.ui.uikit.factories.HeadingItemViewModelFactory
import com.veldevik.tgcom.ui.uikit.factories.SubHeaderItemViewModelFactory
import com.veldevik.tgcom.ui.uikit.factories.TgComAdvItemViewModelFactory
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.LoadingOperation
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.RemoteConfigProvider.Companion.getFirebaseValue
import com.veldevik.tgcom.utils.SuccessOperation
import com.veldevik.tgcom.vo.config.NavConfig
import com.veldevik.tgcom.vo.config.PageID
import com.veldevik.tgcom.vo.config.ReadLaterConfig
import com.veldevik.tgcom.vo.config.SearchConfig
import com.veldevik.tgcom.vo.config.UIKitConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import it.obvara.tgcom.R
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.internal.DeviceIdProviderFactory
import com.google.gson.JsonObject
import io.reactivex.Single
import it.mediaset.rtiuikitcore.Config
import it.mediaset.rtiuikitcore.IQueryDefinition
import it.mediaset.rtiuikitcore.PageLastModifiedQuery
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent
import java.lang.reflect.Type
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.rxSingle
import it.mediaset.rtiuikitcore.ImageEngine
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.media.MediaNotificationConfig
import it.mediaset.rtiuikitcore.model.graphql.other.PlayRequestData
import it.mediaset.rtiuikitcore.query.GetPlayDataQuery
import it.mediaset.rtiuikitcore.type.PlayRequestType
import it.mediaset.rtiuikitnews.NewsQueryProvider
import it.mediaset.rtiuikitnews.config.LocalConfig
import it.mediaset.rtiuikitnews.config.LocalPlayerKitConfig
import it.mediaset.rtiuikitnews.viewmodel.factory.newsViewModelFactories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirst
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * application gives the context for remote config, resources and the core; userRepository supplies
 * user events and backs the AuthRefresher.
 */
class TGComUIKit(
    private val application: Application,
    private val userRepository: UserRepository
) {

    /**
     * Set by a successful set-up and nulled by resetState before a rebuild; while it is null, core
     * falls back to the library singleton.
     */
    var uiKitCore: RTIUIKitCore? = null
    /**
     * Both stay null until a set-up parses their remote values; while navConfig is null,
     * loadNavMenu passes an empty bottom-nav id.
     */
    var readLaterConfig: ReadLaterConfig? = null
    var navConfig: NavConfig? = null

    /**
     * initUIKit sets this only on success and resetState clears it, so a failed set-up leaves it
     * as it was.
     */
    var initialized: Boolean = false

    fun getIsUIKitInitialized(): Boolean = initialized

    /**
     * The set-up of the UI kit (LoadingOperation, then SuccessOperation or ErrorOperation); each
     * read starts a new set-up once observed.
     */
    val state: LiveData<Any>
        get() = initUIKit()

    /**
     * The UI kit core built by the set-up.
     */
    val core: RTIUIKitCore
        get() = uiKitCore ?: RTIUIKitCore.singleton()

    /**
     * Element appearance and interaction events of the UI kit's pages.
     */
    val elementAppearanceEvents = MutableSharedFlow<ElementAppearanceEvent>(extraBufferCapacity = 64)
    /**
     * Neither flow replays, so events emitted with no subscriber are lost; the 64 extra slots let
     * tryEmit succeed without suspending until 64 events are waiting for a slow subscriber.
     */
    val interactionEvents = MutableSharedFlow<CoreEvent>(extraBufferCapacity = 64)

    /**
     * The bottom navigation menu (remote "nav.nav_bottom").
     */
    fun loadNavMenu(): Single<NavBar> = core.getMenu(navConfig?.navBottom ?: "")

    /**
     * When the page [pageId] last changed on the server.
     */
    fun lastModified(pageId: String): Single<Date> = rxSingle(Dispatchers.IO) {
        // This runs on Dispatchers.IO inside rxSingle, so the parsed date becomes the Single's
        // value and any exception becomes its error.
        val page: JsonObject? = core.query(object : IQueryDefinition<JsonObject> {
            override fun getQuery() = PageLastModifiedQuery(pageId)
            override fun getReturnType(): Type = JsonObject::class.java
            override fun getRootKey(): String = "getPage"
        })
        // A missing page, a missing key or a JSON null all end in NoSuchElementException; a
        // present string that Instant.parse rejects throws DateTimeParseException.
        val value = page?.get("lastModified")?.takeUnless { it.isJsonNull }?.asString
            ?: throw NoSuchElementException("no lastModified for page $pageId")
        Date.from(Instant.parse(value))
    }

    /**
     * Starts false. Each successful device-id or user event sets it true and each error sets it
     * false; only a true value leads to a rebuild.
     */
    private val refreshTrigger = MutableLiveData(false)
    /**
     * Emits Unit. The lambda runs only while resetState has an active observer.
     */
    val resetState = refreshTrigger.map { refresh ->
        if (refresh) {
            // The old core is reset before its reference is dropped, so core returns the library
            // singleton until the new set-up stores a replacement.
            uiKitCore?.apply {
                this.resetState()
                uiKitCore = null
            }

            initialized = false

            // The returned LiveData runs only while observed, so it is observed until the set-up
            // ends with a SuccessOperation or an ErrorOperation.
            val rebuild = initUIKit()
            rebuild.observeForever(object : Observer<Any> {
                override fun onChanged(value: Any) {
                    // LoadingOperation is compared by reference, so the first success or error
                    // removes this observer.
                    if (value !== LoadingOperation) {
                        rebuild.removeObserver(this)
                    }
                }
            })
        }
    }

    /**
     * This is a var because resetDisposable replaces it once disposed; a disposed
     * CompositeDisposable disposes anything later added to it at once.
     */
    private var disposables = CompositeDisposable()

    /**
     * Android 12 (API S) and above also advertise AVIF. The header is handed to the Config
     * builder.
     */
    private val imageAcceptHeader: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "image/avif,image/webp,image/apng,image/svg+xml"
        } else {
            "image/webp,image/apng,image/svg+xml"
        }

    private val authRefresher: AuthRefresher = AuthRefresher(userRepository)

    /**
     * The id is fetched on an IO thread, and the result is delivered on the main thread because
     * LiveData.value may only be set there.
     */
    private fun subscribeDeviceId() {
        DeviceIdProviderFactory.getInstance()
            .provideDeviceId(application)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refreshTrigger.value = true },
                { refreshTrigger.value = false }
            )
            .addTo(resetDisposable())
    }

    /**
     * Uses the same main-thread delivery as subscribeDeviceId, and every user event requests a
     * rebuild.
     */
    private fun subscribeUser() {
        userRepository.userEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refreshTrigger.value = true },
                { refreshTrigger.value = false }
            )
            .addTo(resetDisposable())
    }

    /**
     * If initUIKit has disposed the composite, it is replaced first, so subscriptions added
     * afterwards are kept instead of being disposed at once.
     */
    private fun resetDisposable(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        return disposables
    }

    /**
     * Returns null when contentId or type is null, when no core singleton exists, or when any step
     * throws; only cancellation is rethrown.
     */
    suspend fun getPlayRequestData(
        type: PlayRequestType?,
        contentId: String?,
        playerStyle: String?
    ): PlayRequestData? {
        return try {
            withContext(Dispatchers.IO) {
                val client = RTILabSDK.getInstance().rtiLabContext
                // Waits for the first consent emission. For example, keys 1 → true and 2 → false
                // give vendors ["1"], and null consent info gives an empty list.
                val consentInfo = client.consentInfo.awaitFirst()

                // Take all keys with 'true' value
                val vendors = consentInfo?.let { info ->
                    info.purposeMap.filter { it.value }.keys.map {
                        it.toString()
                    }
                }.orEmpty()

                // The null checks inside the argument list leave withContext before query runs.
                // logEnable is the flag that initUIKit sets to false.
                RTIUIKitCore.singletonSafe()?.query(
                    GetPlayDataQuery(
                        null,
                        null,
                        contentId ?: return@withContext null,
                        RTIUIKitCore.logEnable,
                        playerStyle,
                        "standard",
                        vendors,
                        type ?: return@withContext null
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not turned into a null result.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The opt-in covers Int.toHexString, which is used for the progress indicator color.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initUIKit(): LiveData<Any> = application.run {
        // The block runs once the returned LiveData gains an observer, and each call creates a new
        // LiveData with its own run.
        liveData {
            // resetState's rebuild observer keeps watching for as long as this is the latest
            // value.
            emit(LoadingOperation)
            // Any Exception from here on becomes ErrorOperation: a Gson parse error, a
            // JSONException for a missing AMP key, or a failure building the core. Disposing first
            // drops the previous set-up's subscriptions before new ones are made.
            try {

                //dispose current disposables
                resetDisposable().dispose()

                //read remote config
                with(RemoteConfigProvider.getInstance(this@run)) {
                    val gson = Gson()

                    val pageIdFirebaseValue = getFirebaseValue(RCK_PAGE_ID)

                    @Suppress("UNUSED_VARIABLE")
                    val pageID: PageID = gson.fromJson(pageIdFirebaseValue, PageID::class.java)
                    // navConfig is kept for loadNavMenu, and readLaterConfig for outside callers.
                    navConfig = gson.fromJson(
                        getFirebaseValue(RCK_NAV_CONFIG),
                        NavConfig::class.java
                    )
                    readLaterConfig = gson.fromJson(
                        getFirebaseValue(RCK_READLATER_CONFIG),
                        ReadLaterConfig::class.java
                    )
                    val searchConfig: SearchConfig = gson.fromJson(
                        getFirebaseValue(RCK_SEARCH_CONFIG),
                        SearchConfig::class.java
                    )
                    // the AMP config is only read, getString throws if a key is missing
                    val ampConfig = JSONObject(getFirebaseValue(RCK_AMP_CONFIG))
                    ampConfig.getString("article")
                    ampConfig.getString("recipe")
                    // The player kit config is initialised before the core is built.
                    LocalConfig.init(gson.fromJson(getFirebaseValue(RCK_PLAYER_KIT_CONFIG), LocalPlayerKitConfig::class.java))
                    val uiKitConfig: UIKitConfig = gson.fromJson(
                        getFirebaseValue(RCK_RTI_LAB_CONFIG),
                        UIKitConfig::class.java
                    )

                    // The progress color is rendered as eight ARGB hex digits; for example, the
                    // color 0xFF1E88E5 becomes "#ff1e88e5".
                    val config = Config.Builder(uiKitConfig.baseUrl)
                        .viewModelFactories(
                            newsViewModelFactories.run {
                                // The news factories are copied, and the three app factories are
                                // added after them.
                                toMutableList().apply {
                                    add(SubHeaderItemViewModelFactory())
                                    add(HeadingItemViewModelFactory())
                                    add(TgComAdvItemViewModelFactory())
                                }.toList()
                            }
                        )
                        .assets(uiKitConfig.assets)
                        .usePersistedQuery(uiKitConfig.usePersistedQueries)
                        .useGETMethodAllQueries(uiKitConfig.useGetMethodAllQueries)
                        .useGETMethodPersistedQueries(uiKitConfig.useGetMethodPersistedQueries)
                        .registerQueryProvider(NewsQueryProvider::class)
                        .mediaNotificationConfig(
                            MediaNotificationConfig(
                                color = ContextCompat.getColor(
                                    this@run,
                                    R.color.tgcom_twilightBlue
                                ),
                                icon = R.drawable.notification_icon,
                                playIcon = R.drawable.ic_play,
                                pauseIcon = R.drawable.ic_pause
                            )
                        )
                        .setImageAcceptTypeHeader(imageAcceptHeader)
                        .enableDebug(false)
                        .progressIndicatorColor(
                            "#${
                                getColor(R.color.colorAccent).toHexString()
                            }"
                        )
                        .authRefresher(authRefresher)

                    // getPlayRequestData also reads this flag when it builds its query.
                    RTIUIKitCore.logEnable = false

                    // Each map entry is registered on the builder as an ImageEngine under its key;
                    // a null map registers none.
                    uiKitConfig.imageEngines?.forEach {
                        config.registerImageEngine(it.key, ImageEngine(it.value))
                    }

                    // The core is built last, so a failure anywhere above leaves uiKitCore
                    // unchanged.
                    uiKitCore =
                        RTIUIKitCore(this@run, Property.TGCOM24, config.build())
                }

                // These start only after the core exists. Their composite is fresh, because the
                // previous one was disposed above.
                subscribeDeviceId()
                subscribeUser()

                // Set just before SuccessOperation, so any reader that sees success also sees
                // true.
                initialized = true

                emit(SuccessOperation)
            } catch (ex: Exception) {
                // The message may be null.
                emit(ErrorOperation(ex.message))
            }
        }
    }

    /**
     * Remote config keys read by initUIKit; every value is parsed as JSON.
     */
    companion object {
        private const val RCK_PAGE_ID = "pageId"
        private const val RCK_NAV_CONFIG = "nav"
        private const val RCK_READLATER_CONFIG = "readLater"
        private const val RCK_SEARCH_CONFIG = "search"
        private const val RCK_AMP_CONFIG = "ampUrl"
        private const val RCK_RTI_LAB_CONFIG = "rtiLabUIKit"
        private const val RCK_PLAYER_KIT_CONFIG = "rtiLabPlayerKit"
    }
}
