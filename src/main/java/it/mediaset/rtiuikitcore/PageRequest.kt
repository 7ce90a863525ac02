/*
 * Describes a page to load by id and query type, plus item inserters and section decorations
 * collected before use.
 */
package it.mediaset.rtiuikitcore

open class PageRequest (
    open val id: String,
    open val queryType: PageQueryType = PageQueryType.homepage
){
    internal val itemInserters: MutableList<Inserter<*>> = mutableListOf()
    internal val sectionDecorations: MutableList<SectionDecoration> = mutableListOf()

    /**
     * Both add methods append to a list and return the same instance, so calls chain. Order is
     * kept and duplicates are allowed.
     */
    fun addItemInserter(itemInserter: Inserter<*>): PageRequest {
        itemInserters.add(itemInserter)
        return this
    }

    fun addSectionDecoration(sectionDecoration: SectionDecoration): PageRequest {
        sectionDecorations.add(sectionDecoration)
        return this
    }


    override fun toString(): String {
        return "PageRequest ${queryType.name} with id $id"
    }

}
