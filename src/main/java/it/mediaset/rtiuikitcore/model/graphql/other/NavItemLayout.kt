/*
 * Each nav item layout constant has a rawValue identical to its name, TAG or UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

enum class NavItemLayout(val rawValue: String?) {
    TAG("TAG"),
    UNKNOWN__("UNKNOWN__");
}
