/*
 * The three container modes; being sealed, a when over them needs no else branch.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state

sealed interface CollapsibleContainerStatus {

    data object Maximized: CollapsibleContainerStatus

    data object Minimized: CollapsibleContainerStatus

    data object Closed: CollapsibleContainerStatus

}
