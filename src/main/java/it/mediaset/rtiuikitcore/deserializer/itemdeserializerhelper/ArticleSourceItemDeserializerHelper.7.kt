package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.Date

object ArticleSourceItemDeserializerHelper {
    /**
     * Builds a [RecipeItem] from [json]. List fields accept either an array or a single value;
     * values of the wrong type are dropped, empty lists become null, and any field that fails
     * to deserialize is logged and left null.
     */
    fun deserializeAsRecipeItem(json: JsonObject, context: JsonDeserializationContext): RecipeItem {
        // Scalar strings use getStringOr and bypass the runCatching and logging used for object
        // fields. Their behaviour on a missing or wrongly typed value is whatever getStringOr's
        // default is.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")

        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // The outer runCatching catches anything thrown while deserializing items. One bad element
        // therefore discards the whole list, not just that element, and the error is logged below.
        // The inner runCatching only guards the lookup itself.
        val cardImagesResult = runCatching {
            // A key that is absent makes get return null, which skips the let block. The field
            // ends up null with no log line at all. The "Missing or empty" message below fires
            // only for an explicit JSON null or an empty array.
            runCatching { json.get("cardImages") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    // Items that deserialize to null or to a type other than IImage are dropped
                    // rather than failing the list. So [valid, bad, valid] gives a list of two.
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, IImage::class.java) as? IImage }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                }.ifEmpty { null }
                if (list == null) {
                    // This separates "nothing was sent" (an empty array, or JSON null) from
                    // "values were sent but none were usable". The second case covers an array
                    // whose items all failed the type check, and a single non-null value of the
                    // wrong shape.
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        // The message is built in a lambda, so the full JSON text is only
                        // formatted into a string when filteredLog actually emits it.
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardImages\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardImages\" in $json" }
                    }
                }
                list
            }
        }
        // Logging happens outside the runCatching so that a failure in the log call itself is not
        // mistaken for a deserialization error. The field still ends up null through getOrNull.
        cardImagesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardImages\" in $json: ${it.message}" }
        }
        val cardImages = cardImagesResult.getOrNull()

        val imagesResult = runCatching {
            runCatching { json.get("images") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, IImage::class.java) as? IImage }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"images\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"images\" in $json" }
                    }
                }
                list
            }
        }
        imagesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"images\" in $json: ${it.message}" }
        }
        val images = imagesResult.getOrNull()

        // This is the single-object pattern used for every non-list field. Absent gives null
        // silently, and a wrong type gives null with an "Unexpected type" log. A thrown exception
        // gives null with an "Error deserializing" log.
        val cardLinkResult = runCatching {
            val value = runCatching { json.get("cardLink") }.getOrNull()?.let { context.deserialize<Any?>(it, Link::class.java) }
            // The context may return an object of a different class than requested, for example
            // from a registered adapter for the target type. Such a value is logged and then
            // discarded by the as? cast below.
            if (value != null && value !is Link) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardLink\" in $json" }
            }
            value as? Link
        }
        cardLinkResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardLink\" in $json: ${it.message}" }
        }
        val cardLink = cardLinkResult.getOrNull()

        val cardCtasResult = runCatching {
            runCatching { json.get("cardCtas") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardCtas\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardCtas\" in $json" }
                    }
                }
                list
            }
        }
        cardCtasResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardCtas\" in $json: ${it.message}" }
        }
        val cardCtas = cardCtasResult.getOrNull()
        val cardTime = json.getStringOr("cardTime")

        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        val attributesResult = runCatching {
            // The JSON key is "cardAttributes", but the local value and the constructor slot it
            // fills are named attributes.
            val value = runCatching { json.get("cardAttributes") }.getOrNull()?.let { context.deserialize<Any?>(it, CardAttributes::class.java) }
            if (value != null && value !is CardAttributes) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardAttributes\" in $json" }
            }
            value as? CardAttributes
        }
        attributesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardAttributes\" in $json: ${it.message}" }
        }
        val attributes = attributesResult.getOrNull()

        val analyticsContextResult = runCatching {
            val value = runCatching { json.get("analyticsContext") }.getOrNull()?.let { context.deserialize<Any?>(it, ItemAnalyticsContext::class.java) }
            if (value != null && value !is ItemAnalyticsContext) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"analyticsContext\" in $json" }
            }
            value as? ItemAnalyticsContext
        }
        analyticsContextResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"analyticsContext\" in $json: ${it.message}" }
        }
        val analyticsContext = analyticsContextResult.getOrNull()

        val additionalLabelResult = runCatching {
            val value = runCatching { json.get("additionalLabel") }.getOrNull()?.let { context.deserialize<Any?>(it, Label::class.java) }
            if (value != null && value !is Label) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"additionalLabel\" in $json" }
            }
            value as? Label
        }
        additionalLabelResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"additionalLabel\" in $json: ${it.message}" }
        }
        val additionalLabel = additionalLabelResult.getOrNull()

        val authorResult = runCatching {
            val value = runCatching { json.get("author") }.getOrNull()?.let { context.deserialize<Any?>(it, Author::class.java) }
            if (value != null && value !is Author) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"author\" in $json" }
            }
            value as? Author
        }
        authorResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"author\" in $json: ${it.message}" }
        }
        val author = authorResult.getOrNull()

        val cardAdditionalTitlesResult = runCatching {
            runCatching { json.get("cardAdditionalTitles") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardAdditionalTitles\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardAdditionalTitles\" in $json" }
                    }
                }
                list
            }
        }
        cardAdditionalTitlesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardAdditionalTitles\" in $json: ${it.message}" }
        }
        val cardAdditionalTitles = cardAdditionalTitlesResult.getOrNull()

        val cardDateResult = runCatching {
            // Dates are delegated to the context's Date handling, so the accepted text or number
            // format is set by how the context was configured, not here.
            val value = runCatching { json.get("cardDate") }.getOrNull()?.let { context.deserialize<Any?>(it, Date::class.java) }
            if (value != null && value !is Date) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardDate\" in $json" }
            }
            value as? Date
        }
        cardDateResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardDate\" in $json: ${it.message}" }
        }
        val cardDate = cardDateResult.getOrNull()
        val cardEyelet = json.getStringOr("cardEyelet")

        val cardLiveUpdatesResult = runCatching {
            runCatching { json.get("cardLiveUpdates") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, LiveUpdate::class.java) as? LiveUpdate }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardLiveUpdates\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardLiveUpdates\" in $json" }
                    }
                }
                list
            }
        }
        cardLiveUpdatesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardLiveUpdates\" in $json: ${it.message}" }
        }
        val cardLiveUpdates = cardLiveUpdatesResult.getOrNull()

        val cardPlayerResult = runCatching {
            val value = runCatching { json.get("cardPlayer") }.getOrNull()?.let { context.deserialize<Any?>(it, CardPlayer::class.java) }
            if (value != null && value !is CardPlayer) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardPlayer\" in $json" }
            }
            value as? CardPlayer
        }
        cardPlayerResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardPlayer\" in $json: ${it.message}" }
        }
        val cardPlayer = cardPlayerResult.getOrNull()

        val cardSubTitlesResult = runCatching {
            runCatching { json.get("cardSubTitles") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardSubTitles\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardSubTitles\" in $json" }
                    }
                }
                list
            }
        }
        cardSubTitlesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardSubTitles\" in $json: ${it.message}" }
        }
        val cardSubTitles = cardSubTitlesResult.getOrNull()

        val categoryResult = runCatching {
            runCatching { json.get("category") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, Category::class.java) as? Category }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, Category::class.java) as? Category)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"category\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"category\" in $json" }
                    }
                }
                list
            }
        }
        categoryResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"category\" in $json: ${it.message}" }
        }
        val category = categoryResult.getOrNull()

        val contentResult = runCatching {
            runCatching { json.get("content") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    // Paragraphs are requested through the IItemParagraph interface, so each
                    // item's concrete class depends on the registered paragraph deserializer. An
                    // unsupported item is dropped from the list.
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, IItemParagraph::class.java) as? IItemParagraph }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, IItemParagraph::class.java) as? IItemParagraph)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"content\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"content\" in $json" }
                    }
                }
                list
            }
        }
        contentResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"content\" in $json: ${it.message}" }
        }
        val content = contentResult.getOrNull()

        val dateResult = runCatching {
            // This is the same Date path as cardDate. The two fields are read separately, and
            // either can be null while the other is set.
            val value = runCatching { json.get("date") }.getOrNull()?.let { context.deserialize<Any?>(it, Date::class.java) }
            if (value != null && value !is Date) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"date\" in $json" }
            }
            value as? Date
        }
        dateResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"date\" in $json: ${it.message}" }
        }
        val date = dateResult.getOrNull()
        val eyelet = json.getStringOr("eyelet")

        val liveUpdatesResult = runCatching {
            runCatching { json.get("liveUpdates") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, LiveUpdate::class.java) as? LiveUpdate }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"liveUpdates\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"liveUpdates\" in $json" }
                    }
                }
                list
            }
        }
        liveUpdatesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"liveUpdates\" in $json: ${it.message}" }
        }
        val liveUpdates = liveUpdatesResult.getOrNull()
        // This is an Int, unlike the other scalar fields, which are all read as strings through
        // getStringOr. A missing or unreadable value falls back to whatever getIntOr returns by
        // default.
        val liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval")

        val milestonesResult = runCatching {
            runCatching { json.get("milestones") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    // Milestones reuse the LiveUpdate type and the same list rules as
                    // cardLiveUpdates and liveUpdates. Only the JSON key differs.
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, LiveUpdate::class.java) as? LiveUpdate }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"milestones\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"milestones\" in $json" }
                    }
                }
                list
            }
        }
        milestonesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"milestones\" in $json: ${it.message}" }
        }
        val milestones = milestonesResult.getOrNull()

        // "mainMedia" is read three times, once for each type it may hold
        val mainMediaImageResult = runCatching {
            // A mismatch here only means mainMedia is not an image. The same "Unexpected type"
            // message can be expected for whichever of the three types the element does not hold.
            val value = runCatching { json.get("mainMedia") }.getOrNull()?.let { context.deserialize<Any?>(it, IImage::class.java) }
            if (value != null && value !is IImage) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"mainMedia\" in $json" }
            }
            value as? IImage
        }
        mainMediaImageResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"mainMedia\" in $json: ${it.message}" }
        }
        val mainMediaImage = mainMediaImageResult.getOrNull()

        val mainMediaPlayableResult = runCatching {
            // IPlayableItem and IImage are interfaces, so these calls rely on whatever polymorphic
            // deserializers the context has registered for them.
            val value = runCatching { json.get("mainMedia") }.getOrNull()?.let { context.deserialize<Any?>(it, IPlayableItem::class.java) }
            if (value != null && value !is IPlayableItem) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"mainMedia\" in $json" }
            }
            value as? IPlayableItem
        }
        mainMediaPlayableResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"mainMedia\" in $json: ${it.message}" }
        }
        val mainMediaPlayable = mainMediaPlayableResult.getOrNull()

        val mainMediaGalleryResult = runCatching {
            // GalleryItem is requested as a concrete item type, so this attempt works
            // independently of the two interface-based ones above.
            val value = runCatching { json.get("mainMedia") }.getOrNull()?.let { context.deserialize<Any?>(it, GalleryItem::class.java) }
            if (value != null && value !is GalleryItem) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"mainMedia\" in $json" }
            }
            value as? GalleryItem
        }
        mainMediaGalleryResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"mainMedia\" in $json: ${it.message}" }
        }
        val mainMediaGallery = mainMediaGalleryResult.getOrNull()

        val previewContextResult = runCatching {
            val value = runCatching { json.get("previewContext") }.getOrNull()?.let { context.deserialize<Any?>(it, PreviewContext::class.java) }
            if (value != null && value !is PreviewContext) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"previewContext\" in $json" }
            }
            value as? PreviewContext
        }
        previewContextResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"previewContext\" in $json: ${it.message}" }
        }
        val previewContext = previewContextResult.getOrNull()
        val property = json.getStringOr("property")

        val specialTagResult = runCatching {
            val value = runCatching { json.get("specialTag") }.getOrNull()?.let { context.deserialize<Any?>(it, VisualLink::class.java) }
            if (value != null && value !is VisualLink) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"specialTag\" in $json" }
            }
            value as? VisualLink
        }
        specialTagResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"specialTag\" in $json: ${it.message}" }
        }
        val specialTag = specialTagResult.getOrNull()

        val subtitle = json.getStringOr("subtitle")

        // Tags go through the context as String rather than through getStringOr. Non-string items
        // follow the same drop rules as the other lists, and an all-invalid array gives null with
        // a "No valid items" log.
        val tagsResult = runCatching {
            runCatching { json.get("tags") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, String::class.java) as? String }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, String::class.java) as? String)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"tags\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"tags\" in $json" }
                    }
                }
                list
            }
        }
        tagsResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"tags\" in $json: ${it.message}" }
        }
        val tags = tagsResult.getOrNull()

        val variant = json.getStringOr("variant")

        val cardBadgeLabel = json.getStringOr("cardBadgeLabel")
        val cookingTime = json.getStringOr("cookingTime")
        val difficulty = json.getStringOr("difficulty")
        val preparationTime = json.getStringOr("preparationTime")

        // Arguments are positional, so this order must match the RecipeItem constructor exactly.
        // Several neighbours share a type (the three VisualLink lists, the LiveUpdate lists, the
        // Date pair, the many strings), so a swap would still compile and silently put data in the
        // wrong field.
        return RecipeItem(
            id,
            serviceId,
            cardTitle,
            cardText,
            cardImages,
            images,
            cardLink,
            cardCtas,
            cardTime,
            title,
            url,
            attributes,
            analyticsContext,
            additionalLabel,
            author,
            cardAdditionalTitles,
            cardDate,
            cardEyelet,
            cardLiveUpdates,
            cardPlayer,
            cardSubTitles,
            category,
            content,
            date,
            eyelet,
            liveUpdates,
            liveUpdatesRefreshInterval,
            milestones,
            mainMediaImage,
            mainMediaPlayable,
            mainMediaGallery,
            previewContext,
            property,
            specialTag,
            subtitle,
            tags,
            variant,
            cardBadgeLabel,
            cookingTime,
            difficulty,
            preparationTime,
        )
    }
}
