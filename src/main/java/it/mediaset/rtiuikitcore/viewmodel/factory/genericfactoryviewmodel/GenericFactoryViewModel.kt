package it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

/**
 * Wraps any model as a ViewModel; being a data class, equality follows the wrapped model.
 */
internal data class GenericFactoryViewModel<T>(
    val model: T
): ViewModel {
    /**
     * Every instance returns the same empty ID, so this ID cannot tell two wrappers apart.
     */
    override fun getReusableID(): String = ""
    override fun isSidebarLayoutSupported(): Boolean = super.isSidebarLayoutSupported()
    override fun setLayoutInSidebar(layoutInSidebar: Boolean) = super.setLayoutInSidebar(layoutInSidebar)

    override fun getServiceId(): String? = null
    override fun getLink(): Link? = null
}
