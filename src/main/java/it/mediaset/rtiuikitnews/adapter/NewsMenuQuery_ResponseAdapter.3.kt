package it.mediaset.rtiuikitnews.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import it.mediaset.rtiuikitnews.NewsMenuQuery

/**
 * The outer class only groups the adapter objects and holds no state of its own.
 */
@StabilityInferred(parameters = 0)
class NewsMenuQuery_ResponseAdapter {

    object Item : Adapter<NewsMenuQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var attributes: NewsMenuQuery.Attributes? = null
            var onNav: NewsMenuQuery.OnNav? = null

            while (true) {
                // Each index is a position in RESPONSE_NAMES, so reordering that list without
                // renumbering these branches sends values into the wrong variables. Any result
                // other than a listed index ends the loop, which is how the end of the object is
                // reached.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // In Item, id and title are nullable, so an absent or null value simply stays
                    // null and there is no missingField check for them.
                    1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> attributes = Attributes.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // __typename must be known before the fragment conditions below can be evaluated. A
            // response without it fails here with an IllegalStateException, before any fragment is
            // read.
            check(__typename != null) {
                "__typename was not found"
            }
            // The Nav fragment is only parsed when the evaluated type condition holds for this
            // __typename. Otherwise onNav stays null, and toJson then writes no fragment fields.
            if (possibleTypes("Nav").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                // The loop above has already consumed this object's fields, so the reader is moved
                // back to the start of the object. The fragment adapter then reads the same fields
                // again from the beginning. Without the rewind it would start at the end of the
                // object and find none of its fields.
                reader.rewind()
                onNav = OnNav.fromJson(reader, customScalarAdapters)
            }

            return NewsMenuQuery.Item(
                __typename = __typename,
                id = id,
                title = title,
                attributes = attributes,
                onNav = onNav
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("attributes")
            Attributes.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            // Fragment fields are written straight into the current object with no name of their
            // own. They sit beside the fields above, matching how fromJson reads them back from
            // the same object.
            if (value.onNav != null) {
                OnNav.toJson(writer, customScalarAdapters, value.onNav)
            }
        }

        /**
         * The order here must match the indexes used in fromJson. Names not in this list never
         * fill a variable here; fragment adapters read their own fields after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "attributes")
    }

    object Item1 : Adapter<NewsMenuQuery.Item1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item1 {
            var __typename: String? = null
            var id: String? = null
            var hideForLogged: Boolean? = null
            var hideForNotLogged: Boolean? = null
            var attributes: NewsMenuQuery.Attributes1? = null
            var subItems: List<NewsMenuQuery.SubItem>? = null
            var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem4? = null
            var onNavItem: NewsMenuQuery.OnNavItem4? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> attributes = Attributes1.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each list element, so a SubItem adapter that rewinds to
                    // read its own fragments has a reader it can move back in.
                    5 -> subItems = SubItem.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }
            // A __typename can match both PlaceholderNavItem and NavItem conditions. Each match
            // rewinds and reads the whole object again, so both fragments may be filled at once.
            if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                reader.rewind()
                onPlaceholderNavItem = OnPlaceholderNavItem4.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                reader.rewind()
                onNavItem = OnNavItem4.fromJson(reader, customScalarAdapters)
            }

            // These required checks run after the fragments are parsed, but they still fail the
            // whole item when the field is absent. A field that is present but null would already
            // have failed in StringAdapter or BooleanAdapter.
            if (id == null) {
                missingField(reader, "id")
            }

            // hideForLogged is a non-null Boolean in the built item, so an absent field stops
            // parsing here rather than defaulting to false.
            if (hideForLogged == null) {
                missingField(reader, "hideForLogged")
            }

            if (hideForNotLogged == null) {
                missingField(reader, "hideForNotLogged")
            }

            return NewsMenuQuery.Item1(
                __typename = __typename,
                id = id,
                hideForLogged = hideForLogged,
                hideForNotLogged = hideForNotLogged,
                attributes = attributes,
                subItems = subItems,
                onPlaceholderNavItem = onPlaceholderNavItem,
                onNavItem = onNavItem
            )
        }

        /**
         * Item1 writes the fields in the same order as RESPONSE_NAMES, then any fragment fields. A
         * null subItems list is written as JSON null rather than being left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("hideForLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)
            writer.name("hideForNotLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)
            writer.name("attributes")
            Attributes1.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            writer.name("subItems")
            SubItem.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subItems)
            // The fragments are written after the shared fields, so one that repeats a shared
            // field name writes that name a second time in the same object.
            if (value.onPlaceholderNavItem != null) {
                OnPlaceholderNavItem4.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
            }
            if (value.onNavItem != null) {
                OnNavItem4.toJson(writer, customScalarAdapters, value.onNavItem)
            }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hideForLogged", "hideForNotLogged", "attributes", "subItems")
    }

    /**
     * Item2 has the same structure and rules as Item1, but it uses the Attributes2, SubItem1 and
     * the ...1 fragment adapters. Changes made to one of these adapters are not carried over to
     * the other.
     */
    object Item2 : Adapter<NewsMenuQuery.Item2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item2 {
            var __typename: String? = null
            var id: String? = null
            var hideForLogged: Boolean? = null
            var hideForNotLogged: Boolean? = null
            var attributes: NewsMenuQuery.Attributes2? = null
            var subItems: List<NewsMenuQuery.SubItem1>? = null
            var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem1? = null
            var onNavItem: NewsMenuQuery.OnNavItem1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> attributes = Attributes2.obj().nullable().fromJson(reader, customScalarAdapters)
                    // This is buffered for the same reason as in Item1: each SubItem1 element may
                    // be rewound by its own fragment adapter.
                    5 -> subItems = SubItem1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }
            if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                reader.rewind()
                onPlaceholderNavItem = OnPlaceholderNavItem1.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                reader.rewind()
                onNavItem = OnNavItem1.fromJson(reader, customScalarAdapters)
            }

            if (id == null) {
                missingField(reader, "id")
            }

            if (hideForLogged == null) {
                missingField(reader, "hideForLogged")
            }

            if (hideForNotLogged == null) {
                missingField(reader, "hideForNotLogged")
            }

            return NewsMenuQuery.Item2(
                __typename = __typename,
                id = id,
                hideForLogged = hideForLogged,
                hideForNotLogged = hideForNotLogged,
                attributes = attributes,
                subItems = subItems,
                onPlaceholderNavItem = onPlaceholderNavItem,
                onNavItem = onNavItem
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("hideForLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)
            writer.name("hideForNotLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)
            writer.name("attributes")
            Attributes2.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            writer.name("subItems")
            SubItem1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subItems)
            if (value.onPlaceholderNavItem != null) {
                OnPlaceholderNavItem1.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
            }
            if (value.onNavItem != null) {
                OnNavItem1.toJson(writer, customScalarAdapters, value.onNavItem)
            }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hideForLogged", "hideForNotLogged", "attributes", "subItems")
    }

    /**
     * Item3 has no subItems field. Apart from that, its required fields and fragment handling are
     * the same as in Item1 and Item2.
     */
    object Item3 : Adapter<NewsMenuQuery.Item3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMenuQuery.Item3 {
            var __typename: String? = null
            var id: String? = null
            var hideForLogged: Boolean? = null
            var hideForNotLogged: Boolean? = null
            var attributes: NewsMenuQuery.Attributes3? = null
            var onPlaceholderNavItem: NewsMenuQuery.OnPlaceholderNavItem? = null
            var onNavItem: NewsMenuQuery.OnNavItem? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hideForLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hideForNotLogged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // attributes is the last field Item3 selects, and an absent value leaves it
                    // null without any error.
                    4 -> attributes = Attributes3.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in the other adapters, a missing __typename fails here with an
            // IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }
            // Both fragment conditions are checked independently, so Item3 may carry both
            // onPlaceholderNavItem and onNavItem.
            if (possibleTypes("PlaceholderNavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                reader.rewind()
                onPlaceholderNavItem = OnPlaceholderNavItem.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NavItem").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
                reader.rewind()
                onNavItem = OnNavItem.fromJson(reader, customScalarAdapters)
            }

            if (id == null) {
                missingField(reader, "id")
            }

            if (hideForLogged == null) {
                missingField(reader, "hideForLogged")
            }

            if (hideForNotLogged == null) {
                missingField(reader, "hideForNotLogged")
            }

            return NewsMenuQuery.Item3(
                __typename = __typename,
                id = id,
                hideForLogged = hideForLogged,
                hideForNotLogged = hideForNotLogged,
                attributes = attributes,
                onPlaceholderNavItem = onPlaceholderNavItem,
                onNavItem = onNavItem
            )
        }

        /**
         * This writes no subItems, matching RESPONSE_NAMES for Item3.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMenuQuery.Item3) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("hideForLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForLogged)
            writer.name("hideForNotLogged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideForNotLogged)
            writer.name("attributes")
            Attributes3.obj().nullable().toJson(writer, customScalarAdapters, value.attributes)
            if (value.onPlaceholderNavItem != null) {
                OnPlaceholderNavItem.toJson(writer, customScalarAdapters, value.onPlaceholderNavItem)
            }
            if (value.onNavItem != null) {
                OnNavItem.toJson(writer, customScalarAdapters, value.onNavItem)
            }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "hideForLogged", "hideForNotLogged", "attributes")
    }

}
