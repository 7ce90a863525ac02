/*
 * Turns one page-metadata JSON object into one of three PageMetadata subtypes, chosen by its
 * "__typename" string, and tolerates missing or malformed members instead of failing. Each branch
 * reads the same five members in the same order: colorSchema, images, navItems, headerNav and
 * breadcrumbs. Each member is handed back to the Gson context for its own target type, and its
 * class is checked afterwards. A member that is absent, empty, of the wrong class, or that throws
 * while being read becomes null, and in all but the absent case a message goes to filteredLog, so
 * one bad member never aborts the whole object. Only the fallback branch also reads seriesGuid.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.metadata.GenericMetadata
import it.mediaset.rtiuikitcore.model.graphql.metadata.SeriesMetadata
import it.mediaset.rtiuikitcore.model.graphql.metadata.StationMetadata
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.lang.reflect.Type

/**
 * Implements Gson's JsonDeserializer for PageMetadata and keeps no fields, so each call depends
 * only on its arguments, and one instance can be reused for any number of calls.
 */
class PageMetaDataDeserializer: JsonDeserializer<PageMetadata> {

    /**
     * typeOfT is never consulted: the concrete class comes from __typename alone. Nested members
     * are deserialized back through context, so any adapters the Gson instance has for
     * ColorSchema, IImage, NavItemInterface, Nav and VisualLink run from inside this method.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PageMetadata {
        // Gson's asJsonObject throws if the element is not a JSON object, such as an array or a
        // primitive. This line sits outside every try block, so that failure reaches the caller
        // instead of turning into a null member.
        val jObject = json.asJsonObject
        // The result is compared with two exact, case-sensitive strings below. For example,
        // "stationMetadata" matches neither and falls through to the last branch.
        val typename = jObject.getStringOr("__typename")

        // Within each branch no member's parsing reads another member's result, so the order of
        // the five blocks carries no dependency. Their results only meet in the constructor call
        // at the end.
        return when (typename) {
            "StationMetadata" -> {
                // The try covers the whole member read. An exception thrown by a nested adapter
                // inside context.deserialize is caught below, logged together with its throwable,
                // and leaves colorSchema null rather than aborting the page.
                val colorSchema = try {
                    // JsonObject.get gives Kotlin null when the key is absent, which skips
                    // deserialization and leaves colorSchema null with no log at all. A member
                    // written as JSON null is a JsonNull instance, not Kotlin null, so it is
                    // passed on to the context.
                    val element = runCatching { jObject["colorSchema"] }.getOrNull()
                    // Deserializing as Any? moves the type check to the next line. A result of an
                    // unexpected class is then logged and discarded instead of surfacing as a
                    // ClassCastException.
                    val value = element?.let { context.deserialize<Any?>(it, ColorSchema::class.java) }
                    if (value == null || value is ColorSchema) {
                        // The test just above means this cast cannot fail, because value is either
                        // null or a ColorSchema.
                        value as ColorSchema?
                    } else {
                        // Reached only when the context returned a non-null object of some other
                        // class. The message is passed as a lambda, so the string, including the
                        // full JSON dump of jObject, is built only if filteredLog invokes it.
                        filteredLog(jObject, "Deserializer", message = {
                            buildString {
                                append("Deserialize error: Expected ColorSchema but found ")
                                // The unexpected value, the follow-on text and this builder are
                                // all handed to InteropHelpers.appendValueClass, so what is
                                // written about the value comes from that helper. The member name
                                // and the object are appended after it.
                                InteropHelpers.appendValueClass(value, "\nfor memberName: ", this)
                                append("colorSchema")
                                append(" on object:\n")
                                append(jObject)
                            }
                        })
                        null
                    }
                } catch (throwable: Throwable) {
                    // Catching Throwable covers Errors as well as exceptions such as
                    // JsonParseException. The throwable is passed to filteredLog with a message
                    // naming the member, and the member falls back to null.
                    filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: colorSchema on object:\n$jObject" })
                    null
                }
                // List members differ from single-object members: they accept either a JSON array
                // or one bare value. A bare value is wrapped into a list of at most one element.
                val images = try {
                    val element = runCatching { jObject["images"] }.getOrNull()
                    // An absent key returns null here without logging. A missing images member is
                    // treated as normal, while an empty or unusable one is logged further down.
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // Each array item is deserialized on its own, and an item is dropped
                            // when the context returns null or something that is not an IImage.
                            // For [good, bad, good] the result is a two-item list and nothing is
                            // logged, because the logging below runs only when no item survives.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                // Chooses the log text. An empty array, or a non-array JSON null,
                                // counts as empty data. Anything else that produced no items
                                // counts as wrong data, for example an array whose every item
                                // comes back null or not an IImage, or a bare value the context
                                // cannot turn into an IImage.
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("IImage")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("images")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("IImage")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("images")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            // Both logging paths fall through to here with value still null, so
                            // the member is null after either message.
                            value
                        }
                    } catch (throwable: Throwable) {
                        // A throw from any single item aborts the whole list, because mapNotNull
                        // does not catch. One throwing entry therefore makes images null even when
                        // its other entries were valid.
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: images on object:\n$jObject" })
                        null
                    }
                // Follows the same array-or-single rules as images, with NavItemInterface as the
                // target. If the context cannot produce one, it either returns a non-matching
                // value, which is dropped, or throws, which the catch below turns into a null
                // navItems.
                val navItems = try {
                    val element = runCatching { jObject["navItems"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // Worked case: for navItems [a, b], where only a comes back as a
                            // NavItemInterface, navItems becomes [a] and no message is logged.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, NavItemInterface::class.java) as? NavItemInterface }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, NavItemInterface::class.java) as? NavItemInterface)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                // For navItems written as JSON null, the element is JsonNull and
                                // not an array, so the empty-data text is chosen. For a bare
                                // string that yields no NavItemInterface, the wrong-data text is
                                // chosen.
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("NavItemInterface")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("navItems")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("NavItemInterface")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("navItems")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        // As with images, a throw on one entry discards every entry, so navItems
                        // is null and the throwable is logged under the navItems name.
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: navItems on object:\n$jObject" })
                        null
                    }
                // Follows the same single-object pattern as colorSchema, checked against Nav. A
                // headerNav given as an array is still passed to the context unchanged, and what
                // comes back decides between a Nav, a wrong-class log, or a caught exception.
                val headerNav = try {
                    val element = runCatching { jObject["headerNav"] }.getOrNull()
                    val value = element?.let { context.deserialize<Any?>(it, Nav::class.java) }
                    if (value == null || value is Nav) {
                        value as Nav?
                    } else {
                        filteredLog(jObject, "Deserializer", message = {
                            buildString {
                                append("Deserialize error: Expected Nav but found ")
                                InteropHelpers.appendValueClass(value, "\nfor memberName: ", this)
                                append("headerNav")
                                append(" on object:\n")
                                append(jObject)
                            }
                        })
                        null
                    }
                } catch (throwable: Throwable) {
                    filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: headerNav on object:\n$jObject" })
                    null
                }
                // Read from the JSON key "breadcrumbs" with a lower-case c, although the local is
                // named breadCrumbs. Any rename must keep the key string, both log texts and the
                // constructor argument in step.
                val breadCrumbs = try {
                    val element = runCatching { jObject["breadcrumbs"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // A breadcrumbs member given as one object rather than an array takes
                            // the else path below and becomes a one-element list when it
                            // deserializes to a VisualLink.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                // For "breadcrumbs": [] this picks the empty-data text. For [x,
                                // y], where neither item is a VisualLink, it picks the wrong-data
                                // text. In both cases breadCrumbs ends up null.
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("VisualLink")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("breadcrumbs")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("VisualLink")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("breadcrumbs")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: breadcrumbs on object:\n$jObject" })
                        null
                    }

                // Any of the five arguments may be null here. StationMetadata is built even when
                // every member failed, so the bad input shows in its fields and not in whether an
                // object comes back.
                StationMetadata(
                    colorSchema = colorSchema,
                    images = images,
                    navItems = navItems,
                    headerNav = headerNav,
                    breadcrumbs = breadCrumbs
                )
            }

            "GenericMetadata" -> {
                // Member handling here is identical to the StationMetadata branch, and only the
                // class built at the end differs. A change to one branch's parsing is not picked
                // up by the others and must be copied by hand.
                val colorSchema = try {
                    val element = runCatching { jObject["colorSchema"] }.getOrNull()
                    // For "colorSchema": 5, the context is asked to read a number as a
                    // ColorSchema. It either returns something that fails the class check and is
                    // logged, or throws and is caught below. Both cases leave colorSchema null.
                    val value = element?.let { context.deserialize<Any?>(it, ColorSchema::class.java) }
                    if (value == null || value is ColorSchema) {
                        value as ColorSchema?
                    } else {
                        filteredLog(jObject, "Deserializer", message = {
                            buildString {
                                append("Deserialize error: Expected ColorSchema but found ")
                                InteropHelpers.appendValueClass(value, "\nfor memberName: ", this)
                                append("colorSchema")
                                append(" on object:\n")
                                append(jObject)
                            }
                        })
                        null
                    }
                } catch (throwable: Throwable) {
                    filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: colorSchema on object:\n$jObject" })
                    null
                }
                val images = try {
                    val element = runCatching { jObject["images"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // Items that deserialize to null are dropped silently. With [null,
                            // good], images is [good] and nothing is logged.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                // For "images": null, the element is JsonNull, which is not an
                                // array, so isJsonNull picks the empty-data text. A bare object
                                // that fails to become an IImage picks the wrong-data text.
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("IImage")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("images")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("IImage")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("images")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: images on object:\n$jObject" })
                        null
                    }
                val navItems = try {
                    val element = runCatching { jObject["navItems"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // Only entries whose runtime class implements NavItemInterface are
                            // kept, so a GenericMetadata page can end up with fewer nav items than
                            // its JSON array holds, with no message as long as one survives.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, NavItemInterface::class.java) as? NavItemInterface }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, NavItemInterface::class.java) as? NavItemInterface)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("NavItemInterface")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("navItems")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("NavItemInterface")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("navItems")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: navItems on object:\n$jObject" })
                        null
                    }
                val headerNav = try {
                    val element = runCatching { jObject["headerNav"] }.getOrNull()
                    val value = element?.let { context.deserialize<Any?>(it, Nav::class.java) }
                    // A headerNav whose context result is a Nav subclass passes the is check and
                    // is kept as is.
                    if (value == null || value is Nav) {
                        value as Nav?
                    } else {
                        filteredLog(jObject, "Deserializer", message = {
                            buildString {
                                append("Deserialize error: Expected Nav but found ")
                                InteropHelpers.appendValueClass(value, "\nfor memberName: ", this)
                                append("headerNav")
                                append(" on object:\n")
                                append(jObject)
                            }
                        })
                        null
                    }
                } catch (throwable: Throwable) {
                    filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: headerNav on object:\n$jObject" })
                    null
                }
                val breadCrumbs = try {
                    val element = runCatching { jObject["breadcrumbs"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // Same per-item filtering as the other list members: for a breadcrumbs
                            // array of three entries where one comes back as something other than
                            // a VisualLink, breadCrumbs holds the other two.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("VisualLink")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("breadcrumbs")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("VisualLink")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("breadcrumbs")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: breadcrumbs on object:\n$jObject" })
                        null
                    }

                // For the same JSON members, GenericMetadata receives exactly the values
                // StationMetadata would, and only the __typename string separates the two.
                GenericMetadata(
                    colorSchema = colorSchema,
                    images = images,
                    navItems = navItems,
                    headerNav = headerNav,
                    breadcrumbs = breadCrumbs
                )
            }

            // any other __typename is read as series metadata
            else -> {
                // This branch also receives a __typename that matches neither string above. A
                // payload of any other kind is therefore read as series metadata through the same
                // five member blocks.
                val colorSchema = try {
                    val element = runCatching { jObject["colorSchema"] }.getOrNull()
                    // A missing colorSchema key never reaches the context, so SeriesMetadata gets
                    // null for it without any message.
                    val value = element?.let { context.deserialize<Any?>(it, ColorSchema::class.java) }
                    if (value == null || value is ColorSchema) {
                        value as ColorSchema?
                    } else {
                        filteredLog(jObject, "Deserializer", message = {
                            buildString {
                                append("Deserialize error: Expected ColorSchema but found ")
                                InteropHelpers.appendValueClass(value, "\nfor memberName: ", this)
                                append("colorSchema")
                                append(" on object:\n")
                                append(jObject)
                            }
                        })
                        null
                    }
                } catch (throwable: Throwable) {
                    filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: colorSchema on object:\n$jObject" })
                    null
                }
                val images = try {
                    val element = runCatching { jObject["images"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // Item filtering and the empty-to-null rule match the earlier
                            // branches, so a series page with "images": [] gets null images and an
                            // empty-data message.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("IImage")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("images")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("IImage")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("images")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: images on object:\n$jObject" })
                        null
                    }
                val navItems = try {
                    val element = runCatching { jObject["navItems"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, NavItemInterface::class.java) as? NavItemInterface }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, NavItemInterface::class.java) as? NavItemInterface)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                // Worked case: "navItems": {} is not an array and not JsonNull, so
                                // if the context yields nothing usable for it, the wrong-data text
                                // is logged rather than the empty-data text.
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("NavItemInterface")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("navItems")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("NavItemInterface")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("navItems")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        // As in the other branches, one throwing nav item discards the whole list
                        // for this page.
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: navItems on object:\n$jObject" })
                        null
                    }
                val headerNav = try {
                    // An absent headerNav key gives null with no log, the same as colorSchema,
                    // since the let block never runs.
                    val element = runCatching { jObject["headerNav"] }.getOrNull()
                    val value = element?.let { context.deserialize<Any?>(it, Nav::class.java) }
                    if (value == null || value is Nav) {
                        value as Nav?
                    } else {
                        filteredLog(jObject, "Deserializer", message = {
                            buildString {
                                append("Deserialize error: Expected Nav but found ")
                                InteropHelpers.appendValueClass(value, "\nfor memberName: ", this)
                                append("headerNav")
                                append(" on object:\n")
                                append(jObject)
                            }
                        })
                        null
                    }
                } catch (throwable: Throwable) {
                    filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: headerNav on object:\n$jObject" })
                    null
                }
                val breadCrumbs = try {
                    val element = runCatching { jObject["breadcrumbs"] }.getOrNull()
                    if (element == null) {
                        null
                    } else {
                        val value = if (element.isJsonArray) {
                            // A single valid breadcrumbs entry and an array holding just that
                            // entry produce the same one-element list.
                            element.asJsonArray.mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                        } else {
                            listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                        }.takeIf { it.isNotEmpty() }
                        if (value == null) {
                                if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("VisualLink")
                                            append(" elements for list but found empty data")
                                            append("\nfor memberName: ")
                                            append("breadcrumbs")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                } else {
                                    filteredLog(jObject, "Deserializer", message = {
                                        buildString {
                                            append("Deserialize error: Expected ")
                                            append("VisualLink")
                                            append(" elements for list but found wrong data")
                                            append("\nfor memberName: ")
                                            append("breadcrumbs")
                                            append(" on object:\n")
                                            append(jObject)
                                        }
                                    })
                                }
                            }
                            value
                        }
                    } catch (throwable: Throwable) {
                        // A throw here leaves breadCrumbs null while the members read before it
                        // keep their values, because each member has its own try.
                        filteredLog(jObject, "Deserializer", throwable, { "Deserialize error: breadcrumbs on object:\n$jObject" })
                        null
                    }
                // seriesGuid is read outside any try block, unlike the five members above.
                // Whatever getStringOr does with a missing or non-string value decides the outcome
                // here, and an exception from it would reach the caller.
                val seriesGuid = jObject.getStringOr("seriesGuid")

                // SeriesMetadata is the only subtype built with a sixth argument. It is created
                // even when seriesGuid and all five other members came out null.
                SeriesMetadata(
                    colorSchema = colorSchema,
                    images = images,
                    navItems = navItems,
                    headerNav = headerNav,
                    breadcrumbs = breadCrumbs,
                    seriesGuid = seriesGuid,
                )
            }
        }
    }
}
