package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.Interpreter

interface QueryManager<P> {
    /**
     * The JSON of what changed in each managed query's state from [prevState] to [newState].
     */
    fun encodeStateDiff(prevState: QueryStates, newState: QueryStates): String

    fun queryKeys(): Set<String>

    /**
     * Joins the serialised external state into the user state; also gives the merged state, serialised.
     */
    fun applyExternalState(userState: UserState, serializedState: String): Pair<Result, String>

    fun processEvents(state: UserState, events: ArrayList<Event<P>>): Result

    fun initQuery(userState: UserState, environmentJson: String, events: List<Event<P>>): Result

    fun updateEnvironment(state: UserState, partialEnvironment: PartialEnvironment): Result

    data class Result(val userState: UserState, val errors: List<String>)

    companion object {
        // hashFunction and encodeFunction reach only the Interpreter; QueryManagerImpl gets the
        // parsed queries, the query ids of each event, propertyType and the project keys.
        operator fun <P> invoke(
            definition: ProjectDefinition,
            propertyType: PropertyType<P>,
            hashFunction: (ByteArray) -> ByteArray,
            encodeFunction: (ByteArray) -> String
        ): QueryManager<P> =
            QueryManagerImpl(
                Interpreter<P>(propertyType, hashFunction, encodeFunction).parse(definition.queryDefinitions),
                definition.queryDefinitions.eventSegments,
                propertyType,
                definition.keys
            )
    }
}
