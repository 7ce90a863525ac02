/*
 * Wraps any model as a ViewModel with no service id and no link, and uses the interface defaults
 * for sidebar layout.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

data class GenericFactoryViewModel<T>(
    val model: T
): ViewModel {
    /**
     * Every instance returns the same reusable id, whatever its model.
     */
    override val reusableID: String get() = ""
    override val isSidebarLayoutSupported: Boolean get() = super.isSidebarLayoutSupported
    override fun setLayoutInSidebar(layoutInSidebar: Boolean) = super.setLayoutInSidebar(layoutInSidebar)

    override val serviceId: String? get() = null
    override val link: Link? get() = null
}
