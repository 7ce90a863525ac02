/*
 * Plain mutable holder; every text field starts null and isDataVisible starts false.
 */
package it.elnelia.model.ddg

class DDGLatestItem() {

    var title: String? = null
    var data: String? = null
    var text: String? = null
    var time: String? = null
    var isDataVisible = false
    var id: String? = null
    var shareURL: String? = null
}
