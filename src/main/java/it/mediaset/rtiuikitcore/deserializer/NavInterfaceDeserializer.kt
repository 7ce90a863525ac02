/*
 * Turns a Gson JSON object into a NavInterface. It builds a PlaceholderNav when "__typename" is
 * "PlaceholderNav" and a Nav for anything else. Both branches read the same fields through the
 * getStringOr, getBooleanOr, safeDeserialize and safeDeserializeList helpers. Nested values such
 * as position, items and attributes go back through the Gson context, so any deserializers
 * registered for those types apply to them too.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.NavAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.PlaceholderNav
import it.mediaset.rtiuikitcore.type.Position
import java.lang.reflect.Type

class NavInterfaceDeserializer: JsonDeserializer<NavInterface> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NavInterface {
        // Gson's asJsonObject throws IllegalStateException when the element is not a JSON object,
        // so arrays and primitives fail here.
        val data = json.asJsonObject!!
        if (data.getStringOr("__typename") == "PlaceholderNav") {
            // The check above has already matched this key, so it is read directly.
            val __typename = data.get("__typename").asString
            val id = data.getStringOr("id")
            val title = data.getStringOr("title")
            val subtitle = data.getStringOr("subtitle")
            val subsubtitle = data.getStringOr("subsubtitle")
            val position: Position? = data.safeDeserialize<Position>("position", context)
            val items: List<NavItemInterface>? = data.safeDeserializeList<NavItemInterface>("items", context)
            // Unlike the other fields, resolverType is read without a helper, so a placeholder
            // object must carry it.
            val resolverType = data.get("resolverType").asString
            // toMutableList copies the list into a new mutable one, which is the type
            // PlaceholderNav receives.
            val resolverParams: MutableList<KeyValue?>? = data.safeDeserializeList<KeyValue>("resolverParams", context)?.toMutableList()
            val showForKids: Boolean? = data.getBooleanOr("showForKids")
            val showForChannelRights: List<String>? = data.safeDeserializeList<String>("showForChannelRights", context)
            val hideForChannelRights: List<String>? = data.safeDeserializeList<String>("hideForChannelRights", context)
            val attributes: NavAttributes? = data.safeDeserialize<NavAttributes>("attributes", context)
            // The arguments are positional, and resolverType and resolverParams come before items,
            // so this order must follow the constructor.
            return PlaceholderNav(
                __typename,
                id,
                title,
                subtitle,
                subsubtitle,
                position,
                resolverType,
                resolverParams,
                items,
                showForKids,
                showForChannelRights,
                hideForChannelRights,
                attributes
            )
        }
        // When getStringOr gives null, the name falls back to "Nav". For example, {"id":"a"} gets
        // "Nav", while {"__typename":"Foo"} keeps "Foo".
        val __typename = data.getStringOr("__typename") ?: "Nav"
        val id = data.getStringOr("id")
        val title = data.getStringOr("title")
        val subtitle = data.getStringOr("subtitle")
        val subsubtitle = data.getStringOr("subsubtitle")
        val position: Position? = data.safeDeserialize<Position>("position", context)
        val items: List<NavItemInterface>? = data.safeDeserializeList<NavItemInterface>("items", context)
        val showForKids: Boolean? = data.getBooleanOr("showForKids")
        val showForChannelRights: List<String>? = data.safeDeserializeList<String>("showForChannelRights", context)
        val hideForChannelRights: List<String>? = data.safeDeserializeList<String>("hideForChannelRights", context)
        val attributes: NavAttributes? = data.safeDeserialize<NavAttributes>("attributes", context)
        // Nav takes no resolver fields, so those keys are ignored on this path.
        return Nav(
            __typename,
            id,
            title,
            subtitle,
            subsubtitle,
            position,
            items,
            showForKids,
            showForChannelRights,
            hideForChannelRights,
            attributes
        )
    }
}
