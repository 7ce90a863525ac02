/*
 * Lists the two tenants, with lowercase constant names as written.
 */
package it.mediaset.rtiuikitcore

enum class Tenants {
    ita,
    esp
}
