package it.mediaset.rtiuikitcore.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import it.mediaset.rtiuikitcore.PlayRequestDataQuery
import it.mediaset.rtiuikitcore.type.adapter.PlayRequestType_ResponseAdapter

object PlayRequestDataQuery_VariablesAdapter {

  /**
   * withDefaultValues is ignored, so every variable is written on each call, including null ones.
   */
  @Suppress("UNUSED_PARAMETER")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PlayRequestDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("abLabel")
    Adapters.e.toJson(writer, customScalarAdapters, value.abLabel)

    writer.name("advRulesVersion")
    Adapters.f.toJson(writer, customScalarAdapters, value.advRulesVersion)

    writer.name("contentId")
    Adapters.a.toJson(writer, customScalarAdapters, value.contentId)

    writer.name("debug")
    Adapters.g.toJson(writer, customScalarAdapters, value.debug)

    writer.name("pageUrl")
    Adapters.h.toJson(writer, customScalarAdapters, value.pageUrl)

    writer.name("playerBehavior")
    Adapters.e.toJson(writer, customScalarAdapters, value.playerBehavior)

    // Adapters.a is applied twice here, so the adapters for the list and for its items must stay
    // in step with the declared type of purposesConsentsValues.
    writer.name("purposesConsentsValues")
    Adapters.b(Adapters.a(Adapters.a)).toJson(writer, customScalarAdapters,
        value.purposesConsentsValues)

    writer.name("type")
    // The enum is written through its response adapter, which must emit the same raw value the
    // server expects as input.
    PlayRequestType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
