/*
 * The navigation variant constants COLLAPSIBLE and UNKNOWN__ each have a rawValue matching their
 * name.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

enum class NavVariant(val rawValue: String?) {
    COLLAPSIBLE("COLLAPSIBLE"),
    UNKNOWN__("UNKNOWN__");
}
