/*
 * Converts QueryStates to and from a JSON object keyed by string, delegating all the work to the
 * injected map adapter. Reading wraps the decoded map with QueryStates.create, and writing emits
 * value.states.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * @suppress
 */
internal object QueryStatesAdapter {

    @FromJson
    fun fromJson(
        reader: JsonReader,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards QueryState>>,
    ): QueryStates {
        // A JSON null here is reported as a missing "queries" property, not as an unexpected null.
        return QueryStates.create(
            mapOfStringQueryStateAdapter.fromJson(reader) ?: throw Util.missingProperty("queries", "queries", reader)
        )
    }

    @ToJson
    @Throws(IOException::class)
    fun toJson(
        writer: JsonWriter,
        value: QueryStates?,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards QueryState>>,
    ) {
        // Null QueryStates are not written; wrap the adapter with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            mapOfStringQueryStateAdapter.toJson(writer, value.states)
        }
    }
}
