/*
 * Maps ScheduleFragment to and from JSON, with a nested adapter for its logo. The ScheduleFragment
 * reader collects four fields by name and delegates the logo object to the Logo adapter. Logo
 * reads its own __typename, rewinds, and then lets the ImageFragment adapter read that same object
 * again. This rewind is why the logo goes through a buffered obj(true) wrapper. It is also why
 * Logo's writer emits the image fields inline rather than under a key.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ScheduleFragmentImpl_ResponseAdapter {

  object Logo: Adapter<it.mediaset.rtiuikitcore.fragment.ScheduleFragment.Logo>  {
    /**
     * Only __typename is matched here. The image fields in the logo object are picked up by the
     * ImageFragment pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.ScheduleFragment.Logo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the buffered object
      reader.rewind()
      // Parsing restarts at the object's first key, so ImageFragment sees every one of its fields
      // even though the loop above has already passed them.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // missingField throws, which keeps the !! below from failing.
      if(__typename == null) {
          missingField(reader, "__typename")
      }


      return it.mediaset.rtiuikitcore.fragment.ScheduleFragment.Logo(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitcore.fragment.ScheduleFragment.Logo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no writer.name call here: the image fragment's keys go straight into the logo's
      // own object, mirroring how fromJson reads them from that same object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)

    }
  }

  object ScheduleFragment: Adapter<it.mediaset.rtiuikitcore.fragment.ScheduleFragment>  {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "callSign", "logo", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.mediaset.rtiuikitcore.fragment.ScheduleFragment {
      var __typename: String? = null
      var callSign: String? = null
      var logo: it.mediaset.rtiuikitcore.fragment.ScheduleFragment.Logo? = null
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // callSign and description use the nullable string adapter, so a JSON null stays null
          // instead of failing; only __typename is required.
          1 -> callSign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the logo object so that Logo.fromJson can call reader.rewind() on
          // it.
          2 -> logo =
              Logo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if(__typename == null) {
          missingField(reader, "__typename")
      }


      return it.mediaset.rtiuikitcore.fragment.ScheduleFragment(
        __typename = __typename!!,
        callSign = callSign,
        logo = logo,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.mediaset.rtiuikitcore.fragment.ScheduleFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("callSign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callSign)

      writer.name("logo")
      // This uses the same obj(true).nullable() chain as the reader, and a null logo is written as
      // a JSON null.
      Logo.obj(true).nullable().toJson(writer, customScalarAdapters, value.logo)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    }
  }
}
