/*
 * Content model whose strings default to empty and external flag to false.
 */
package it.elnelia.model.ddg

class DDGContent {
    var ddgExternalContent = false
    var ddgContent = ""
    var ddgUrl = ""
    var id = ""
    var ddgProject = ""
}
