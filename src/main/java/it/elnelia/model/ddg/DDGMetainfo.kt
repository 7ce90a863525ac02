/*
 * Holds seven non-null strings, each empty by default, with no behaviour.
 */
package it.elnelia.model.ddg

class DDGMetainfo() {
    var date: String = ""
    var lastmodifieddate: String = ""
    var name: String = ""
    var project: String = ""
    var id: String = ""
    var ddgUrl: String = ""
    var status: String = ""
}
