package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.Media
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.Date

// Turns a JSON object into a podcast item, reading each property in turn
// and logging those that fail or have the wrong type.
class ArticleSourceItemDeserializerHelper {

    private val TAG = "Deserializer"

    /**
     * Builds a PodcastItem from one JSON object. Every property is read on its own, so a missing,
     * malformed or wrongly typed property becomes null and is logged, while the other properties
     * are still read; this method does not throw for a bad property.
     */
    fun deserializeAsPodcastItem(json: JsonObject, context: JsonDeserializationContext): PodcastItem {
        with(json) {
            // Inside with(json), "$this" in every log message is the whole input object, so each
            // message carries the full JSON it came from.
            val analyticsContext = runCatching {
                val value =
                        this.get(
                            "analyticsContext"
                        )
                                ?.let {
                                    // The type argument is Any? rather than ItemAnalyticsContext
                                    // so that a value of another class returned by the context is
                                    // caught by the check below instead of failing at the call.
                                    context.deserialize<Any?>(it, ItemAnalyticsContext::class.java)
                                }
                // A present value of the wrong class is logged here, and the safe cast below then
                // turns it into null.
                if (value != null && value !is ItemAnalyticsContext) {
                    filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"analyticsContext\" in $this" }
                }

                // An absent key gives null without any log. A key holding JSON null is passed to
                // the context, which may also give null.
                value as? ItemAnalyticsContext
            }
                    .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"analyticsContext\" in $this: ${it.message}" } }
                    .getOrNull()

            val author =
                    runCatching {
                        val value =
                                this.get("author")
                                        ?.let {
                                            context.deserialize<Any?>(it, Author::class.java)
                                        }
                        if (value != null && value !is Author) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"author\" in $this" }
                        }

                        value as? Author
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"author\" in $this: ${it.message}" } }
                            .getOrNull()

            val cardAdditionalTitles =
                    runCatching {
                        // An absent key returns null at once and logs nothing; only a present key
                        // reaches the empty or invalid logging below.
                        val raw = this.get("cardAdditionalTitles") ?: return@runCatching null
                        val validList = mutableListOf<VisualLink>()
                        // A lone object instead of an array is accepted and treated as a
                        // one-element list, so ["x"] and "x" give the same result.
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, VisualLink::class.java)
                                // Elements that deserialize to null or to another class are
                                // dropped without a log. For example, an array of three where one
                                // element is bad yields a list of two.
                                if (item is VisualLink) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, VisualLink::class.java)
                            if (single is VisualLink) validList.add(single)
                        }

                        // An empty result is turned into null, so callers never receive an empty
                        // list for this property; "[]" and an array of only bad elements both give
                        // null.
                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            // Separates the "Empty list" log from the "No valid elements" log. A
                            // JSON null value counts as empty; a non-array, non-null value that
                            // did not deserialize counts as having no valid elements.
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"cardAdditionalTitles\" in $this" }
                            } else {
                                filteredLog(
                                        TAG
                                ) { "No valid elements for \"cardAdditionalTitles\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure {
                                // Catches an exception thrown by the context on any element. The
                                // whole list then becomes null, even if earlier elements
                                // deserialized.
                                filteredLog(TAG, it) { "Failed to deserialize list \"cardAdditionalTitles\" in $this: ${it.message}" }
                            }
                            .getOrNull()

            val cardAttributes =
                    runCatching {
                        val value =
                                this.get("cardAttributes")
                                        ?.let { context.deserialize<Any?>(it, CardAttributes::class.java) }
                        if (value != null && value !is CardAttributes) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"cardAttributes\" in $this" }
                        }

                        value as? CardAttributes
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"cardAttributes\" in $this: ${it.message}" } }
                            .getOrNull()

            // Follows the same list rules as cardAdditionalTitles: an absent key gives null with
            // no log, a lone value is wrapped, bad elements are dropped, and an empty result
            // becomes null.
            val cardCtas =
                    runCatching {
                        val raw = this.get("cardCtas") ?: return@runCatching null
                        val validList = mutableListOf<VisualLink>()
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, VisualLink::class.java)
                                if (item is VisualLink) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, VisualLink::class.java)
                            if (single is VisualLink) validList.add(single)
                        }

                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"cardCtas\" in $this" }
                            } else {
                                filteredLog(TAG) { "No valid elements for \"cardCtas\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize list \"cardCtas\" in $this: ${it.message}" } }
                            .getOrNull()

            // The Date comes from whatever Date handling the context has; a string it cannot parse
            // makes the context throw, and that exception is logged as a failure with the value
            // left null.
            val cardDate =
                    runCatching {
                        val value =
                                this.get(
                                                "cardDate"
                                        )
                                        ?.let {
                                            context.deserialize<Any?>(it, Date::class.java)
                                        }
                        if (value != null && value !is Date) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"cardDate\" in $this" }
                        }

                        value as? Date
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"cardDate\" in $this: ${it.message}" } }
                            .getOrNull()

            // Plain scalar fields use getStringOr and getIntOr and are not wrapped in runCatching
            // like the structured fields.
            val cardEyelet = this.getStringOr("cardEyelet")

            // Elements are requested as the IImage interface, so the context has to know how to
            // choose a concrete class. Elements that come back null or of another class are
            // dropped like bad elements in the other lists.
            val cardImages =
                    runCatching {
                        val raw = this.get("cardImages") ?: return@runCatching null
                        val validList = mutableListOf<IImage>()
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, IImage::class.java)
                                if (item is IImage) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, IImage::class.java)
                            if (single is IImage) validList.add(single)
                        }

                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"cardImages\" in $this" }
                            } else {
                                filteredLog(TAG) { "No valid elements for \"cardImages\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize list \"cardImages\" in $this: ${it.message}" } }
                            .getOrNull()

            val cardLink =
                    runCatching {
                        val value =
                                this.get("cardLink")
                                        ?.let { context.deserialize<Any?>(it, Link::class.java) }
                        if (value != null && value !is Link) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"cardLink\" in $this" }
                        }

                        value as? Link
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"cardLink\" in $this: ${it.message}" } }
                            .getOrNull()

            val cardText = this.getStringOr("cardText")
            val cardTitle = this.getStringOr("cardTitle")

            val date =
                    runCatching {
                        val value =
                                this.get(
                                                "date"
                                        )
                                        ?.let {
                                            context.deserialize<Any?>(it, Date::class.java)
                                        }
                        if (value != null && value !is Date) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"date\" in $this" }
                        }

                        value as? Date
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"date\" in $this: ${it.message}" } }
                            .getOrNull()

            val description = this.getStringOr("description")
            // duration is read as an Int, and durationString is read on its own as a String; the
            // two are not checked against each other.
            val duration = this.getIntOr("duration")
            val durationString = this.getStringOr("durationString")
            val eyelet = this.getStringOr("eyelet")
            val id = this.getStringOr("id")

            val media =
                    runCatching {
                        val value =
                                this.get("media")
                                        ?.let {
                                            context.deserialize<Any?>(it, Media::class.java)
                                        }
                        if (value != null && value !is Media) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"media\" in $this" }
                        }

                        value as? Media
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"media\" in $this: ${it.message}" } }
                            .getOrNull()

            val previewContext =
                    runCatching {
                        val value =
                                this.get("previewContext")
                                        ?.let { context.deserialize<Any?>(it, PreviewContext::class.java) }
                        if (value != null && value !is PreviewContext) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"previewContext\" in $this" }
                        }

                        value as? PreviewContext
                    }
                            .onFailure {
                                filteredLog(TAG, it) { "Failed to deserialize \"previewContext\" in $this: ${it.message}" }
                            }
                            .getOrNull()

            val serviceId = this.getStringOr("serviceId")

            // specialTag is a single VisualLink. Unlike cardCtas and cardAdditionalTitles, an
            // array here is not unwrapped and is passed as it is to the context.
            val specialTag =
                    runCatching {
                        val value =
                                this.get("specialTag")
                                        ?.let {
                                            context.deserialize<Any?>(it, VisualLink::class.java)
                                        }
                        if (value != null && value !is VisualLink) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"specialTag\" in $this" }
                        }

                        value as? VisualLink
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"specialTag\" in $this: ${it.message}" } }
                            .getOrNull()

            val subtitle = this.getStringOr("subtitle")

            // Each tag goes through the context as a String, so the result depends on how the
            // context converts non-string elements such as numbers; elements that come back null
            // are dropped.
            val tags =
                    runCatching {
                        val raw = this.get("tags") ?: return@runCatching null
                        val validList = mutableListOf<String>()
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, String::class.java)
                                if (item is String) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, String::class.java)
                            if (single is String) validList.add(single)
                        }

                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"tags\" in $this" }
                            } else {
                                filteredLog(TAG) { "No valid elements for \"tags\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize list \"tags\" in $this: ${it.message}" } }
                            .getOrNull()

            val title = this.getStringOr("title")
            val url = this.getStringOr("url")

            // Every value passed here may be null when its property was absent or failed, except
            // where getStringOr or getIntOr return a default; the constructor has to accept that.
            return PodcastItem(
                    analyticsContext = analyticsContext,
                    author = author,
                    cardAdditionalTitles = cardAdditionalTitles,
                    cardAttributes = cardAttributes,
                    cardCtas = cardCtas,
                    cardDate = cardDate,
                    cardEyelet = cardEyelet,
                    cardImages = cardImages,
                    cardLink = cardLink,
                    cardText = cardText,
                    cardTitle = cardTitle,
                    date = date,
                    description = description,
                    duration = duration,
                    durationString = durationString,
                    eyelet = eyelet,
                    id = id,
                    media = media,
                    previewContext = previewContext,
                    serviceId = serviceId,
                    specialTag = specialTag,
                    subtitle = subtitle,
                    tags = tags,
                    title = title,
                    url = url,
            )
        }
    }
}
