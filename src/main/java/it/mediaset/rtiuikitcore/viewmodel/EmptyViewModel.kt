/*
 * Implements ViewModel with no link, no service id and an empty reusable ID.
 */
package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.Link

/**
 * Empty viewmodel
 *
 * */
class EmptyViewModel(): ViewModel {
    override val link: Link? = null
    override val serviceId: String? = null
    override val reusableID: String = ""
}
