/*
 * Tells whether a player was requested automatically or by the user.
 */
package it.mediaset.rtiuikitcore.view_request

enum class PlayerViewRequestCause {
    autoplay,
    userInteraction
}
