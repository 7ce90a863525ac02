/*
 * Turns a page JSON object into either a DetailPage or a plain Page, depending on its __typename.
 * Both kinds share the fields read at the start of deserialize. Each branch then builds its own
 * object through small JsonObject extension helpers, each reading one key. A detail page also
 * hands its data source to the placeholder items in its area and landing containers. Last, the
 * collections in the first area of each container get a running globalIndex. The main connection
 * and the landing connection are numbered separately.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.model.graphql.ActionButton
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.model.graphql.attributes.PageAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.other.AdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.AnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.page.DetailPage
import it.mediaset.rtiuikitcore.model.graphql.page.Page
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.type.PageType
import java.lang.reflect.Type
import java.util.Date

/**
 * This class is responsible for deserializing [IPage] objects from JSON.
 *
 * It handles the polymorphic nature of [IPage] by inspecting the `__typename`
 * field in the JSON. If the `__typename` is "DetailPage", it deserializes
 * the JSON into a [DetailPage] object; otherwise, it deserializes into a
 * [Page] object.
 *
 * @see IPage
 * @see Page
 * @see DetailPage
 */
class PageDeserializer : JsonDeserializer<IPage> {

    /**
     * Deserialize a JSON element into an [IPage] object.
     *
     * @param json The JSON element to deserialize.
     * @param typeOfT The type of the object to deserialize to.
     * @param context The deserialization context.
     * @return The deserialized [IPage] object.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IPage {
        val jsonObject = json.asJsonObject

        // Only the exact string "DetailPage" picks the detail branch. A missing or different
        // __typename gives a plain Page.
        val isDetail = jsonObject.getStringOr("__typename") == "DetailPage"
        // id is the one field read without a fallback. If the key is missing or holds JSON null,
        // this line throws and the whole page fails to deserialize.
        val id = jsonObject["id"].asString
        val title = jsonObject.getStringOr("title")
        // A missing type is passed on as an empty name, so safeValueOf never receives null.
        val type = PageType.safeValueOf(jsonObject.getStringOr("type") ?: "")
        val option = jsonObject.getStringOr("option")
        // These values are read once and shared by both branches, so both page kinds take them
        // from the same keys.
        val lastModified = jsonObject.safeDeserialize<Date>("lastModified", context)
        val attributes = jsonObject.safeDeserialize<PageAttributes>("attributes", context)
        val metadata = jsonObject.safeDeserialize<PageMetadata>("metadata", context)

        // Only the detail branch reads dataSource and stations. A plain Page ignores those keys
        // even when they are present.
        val page: IPage = if (isDetail) {
            val detailPage = DetailPage(
                id = id,
                title = title,
                type = type,
                option = option,
                lastModified = lastModified,
                attributes = attributes,
                pageMetadata = metadata,
                dataSource = jsonObject.safeDeserialize<IItem>("dataSource", context),
                advContext = jsonObject.advContext(context),
                analyticsContext = jsonObject.analyticsContext(context),
                actionButton = jsonObject.actionButton(context),
                requiredChannelRight = jsonObject.requiredChannelRight(),
                subscribedCtaLink = jsonObject.subscribedCtaLink(context),
                parentLink = jsonObject.parentLink(context),
                url = jsonObject.getStringOr("url"),
                ampUrl = jsonObject.getStringOr("ampUrl"),
                areaContainersConnection = jsonObject.areaContainersConnection(context),
                landingAreaContainersConnection = jsonObject.landingConnection(context),
                reactivationAreaContainersConnection = jsonObject.reactivationConnection(context),
                stations = jsonObject.stations(context),
                date = jsonObject.date(context),
                refreshInterval = jsonObject.getIntOr("refreshInterval")
            )

            // Placeholder items take the data source of the detail page they belong to
            detailPage.areaContainersConnection?.areaContainers?.forEach { areaContainerInterface ->
                (areaContainerInterface as? AreaContainer)?.areas?.firstOrNull()?.sections?.forEach { sectionInterface ->
                    (sectionInterface as? Section)?.collections?.forEach { iCollection ->
                        iCollection.itemsConnection?.items?.forEach { item ->
                            if (item is PlaceholderItem) {
                                // Placeholders are reached only through the first area of each
                                // AreaContainer, and only inside Section instances. Any other
                                // container, area or section type is skipped. If the page has no
                                // dataSource, placeholders get null.
                                item.dataSource = detailPage.dataSource
                            }
                        }
                    }
                }
            }

            // The landing connection gets the same placeholder pass as the main connection. The
            // reactivation connection is not walked, so its placeholders keep whatever dataSource
            // they were deserialized with.
            detailPage.landingAreaContainersConnection?.areaContainers?.forEach { areaContainerInterface ->
                (areaContainerInterface as? AreaContainer)?.areas?.firstOrNull()?.sections?.forEach { sectionInterface ->
                    (sectionInterface as? Section)?.collections?.forEach { iCollection ->
                        iCollection.itemsConnection?.items?.forEach { item ->
                            if (item is PlaceholderItem) {
                                item.dataSource = detailPage.dataSource
                            }
                        }
                    }
                }
            }

            // This is the value of the if, so the numbering below runs on the detail page after
            // its placeholders are filled.
            detailPage
        } else {
            // No placeholder pass happens here, because a plain Page has no data source to hand
            // on.
            Page(
                id = id,
                title = title,
                type = type,
                option = option,
                lastModified = lastModified,
                attributes = attributes,
                pageMetadata = metadata,
                advContext = jsonObject.advContext(context),
                analyticsContext = jsonObject.analyticsContext(context),
                actionButton = jsonObject.actionButton(context),
                requiredChannelRight = jsonObject.requiredChannelRight(),
                subscribedCtaLink = jsonObject.subscribedCtaLink(context),
                parentLink = jsonObject.parentLink(context),
                url = jsonObject.getStringOr("url"),
                ampUrl = jsonObject.getStringOr("ampUrl"),
                areaContainersConnection = jsonObject.areaContainersConnection(context),
                landingAreaContainersConnection = jsonObject.landingConnection(context),
                reactivationAreaContainersConnection = jsonObject.reactivationConnection(context),
                date = jsonObject.date(context),
                refreshInterval = jsonObject.getIntOr("refreshInterval")
            )
        }

        // Number the collections of the first area of each container, in order, across the whole connection
        var index = 0
        // The counter runs across all containers rather than restarting per container. Example:
        // container A's first area holds sections with 2 and 1 collections, and container B's
        // holds 3. A's collections get 0, 1, 2 and B's get 3, 4, 5. Collections in later areas or
        // in non-Section sections are not renumbered.
        page.areaContainersConnection?.areaContainers?.forEach { areaContainerInterface ->
            (areaContainerInterface as? AreaContainer)?.areas?.firstOrNull()?.sections?.forEach { sectionInterface ->
                (sectionInterface as? Section)?.collections?.forEach { iCollection ->
                    iCollection.globalIndex = index++
                }
            }
        }

        // The landing connection is numbered on its own, again starting from zero
        var landingIndex = 0
        // This uses a separate counter. Following the example above, the first landing collection
        // gets 0, not 6. The reactivation connection gets no numbering here.
        page.landingAreaContainersConnection?.areaContainers?.forEach { areaContainerInterface ->
            (areaContainerInterface as? AreaContainer)?.areas?.firstOrNull()?.sections?.forEach { sectionInterface ->
                (sectionInterface as? Section)?.collections?.forEach { iCollection ->
                    iCollection.globalIndex = landingIndex++
                }
            }
        }

        // The returned page may be either subtype, so callers that need detail-only fields must
        // check its runtime type.
        return page
    }

    /**
     * This helper and the ones below each read a single top-level key, so both branches read a
     * given field the same way.
     */
    private fun JsonObject.advContext(context: JsonDeserializationContext): AdvContext? =
        safeDeserialize<AdvContext>("advContext", context)

    private fun JsonObject.analyticsContext(context: JsonDeserializationContext): AnalyticsContext? =
        safeDeserialize<AnalyticsContext>("analyticsContext", context)

    private fun JsonObject.actionButton(context: JsonDeserializationContext): ActionButton? =
        safeDeserialize<ActionButton>("actionButton", context)

    /**
     * This is a plain string read, with no context passed, unlike the object-valued helpers.
     */
    private fun JsonObject.requiredChannelRight(): String? = getStringOr("requiredChannelRight")

    private fun JsonObject.subscribedCtaLink(context: JsonDeserializationContext): Link? =
        safeDeserialize<Link>("subscribedCtaLink", context)

    private fun JsonObject.parentLink(context: JsonDeserializationContext): VisualLink? =
        safeDeserialize<VisualLink>("parentLink", context)

    private fun JsonObject.areaContainersConnection(context: JsonDeserializationContext): AreaContainerInterfacesConnection? =
        safeDeserialize<AreaContainerInterfacesConnection>("areaContainersConnection", context)

    /**
     * The key read here is the full landingAreaContainersConnection name, not the helper's shorter
     * name.
     */
    private fun JsonObject.landingConnection(context: JsonDeserializationContext): AreaContainerInterfacesConnection? =
        safeDeserialize<AreaContainerInterfacesConnection>("landingAreaContainersConnection", context)

    /**
     * Both branches store this result but never walk it, unlike the main and landing connections.
     */
    private fun JsonObject.reactivationConnection(context: JsonDeserializationContext): AreaContainerInterfacesConnection? =
        safeDeserialize<AreaContainerInterfacesConnection>("reactivationAreaContainersConnection", context)

    private fun JsonObject.stations(context: JsonDeserializationContext): List<StationItem>? {
        // This is a list read, used only by the detail branch.
        return safeDeserializeList<StationItem>("stations", context)
    }

    /**
     * This date comes from the "date" key and is separate from lastModified, which is read at the
     * top of deserialize.
     */
    private fun JsonObject.date(context: JsonDeserializationContext): Date? =
        safeDeserialize<Date>("date", context)
}
