/*
 * Holds one instance each of ArticleSourceItemDeserializerHelper, ItemDeserializerHelper and
 * CollectionDeserializerHelper, created with every SharedDeserializer; the class is open so other
 * deserializers can inherit these helpers as fields.
 */
package it.mediaset.rtiuikitcore.deserializer

import it.mediaset.rtiuikitcore.deserializer.collectiondeserializerhelper.CollectionDeserializerHelper
import it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper.ArticleSourceItemDeserializerHelper
import it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper.ItemDeserializerHelper

open class SharedDeserializer {
    val articleSourceItemDeserializerHelper = ArticleSourceItemDeserializerHelper()
    val itemDeserializerHelper = ItemDeserializerHelper()
    val collectionDeserializerHelper = CollectionDeserializerHelper()
}
