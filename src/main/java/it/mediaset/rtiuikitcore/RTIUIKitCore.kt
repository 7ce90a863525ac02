/*
 * Builds the kit's HTTP and GraphQL stack and publishes the new instance through a state flow,
 * which singleton(), singletonSafe() and executeWithSingleton read and resetState clears. Every
 * load goes through queryData, which runs a query on the IO dispatcher, logs and rethrows
 * failures, and rewrites the typed Apollo data as a Gson tree. queryAs and query then turn that
 * tree into the kit's models with the registered deserializers. Page loads take their query from
 * the config's query provider and run section inserters before item inserters. The media part
 * connects a browser to the playback service and keeps the controller until resetState.
 */
package it.mediaset.rtiuikitcore

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.network.okHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import it.mediaset.rtiuikitcore.deserializer.AdvDataDeserializer
import it.mediaset.rtiuikitcore.deserializer.AreaContainerInterfaceDeserializer
import it.mediaset.rtiuikitcore.deserializer.AreaDeserializer
import it.mediaset.rtiuikitcore.deserializer.CollectionDeserializer
import it.mediaset.rtiuikitcore.deserializer.ColorSchemaDeserializer
import it.mediaset.rtiuikitcore.deserializer.EngineParamsUnionDeserializer
import it.mediaset.rtiuikitcore.deserializer.GPTSizeUnionDeserializer
import it.mediaset.rtiuikitcore.deserializer.ImageDeserializer
import it.mediaset.rtiuikitcore.deserializer.ItemDeserializer
import it.mediaset.rtiuikitcore.deserializer.ItemParagraphDeserializer
import it.mediaset.rtiuikitcore.deserializer.LiveUpdateDeserializer
import it.mediaset.rtiuikitcore.deserializer.MediaInfoDeserializer
import it.mediaset.rtiuikitcore.deserializer.NavInterfaceDeserializer
import it.mediaset.rtiuikitcore.deserializer.NavItemInterfaceDeserializer
import it.mediaset.rtiuikitcore.deserializer.PageAttributesDeserializer
import it.mediaset.rtiuikitcore.deserializer.PageDeserializer
import it.mediaset.rtiuikitcore.deserializer.PageMetaDataDeserializer
import it.mediaset.rtiuikitcore.deserializer.PollOptionDeserializer
import it.mediaset.rtiuikitcore.deserializer.SectionDeserializer
import it.mediaset.rtiuikitcore.helper.AdditionalInfoHelper
import it.mediaset.rtiuikitcore.interceptor.AuthInterceptor
import it.mediaset.rtiuikitcore.interceptor.DebugCallInterceptor
import it.mediaset.rtiuikitcore.interceptor.MiddlewareHeaderInterceptor
import it.mediaset.rtiuikitcore.media.MediaControllerWrapper
import it.mediaset.rtiuikitcore.media.UIKitMediaPlaybackService
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.QueryResponse
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataCollection
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataNavBar
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.model.graphql.attributes.PageAttributes
import it.mediaset.rtiuikitcore.model.graphql.engineparams.EngineParamsUnion
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTSizeUnion
import it.mediaset.rtiuikitcore.model.graphql.other.AdvData
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.MediaInfo
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.view_provider.ViewProviderWrapper
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.ViewRequest
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericFactoryViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.wrapper.ViewModelProviderWrapper
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Entry point of the kit. Building it makes it the singleton: it holds the Apollo client built
 * from [Config] (base url, persisted queries, GET methods, the x-m-* headers of
 * [MiddlewareHeaderInterceptor] and the auth headers of [Config.authHeaderRefresh]), turns the
 * GraphQL responses into the kit's models through Gson and the deserializers, and keeps the
 * global info helper, the view and view model providers and the media controller.
 */
class RTIUIKitCore(
    context: Context,
    val configProperty: Property,
    val config: Config
) {

    companion object {
        private const val TAG = "RTIUIKitCore"
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, the most the on-disk HTTP cache below may hold
         * before OkHttp evicts entries.
         */
        private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024

        /**
         * Switches the kit's filtered logs on or off.
         */
        @JvmStatic
        var logEnable: Boolean = false

        /**
         * A state flow rather than a plain field, so executeWithSingleton can suspend until init
         * stores a value. It also lets resetState clear it only while it still holds the same
         * instance.
         */
        private val singletonFlow = MutableStateFlow<RTIUIKitCore?>(null)

        /**
         * The instance built last; throws when no instance has been built yet.
         */
        @JvmStatic
        fun singleton(): RTIUIKitCore =
            singletonFlow.value ?: throw IllegalStateException("RTIUIKitCore has not been initialized")

        /**
         * The instance built last, or null when none has been built yet.
         */
        @JvmStatic
        fun singletonSafe(): RTIUIKitCore? = singletonFlow.value

        /**
         * Suspends until an instance exists, then runs [block] on it.
         */
        suspend fun executeWithSingleton(block: suspend RTIUIKitCore.(RTIUIKitCore) -> Unit) {
            // On a flow that already holds an instance, first() returns at once; otherwise it
            // waits for the next construction, for as long as the caller is not cancelled.
            val core = singletonFlow.filterNotNull().first()
            core.block(core)
        }

        @JvmStatic
        fun queryExceptionMessage(operationName: String): String = "Query $operationName failed"

        @JvmStatic
        fun queryResponseMessage(operationName: String): String = "Query $operationName response received"

        @JvmStatic
        fun mediaBrowserExceptionMessage(throwable: Throwable): String =
            "Media browser connection failed: ${throwable.message}"
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity given to the
     * constructor is not held. The given context is the fallback when applicationContext is null.
     */
    private val appContext: Context = context.applicationContext ?: context

    /**
     * Global info helper, shared by every page host.
     */
    val infoHelper: AdditionalInfoHelper = AdditionalInfoHelper()

    val tenant: Tenants
        get() = config.tenant

    val imageAcceptTypeHeader: String?
        get() = config.imageAcceptTypeHeader

    /**
     * Available once [startMediaService] has connected to the playback service.
     */
    var mediaController: MediaControllerWrapper? = null
        private set

    private var mediaBrowser: MediaBrowserCompat? = null

    /**
     * Source of the views the app supplies for view requests (players, widgets).
     */
    var viewDatasource: ((ViewRequest) -> Single<View>)? = null
        private set

    /**
     * Called when a view obtained from [viewDatasource] is no longer shown.
     */
    var viewDataSourceDestroyAction: ((View) -> Unit)? = null
        private set

    /**
     * A kit context from the config is used as it is. Otherwise one is built from the property
     * name and platform name, both lowercased, and the app version, which becomes an empty string
     * if reading it throws.
     */
    private val kitContext: KitContext = config.customKitContext ?: KitContext(
        property = configProperty.name.lowercase(),
        appVersion = runCatching { appContext.getAppVersion() }.getOrDefault(""),
        platform = Platform.ANDROID.name.lowercase()
    )

    /**
     * The same instance sits in the OkHttp chain and backs addHeader/removeHeader, so a header
     * change applies to every request sent after it.
     */
    private val headerInterceptor = MiddlewareHeaderInterceptor(kitContext, appContext)

    /** Adds (or replaces) a header that every request of the kit's GraphQL client carries. */
    fun addHeader(key: String, value: String) = headerInterceptor.addHeader(key, value)

    /** Stops sending a header added with [addHeader]. */
    fun removeHeader(key: String) = headerInterceptor.removeHeader(key)

    /**
     * Application interceptors run in the order added: headers are set first, then the auth
     * interceptor (only when the config has a refresher) sees that request, and the debug
     * interceptor (only with enableDebug) sees the final one. The Vary interceptor is a network
     * interceptor, so it runs only for calls that reach the server, not for answers served from
     * the cache.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(appContext.cacheDir.resolve("rtiuikit_http_cache"), HTTP_CACHE_SIZE))
        .addInterceptor(headerInterceptor)
        .apply {
            config.authHeaderRefresh?.let { addInterceptor(AuthInterceptor(it)) }
            if (config.enableDebug) addInterceptor(DebugCallInterceptor())
        }
        .addNetworkInterceptor(VaryHeaderInterceptor())
        .build()

    /**
     * GraphQL client of the kit.
     */
    val apolloClient: ApolloClient = ApolloClient.Builder()
        .serverUrl(config.baseUrl)
        .okHttpClient(okHttpClient)
        .apply {
            // With persisted queries, hashed queries use GET when either GET flag is set, and full
            // documents use GET only with useGETMethodAllQueries; otherwise both use POST. Without
            // persisted queries, only useGETMethodAllQueries matters, and
            // useGETMethodPersistedQueries alone changes nothing. Example: persisted on,
            // GET-for-persisted on, GET-for-all off gives GET for the hash and POST for the retry
            // that carries the document.
            if (config.usePersistedQuery) {
                autoPersistedQueries(
                    httpMethodForHashedQueries = if (config.useGETMethodPersistedQueries || config.useGETMethodAllQueries) HttpMethod.Get else HttpMethod.Post,
                    httpMethodForDocumentQueries = if (config.useGETMethodAllQueries) HttpMethod.Get else HttpMethod.Post
                )
            } else if (config.useGETMethodAllQueries) {
                httpMethod(HttpMethod.Get)
            }
        }
        .build()

    /**
     * Gson matches these adapters on the exact declared type, so a field declared as an unlisted
     * type, even one implementing a listed interface, is read by Gson's reflective adapter. IItem,
     * IPlayableItem and GalleryItem each get an ItemDeserializer, so fields declared as any of the
     * three go through it.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(IPage::class.java, PageDeserializer())
        .registerTypeAdapter(AreaContainerInterface::class.java, AreaContainerInterfaceDeserializer())
        .registerTypeAdapter(Area::class.java, AreaDeserializer())
        .registerTypeAdapter(ICollection::class.java, CollectionDeserializer())
        .registerTypeAdapter(IItem::class.java, ItemDeserializer())
        .registerTypeAdapter(IPlayableItem::class.java, ItemDeserializer())
        .registerTypeAdapter(GalleryItem::class.java, ItemDeserializer())
        .registerTypeAdapter(SectionInterface::class.java, SectionDeserializer())
        .registerTypeAdapter(IItemParagraph::class.java, ItemParagraphDeserializer())
        .registerTypeAdapter(IImage::class.java, ImageDeserializer())
        .registerTypeAdapter(ColorSchema::class.java, ColorSchemaDeserializer())
        .registerTypeAdapter(AdvData::class.java, AdvDataDeserializer())
        .registerTypeAdapter(EngineParamsUnion::class.java, EngineParamsUnionDeserializer())
        .registerTypeAdapter(GPTSizeUnion::class.java, GPTSizeUnionDeserializer())
        .registerTypeAdapter(LiveUpdate::class.java, LiveUpdateDeserializer())
        .registerTypeAdapter(MediaInfo::class.java, MediaInfoDeserializer())
        .registerTypeAdapter(NavInterface::class.java, NavInterfaceDeserializer())
        .registerTypeAdapter(NavItemInterface::class.java, NavItemInterfaceDeserializer())
        .registerTypeAdapter(PageAttributes::class.java, PageAttributesDeserializer())
        .registerTypeAdapter(PageMetadata::class.java, PageMetaDataDeserializer())
        .registerTypeAdapter(PollOption::class.java, PollOptionDeserializer())
        .create()

    /**
     * Built on first access. The generic factory provider is asked first, and an empty wrapper
     * stands in when the config registers no provider, so the list always has two entries.
     */
    private val viewModelProviderWrapper: ViewModelProvider by lazy {
        ViewModelProviderWrapper(listOf(GenericFactoryViewModelProvider(), config.viewModelProvider ?: ViewModelProviderWrapper(emptyList())))
    }

    init {
        // Property initializers and init blocks run in declaration order, so placing this last
        // publishes the instance only after the client, gson and helpers exist. Moved higher, a
        // waiter in executeWithSingleton could receive a half-built object. Building a second
        // instance replaces the first as the singleton without resetting it.
        singletonFlow.value = this
    }

    // ---------------------------------------------------------------------------------------------
    // Providers and settings
    // ---------------------------------------------------------------------------------------------

    /**
     * The factories given to [Config.Builder.viewModelFactories], by descending priority.
     */
    fun viewModelFactories(): List<ViewModelFactory<*, *, *>> = config.viewModelFactories

    /**
     * The generic factory provider first, then the provider registered in the config, or one that
     * builds nothing: the factories' backward-compatibility path asks that second one, never the generic.
     */
    fun viewModelProvider(): ViewModelProvider? = viewModelProviderWrapper

    /**
     * The view providers registered in the config, built for [activity].
     */
    fun viewProvider(activity: Activity): ViewProvider = ViewProviderWrapper(activity, config.viewProviders)

    fun imageEngine(name: String): ImageEngine? = config.imageEngines[name]

    /**
     * URL of the asset configured under [key]. A key missing from the config, or a value that is not
     * a URL, throws (callers that may miss an asset wrap the call in runCatching).
     */
    fun assetURI(key: String): java.net.URL =
        java.net.URL(config.assets?.get(key) ?: throw IllegalArgumentException("No asset for key $key"))

    fun getPackageLanguage(): String = config.packageLanguage

    fun getProgressIndicatorColor(): String? = config.progressIndicatorColor

    fun infoFor(@AdditionalInfoKey identifier: String): Observable<AdditionalInfo> = infoHelper.infoFor(identifier)

    /**
     * Replaces any earlier datasource; after resetState sets it back to null, requestPlayerView
     * gives null.
     */
    fun setViewDatasource(datasource: (ViewRequest) -> Single<View>) {
        viewDatasource = datasource
    }

    fun setViewDataSourceDestroyAction(action: (View) -> Unit) {
        viewDataSourceDestroyAction = action
    }

    /**
     * Asks the app's view datasource for a player; only a [RemotePlayerWrapper] is handed back. A
     * refused or failed request gives none, as the holder's own request does.
     */
    suspend fun requestPlayerView(request: PlayerViewRequest): RemotePlayerWrapper? =
        try {
            // Gives null when no datasource is set or when the emitted view is not a
            // RemotePlayerWrapper. await suspends on the Single, and cancelling the caller
            // disposes the subscription.
            viewDatasource?.invoke(request)?.await() as? RemotePlayerWrapper
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine still stops; the Throwable branch below would
            // otherwise swallow cancellation and return null.
            throw e
        } catch (e: Throwable) {
            null
        }

    // ---------------------------------------------------------------------------------------------
    // Media
    // ---------------------------------------------------------------------------------------------

    /**
     * Connects to [UIKitMediaPlaybackService] (its root hints carry the config's media notification
     * settings); once connected, [mediaController] is set on the kit and on [activity], and
     * [onConnected] runs.
     */
    fun startMediaService(activity: Activity, onConnected: () -> Unit) {
        // A browser that is already connected is reused and onConnected runs at once, without
        // touching mediaController or the activity. A browser that exists but is not connected
        // falls through and is replaced by a new one.
        mediaBrowser?.let { browser ->
            if (browser.isConnected) {
                onConnected()
                return
            }
        }
        // Declared before assignment so the callback object can refer to its own browser.
        // Callbacks arrive only after connect() below, by which time the variable is set.
        var browser: MediaBrowserCompat? = null
        browser = MediaBrowserCompat(
            activity,
            ComponentName(activity, UIKitMediaPlaybackService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    try {
                        // The session token is read inside the callback because MediaBrowserCompat
                        // gives it only while connected.
                        val controller = MediaControllerCompat(activity, browser!!.sessionToken)
                        MediaControllerCompat.setMediaController(activity, controller)
                        mediaController = MediaControllerWrapper(controller)
                        onConnected()
                    } catch (e: Throwable) {
                        filteredLog(TAG, e) { mediaBrowserExceptionMessage(e) }
                    }
                }
            },
            config.mediaNotificationConfig?.let { androidx.core.os.bundleOf("media_notification_config" to it) }
        )
        // Stored before connect, so a second call made while this one is still connecting finds a
        // browser that is not yet connected.
        mediaBrowser = browser
        browser.connect()
    }

    /**
     * Releases the media connection and stops being the singleton.
     */
    fun resetState() {
        // Each teardown step is wrapped on its own, so a throwing stop() still lets the browser
        // disconnect and the fields below be cleared.
        runCatching { mediaController?.stop() }
        runCatching { mediaBrowser?.disconnect() }
        mediaBrowser = null
        mediaController = null
        viewDatasource = null
        viewDataSourceDestroyAction = null
        infoHelper.clearAdditionalInfoMap()
        // Clears the singleton only while it points at this instance, so resetting an older
        // instance does not unpublish a newer one. Waiters in executeWithSingleton then wait for
        // the next construction.
        singletonFlow.compareAndSet(this, null)
    }

    // ---------------------------------------------------------------------------------------------
    // JSON
    // ---------------------------------------------------------------------------------------------

    fun toJson(value: Any?): String? = gson.toJson(value)

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)

    // ---------------------------------------------------------------------------------------------
    // Queries
    // ---------------------------------------------------------------------------------------------

    /**
     * Runs the query and gives back its data as JSON, written by the query's own adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun queryData(query: Query<out Query.Data>): JsonObject = withContext(Dispatchers.IO) {
        // The cast lets the query's own adapter take its data below; with only the out projection,
        // toJson could not be passed a value.
        val typedQuery = query as Query<Query.Data>
        val operationName = typedQuery.name()
        filteredLog(TAG) { RTIUIKitCore2.buildMessage(operationName) }
        // A failure can arrive as a thrown ApolloException or as response.exception. Both paths
        // log the same message and rethrow, so callers see the original exception.
        val response = try {
            apolloClient.query(typedQuery).execute()
        } catch (e: ApolloException) {
            filteredLog(TAG, e) { queryExceptionMessage(operationName) }
            throw e
        }
        response.exception?.let {
            filteredLog(TAG, it) { queryExceptionMessage(operationName) }
            throw it
        }
        // Null data becomes an exception listing the GraphQL error messages. When data is present,
        // errors are not checked, so an answer that has both data and errors goes on.
        val data = response.data
            ?: throw IllegalStateException("Query $operationName returned no data: ${response.errors?.joinToString { it.message }}")
        filteredLog(TAG, LogLevel.D) { queryResponseMessage(operationName) }
        // Writes the typed data back to JSON with the query's generated adapter and reparses it as
        // a Gson tree. The kit's models are then built by the Gson deserializers rather than taken
        // from Apollo's generated classes; no custom scalar adapters are supplied.
        val json = buildJsonString {
            typedQuery.adapter().toJson(this, CustomScalarAdapters.Empty, data)
        }
        JsonParser.parseString(json).asJsonObject
    }

    private suspend fun <T> queryAs(query: Query<out Query.Data>, type: Type): T {
        val data = queryData(query)
        // Wraps the data under a "data" key, giving the {"data": {...}} shape that QueryResponse
        // reads; for ResponseDataPage that is data.page.
        val response = JsonObject().apply { add("data", data) }
        return gson.fromJson<T>(response, type)
    }

    /**
     * Runs a query definition and gives back its result as the definition's return type: the
     * member named by its root key, or else the query's single root field.
     */
    suspend fun <T> query(definition: IQueryDefinition<T>): T? {
        // Uses data[rootKey] when a root key is set and present in the data. A root key missing
        // from the data falls back to the first root field, so {"page": {...}} still yields the
        // page object. An empty data object or a JSON null gives null.
        val data = queryData(definition.getQuery())
        val element: JsonElement = definition.getRootKey()?.let { data[it] }
            ?: data.entrySet().firstOrNull()?.value
            ?: return null
        if (element.isJsonNull) return null
        // Deserialization runs on the Default dispatcher, after queryData has finished its IO
        // work.
        return withContext(Dispatchers.Default) { gson.fromJson<T>(element, definition.getReturnType()) }
    }

    /**
     * Loads the page of [request] and applies its section inserters, then its item inserters.
     */
    suspend fun suspendPage(request: PageRequest): IPage {
        filteredLog(TAG) { RTIUIKitCore2.buildMessage(request.toString()) }
        // A request type with no query ends the load with MissingPageQueryTypeException before any
        // network call.
        val query = pageQuery(request) ?: throw MissingPageQueryTypeException()
        val response: QueryResponse<ResponseDataPage> =
            queryAs(query, object : TypeToken<QueryResponse<ResponseDataPage>>() {}.type)
        val page = response.data.page
        // The request keeps every inserter kind in itemInserters. This method applies only
        // SectionInserter and ItemInserter instances and leaves other kinds in the list unused;
        // the cast to SectionInserter<SectionInterface> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val sectionInserters = request.itemInserters
            .filterIsInstance<SectionInserter<*>>()
            .map { it as SectionInserter<SectionInterface> }
        if (sectionInserters.isNotEmpty()) {
            // coroutineScope waits for every child coroutine the section pass starts, so item
            // inserters never run before that pass has finished. A new Mutex is made for each page
            // load.
            coroutineScope { applyInsertersOnPage(page, sectionInserters, Mutex()) }
        }
        val itemInserters = request.itemInserters.filterIsInstance<ItemInserter<*>>()
        // Runs on the same page object after the section pass. With no inserters of either kind,
        // the page is returned as the query gave it.
        if (itemInserters.isNotEmpty()) applyItemInsertersOnPage(page, itemInserters)
        return page
    }

    /**
     * The query of the page: the query provider's home, article, video and live queries (with the
     * templates of the config), the search query with the search request's values, or its page
     * query for any other page type.
     */
    private fun pageQuery(request: PageRequest): Query<out Query.Data>? {
        // A config without templates gives an empty map, so each template lookup below passes null
        // to the provider.
        val templates = config.templates.orEmpty()
        val provider = config.queryProvider
        return when (request.queryType) {
            PageQueryType.homepage -> provider.getHomeQuery(request.id)
            PageQueryType.article -> provider.getArticleQuery(
                request.id,
                templates[TemplateKeys.ARTICLE.raw],
                templates[TemplateKeys.SERIESMETADATA.raw],
                templates[TemplateKeys.STATIONMETADATA.raw]
            )
            PageQueryType.video -> provider.getVideoQuery(request.id, templates[TemplateKeys.VIDEO.raw])
            PageQueryType.live -> provider.getLiveQuery(request.id, templates[TemplateKeys.LIVE.raw])
            // A search type on a request that is not a SearchPageRequest falls back to the generic
            // page query. Missing values default as follows: channel, uxReference and variant to
            // empty, items per collection to 0, and property to the kit context's property.
            PageQueryType.search -> (request as? SearchPageRequest)?.let {
                // Positional arguments of the search query: channel, uxReference, property,
                // variant, items per collection; uxReference and property come from the config's
                // search settings (the keys of SearchParams).
                val search = config.search.orEmpty()
                provider.getPageQuery(
                    request, it.channel ?: "", search[SearchParams::uxReference.name] ?: "",
                    search[SearchParams::property.name] ?: kitContext.property, it.variant ?: "", it.itemsCountPerCollection ?: 0
                )
            } ?: provider.getPageQuery(request)
            else -> provider.getPageQuery(request)
        }
    }

    /**
     * Errors from suspendPage, including MissingPageQueryTypeException, reach the Single's
     * onError, and disposing the Single cancels the load.
     */
    fun page(request: PageRequest): Single<IPage> = rxSingle(Dispatchers.IO) { suspendPage(request) }

    /**
     * Loads one page of items of a collection.
     */
    suspend fun suspendCollection(
        collectionType: CollectionType,
        name: String,
        context: String? = null,
        filterId: String? = null,
        resolverParams: List<KeyValue>? = null,
        pageSize: Int? = null,
        cursor: String? = null,
        page: Int? = null,
        useCache: Boolean = true
    ): ICollection? {
        // A collection type the provider has no query for gives null without any request.
        val query = config.queryProvider.getCollectionQuery(
            collectionType, context, name, filterId, resolverParams, pageSize, cursor, page
        ) ?: return null
        filteredLog(TAG) { "collection $collectionType $name, cursor: $cursor, page: $page, useCache: $useCache" }
        val response: QueryResponse<ResponseDataCollection> =
            queryAs(query, object : TypeToken<QueryResponse<ResponseDataCollection>>() {}.type)
        return response.data.collection
    }

    fun collection(name: String, collectionType: CollectionType, pageSize: Int, cursor: String): Single<ICollection> =
        rxSingle(Dispatchers.IO) {
            // Takes name before the type, unlike suspendCollection. A null from suspendCollection
            // errors the Single with MissingPageQueryTypeException.
            suspendCollection(collectionType, name, pageSize = pageSize, cursor = cursor)
                ?: throw MissingPageQueryTypeException()
        }

    /**
     * Loads the navigation menu with the given id.
     */
    fun getMenu(id: String): Single<NavBar> = rxSingle(Dispatchers.IO) {
        // A provider without a menu query errors the Single before any request; otherwise the
        // navBar member of the response data is emitted.
        val query = config.queryProvider.getMenu(id) ?: throw MissingPageQueryTypeException()
        val response: QueryResponse<ResponseDataNavBar> =
            queryAs(query, object : TypeToken<QueryResponse<ResponseDataNavBar>>() {}.type)
        response.data.navBar
    }
}
