/*
 * Converts the ActionButtonFragment GraphQL response object and the objects nested in it between
 * JSON and Kotlin values, with one Apollo Adapter object per nested type. Parsing starts in the
 * ActionButtonFragment adapter. It hands each child key to that child's adapter: the two top-level
 * icons and a list of items. Each item has optional icons and a required link, and the link's
 * optional action goes to Action. The image and action adapters read only __typename themselves,
 * rewind the reader and let a shared fragment adapter read the rest of the same object, so every
 * use of them wraps them in obj(true). Item and Link read their objects in one pass and are
 * wrapped in obj(false). Writing walks the same tree in the order of each RESPONSE_NAMES list.
 */
package it.mediaset.rtiuikitcore.fragment

import androidx.compose.runtime.internal.StabilityInferred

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

import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.type.adapter.ReferenceType_ResponseAdapter

@StabilityInferred(parameters = 0)
object ActionButtonFragmentImpl_ResponseAdapter {

    @StabilityInferred(parameters = 0)
    object ActionButtonFragment : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment> {
        /**
         * Reads one JSON object key by key into local nullable variables, then builds the fragment
         * from them. Keys may arrive in any order. If a key appears twice, its branch runs again
         * and the later value wins.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment {
            var __typename: String? = null
            var iconImg: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg? = null
            var iconCloseImg: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconCloseImg? = null
            var items: List<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Item>? = null
            // selectName maps the next key to its index in RESPONSE_NAMES. Any result outside 0..3
            // falls to the else branch and ends the loop, so parsing then moves on to the
            // required-field checks.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // IconImg calls rewind on the reader it receives, and obj(true) supplies the
                    // buffered object that makes that replay possible.
                    1 -> iconImg = IconImg.obj(true)
                        .fromJson(reader, customScalarAdapters)
                    2 -> iconCloseImg = IconCloseImg.obj(true)
                        .fromJson(reader, customScalarAdapters)
                    // Each array element is read by Item wrapped in obj(false), because Item reads
                    // its object in a single pass. An empty array gives an empty list, which still
                    // counts as present.
                    3 -> items = Item.obj(false).list()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields are required. If any of them is still null because its key never
            // appeared, missingField throws and names that field, so a partially filled fragment
            // is never returned.
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                iconImg = iconImg ?: missingField(reader, "iconImg"),
                iconCloseImg = iconCloseImg ?: missingField(reader, "iconCloseImg"),
                items = items ?: missingField(reader, "items")
            )
        }

        /**
         * Emits only names and values, with no beginObject or endObject, so the caller must
         * already have opened the surrounding object. Fields are written in the same order as
         * RESPONSE_NAMES.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("iconImg")
            IconImg.obj(true).toJson(writer, customScalarAdapters, value.iconImg)
            writer.name("iconCloseImg")
            IconCloseImg.obj(true)
                .toJson(writer, customScalarAdapters, value.iconCloseImg)
            writer.name("items")
            Item.obj(false).list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * A position in this list is both the number selectName returns and the when branch that
         * handles it. For example, "iconCloseImg" is 2, so its value goes to IconCloseImg.
         * Reordering this list without changing the branches would send values to the wrong
         * adapters.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "iconImg", "iconCloseImg", "items")
    }

    @StabilityInferred(parameters = 0)
    object IconImg : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg> {
        /**
         * Reads one object in two passes. The first pass looks only for __typename. After the
         * rewind, the ImageFragment adapter reads the same object from its start to fill
         * imageFragment. This only works on a reader that can rewind, which the obj(true) wrapper
         * at each use provides.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg {
            var __typename: String? = null
            // With a single name in RESPONSE_NAMES, only index 0 is handled, and every other
            // result ends the first pass.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            // __typename is required and throws through missingField when absent. imageFragment is
            // whatever the fragment adapter produced in the second pass.
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg(
                __typename = __typename ?: missingField(reader, "__typename"),
                imageFragment = imageFragment
            )
        }

        /**
         * Writes __typename and then lets the ImageFragment adapter write its own fields into the
         * same object without a key of its own. The image fields therefore sit beside __typename
         * instead of under a nested name.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        /**
         * Only __typename is looked for here, because the image fields are left to the fragment
         * adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    @StabilityInferred(parameters = 0)
    object IconCloseImg : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconCloseImg> {
        /**
         * Uses the same two-pass read as IconImg and fills the close icon. It depends on the
         * obj(true) wrapper at its use for the rewind.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconCloseImg {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconCloseImg(
                __typename = __typename ?: missingField(reader, "__typename"),
                imageFragment = imageFragment
            )
        }

        /**
         * Mirrors fromJson: __typename first, then the image fields merged into the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconCloseImg
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    @StabilityInferred(parameters = 0)
    object Item : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Item> {
        /**
         * Reads one item in a single pass with no rewind, which matches the obj(false) wrapper
         * used in ActionButtonFragment. Only __typename and link are required. title, subtitle and
         * both icons stay null when their keys are absent or hold JSON null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Item {
            var __typename: String? = null
            var title: String? = null
            var subtitle: String? = null
            var iconImg: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg1? = null
            var iconOnImg: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconOnImg? = null
            var link: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Link? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a null icon. The inner obj(true) keeps the
                    // buffered reader that IconImg1 needs for its rewind.
                    3 -> iconImg = IconImg1.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    4 -> iconOnImg = IconOnImg.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    // Unlike the icons, link has no nullable() wrapper. It is also one of the two
                    // fields later checked by missingField.
                    5 -> link = Link.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, an item carrying only __typename and link yields null title, subtitle,
            // iconImg and iconOnImg. An item without link throws instead.
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Item(
                __typename = __typename ?: missingField(reader, "__typename"),
                title = title,
                subtitle = subtitle,
                iconImg = iconImg,
                iconOnImg = iconOnImg,
                link = link ?: missingField(reader, "link")
            )
        }

        /**
         * Every name is written even when its value is null. The nullable adapters then emit JSON
         * null, so a written item always has all six keys.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Item
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            writer.name("iconImg")
            IconImg1.obj(true).nullable().toJson(writer, customScalarAdapters, value.iconImg)
            writer.name("iconOnImg")
            IconOnImg.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.iconOnImg)
            writer.name("link")
            Link.obj(false).toJson(writer, customScalarAdapters, value.link)
        }

        /**
         * The positions match the when branches in fromJson, with "link" last at index 5.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "subtitle", "iconImg",
            "iconOnImg", "link")
    }

    @StabilityInferred(parameters = 0)
    object IconImg1 : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg1> {
        /**
         * Uses the same two-pass read as IconImg, but builds the icon type that Item holds. It
         * relies on the obj(true) wrapper in Item.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg1 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg1(
                __typename = __typename ?: missingField(reader, "__typename"),
                imageFragment = imageFragment
            )
        }

        /**
         * Writes __typename and then the image fields into the same object, in the same way as
         * IconImg.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconImg1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    @StabilityInferred(parameters = 0)
    object IconOnImg : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconOnImg> {
        /**
         * Uses the same two-pass read for Item's iconOnImg, so its obj(true) wrapper must be kept.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconOnImg {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconOnImg(
                __typename = __typename ?: missingField(reader, "__typename"),
                imageFragment = imageFragment
            )
        }

        /**
         * Writes __typename followed by the fragment's fields, with no nested key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.IconOnImg
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    @StabilityInferred(parameters = 0)
    object Link : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Link> {
        /**
         * Reads the link in one pass with no rewind. Only __typename is required. referenceId,
         * referenceType and action each stay null when absent or JSON null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Link {
            var __typename: String? = null
            var referenceId: String? = null
            var referenceType: ReferenceType? = null
            var action: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Action? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> referenceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // ReferenceType_ResponseAdapter decodes the value into the ReferenceType enum,
                    // and nullable() lets JSON null through as a null value.
                    2 -> referenceType = ReferenceType_ResponseAdapter.nullable()
                        .fromJson(reader, customScalarAdapters)
                    // Action rewinds its reader, so it is wrapped in obj(true) even though Link
                    // itself is read unbuffered.
                    3 -> action = Action.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Link(
                __typename = __typename ?: missingField(reader, "__typename"),
                referenceId = referenceId,
                referenceType = referenceType,
                action = action
            )
        }

        /**
         * All four keys are always written, and the three optional ones are written as JSON null
         * when unset.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Link
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("referenceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
            writer.name("referenceType")
            ReferenceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                value.referenceType)
            writer.name("action")
            Action.obj(true).nullable().toJson(writer, customScalarAdapters, value.action)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "referenceId", "referenceType",
            "action")
    }

    @StabilityInferred(parameters = 0)
    object Action : Adapter<it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Action> {
        /**
         * Uses the same two-pass pattern as the image adapters. The first pass finds __typename,
         * and after the rewind the ActionFragment adapter reads the whole object again to fill
         * actionFragment.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Action {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its start
            reader.rewind()
            val actionFragment = ActionFragmentImpl_ResponseAdapter.ActionFragment.fromJson(reader, customScalarAdapters)
            return it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Action(
                __typename = __typename ?: missingField(reader, "__typename"),
                actionFragment = actionFragment
            )
        }

        /**
         * Writes __typename and then lets the ActionFragment adapter add its fields to the same
         * object, so the action's fields appear beside __typename.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: it.mediaset.rtiuikitcore.fragment.ActionButtonFragment.Action
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ActionFragmentImpl_ResponseAdapter.ActionFragment.toJson(writer, customScalarAdapters, value.actionFragment)
        }

        /**
         * Only __typename is handled here; the remaining keys belong to the ActionFragment pass
         * after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
