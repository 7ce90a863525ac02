/*
 * Supplies the Kodein bindings for the app's date formats, local storage and networking, plus the
 * creator functions those bindings run. One class implements a one-argument function and switches
 * on the integer it was built with: cases 1, 7 and 19 receive a DI.Builder and register a module's
 * bindings, and every other case receives a NoArgBindingDI and builds one object. The module
 * functions register creators as new instances of this same class with other case numbers, so
 * retrieving the "date" DateFormat, for example, runs case 2. Singletons are built on first
 * retrieval and then cached, and creators fetch their dependencies through directDI at that
 * moment, so a chain such as TGComApi, then the no-argument Retrofit, then the String-keyed
 * Retrofit factory is followed at request time, not at registration. The file-wide unchecked-cast
 * suppression covers casting these instances to Kodein's typed creator lambdas.
 */
@file:Suppress("UNCHECKED_CAST")

package app.di.factory

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.draganddrop.b
import androidx.room.Room
import app.di.ModuleBindingFunction
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.veldevik.tgcom.db.BoolPreference
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.db.StringSetPreference
import com.veldevik.tgcom.db.TGComDao
import com.veldevik.tgcom.db.TGComDatabase
import com.veldevik.tgcom.di.application.ViewModelProviderFactory
import com.veldevik.tgcom.net.CommentsApi
import com.veldevik.tgcom.net.PollApi
import com.veldevik.tgcom.net.ReadLaterApi
import com.veldevik.tgcom.net.TGComApi
import com.veldevik.tgcom.net.URLResolver
import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import com.veldevik.tgcom.net.utils.DataTypeAdapter
import com.veldevik.tgcom.net.utils.LiveDataCallAdapterFactory
import com.veldevik.tgcom.repo.ReadLaterRepository
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import it.mediaset.rtiuikitcore.cache.InternalCache
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bindings.BindingDI
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Singleton
import org.kodein.type.generic
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the DI module bindings and the singleton instances they create;
 * [caseId] selects which module or instance this function produces.
 */
class DiFactoryLambda(val caseId: Int) : (Any?) -> Any {
   /**
    * The argument is the receiver Kodein hands to a module or creator lambda; for the three module
    * cases the called function returns Unit, which satisfies the Any result.
    */
   override fun invoke(it: Any?): Any {
      // Any caseId outside 0 to 28 falls to the else branch and builds a CommentsApi, which is how
      // case 29 registered in netModule is reached; passing the wrong receiver type for a case
      // fails with ClassCastException.
      return when (this.caseId) {
         0 -> viewModelProviderFactory(it as NoArgBindingDI<*>)
         1 -> constModule(it as DI.Builder)
         2 -> dateFormat(it as NoArgBindingDI<*>)
         3 -> dateCompactFormat(it as NoArgBindingDI<*>)
         4 -> dateSimpleFormat(it as NoArgBindingDI<*>)
         5 -> datePickerFormat(it as NoArgBindingDI<*>)
         6 -> dateIdFormat(it as NoArgBindingDI<*>)
         7 -> dbModule(it as DI.Builder)
         8 -> serviceIdsPreference(it as NoArgBindingDI<*>)
         9 -> fontSizePreference(it as NoArgBindingDI<*>)
         10 -> database(it as NoArgBindingDI<*>)
         11 -> remoteConfigProvider(it as NoArgBindingDI<*>)
         12 -> dao(it as NoArgBindingDI<*>)
         13 -> lastAppVersionPreference(it as NoArgBindingDI<*>)
         14 -> settingsPreference(it as NoArgBindingDI<*>)
         15 -> pushTokenPreference(it as NoArgBindingDI<*>)
         16 -> pushEnabledPreference(it as NoArgBindingDI<*>)
         17 -> internalCache(it as NoArgBindingDI<*>)
         18 -> pollPreference(it as NoArgBindingDI<*>)
         19 -> netModule(it as DI.Builder)
         20 -> liveDataCallAdapterFactory(it as NoArgBindingDI<*>)
         21 -> placeholderRetrofit(it as NoArgBindingDI<*>)
         22 -> tgComApi(it as NoArgBindingDI<*>)
         23 -> requestManager(it as NoArgBindingDI<*>)
         24 -> readLaterApi(it as NoArgBindingDI<*>)
         25 -> moshi(it as NoArgBindingDI<*>)
         26 -> readLaterRepository(it as NoArgBindingDI<*>)
         27 -> pushNotificationHelper(it as NoArgBindingDI<*>)
         28 -> urlResolver(it as NoArgBindingDI<*>)
         else -> commentsApi(it as NoArgBindingDI<*>)
      }
   }

   /**
    * Resolves an AppCompatActivity from the container that runs this creator, so retrieval fails
    * unless that container has an activity binding; the container itself is passed on to the
    * factory.
    */
   private fun viewModelProviderFactory(di: NoArgBindingDI<*>): ViewModelProviderFactory {
      val activity: AppCompatActivity = di.directDI.Instance(generic<AppCompatActivity>(), null) as AppCompatActivity
      return ViewModelProviderFactory(di.di, activity)
   }

   /**
    * Registers five DateFormat singletons that differ only by tag; callers must ask for DateFormat
    * plus the tag, because the created type SimpleDateFormat only describes what the creator
    * returns.
    */
   private fun constModule(builder: DI.Builder) {
      // Singleton's positional arguments are scope, context type, explicit-context flag, created
      // type, reference maker (null, so the default), a synchronisation flag and the creator; the
      // same shape repeats for every singleton below. Tag "date" runs case 2.
      builder.Bind(generic<DateFormat>(), "date", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<SimpleDateFormat>(),
               null,
               true,
               DiFactoryLambda(2) as NoArgBindingDI<Any>.() -> SimpleDateFormat
            )
         )
      // Tag "dateCompact" runs case 3.
      builder.Bind(generic<DateFormat>(), "dateCompact", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<SimpleDateFormat>(),
               null,
               true,
               DiFactoryLambda(3) as NoArgBindingDI<Any>.() -> SimpleDateFormat
            )
         )
      // Tag "dateSimple" runs case 4.
      builder.Bind(generic<DateFormat>(), "dateSimple", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<SimpleDateFormat>(),
               null,
               true,
               DiFactoryLambda(4) as NoArgBindingDI<Any>.() -> SimpleDateFormat
            )
         )
      // Tag "datePicker" runs case 5.
      builder.Bind(generic<DateFormat>(), "datePicker", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<SimpleDateFormat>(),
               null,
               true,
               DiFactoryLambda(5) as NoArgBindingDI<Any>.() -> SimpleDateFormat
            )
         )
      // Tag "dateId" runs case 6.
      builder.Bind(generic<DateFormat>(), "dateId", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<SimpleDateFormat>(),
               null,
               true,
               DiFactoryLambda(6) as NoArgBindingDI<Any>.() -> SimpleDateFormat
            )
         )
   }

   /**
    * Two-digit day, full month name, four-digit year. Locale.getDefault() is read once, when the
    * singleton is first retrieved, so month names keep that locale even if the system locale
    * changes later.
    */
   private fun dateFormat(di: NoArgBindingDI<*>): SimpleDateFormat {
      return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
   }

   /**
    * yy keeps only the last two digits of the year, so parsing such text back depends on
    * SimpleDateFormat's two-digit year window.
    */
   private fun dateCompactFormat(di: NoArgBindingDI<*>): SimpleDateFormat {
      return SimpleDateFormat("dd/MM/yy", Locale.getDefault())
   }

   /**
    * Same layout as the compact format but with a four-digit year, so no century is lost.
    */
   private fun dateSimpleFormat(di: NoArgBindingDI<*>): SimpleDateFormat {
      return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
   }

   /**
    * Unpadded day and abbreviated month name with no year, so text produced here cannot be parsed
    * back to a specific year.
    */
   private fun datePickerFormat(di: NoArgBindingDI<*>): SimpleDateFormat {
      return SimpleDateFormat("d MMM", Locale.getDefault())
   }

   /**
    * Eight digits with no separators; because fields run from largest to smallest, string order
    * matches chronological order.
    */
   private fun dateIdFormat(di: NoArgBindingDI<*>): SimpleDateFormat {
      return SimpleDateFormat("yyyyMMdd", Locale.getDefault())
   }

   /**
    * Registers the database, its DAO, the preference singletons, the internal cache and the remote
    * config provider. Several creators resolve Context or Application from the container, so those
    * must be resolvable when these singletons are first retrieved.
    */
   private fun dbModule(builder: DI.Builder) {
      // Case 10 builds the database; the DAO binding below depends on it.
      builder.Bind(generic<TGComDatabase>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<TGComDatabase>(),
               null,
               true,
               DiFactoryLambda(10) as NoArgBindingDI<Any>.() -> TGComDatabase
            )
         )
      // The DAO comes from the database singleton, so every DAO user shares that one database
      // instance.
      builder.Bind(generic<TGComDao>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<TGComDao>(),
               null,
               true,
               DiFactoryLambda(12) as NoArgBindingDI<Any>.() -> TGComDao
            )
         )
      // Each preference tag is paired with a creator that passes the same string as the preference
      // key, e.g. tag "settings" runs case 14, which builds StringPreference with "settings";
      // renaming one side alone breaks that pairing.
      builder.Bind(generic<StringPreference>(), "lastAppVersion", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringPreference>(),
               null,
               true,
               DiFactoryLambda(13) as NoArgBindingDI<Any>.() -> StringPreference
            )
         )
      builder.Bind(generic<StringPreference>(), "settings", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringPreference>(),
               null,
               true,
               DiFactoryLambda(14) as NoArgBindingDI<Any>.() -> StringPreference
            )
         )
      builder.Bind(generic<StringPreference>(), "pushToken", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringPreference>(),
               null,
               true,
               DiFactoryLambda(15) as NoArgBindingDI<Any>.() -> StringPreference
            )
         )
      // Case 16 builds BoolPreference from a Context only, with no key string.
      builder.Bind(generic<BoolPreference>(), "pushEnabled", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<BoolPreference>(),
               null,
               true,
               DiFactoryLambda(16) as NoArgBindingDI<Any>.() -> BoolPreference
            )
         )
      // Case 17 builds the cache with no dependencies.
      builder.Bind(generic<InternalCache>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<InternalCache>(),
               null,
               true,
               DiFactoryLambda(17) as NoArgBindingDI<Any>.() -> InternalCache
            )
         )
      builder.Bind(generic<StringSetPreference>(), "poll", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringSetPreference>(),
               null,
               true,
               DiFactoryLambda(18) as NoArgBindingDI<Any>.() -> StringSetPreference
            )
         )
      // The "serviceIDs" and "fontSize" bindings use cases 8 and 9; their position in this list
      // does not affect lookup, which is by type and tag.
      builder.Bind(generic<StringSetPreference>(), "serviceIDs", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringSetPreference>(),
               null,
               true,
               DiFactoryLambda(8) as NoArgBindingDI<Any>.() -> StringSetPreference
            )
         )
      builder.Bind(generic<StringPreference>(), "fontSize", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringPreference>(),
               null,
               true,
               DiFactoryLambda(9) as NoArgBindingDI<Any>.() -> StringPreference
            )
         )
      // Read by TGComRepository under the "profile" tag.
      builder.Bind(generic<StringPreference>(), "profile", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<StringPreference>(),
               null,
               true
            ) { StringPreference(directDI.Instance(generic<Context>(), null) as Context, "profile") }
         )
      // Case 11; URLResolver in netModule consumes this singleton.
      builder.Bind(generic<RemoteConfigProvider>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<RemoteConfigProvider>(),
               null,
               true,
               DiFactoryLambda(11) as NoArgBindingDI<Any>.() -> RemoteConfigProvider
            )
         )
   }

   /**
    * Key "serviceIDs" matches the tag it is bound under.
    */
   private fun serviceIdsPreference(di: NoArgBindingDI<*>): StringSetPreference {
      return StringSetPreference(
         di.directDI.Instance(generic<Context>(), null) as Context,
         "serviceIDs"
      )
   }

   private fun fontSizePreference(di: NoArgBindingDI<*>): StringPreference {
      return StringPreference(
         di.directDI.Instance(generic<Context>(), null) as Context,
         "fontSize"
      )
   }

   /**
    * Needs Application rather than a plain Context because Room's builder is given it directly.
    */
   private fun database(di: NoArgBindingDI<*>): TGComDatabase {
      val application: Application = di.directDI.Instance(generic<Application>(), null) as Application
      // No database name is given, so Room keeps this database in memory
      val builder = Room.inMemoryDatabaseBuilder(application, TGComDatabase::class.java)
      // When the schema version changes and no migration path exists, Room drops and recreates the
      // tables instead of throwing.
      builder.fallbackToDestructiveMigration()
      // Room opens the underlying database on first access, not here.
      return builder.build()
   }

   /**
    * Whatever getInstance returns is also cached by the container singleton, so later retrievals
    * skip the call.
    */
   private fun remoteConfigProvider(di: NoArgBindingDI<*>): RemoteConfigProvider {
      return RemoteConfigProvider.getInstance(
         di.directDI.Instance(generic<Context>(), null) as Context
      )
   }

   /**
    * Resolving the database here makes the first DAO request also create the database if it does
    * not exist yet.
    */
   private fun dao(di: NoArgBindingDI<*>): TGComDao {
      return (di.directDI.Instance(generic<TGComDatabase>(), null) as TGComDatabase)
         .getDao()
   }

   /**
    * Key "lastAppVersion" matches its tag.
    */
   private fun lastAppVersionPreference(di: NoArgBindingDI<*>): StringPreference {
      return StringPreference(
         di.directDI.Instance(generic<Context>(), null) as Context,
         "lastAppVersion"
      )
   }

   /**
    * Key "settings" matches its tag.
    */
   private fun settingsPreference(di: NoArgBindingDI<*>): StringPreference {
      return StringPreference(
         di.directDI.Instance(generic<Context>(), null) as Context,
         "settings"
      )
   }

   /**
    * Key "pushToken" matches its tag.
    */
   private fun pushTokenPreference(di: NoArgBindingDI<*>): StringPreference {
      return StringPreference(
         di.directDI.Instance(generic<Context>(), null) as Context,
         "pushToken"
      )
   }

   /**
    * Bound under "pushEnabled", though only the Context is passed.
    */
   private fun pushEnabledPreference(di: NoArgBindingDI<*>): BoolPreference {
      return BoolPreference(
         di.directDI.Instance(generic<Context>(), null) as Context
      )
   }

   /**
    * The receiver is unused; a new cache is built once and then held by the singleton.
    */
   private fun internalCache(di: NoArgBindingDI<*>): InternalCache {
      return InternalCache()
   }

   /**
    * Key "poll" matches its tag.
    */
   private fun pollPreference(di: NoArgBindingDI<*>): StringSetPreference {
      return StringSetPreference(
         di.directDI.Instance(generic<Context>(), null) as Context,
         "poll"
      )
   }

   /**
    * Registers the HTTP stack (Moshi, a logging interceptor, OkHttpClient, converter and
    * call-adapter factories, two Retrofit bindings) and the API services and helpers built on it.
    * Creators for the interceptor, client, converter factory and PollApi come from
    * ModuleBindingFunction with cases 1, 2, 3 and 0.
    */
   private fun netModule(builder: DI.Builder) {
      // Case 25 builds the Moshi instance.
      builder.Bind(generic<Moshi>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<Moshi>(),
               null,
               true,
               DiFactoryLambda(25) as NoArgBindingDI<Any>.() -> Moshi
            )
         )
      // Bound as Interceptor under tag "log", so requests must use that type and tag, not
      // HttpLoggingInterceptor.
      builder.Bind(generic<Interceptor>(), "log", null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<HttpLoggingInterceptor>(),
               null,
               true,
               ModuleBindingFunction(1) as NoArgBindingDI<Any>.() -> HttpLoggingInterceptor
            )
         )
      // Untagged, so one OkHttpClient is shared by everything that resolves it.
      builder.Bind(generic<OkHttpClient>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<OkHttpClient>(),
               null,
               true,
               ModuleBindingFunction(2) as NoArgBindingDI<Any>.() -> OkHttpClient
            )
         )
      // Untagged Converter.Factory; only one converter factory can be resolved by this type.
      builder.Bind(generic<Converter.Factory>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<MoshiConverterFactory>(),
               null,
               true,
               ModuleBindingFunction(3) as NoArgBindingDI<Any>.() -> MoshiConverterFactory
            )
         )
      // Case 20; bound under the CallAdapter.Factory type, not its concrete class.
      builder.Bind(generic<CallAdapter.Factory>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<LiveDataCallAdapterFactory>(),
               null,
               true,
               DiFactoryLambda(20) as NoArgBindingDI<Any>.() -> LiveDataCallAdapterFactory
            )
         )
      // Retrofit instances keyed by base URL
      builder.Bind(generic<Retrofit>(), null, null)
         .with(
            Multiton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<String>(),
               generic<Retrofit>(),
               null,
               true,
               b(20) as BindingDI<Any>.(String) -> Retrofit
            )
         )
      // This provider and the String-keyed multiton above share type Retrofit and a null tag, but
      // Kodein keys also include the argument type, so the no-argument lookup reaches only this
      // one. Case 21 builds it.
      builder.Bind(generic<Retrofit>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<Retrofit>(),
               null,
               true,
               DiFactoryLambda(21) as NoArgBindingDI<Any>.() -> Retrofit
            )
         )
      // Case 22 creates the service from the no-argument Retrofit.
      builder.Bind(generic<TGComApi>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<TGComApi>(),
               null,
               true,
               DiFactoryLambda(22) as NoArgBindingDI<Any>.() -> TGComApi
            )
         )
      // Case 23 ties Glide to the Application.
      builder.Bind(generic<RequestManager>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<RequestManager>(),
               null,
               true,
               DiFactoryLambda(23) as NoArgBindingDI<Any>.() -> RequestManager
            )
         )
      // Case 24 creates the service from the same no-argument Retrofit.
      builder.Bind(generic<ReadLaterApi>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<ReadLaterApi>(),
               null,
               true,
               DiFactoryLambda(24) as NoArgBindingDI<Any>.() -> ReadLaterApi
            )
         )
      // Case 26; needs UserRepository and ReadLaterApi from the container.
      builder.Bind(generic<ReadLaterRepository>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<ReadLaterRepository>(),
               null,
               true,
               DiFactoryLambda(26) as NoArgBindingDI<Any>.() -> ReadLaterRepository
            )
         )
      // Case 27 builds the helper.
      builder.Bind(generic<RTIPushNotificationHelper>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<RTIPushNotificationHelper>(),
               null,
               true,
               DiFactoryLambda(27) as NoArgBindingDI<Any>.() -> RTIPushNotificationHelper
            )
         )
      // Case 28; depends on the RemoteConfigProvider singleton.
      builder.Bind(generic<URLResolver>(), null, null)
         .with(
            Singleton(
               builder.scope,
               builder.contextType,
               builder.explicitContext,
               generic<URLResolver>(),
               null,
               true,
               DiFactoryLambda(28) as NoArgBindingDI<Any>.() -> URLResolver
            )
         )
      // This Bind overload takes tag and overrides first and uses the binding's created type, so
      // CommentsApi is bound untagged under its own type. Case 29 reaches invoke's else branch.
      builder.Bind(
            null, null,
         Singleton(
            builder.scope,
            builder.contextType,
            builder.explicitContext,
            generic<CommentsApi>(),
            null,
            true,
            DiFactoryLambda(29) as NoArgBindingDI<Any>.() -> CommentsApi
         )
      )
      // PollApi is bound untagged the same way, created by ModuleBindingFunction case 0.
      builder.Bind(
            null, null,
         Singleton(
            builder.scope,
            builder.contextType,
            builder.explicitContext,
            generic<PollApi>(),
            null,
            true,
            ModuleBindingFunction(0) as NoArgBindingDI<Any>.() -> PollApi
         )
      )
   }

   /**
    * Moshi consults adapters added through the builder in the order they are added, before its
    * built-in ones.
    */
   private fun moshi(di: NoArgBindingDI<*>): Moshi {
      val builder: Moshi.Builder = Moshi.Builder()
      builder.add(KotlinJsonAdapterFactory())
      builder.add(DataTypeAdapter())
      // Date fields are read and written as RFC 3339 timestamp strings instead of relying on a
      // reflective adapter for Date.
      builder.add(Date::class.java, Rfc3339DateJsonAdapter())
      return builder.build()
   }

   private fun liveDataCallAdapterFactory(di: NoArgBindingDI<*>): LiveDataCallAdapterFactory {
      return LiveDataCallAdapterFactory()
   }

   /**
    * Fetches the container's String-to-Retrofit factory (the multiton) and calls it with a fixed
    * base URL. A multiton returns the same Retrofit for the same string, and this singleton then
    * caches that result again.
    */
   private fun placeholderRetrofit(di: NoArgBindingDI<*>): Retrofit {
      // Factory needs the argument and result types to match the multiton's String and Retrofit
      // exactly, or no binding is found.
      return di.Factory(generic<String>(), generic<Retrofit>(), null)
         .invoke("http://placeholder.com") as Retrofit
   }

   /**
    * Resolves the no-argument Retrofit, so this service shares that instance's base URL and
    * configuration with ReadLaterApi and CommentsApi.
    */
   private fun tgComApi(di: NoArgBindingDI<*>): TGComApi {
      return (di.directDI.Instance(generic<Retrofit>(), null) as Retrofit)
         .create(TGComApi::class.java)
   }

   /**
    * Glide.with(Application) returns a request manager tied to the application lifecycle, so loads
    * are not paused or cleared by any activity's lifecycle.
    */
   private fun requestManager(di: NoArgBindingDI<*>): RequestManager {
      return Glide.with(
         di.directDI.Instance(generic<Application>(), null) as Application
      )
   }

   /**
    * Same Retrofit as TGComApi and CommentsApi; Retrofit builds the service proxy from the
    * interface's annotations.
    */
   private fun readLaterApi(di: NoArgBindingDI<*>): ReadLaterApi {
      return (di.directDI.Instance(generic<Retrofit>(), null) as Retrofit)
         .create(ReadLaterApi::class.java)
   }

   /**
    * Passes the container itself together with the Application into the helper.
    */
   private fun pushNotificationHelper(di: NoArgBindingDI<*>): RTIPushNotificationHelper {
      val application: Application = di.directDI.Instance(generic<Application>(), null) as Application
      return RTIPushNotificationHelper(di.di, application)
   }

   /**
    * Resolving ReadLaterApi here also sets off the Retrofit chain on first use if nothing has
    * created it yet.
    */
   private fun readLaterRepository(di: NoArgBindingDI<*>): ReadLaterRepository {
      return ReadLaterRepository(
         di.directDI.Instance(generic<UserRepository>(), null) as UserRepository,
         di.directDI.Instance(generic<ReadLaterApi>(), null) as ReadLaterApi
      )
   }

   /**
    * The resolver receives the shared RemoteConfigProvider singleton, not a fresh one.
    */
   private fun urlResolver(di: NoArgBindingDI<*>): URLResolver {
      return URLResolver(
         di.directDI.Instance(generic<RemoteConfigProvider>(), null) as RemoteConfigProvider
      )
   }

   /**
    * Reached for caseId 29 and for any other value outside 0 to 28; uses the same no-argument
    * Retrofit as the other services.
    */
   private fun commentsApi(di: NoArgBindingDI<*>): CommentsApi {
      return (di.directDI.Instance(generic<Retrofit>(), null) as Retrofit)
         .create(CommentsApi::class.java)
   }
}
