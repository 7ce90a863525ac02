/*
 * Mutable article model extending DDGResultInfo with nullable fields; type and title are open for
 * subclasses to override.
 */
package it.elnelia.model.ddg

open class DDGArticleContent: DDGResultInfo() {
    var webURL: String? = null
    var webShortURL: String? = null
    var subcategory: String? = null
    var category: String? = null
    open var type: String? = null
    var bolt: String? = null
    var ddgDate: String? = null
    var articleParagraphList: MutableList<ArticleParagraph>? = null
    var id: String? = null
    open var title: String? = null
    var image: String? = null
    var argument: String? = null
    var tags: String? = null
    /**
     * The setter is private, so callers fill this only through setTagsObj with a comma-separated
     * string.
     */
    var tagsObj: List<String>? = null
        private set

    // Splits the comma-separated tags, dropping trailing empty entries
    fun setTagsObj(tagsObj: String) {
        val list = ArrayList<String>()
        // For "a,,b," the split yields a, empty, b, empty; only the trailing empty goes, giving
        // [a, "", b], untrimmed.
        for (tag in tagsObj.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            list.add(tag)
        this.tagsObj = list
    }
    var keywords: String? = null
    var eyelet: String? = null
    var status: String? = null
    var amp_url: String? = null
    var relatedContentList: MutableList<DDGRelatedContent>? = null
    var publicationDate: String? = null
}
