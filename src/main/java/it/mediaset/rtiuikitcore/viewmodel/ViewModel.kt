package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.Link

/**
 * Base View Model
 */
interface ViewModel  {

    /**
     * @return the viewModel link
     * */
    val link: Link?

    /**
     * @return the reusableID
     * */
    val reusableID: String

    /**
     * @return the serviceId
     * */
    val serviceId: String?

    /**
     * @return if layout is sidebar supported
     * */
    val isSidebarLayoutSupported: Boolean
        get() = false

    /**
     * Set if layout is inside the sidebar
     * @param isInSidebar
     * */
    fun setLayoutInSidebar(isInSidebar: Boolean) {}
}
