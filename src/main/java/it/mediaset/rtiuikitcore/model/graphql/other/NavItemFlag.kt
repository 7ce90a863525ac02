/*
 * Each nav item flag constant has a rawValue identical to its name, SHOW_MORE or UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

enum class NavItemFlag(val rawValue: String?) {
    SHOW_MORE("SHOW_MORE"),
    UNKNOWN__("UNKNOWN__");
}
