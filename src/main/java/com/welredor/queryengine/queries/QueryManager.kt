package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.Interpreter
import org.kodein.di.android.b

interface QueryManager<P> {
    val keys: Set<String>

    fun evaluate(userState: UserState, userId: String): Pair<*, *>

    fun applyDelta(userState: UserState, event: ArrayList<Delta<P>>): Result<P>

    fun applyEvents(userState: UserState, userId: String, event: List<Event>): Result<P>

    fun applyPartial(userState: UserState, partialEnvironment: PartialEnvironment): Result<P>

    fun computeDiff(before: QueryStates<P>, after: QueryStates<P>): String?

    data class Result<P>(val userState: UserState, val errors: List<UserError<P>>)

    companion object {
        // options and timeProvider reach only the Interpreter; QueryManagerImpl gets the parsed
        // queries, the munger, propertyType and the project keys.
        operator fun <P> invoke(
            definition: ProjectDefinition,
            propertyType: PropertyType<*>,
            options: b,
            timeProvider: b
        ): QueryManager<P> =
            QueryManagerImpl(
                Interpreter<P>(propertyType, options, timeProvider).parse(definition.queryDefinitions),
                definition.queryDefinitions.munger,
                propertyType,
                definition.keys
            )
    }
}
