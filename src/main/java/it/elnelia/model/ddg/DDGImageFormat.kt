/*
 * Plain holder for one labelled image rendition: its URL and pixel size.
 */
package it.elnelia.model.ddg

class DDGImageFormat() {
    var label : String = ""
    var rwidth : Int = 0
    var rheight : Int = 0
    var url : String = ""
}
