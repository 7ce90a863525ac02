package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The selection state lives in a MutableStateFlow whose default starts at false. It is part of
 * equals and hashCode, so the flow instance affects equality.
 */
data class LiveUpdate(
    val datetime: Date?,
    val title: String?,
    val id: String?,
    val milestone: Boolean?,
    val content: List<IItemParagraph>?,
    @Transient val isSelectedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
): Serializable {
    /**
     * The flow is not written with the update, so a read copy starts unselected.
     */
    private fun readResolve(): Any = copy(isSelectedFlow = MutableStateFlow(false))

    /**
     * Reads the current flow value, so it reflects changes made through isSelectedFlow.
     */
    val isSelected : Boolean get() = isSelectedFlow.value
}
