/*
 * Carries only the page and container size, both defaulting to null.
 */
package it.mediaset.rtiuikitcore.view_request

import it.mediaset.rtiuikitcore.model.graphql.IPage

data class QuizLiveRequest(override val page: IPage? = null,
                           override val containerSize: ContainerSize? = null) : ViewRequest
