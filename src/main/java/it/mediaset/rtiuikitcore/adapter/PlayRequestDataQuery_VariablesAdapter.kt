/*
 * Writes the variables of PlayRequestDataQuery as JSON, one name followed by its value, in
 * alphabetical order of the names. Every variable is written on each call, so a null value shows
 * up as a JSON null rather than being left out. contentId, purposesConsentsValues' items and type
 * go through adapters with no nullable wrapper, while the rest accept null. withDefaultValues is
 * taken but never read.
 */
package it.mediaset.rtiuikitcore.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.PlayRequestDataQuery
import it.mediaset.rtiuikitcore.type.adapter.PlayRequestType_ResponseAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

object PlayRequestDataQuery_VariablesAdapter {

  /**
   * The body never reads withDefaultValues, so callers get the same output whichever value they
   * pass.
   */
  @Suppress("UNUSED_PARAMETER")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PlayRequestDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("abLabel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.abLabel)

    writer.name("advRulesVersion")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.advRulesVersion)

    writer.name("contentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentId)

    writer.name("debug")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.debug)

    writer.name("pageUrl")
    // pageUrl goes through NullableAnyAdapter, so whatever value it holds is written as a generic
    // JSON value.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pageUrl)

    writer.name("playerBehavior")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerBehavior)

    // The adapters for the list and for its items must stay in step with the declared type of
    // purposesConsentsValues.
    writer.name("purposesConsentsValues")
    // A null list becomes a JSON null; otherwise each item is written as a string inside a JSON
    // array.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.purposesConsentsValues)

    writer.name("type")
    // type has no nullable wrapper, unlike most variables above.
    PlayRequestType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
