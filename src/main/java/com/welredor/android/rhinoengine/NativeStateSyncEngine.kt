/*
 * Runs a query engine natively for one user. loadProject parses a project definition into a
 * QueryManager, and then start or restoreState builds a user state and initialises it with cached
 * events, session, segments and lookalike models. Every later change (data, session, external
 * state, events) goes through runQuery and handleResult. These store the returned user state,
 * report errors and push the new query states to a subject. Observers see those states only while
 * a user id is set, so states emitted during initialisation stay hidden. The public methods that
 * touch the mutable fields are synchronized on the instance, and loadProject must come first,
 * since the other methods throw IllegalStateException once they reach a missing query manager.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.security.MessageDigest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class NativeStateSyncEngine(
  moshi: Moshi,
  private val engineScheduler: Scheduler,
  private val errorReporter: ErrorReporter,
  private val logger: Logger,
  private val engineTracker: EngineTracker?,
) : StateSyncEngine {

  /**
   * Set by loadProject and cleared by close; while it is null, runQuery, computeStateDelta, start,
   * restoreState and updateExternalState throw IllegalStateException.
   */
  private var queryManager: QueryManager<Any>? = null

  private val eventsAdapter: JsonAdapter<List<Event>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))
  private val subscriberStateAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
    Types.newParameterizedType(
      Map::class.java,
      String::class.java,
      Any::class.java
    )
  )
  private val statesAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)


  private val environmentAdapter: JsonAdapter<Environment> =
    moshi.adapter(Environment::class.java)

  /**
   * None until initializeEngine finishes; updateData and updateSession ignore calls whose userId
   * differs from the held value, including while it is None.
   */
  private val userIdSubject: BehaviorSubject<Option<String>> =
    BehaviorSubject.createDefault<Option<String>>(None)

  /**
   * Holds the latest query states from handleResult; as a BehaviorSubject it replays that value to
   * each new subscriber.
   */
  private val queryStatesSubject: BehaviorSubject<QueryStates> =
    BehaviorSubject.createDefault(QueryStates.create(emptyMap()))

  private val queryStatesEmitter: (QueryStates) -> Unit = {}

  private val stateSyncEmitter:(Unit) -> Unit = {}

  /**
   * Switching to never while no user is set hides intermediate states; when initializeEngine emits
   * Some(userId), switchMap subscribes to queryStatesSubject and receives its latest value, which
   * is the state after initialisation.
   */
  private val stateObservable = userIdSubject.switchMap {
    when (it) {
      is None -> Observable.never<QueryStates>()
      is Some -> queryStatesSubject
    }
  }

  private val propertyType = NativeStateSyncEnginePropertyType()

  /**
   * Passed to initQuery on the next initializeEngine; start clears it first, so only restoreState
   * initialises with the events given to setCachedEvents.
   */
  private var cachedEvents: List<Event> = emptyList()
  /**
   * These hold the last values applied by updateData or initializeEngine, and updateData compares
   * against them to skip redundant environment updates.
   */
  private var segments: Set<String>? = null
  private var thirdParty: Map<String, Iterable<String>>? = null
  private var lookalike: LookalikeData? = null
  /**
   * Set only through setQueryStates; restoreState needs it non-null to rebuild the user state.
   */
  private var queryStates: QueryStates? = null
  /**
   * Replaced by every handleResult; runQuery and updateExternalState depend on start or
   * restoreState having set it first.
   */
  private var userState: UserState? = null

  private var externalStates: Map<String, CRDTState> = emptyMap()

  companion object {
    // Nests each model's first-party scores under "1p", keyed by model id; a model "m1" with
    // firstParty {"a" to 0.5} gives {"m1": {"1p": {"a": 0.5}}}. Models sharing an id keep only the
    // last one.
    fun lookalikeToMap(data: LookalikeData): Map<String, Map<String, Map<String, Double>>> {
      return data.models.map {
        it.id to mapOf("1p" to it.firstParty)
      }.toMap()
    }

    // Turns each third-party list into a map of segment to true and adds the first-party segments
    // under "1p"; {"tp" to ["x"]} with {"s"} gives {"tp": {"x": true}, "1p": {"s": true}}. A
    // third-party key named "1p" is overwritten.
    fun Map<String, Iterable<String>>.toStateMap(segments: Set<String>) = this.mapValues {
      it.value.map { segment -> Pair(segment, true) }.toMap()
    }.toMutableMap().apply {
      put(
        "1p",
        segments.map { Pair(it, true) }.toMap()
      )
    }
  }

  @Synchronized
  override fun updateData(
    userId: String,
    thirdParty: Map<String, Iterable<String>>,
    lookalike: LookalikeData,
    segments: Set<String>
  ) {
    // Data for any user other than the current one is dropped.
    if (userIdSubject.value?.orNull() != userId) return
    // Nothing is done when all three inputs equal the last applied values, so repeated calls run
    // no query.
    if (thirdParty == this.thirdParty && lookalike == this.lookalike && segments == this.segments) return
    this.thirdParty = thirdParty
    this.lookalike = lookalike
    this.segments = segments
    logger.d(null) { "updateData (userId=$userId, segments=$segments)" }
    runQuery("updateData") { qm, state ->
      qm.updateEnvironment(
        state,
        PartialEnvironment(
          segments = thirdParty.toStateMap(segments),
          lookalikeModels = lookalikeToMap(lookalike)
        )
      )
    }
  }

  override fun getScheduler(): Scheduler {
    return engineScheduler
  }

  /**
   * Allows easily running queries that require using queryManager and userState
   */
  private fun runQuery(
    reason: String, function: (QueryManager<Any>, UserState) -> QueryManager.Result
  ) {
    // Both checks run before function, so a missing manager or user state fails without touching
    // any state.
    val safeQm = queryManager ?: throw IllegalStateException("Query manager is null")
    val safeUserState = userState ?: throw IllegalStateException("User state is null")
    val result = function(safeQm, safeUserState)
    logger.d(null) { reason }
    logger.d(null) { "Query manager result:$result" }
    handleResult(reason, result)
  }

  /**
   * Handle the result regardless of the outcome of the function, so we don't forget to update state
   */
  private fun handleResult(
    reason: String,
    result: QueryManager.Result
  ) {
    // The user state is stored before errors are reported or states are published, so a result
    // with errors still advances the state.
    userState = result.userState
    result.errors.forEach {
      logger.e(null) { "QueryManager Error($reason):$it" }
    }
    // All errors go out as one report joined by newlines, while each one was logged separately
    // above.
    if (result.errors.isNotEmpty()) {
      result.errors.joinToString("\n").apply {
        errorReporter.report(this, null)
      }
    }
    // Publishes to observers of stateObservable, who receive it only while a user id is set.
    queryStatesSubject.onNext(result.userState.toQueryStates())
    engineTracker?.track(mapOf("delta" to result.userState.toQueryStates().toJson()))
  }

  fun initializeEngine(
    qm: QueryManager<Any>,
    userId: String,
    sessionId: String,
    thirdParty: Map<String, Iterable<String>>,
    segments: Set<String>,
    lookalike: LookalikeData
  ) {
    // Clearing the user id first hides the states emitted by the two queries below from
    // stateObservable, and the empty states replace any left from a previous user.
    userIdSubject.onNext(None)
    queryStatesSubject.onNext(QueryStates.create(emptyMap()))
    // runQuery supplies the current queryManager and userState, so callers must set userState
    // before calling this method.
    runQuery("init") { qm, state ->
      qm.initQuery(state, environmentAdapter.toJson(Environment(sessionId = sessionId)), cachedEvents)
    }
    this.thirdParty = thirdParty
    this.lookalike = lookalike
    // The stored segments keep only the manager's query keys; for example, {"a","b"} with keys
    // {"a"} stores {"a"}. The environment update below receives the full segments set.
    this.segments = segments.intersect(queryManager?.queryKeys() ?: emptySet())
    runQuery("updateEnvironment (init)") { qm, state ->
      qm.updateEnvironment(
        state,
        PartialEnvironment(
          segments = thirdParty.toStateMap(segments),
          lookalikeModels = lookalikeToMap(lookalike)
        )
      )
    }
    // Emitting the user id last makes observers receive the fully initialised states in one step.
    userIdSubject.onNext(Some(userId))
  }

  @Synchronized
  override fun computeStateDelta(queryState: QueryStates, lastSentState: QueryStates): String {
    logger.d(null) { "State map:$queryState\nLast sent:$lastSentState" }
    return try {
      // Tracking runs even when the manager is null, before the null result turns into
      // IllegalStateException.
      val result = queryManager?.encodeStateDiff(queryState, lastSentState)
      engineTracker?.track(
        mapOf("stateMap" to queryState.toJson(), "lastSent" to lastSentState.toJson())
      )
      result ?: throw IllegalStateException("Engine not initialised.")
    } catch (e: OutOfMemoryError) {
      throw WelredorOutOfMemoryException(e)
    }
  }

  override fun getStateObservable(): Observable<QueryStates> {
    return stateObservable
  }

  override fun observeStates(): Observable<QueryStates> {
    // Identity map: it emits the same items as getStateObservable through a separate Observable
    // instance.
    return stateObservable.map { it }
  }

  @Synchronized
  override fun close() {
    // Only the manager is dropped; userState and the subjects keep their values, and later queries
    // throw until loadProject runs again.
    queryManager = null
  }

  @Synchronized
  override fun loadProject(script: String) {
    // Decoding throws on malformed JSON, so the previous manager stays in place.
    val projectJson = Json.decodeFromString<ProjectDefinition>(script)
    this.queryManager = QueryManager(
      definition = projectJson,
      propertyType = propertyType,
      hashFunction = { bytes -> MessageDigest.getInstance("SHA-256").digest(bytes) },
      encodeFunction = { bytes -> bytes.joinToString("") { "%02x".format(it) } }
    )
    engineTracker?.track(mapOf("js" to script))
  }

  @Synchronized
  override fun setCachedEvents(events: List<Event>) {
    this.cachedEvents = events
  }

  @Synchronized
  override fun start(
    userId: String,
    sessionId: String,
    thirdParty: Map<String, Iterable<String>>,
    segments: Set<String>,
    lookalike: LookalikeData
  ) {
    logger.d(null) { "start (userId=$userId, sessionId=$sessionId, segments=$segments)" }
    val qm = queryManager ?: throw IllegalStateException("Engine not initialized")
    // Order matters: events and query states are reset, then an empty user state is built, because
    // updateExternalState and initializeEngine both need userState set.
    this.setCachedEvents(emptyList())
    this.setQueryStates(QueryStates.create(emptyMap()))
    // A fresh start begins from an empty user state, built as restoreState builds its own.
    this.userState = UserState.fromQueryStates(
      QueryStates.create(emptyMap()),
      emptyMap(),
      QueryEffect.createDefault { System.currentTimeMillis() }
    )
    // Applies an empty external state to the fresh user state without an extra environment update.
    updateExternalState("{}", false)
    initializeEngine(qm, userId, sessionId, thirdParty, segments, lookalike)
    logger.d(null) { "start complete (sessionId=$sessionId)" }
  }

  @Synchronized
  override fun updateSession(userId: String, sessionId: String) {
    // Session changes for any user other than the current one are ignored.
    if (userIdSubject.value?.orNull() != userId) return
    logger.d(null) { "updateSession" }
    runQuery("updateSession") { qm, state ->
      qm.updateEnvironment(state, PartialEnvironment(sessionId = sessionId))
    }
  }

  @Synchronized
  override fun updateExternalState(externalState: String, updateEnvironment: Boolean): String {
    logger.d(null) { "updateExternalState (externalState=$externalState)" }
    val qm = queryManager
      ?: throw IllegalStateException("Engine not initialised.")

    // This is null only when userState is unset; in that case the error is reported below and "{}"
    // is returned instead of throwing.
    val serialisedCRDTState = userState?.let { state ->
      qm.applyExternalState(state, externalState).let { (result, serialised) ->
        engineTracker?.track(mapOf("externalState" to externalState))
        // The result goes through handleResult before the optional environment update, so that
        // update runs on the user state just stored.
        handleResult("updateExternalState", result)
        if (updateEnvironment) {
          runQuery("updateEnvironment (externalState)") { qm, state ->
            qm.updateEnvironment(state, PartialEnvironment())
          }
        }
        // Decoding the serialised states caches them in externalStates; a decoding error throws
        // after the user state was already updated.
        Json.decodeFromString<Map<String, CRDTState>>(serialised).also { s -> externalStates = s }
        serialised
      }
    }
    return serialisedCRDTState
      ?: run {
        errorReporter.report(
          "QueryManager is null when attempting to updateExternalState",
          IllegalStateException("QueryManager is not initialised")
        )
        "{}"
      }
  }

  @Synchronized
  override fun processEvents(events: ArrayList<Event>) {
    logger.d(null) { "processEvents (events=$events)" }
    runQuery("processEvents") { qm, state ->
      qm.processEvents(state, ArrayList<com.welredor.queryengine.Event<Any>>(events))
    }
  }

  @Synchronized
  override fun restoreState(
    userId: String,
    sessionId: String,
    thirdParty: Map<String, Iterable<String>>,
    segments: Set<String>,
    lookalike: LookalikeData,
    externalStateMap: String
  ) {
    logger.d(null) { "restoreState (userId=$userId, sessionId=$sessionId)" }
    // Decoding comes first, so malformed JSON throws before any field changes.
    val states: Map<String, CRDTState> = Json.decodeFromString<Map<String, CRDTState>>(externalStateMap)
    val qm = queryManager ?: throw IllegalStateException("Engine not initialized")
    // Needs query states from an earlier setQueryStates; the restored user state combines them
    // with the decoded external states.
    this.userState = UserState.fromQueryStates(
      this.queryStates ?: throw IllegalStateException("Internal state is null"),
      states,
      QueryEffect.createDefault { System.currentTimeMillis() }
    )
    initializeEngine(qm, userId, sessionId, thirdParty, segments, lookalike)
    logger.d(null) { "start complete (sessionId=$sessionId)" }
  }

  @Synchronized
  override fun setQueryStates(queryStates: QueryStates) {
    // Kept for restoreState; start resets it to empty.
    this.queryStates = queryStates
  }
}
