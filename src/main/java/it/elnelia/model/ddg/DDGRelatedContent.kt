/*
 * Holds nullable strings that all default to null, plus one non-null Boolean,
 * isDdgExternalContent, which is false by default.
 */
package it.elnelia.model.ddg

class DDGRelatedContent() {
    var ddgContent: String? = null
    var ddgURL: String? = null
    var freeeLinkURL: String? = null
    var id: String? = null
    var image: String? = null
    var isDdgExternalContent = false
    var relatedCategory: String? = null
    var title: String? = null
    var type: String? = null
}
