/*
 * Lists four client platforms: WEB, IOS, ANDROID and TV.
 */
package it.mediaset.rtiuikitcore

enum class Platform {
    WEB,
    IOS,
    ANDROID,
    TV,
}
