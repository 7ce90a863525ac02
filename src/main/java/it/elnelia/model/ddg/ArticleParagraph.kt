/*
 * Holds nullable title, text and four image strings, each null by default.
 */
package it.elnelia.model.ddg

class ArticleParagraph {
    var title: String? = null
    var image1: String? = null
    var image2: String? = null
    var image3: String? = null
    var text: String? = null
    var image: String? = null
}
