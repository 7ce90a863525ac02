/*
 * Where a paragraph sits within its list of paragraphs.
 */
package it.mediaset.rtiuikitnews.view.paragraph

enum class ParagraphPositionEnum {
    FIRST,
    CENTER,
    LAST,
    ONE_ONLY
}
