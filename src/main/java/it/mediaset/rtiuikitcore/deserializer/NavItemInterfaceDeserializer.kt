/*
 * Converts a JSON object into one of two navigation item models, picked by its "__typename" value.
 * A "PlaceholderNavItem" type yields a PlaceholderNavItem, and every other value, including a
 * missing one, yields a NavItem. Both branches read the same shared fields through the
 * getStringOr, getBooleanOr, safeDeserialize and safeDeserializeList helpers. The Gson context is
 * passed to the helpers that handle nested images, links, attributes and lists.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.other.NavItemAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.PlaceholderNavItem
import java.lang.reflect.Type

/**
 * Gson calls this deserializer for NavItemInterface once it is registered as a type adapter for
 * that type, so code that reads the interface gets a concrete model back.
 */
class NavItemInterfaceDeserializer : JsonDeserializer<NavItemInterface> {
    /**
     * Reads the type discriminator once to choose the branch, then builds the whole model in a
     * single constructor call, so no partly filled object escapes.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): NavItemInterface {
        // A non-object element such as an array or a primitive makes Gson throw here, so only JSON
        // objects are accepted.
        val jsonObject = json.asJsonObject!!

        // Placeholder items carry resolver data in addition to the regular nav item fields
        return if (jsonObject.getStringOr("__typename") == "PlaceholderNavItem") {
            // Missing string keys become "" for __typename, id and resolverType; for example
            // {"__typename":"PlaceholderNavItem","id":"a"} gives id "a" and resolverType "".
            PlaceholderNavItem(
                __typename = jsonObject.getStringOr("__typename") ?: "",
                id = jsonObject.getStringOr("id") ?: "",
                title = jsonObject.getStringOr("title"),
                iconImg = jsonObject.safeDeserialize<IImage>("iconImg", context),
                iconOnImg = jsonObject.safeDeserialize<IImage>("iconOnImg", context),
                link = jsonObject.safeDeserialize<Link>("link", context),
                subItems = jsonObject.safeDeserializeList<NavInterface>("subItems", context),
                hideForLogged = jsonObject.getBooleanOr("hideForLogged"),
                hideForNotLogged = jsonObject.getBooleanOr("hideForNotLogged"),
                hideIfMinimized = jsonObject.getBooleanOr("hideIfMinimized"),
                disableForNotLogged = jsonObject.getBooleanOr("disableForNotLogged"),
                resolverType = jsonObject.getStringOr("resolverType") ?: "",
                resolverParams = jsonObject.safeDeserializeList<KeyValue>("resolverParams", context),
                showForChannelRights = jsonObject.safeDeserializeList<String>("showForChannelRights", context),
                hideForChannelRights = jsonObject.safeDeserializeList<String>("hideForChannelRights", context),
                attributes = jsonObject.safeDeserialize<NavItemAttributes>("attributes", context),
                selected = jsonObject.getBooleanOr("selected"),
                img = jsonObject.safeDeserialize<IImage>("img", context),
            )
        } else {
            // Reached for any other "__typename" value or when the key is absent; in that case
            // __typename is stored as "". The resolverType and resolverParams keys are ignored
            // here even if the JSON contains them.
            NavItem(
                __typename = jsonObject.getStringOr("__typename") ?: "",
                id = jsonObject.getStringOr("id") ?: "",
                title = jsonObject.getStringOr("title"),
                iconImg = jsonObject.safeDeserialize<IImage>("iconImg", context),
                iconOnImg = jsonObject.safeDeserialize<IImage>("iconOnImg", context),
                link = jsonObject.safeDeserialize<Link>("link", context),
                subItems = jsonObject.safeDeserializeList<NavInterface>("subItems", context),
                hideForLogged = jsonObject.getBooleanOr("hideForLogged"),
                hideForNotLogged = jsonObject.getBooleanOr("hideForNotLogged"),
                hideIfMinimized = jsonObject.getBooleanOr("hideIfMinimized"),
                disableForNotLogged = jsonObject.getBooleanOr("disableForNotLogged"),
                showForChannelRights = jsonObject.safeDeserializeList<String>("showForChannelRights", context),
                hideForChannelRights = jsonObject.safeDeserializeList<String>("hideForChannelRights", context),
                attributes = jsonObject.safeDeserialize<NavItemAttributes>("attributes", context),
                selected = jsonObject.getBooleanOr("selected"),
                img = jsonObject.safeDeserialize<IImage>("img", context),
            )
        }
    }
}
