/*
 * Names three container size classes that a view request may carry.
 */
package it.mediaset.rtiuikitcore.view_request

enum class ContainerSize {
    small, medium, large
}
