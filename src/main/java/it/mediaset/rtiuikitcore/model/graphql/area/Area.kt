package it.mediaset.rtiuikitcore.model.graphql.area

import com.google.gson.annotations.SerializedName

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface

/**
 * Represents an Area.
 *
 * @param initSections A list of [SectionInterface] objects.
 */
data class Area(
    @SerializedName("sections")
    private val initSections: List<SectionInterface>?
) {

    /**
     * A list of [SectionInterface] objects.
     * This is a mutable list, so it can be changed at runtime.
     */
    private val _sections = initSections?.toMutableList() ?: mutableListOf()
    /**
     * Callers get a fresh copy, so changes only go through updateSections.
     */
    val sections: List<SectionInterface>
        get() = _sections.toList()

    /**
     * Changes the list of sections.
     * The list of sections is cleared and the new list is added.
     *
     * @param updatedSections A list of [SectionInterface] objects.
     */
    fun updateSections(updatedSections: List<SectionInterface>) {
        // Clear before adding so the list ends up equal to updatedSections, with no leftovers; an
        // empty argument leaves no sections.
        _sections.clear()
        _sections.addAll(updatedSections)
    }
}
