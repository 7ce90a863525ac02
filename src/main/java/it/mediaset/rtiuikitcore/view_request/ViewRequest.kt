/*
 * Declares the two nullable values every view request exposes: page and container size.
 */
package it.mediaset.rtiuikitcore.view_request

import it.mediaset.rtiuikitcore.model.graphql.IPage

interface ViewRequest {

    val page: IPage?
    val containerSize: ContainerSize?
}
