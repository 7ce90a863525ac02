package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.ImageFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.LinkTarget_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.LinkType_ResponseAdapter
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsMenuQuery

class NewsMenuQuery_ResponseAdapter {
    /**
     * Link2, Link3 and Link4 share the same seven fields and parsing rules, so a change to one
     * usually needs making in all three.
     */
    object Link2 : Adapter<NewsMenuQuery.Link2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link2 {
            var __typename: kotlin.String? = null
            var value: kotlin.String? = null
            var type: LinkType? = null
            var target: LinkTarget? = null
            var referenceId: kotlin.String? = null
            var referenceType: ReferenceType? = null
            var behavior: kotlin.String? = null
            while (true) {
                // selectName gives the index of the next name that is in RESPONSE_NAMES, and any
                // other value ends the loop. A key that appears twice overwrites the earlier
                // value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // target and referenceType go through nullable() wrappers, so a JSON null
                    // gives null rather than a failure in the enum adapter.
                    3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename, value and type are non-null here, so if any of them is absent
            // missingField fails the whole parse. target, referenceId, referenceType and behavior
            // may be null.
            return NewsMenuQuery.Link2(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value ?: missingField(reader, "value"),
                type = type ?: missingField(reader, "type"),
                target = target,
                referenceId = referenceId,
                referenceType = referenceType,
                behavior = behavior
            )
        }

        /**
         * Every key is written, nullable ones included, so an absent optional field is written as
         * an explicit null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Link2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("target")
            LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
            writer.name("behavior")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
        }

        /**
         * The position of each name is its branch index in fromJson. The same seven names are
         * repeated in Link3 and Link4, and each copy has to be kept in step with its own when.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "value", "type", "target", "referenceId", "referenceType", "behavior")
    }

    object Link3 : Adapter<NewsMenuQuery.Link3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link3 {
            var __typename: kotlin.String? = null
            var value: kotlin.String? = null
            var type: LinkType? = null
            var target: LinkTarget? = null
            var referenceId: kotlin.String? = null
            var referenceType: ReferenceType? = null
            var behavior: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The same required fields as in Link2 apply: __typename, value and type must be
            // present or the parse fails.
            return NewsMenuQuery.Link3(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value ?: missingField(reader, "value"),
                type = type ?: missingField(reader, "type"),
                target = target,
                referenceId = referenceId,
                referenceType = referenceType,
                behavior = behavior
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Link3) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("target")
            LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
            writer.name("behavior")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
        }

        /**
         * Keep this list in the same order as the when branches in Link3.fromJson.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "value", "type", "target", "referenceId", "referenceType", "behavior")
    }

    object Link4 : Adapter<NewsMenuQuery.Link4> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Link4 {
            var __typename: kotlin.String? = null
            var value: kotlin.String? = null
            var type: LinkType? = null
            var target: LinkTarget? = null
            var referenceId: kotlin.String? = null
            var referenceType: ReferenceType? = null
            var behavior: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = LinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> target = LinkTarget_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> referenceType = ReferenceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> behavior = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The same required fields as in Link2 apply: __typename, value and type must be
            // present or the parse fails.
            return NewsMenuQuery.Link4(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value ?: missingField(reader, "value"),
                type = type ?: missingField(reader, "type"),
                target = target,
                referenceId = referenceId,
                referenceType = referenceType,
                behavior = behavior
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Link4) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            LinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("target")
            LinkTarget_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.target)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.referenceType)
            writer.name("behavior")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.behavior)
        }

        /**
         * Keep this list in the same order as the when branches in Link4.fromJson.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "value", "type", "target", "referenceId", "referenceType", "behavior")
    }

    object LogoImg : Adapter<NewsMenuQuery.LogoImg> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.LogoImg {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start.
            reader.rewind()
            // The fragment adapter takes the whole object. __typename is read once by the loop and
            // may be read again by the fragment.
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            // __typename is required, so an object without it fails in missingField even when the
            // fragment itself parsed.
            return NewsMenuQuery.LogoImg(__typename = __typename ?: missingField(reader, "__typename"), imageFragment = imageFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.LogoImg) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go straight into the current object after __typename, with no
            // key of their own, which mirrors how fromJson reads them back from one flat object.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        /**
         * Only __typename is matched by name here. The loop ends at the first name it does not
         * match, and the fragment then gets all the other fields.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
    }

    object LogoOnImg : Adapter<NewsMenuQuery.LogoOnImg> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.LogoOnImg {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start.
            reader.rewind()
            // The rewind above brings the reader back to the start of the object, so the fragment
            // sees __typename and its own fields.
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            // A missing __typename throws here, after the fragment has already been read.
            return NewsMenuQuery.LogoOnImg(__typename = __typename ?: missingField(reader, "__typename"), imageFragment = imageFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.LogoOnImg) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written flat into the same object, so the output can be
            // read back by fromJson.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        /**
         * As in LogoImg, this list only covers __typename, and the fragment reads everything else
         * after the rewind.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
    }

    object OnNav : Adapter<NewsMenuQuery.OnNav> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav {
            var items: List<NewsMenuQuery.Item1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each list element before Item1 reads it, so that adapter
                    // can rewind within the element. A null list stays null, while an empty list
                    // stays empty.
                    0 -> items = Item1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field here is optional, so a response without "items" still builds an OnNav
            // with items set to null.
            return NewsMenuQuery.OnNav(items = items)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.OnNav) {
            writer.name("items")
            // The same buffered, nullable list adapter is used for writing, so a null items value
            // is written as a JSON null rather than left out.
            Item1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * The names' positions are the indices the when branches in fromJson match on, so
         * reordering or inserting an entry here must shift those branch numbers too.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("items")
    }

    object OnNav1 : Adapter<NewsMenuQuery.OnNav1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.OnNav1 {
            var id: kotlin.String? = null
            var title: kotlin.String? = null
            var items: List<NewsMenuQuery.Item3>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // As in OnNav, each element is buffered so Item3 can rewind within its own
                    // object.
                    2 -> items = Item3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // None of id, title or items is required, so a missing key gives null instead of an
            // error.
            return NewsMenuQuery.OnNav1(
                id = id,
                title = title,
                items = items
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.OnNav1) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("items")
            Item3.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * The order of these names must stay in step with the indices 0 to 2 in fromJson.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("id", "title", "items")
    }
}
