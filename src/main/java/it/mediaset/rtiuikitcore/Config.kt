/*
 * Holds the kit's runtime settings in an immutable Config that can only be made through its nested
 * Builder. A caller creates a Builder with the base URL and chains setter and register calls. Each
 * of these calls stores a value in a private field and returns the same Builder. The caller then
 * calls build, which passes those fields to the Config constructor. The query provider, view model
 * provider and lazy list factory are instantiated by reflection as soon as they are registered,
 * while view providers are kept as classes; when no query provider was registered, build falls
 * back to an empty one.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.interceptor.IAuthHeaderProvider
import it.mediaset.rtiuikitcore.media.MediaNotificationConfig
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.queryprovider.EmptyQueryProvider
import it.mediaset.rtiuikitcore.theme.EmptyFontDefinition
import it.mediaset.rtiuikitcore.theme.EmptyPalette
import it.mediaset.rtiuikitcore.theme.EmptyPlaceHolderDefinition
import it.mediaset.rtiuikitcore.theme.ThemeConfig
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemProviderFactory
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.view_provider.factory.ElementFactoryWrapperViewProvider
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.debug.FactoryDebugNameBundle
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.debug.FactoryDebugType

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.javaConstructor

/**
 * The constructor is private, so instances come only from Builder.build; settings left unset on
 * the builder arrive here as null, false, empty or the defaults below.
 */
class Config private constructor(
    val baseUrl: String,
    val assets: Map<String, String>?,
    val usePersistedQuery: Boolean,
    val useGETMethodAllQueries: Boolean,
    val useGETMethodPersistedQueries: Boolean,
    val imageEngines: Map<String, ImageEngine>,
    val viewProviders: List<KClass<out ViewProvider>>,
    val queryProvider: IQueryProvider,
    val mediaNotificationConfig: MediaNotificationConfig?,
    val defaultTheme: ThemeConfig?,
    val templates: Map<String, String>?,
    val search: Map<String, String>?,
    val authHeaderRefresh: IAuthHeaderProvider?,
    val featureFlags: Map<String, Boolean>?,
    val enableDebug: Boolean = false,
    val viewModelProvider: ViewModelProvider? = null,
    val lazyListItemProviderFactory: LazyListItemProviderFactory? = null,
    val imageAcceptTypeHeader: String? = null,
    val customKitContext: KitContext? = null,
    val viewModelFactories: List<ViewModelFactory<*, *, *>> = emptyList(),
    val showVieModelFactoryNameBundle: FactoryDebugNameBundle,
    val tenant: Tenants = Tenants.ita,
    /* Could have "en" or "it" or something else and is the preferred lang*/
    val packageLanguage: String = "it",
    val progressIndicatorColor: String? = null,
) {
    /**
     * Builder class for the [Config]
     *
     * @param _baseUrl the base url for all the query downloaded
     */
    class Builder(private val _baseUrl: String) {

        /**
         * Keyed by the name given to registerImageEngine; build hands this same map object to
         * Config rather than a copy, so engines registered on this builder after build also show
         * up in configs it already built.
         */
        private val _imagesEngines: MutableMap<String, ImageEngine> = mutableMapOf()

        // list of the providers
        private val _viewProviders = mutableListOf<KClass<out ViewProvider>>(
            ElementFactoryWrapperViewProvider::class
        )

        // map of the assets
        private var _assets: Map<String, String>? = null
        private var _usePersistedQuery: Boolean = false
        private var _useGETMethodAllQueries: Boolean = false
        private var _useGETMethodPersistedQueries: Boolean = false
        /**
         * Stays null until registerQueryProvider runs; build replaces a null with
         * EmptyQueryProvider, which is why the Config field itself is non-null.
         */
        private var _queryProvider: IQueryProvider? = null
        private var _mediaNotificationConfig: MediaNotificationConfig? = null
        private var _defaultTheme: ThemeConfig? = null
        private var _templates: Map<String, String>? = null
        private var _search: Map<String, String>? = null
        private var _authHeaderRefresh: IAuthHeaderProvider? = null
        private var _featureFlags: Map<String, Boolean>? = null
        private var _enableDebug: Boolean = false
        private var _viewModelProvider: ViewModelProvider? = null
        private var _lazyListItemProviderFactory: LazyListItemProviderFactory? = null
        private var _imageAcceptTypeHeader: String? = null
        private var _customKitContext: KitContext? = null
        private var _viewModelFactories: List<ViewModelFactory<*, *, *>> = emptyList()
        /**
         * Starts inactive with only the ALL type; showViewModelFactoryName replaces the whole
         * bundle, so the flag and the type set always change together.
         */
        private var _showViewModelFactoryNameBundle: FactoryDebugNameBundle = FactoryDebugNameBundle(isActive = false, types = setOf(
            FactoryDebugType.ALL))
        private var _tenant: Tenants = Tenants.ita
        /**
         * Matches the default of the Config constructor, so leaving it unset or passing it to
         * build gives the same value.
         */
        private var _packageLanguage: String = "it"
        private var _progressIndicatorColor: String? = null


        /**
         * **Facoltativo:**  Funzione utilizzata per abilitare la stampa di una scheda Debug per
         * tipo di **ViewModelFactory**. Riporta tutte le scelte fatte dal sistema al router e lo stato
         * finale della reducer. La scheda è aggiunta alla coda di display. La label è quella dettata
         * nel "name" della factory
         *
         * @param isActive Bool per attivare lo stampo **default** = false > Parameters: [FactoryDebugNameBundle]
         * @param types attiva la stampa della scheda debug solo per le factory dei Type suo parametro [FactoryDebugType]
         * @see FactoryDebugType
         */
        fun showViewModelFactoryName(isActive: Boolean, types: Set<FactoryDebugType> = setOf(FactoryDebugType.ALL)): Builder {
            // A new bundle is built on each call, so a later call fully replaces the isActive and
            // types values of an earlier one.
            this._showViewModelFactoryNameBundle = FactoryDebugNameBundle(isActive, types)
            return this
        }

        /**
         * Null is accepted and clears assets set by an earlier call.
         */
        fun assets(value: Map<String, String>?): Builder {
            this._assets = value
            return this
        }


        fun authRefresher( authHeaderRefresh: IAuthHeaderProvider ): Builder {
            this._authHeaderRefresh = authHeaderRefresh
            return this
        }


        /**
         * build can run more than once; the query provider fallback is written back into the
         * builder, so later builds reuse the same EmptyQueryProvider instance.
         */
        fun build(): Config {

            // Only a missing provider is filled in; one set by registerQueryProvider is kept as it
            // is, so the non-null assertion below always finds a value.
            if (this._queryProvider == null) {
                this._queryProvider = EmptyQueryProvider()
            }

            // The collections are passed as the builder's own objects, so viewProviders here is
            // the same list that registerViewProvider appends to.
            return Config(
                baseUrl = this._baseUrl,
                assets = this._assets,
                usePersistedQuery = this._usePersistedQuery,
                useGETMethodAllQueries = this._useGETMethodAllQueries,
                useGETMethodPersistedQueries = this._useGETMethodPersistedQueries,
                imageEngines = this._imagesEngines,
                viewProviders = this._viewProviders,
                queryProvider = this._queryProvider!!,
                mediaNotificationConfig = this._mediaNotificationConfig,
                defaultTheme = this._defaultTheme,
                templates = this._templates,
                search = this._search,
                authHeaderRefresh = _authHeaderRefresh,
                featureFlags = this._featureFlags,
                enableDebug = this._enableDebug,
                viewModelProvider = this._viewModelProvider,
                lazyListItemProviderFactory = this._lazyListItemProviderFactory,
                imageAcceptTypeHeader = this._imageAcceptTypeHeader,
                customKitContext = this._customKitContext,
                viewModelFactories = this._viewModelFactories,
                showVieModelFactoryNameBundle = this._showViewModelFactoryNameBundle,
                tenant = this._tenant,
                packageLanguage = this._packageLanguage,
            progressIndicatorColor = this._progressIndicatorColor
            )
        }

        /**
         * This overload keeps only the colour schema and fills palette, fonts and placeholders
         * with their Empty definitions; whichever defaultTheme overload runs last decides the
         * theme.
         */
        fun defaultTheme(theme: ColorSchema): Builder {
            this._defaultTheme = ThemeConfig(
                colorSchema = theme,
                palette = EmptyPalette(),
                fonts = EmptyFontDefinition(),
                placeHolders = EmptyPlaceHolderDefinition()
            )

            return this
        }

        /**
         * enable the internal  debuging layer
         */
        fun enableDebug(enableDebug: Boolean): Builder {
            this._enableDebug = enableDebug
            return this
        }


        /**
         * Replaces the whole map rather than merging, so flags from an earlier call are dropped.
         */
        fun featureFlags(flags: Map<String, Boolean>): Builder {
            this._featureFlags = flags
            return this
        }

        /**
         * Returns the base URL given to the constructor, which no setter can change.
         */
        fun get_baseUrl(): String {
            return this._baseUrl
        }

        fun mediaNotificationConfig(config: MediaNotificationConfig): Builder {
            this._mediaNotificationConfig = config
            return this
        }

        // Could have "en" or "it" or something else and is the preferred lang
        fun packageLanguage(value: String): Builder {
            this._packageLanguage = value
            return this
        }

        /**
         * Null is accepted and clears a colour set earlier.
         */
        fun progressIndicatorColor(value: String?): Builder {
            this._progressIndicatorColor = value
            return this
        }

        fun registerImageEngine(key: String, engine: ImageEngine): Builder {

            // put overwrites an engine already stored under the same key, so for duplicate keys
            // the last registration wins.
            this._imagesEngines.put(key, engine)

            return this
        }

        /**
         * The class is instantiated immediately through reflection. It must have a primary
         * constructor, or the !! throws. That constructor must also take no arguments, because
         * newInstance is called with none and Java reflection rejects a wrong argument count with
         * IllegalArgumentException.
         */
        fun registerLazyListItemProviderFactory(
            lazyListItemProviderFactory: KClass<out LazyListItemProviderFactory>
        ): Builder {

            val kClassDef: KClass<out LazyListItemProviderFactory> = lazyListItemProviderFactory
            // def of the default constructor for a KClass
            val primary: KFunction<*> = kClassDef.primaryConstructor!!
            // get the class constructor
            val kClassConst = primary.javaConstructor!!
            // Create the element.
            val elementFactoryClass = kClassConst.newInstance() as LazyListItemProviderFactory
            this._lazyListItemProviderFactory = elementFactoryClass

            return this
        }


        /**
         * Uses the same reflective creation as registerLazyListItemProviderFactory, so the class
         * needs a no-argument primary constructor; each call creates a fresh instance and replaces
         * the previous provider.
         */
        fun registerQueryProvider(queryProvider: KClass<out IQueryProvider>): Builder {

            val kClassDef: KClass<out IQueryProvider> = queryProvider
            // def of the default constructor for a KClass
            val primary: KFunction<*> = kClassDef.primaryConstructor!!
            // get the class constructor
            val kClassConst = primary.javaConstructor!!
            // Create the element.
            val queryProviderClass = kClassConst.newInstance() as IQueryProvider
            this._queryProvider = queryProviderClass


            return this
        }

        /**
         * Creates the provider the same reflective way, needing a no-argument primary constructor;
         * a later call replaces the instance made by an earlier one.
         */
        fun registerViewModelProvider(viewModelProvider: KClass<out ViewModelProvider>): Builder {

            val kClassDef: KClass<out ViewModelProvider> = viewModelProvider
            // def of the default constructor for a KClass
            val primary: KFunction<*> = kClassDef.primaryConstructor!!
            // get the class constructor
            val kClassConst = primary.javaConstructor!!
            // Create the element.
            val viewModelProviderInstance = kClassConst.newInstance() as ViewModelProvider
            this._viewModelProvider = viewModelProviderInstance

            return this
        }

        /**
         * Unlike the other register calls, this one stores the class without instantiating it.
         * Entries are appended after ElementFactoryWrapperViewProvider, which always stays first
         * in the list, and registering the same class twice adds it twice.
         */
        fun registerViewProvider(viewProvider: KClass<out ViewProvider>): Builder {

            this._viewProviders.add(viewProvider)

            return this
        }

        /**
         * Replaces any previous search map instead of merging entries into it.
         */
        fun search(search: Map<String, String>): Builder {
            this._search = search
            return this
        }

        /**
         * Null is accepted and removes a context set earlier.
         */
        fun setCustomKitContext(kitContext: KitContext?): Builder {
            this._customKitContext = kitContext
            return this
        }

        fun setImageAcceptTypeHeader(header: String?): Builder {
            this._imageAcceptTypeHeader = header
            return this
        }


        /**
         * Replaces any previous templates map; entries from earlier calls are not kept.
         */
        fun templates(templates: Map<String, String>): Builder {
            this._templates = templates
            return this
        }

        fun tenant(value: Tenants): Builder {
            this._tenant = value
            return this
        }

        /**
         * Use GET for every GraphQL query instead of POST
         */
        fun useGETMethodAllQueries( value: Boolean ):Builder {
            this._useGETMethodAllQueries = value
            return this
        }

        /**
         * Use GET method for persistedQuery
         */
        fun useGETMethodPersistedQueries( value: Boolean ): Builder {
            this._useGETMethodPersistedQueries = value
            return this
        }

        /**
         * enable the use of  APQ protocol PersistedQuery
         */
        fun usePersistedQuery(value: Boolean): Builder {
            // Only the flag is stored; the two GET options are separate flags and are not changed
            // by this one.
            this._usePersistedQuery = value
            return this
        }

        /**
         * Input the custom viewModelFactories to environment, sorted by descending priority
         */
        fun viewModelFactories(factories: List<ViewModelFactory<*, *, *>>): Builder {
            // sortedByDescending returns a new list and is stable: priorities 1, 5 and 3 become 5,
            // 3 and 1, and factories with equal priorityInt keep their input order.
            this._viewModelFactories = factories.sortedByDescending { element -> element.priorityInt }
            return this
        }

        /**
         * Stores the given theme unchanged, unlike the ColorSchema overload, which builds one with
         * empty palette, fonts and placeholders.
         */
        fun defaultTheme( config: ThemeConfig ):Builder{
            this._defaultTheme = config
            return this
        }
    }
}
