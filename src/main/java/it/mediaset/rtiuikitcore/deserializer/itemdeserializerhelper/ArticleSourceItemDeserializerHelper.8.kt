package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.StaticItem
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

// Reads the fields of a JSON card object, one by one, and builds a StaticItem from them.
class ArticleSourceItemDeserializerHelper {
    /**
     * Builds one StaticItem from a card object. Every nested field is read on its own inside
     * runCatching, so a field that throws during deserialization is logged and left null while the
     * rest of the card is still built. Plain string and int fields go through getStringOr and
     * getIntOr instead.
     */
    fun deserializeAsStaticItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): StaticItem {
        // Argument order here only sets evaluation order. Each field is independent of the others,
        // so reordering them changes nothing but the order of log lines.
        return StaticItem(
            id = json.getStringOr("id"),
            serviceId = json.getStringOr("serviceId"),
            cardTitle = json.getStringOr("cardTitle"),
            cardText = json.getStringOr("cardText"),
            cardImages = runCatching {
                // A missing "cardImages" key makes JsonObject.get return null, and the field stays
                // null with no log. A present key, even JSON null, goes on to deserialization.
                when (val cardImagesField = runCatching { json.get("cardImages") }.getOrNull()) {
                    null -> null
                    else -> when {
                        // An array is deserialized item by item. Items that don't come back as
                        // IImage, including null results, are dropped without stopping the rest,
                        // so [good, bad, good] gives a two-element list.
                        cardImagesField.isJsonArray -> buildList<IImage> {
                            for (item in cardImagesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, IImage::class.java)) {
                                    is IImage -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardImages item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardImagesField, IImage::class.java)) {
                            is IImage -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            // This only chooses the log message once the result is null. An empty
                            // array or JSON null gives "Empty list". Any other value means items
                            // were present but all were rejected, which gives "No valid items".
                            if (if (cardImagesField.isJsonArray) cardImagesField.asJsonArray.isEmpty() else cardImagesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardImages\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardImages\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardImages\" in $json: ${it.message}" }
            }.getOrNull(),
            images = runCatching {
                // Same shape as cardImages. A missing "images" key stays null without a log, an
                // empty or unusable value becomes null with a log, and a single non-array value
                // becomes a one-element list.
                when (val imagesField = runCatching { json.get("images") }.getOrNull()) {
                    null -> null
                    else -> when {
                        imagesField.isJsonArray -> buildList<IImage> {
                            for (item in imagesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, IImage::class.java)) {
                                    is IImage -> add(objectItem)
                                    else -> {
                                        // unexpected type for images item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(imagesField, IImage::class.java)) {
                            is IImage -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (imagesField.isJsonArray) imagesField.asJsonArray.isEmpty() else imagesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"images\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"images\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"images\" in $json: ${it.message}" }
            }.getOrNull(),
            cardLink = runCatching {
                // A missing "cardLink" gives null without a log. A value that deserializes to
                // something other than Link is logged with its class name and dropped.
                when (val field = runCatching { json.get("cardLink") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, Link::class.java)) {
                        is Link -> field1
                        else -> {
                            // A null result, for example from a JSON null, is dropped without a
                            // log. Only a non-null object of the wrong class is reported.
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"cardLink\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardLink\" in $json: ${it.message}" }
            }.getOrNull(),
            cardCtas = runCatching {
                // The same list rules as cardImages, with VisualLink elements. A lone object in
                // "cardCtas" becomes a one-element list.
                when (val cardCtasField = runCatching { json.get("cardCtas") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardCtasField.isJsonArray -> buildList<VisualLink> {
                            for (item in cardCtasField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, VisualLink::class.java)) {
                                    is VisualLink -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardCtas item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardCtasField, VisualLink::class.java)) {
                            is VisualLink -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardCtasField.isJsonArray) cardCtasField.asJsonArray.isEmpty() else cardCtasField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardCtas\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardCtas\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardCtas\" in $json: ${it.message}" }
            }.getOrNull(),
            cardTime = json.getStringOr("cardTime"),
            title = json.getStringOr("title"),
            url = json.getStringOr("url"),
            cardAttributes = runCatching {
                // A single-object field read through the context, so the CardAttributes mapping is
                // whatever is registered with Gson. A result of a wrong type or a throw leaves it
                // null.
                when (val field = runCatching { json.get("cardAttributes") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, CardAttributes::class.java)) {
                        is CardAttributes -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"cardAttributes\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardAttributes\" in $json: ${it.message}" }
            }.getOrNull(),
            analyticsContext = runCatching {
                // Same single-object pattern as cardLink, with ItemAnalyticsContext as the target
                // type.
                when (val field = runCatching { json.get("analyticsContext") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, ItemAnalyticsContext::class.java)) {
                        is ItemAnalyticsContext -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"analyticsContext\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"analyticsContext\" in $json: ${it.message}" }
            }.getOrNull(),
            additionalLabel = runCatching {
                // Same single-object pattern, with Label as the target type.
                when (val field = runCatching { json.get("additionalLabel") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, Label::class.java)) {
                        is Label -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"additionalLabel\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"additionalLabel\" in $json: ${it.message}" }
            }.getOrNull(),
            author = runCatching {
                // Same single-object pattern, with Author as the target type.
                when (val field = runCatching { json.get("author") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, Author::class.java)) {
                        is Author -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"author\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"author\" in $json: ${it.message}" }
            }.getOrNull(),
            cardAdditionalTitles = runCatching {
                // Same list rules, with VisualLink elements. A lone object is wrapped, and an
                // empty result is stored as null.
                when (val cardAdditionalTitlesField = runCatching { json.get("cardAdditionalTitles") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardAdditionalTitlesField.isJsonArray -> buildList<VisualLink> {
                            for (item in cardAdditionalTitlesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, VisualLink::class.java)) {
                                    is VisualLink -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardAdditionalTitles item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardAdditionalTitlesField, VisualLink::class.java)) {
                            is VisualLink -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardAdditionalTitlesField.isJsonArray) cardAdditionalTitlesField.asJsonArray.isEmpty() else cardAdditionalTitlesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardAdditionalTitles\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardAdditionalTitles\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardAdditionalTitles\" in $json: ${it.message}" }
            }.getOrNull(),
            cardDate = runCatching {
                // Parsing "cardDate" depends on the Date adapter registered in the Gson context. A
                // string it can't parse throws and is logged here, and cardDate is left null.
                when (val field = runCatching { json.get("cardDate") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, Date::class.java)) {
                        is Date -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"cardDate\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardDate\" in $json: ${it.message}" }
            }.getOrNull(),
            cardEyelet = json.getStringOr("cardEyelet"),
            cardLiveUpdates = runCatching {
                // Same list rules, with LiveUpdate elements.
                when (val cardLiveUpdatesField = runCatching { json.get("cardLiveUpdates") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardLiveUpdatesField.isJsonArray -> buildList<LiveUpdate> {
                            for (item in cardLiveUpdatesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, LiveUpdate::class.java)) {
                                    is LiveUpdate -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardLiveUpdates item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardLiveUpdatesField, LiveUpdate::class.java)) {
                            is LiveUpdate -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardLiveUpdatesField.isJsonArray) cardLiveUpdatesField.asJsonArray.isEmpty() else cardLiveUpdatesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardLiveUpdates\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardLiveUpdates\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardLiveUpdates\" in $json: ${it.message}" }
            }.getOrNull(),
            cardPlayer = runCatching {
                // Same single-object pattern, with CardPlayer as the target type.
                when (val field = runCatching { json.get("cardPlayer") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, CardPlayer::class.java)) {
                        is CardPlayer -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"cardPlayer\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardPlayer\" in $json: ${it.message}" }
            }.getOrNull(),
            cardSubTitles = runCatching {
                // Same list rules, with VisualLink elements.
                when (val cardSubTitlesField = runCatching { json.get("cardSubTitles") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardSubTitlesField.isJsonArray -> buildList<VisualLink> {
                            for (item in cardSubTitlesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, VisualLink::class.java)) {
                                    is VisualLink -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardSubTitles item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardSubTitlesField, VisualLink::class.java)) {
                            is VisualLink -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardSubTitlesField.isJsonArray) cardSubTitlesField.asJsonArray.isEmpty() else cardSubTitlesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardSubTitles\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardSubTitles\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardSubTitles\" in $json: ${it.message}" }
            }.getOrNull(),
            category = runCatching {
                // "category" is kept as a list even though the key is singular. A lone object
                // becomes a one-element list of Category.
                when (val categoryField = runCatching { json.get("category") }.getOrNull()) {
                    null -> null
                    else -> when {
                        categoryField.isJsonArray -> buildList<Category> {
                            for (item in categoryField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, Category::class.java)) {
                                    is Category -> add(objectItem)
                                    else -> {
                                        // unexpected type for category item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(categoryField, Category::class.java)) {
                            is Category -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (categoryField.isJsonArray) categoryField.asJsonArray.isEmpty() else categoryField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"category\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"category\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"category\" in $json: ${it.message}" }
            }.getOrNull(),
            content = runCatching {
                // Each paragraph is deserialized as IItemParagraph, so which concrete paragraph
                // type is built depends on the adapter registered for that type. Paragraphs it
                // doesn't return as IItemParagraph are skipped, and the others keep their order.
                when (val contentField = runCatching { json.get("content") }.getOrNull()) {
                    null -> null
                    else -> when {
                        contentField.isJsonArray -> buildList<IItemParagraph> {
                            for (item in contentField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, IItemParagraph::class.java)) {
                                    is IItemParagraph -> add(objectItem)
                                    else -> {
                                        // unexpected type for content item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(contentField, IItemParagraph::class.java)) {
                            is IItemParagraph -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (contentField.isJsonArray) contentField.asJsonArray.isEmpty() else contentField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"content\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"content\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"content\" in $json: ${it.message}" }
            }.getOrNull(),
            date = runCatching {
                // Same Date handling as cardDate. Format rules come from the registered Date
                // adapter.
                when (val field = runCatching { json.get("date") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, Date::class.java)) {
                        is Date -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"date\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"date\" in $json: ${it.message}" }
            }.getOrNull(),
            eyelet = json.getStringOr("eyelet"),
            liveUpdates = runCatching {
                // Same list rules, with LiveUpdate elements.
                when (val liveUpdatesField = runCatching { json.get("liveUpdates") }.getOrNull()) {
                    null -> null
                    else -> when {
                        liveUpdatesField.isJsonArray -> buildList<LiveUpdate> {
                            for (item in liveUpdatesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, LiveUpdate::class.java)) {
                                    is LiveUpdate -> add(objectItem)
                                    else -> {
                                        // unexpected type for liveUpdates item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(liveUpdatesField, LiveUpdate::class.java)) {
                            is LiveUpdate -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (liveUpdatesField.isJsonArray) liveUpdatesField.asJsonArray.isEmpty() else liveUpdatesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"liveUpdates\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"liveUpdates\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"liveUpdates\" in $json: ${it.message}" }
            }.getOrNull(),
            liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval"),
            milestones = runCatching {
                // "milestones" also uses LiveUpdate as its element type, under the same list
                // rules.
                when (val milestonesField = runCatching { json.get("milestones") }.getOrNull()) {
                    null -> null
                    else -> when {
                        milestonesField.isJsonArray -> buildList<LiveUpdate> {
                            for (item in milestonesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, LiveUpdate::class.java)) {
                                    is LiveUpdate -> add(objectItem)
                                    else -> {
                                        // unexpected type for milestones item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(milestonesField, LiveUpdate::class.java)) {
                            is LiveUpdate -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (milestonesField.isJsonArray) milestonesField.asJsonArray.isEmpty() else milestonesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"milestones\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"milestones\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"milestones\" in $json: ${it.message}" }
            }.getOrNull(),
            mainMediaImage = runCatching {
                // The first of three reads of "mainMedia", each with a different target type:
                // IImage here, then IPlayableItem, then GalleryItem. Each read is tried
                // separately, and a throw in one leaves the other two untouched.
                when (val field = runCatching { json.get("mainMedia") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, IImage::class.java)) {
                        is IImage -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"mainMedia\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"mainMedia\" in $json: ${it.message}" }
            }.getOrNull(),
            mainMediaPlayable = runCatching {
                // "mainMedia" is deserialized a second time, here as IPlayableItem. The same JSON
                // fills mainMediaImage, mainMediaPlayable and mainMediaGallery, and normally only
                // the matching type is kept. When the deserializer returns an object of another
                // type, this branch logs "Unexpected type" and leaves the field null, so one
                // mainMedia value can log up to two of these lines.
                when (val field = runCatching { json.get("mainMedia") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, IPlayableItem::class.java)) {
                        is IPlayableItem -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"mainMedia\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"mainMedia\" in $json: ${it.message}" }
            }.getOrNull(),
            mainMediaGallery = runCatching {
                // The third read of "mainMedia", as GalleryItem. A failure here is logged under
                // the same "mainMedia" name as the other two, so the log alone doesn't show which
                // target type failed.
                when (val field = runCatching { json.get("mainMedia") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, GalleryItem::class.java)) {
                        is GalleryItem -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"mainMedia\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"mainMedia\" in $json: ${it.message}" }
            }.getOrNull(),
            previewContext = runCatching {
                // Same single-object pattern, with PreviewContext as the target type.
                when (val field = runCatching { json.get("previewContext") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, PreviewContext::class.java)) {
                        is PreviewContext -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"previewContext\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"previewContext\" in $json: ${it.message}" }
            }.getOrNull(),
            property = json.getStringOr("property"),
            specialTag = runCatching {
                // A single VisualLink, unlike the list-valued VisualLink fields above. An array
                // here would not be built as a VisualLink.
                when (val field = runCatching { json.get("specialTag") }.getOrNull()) {
                    null -> null
                    else -> when (val field1 = context.deserialize<Any?>(field, VisualLink::class.java)) {
                        is VisualLink -> field1
                        else -> {
                            if (field1 != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${field1.javaClass.name} for \"specialTag\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"specialTag\" in $json: ${it.message}" }
            }.getOrNull(),
            subtitle = json.getStringOr("subtitle"),
            tags = runCatching {
                // Each tag is deserialized as String. Elements that come back as something else or
                // as null are skipped. A bare string value becomes a one-tag list.
                when (val tagsField = runCatching { json.get("tags") }.getOrNull()) {
                    null -> null
                    else -> when {
                        tagsField.isJsonArray -> buildList<String> {
                            for (item in tagsField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, String::class.java)) {
                                    is String -> add(objectItem)
                                    else -> {
                                        // unexpected type for tags item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(tagsField, String::class.java)) {
                            is String -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        // Same message choice as the other lists. An empty array or JSON null logs
                        // "Empty list", and anything else that left no tags logs "No valid items".
                        if (it == null) {
                            if (if (tagsField.isJsonArray) tagsField.asJsonArray.isEmpty() else tagsField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"tags\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"tags\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"tags\" in $json: ${it.message}" }
            }.getOrNull(),
            variant = json.getStringOr("variant")
        )
    }

}
