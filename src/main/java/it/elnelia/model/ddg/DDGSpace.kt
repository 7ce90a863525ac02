/*
 * Mutable model of one space that links a brand, a layout and a list of items. Nested objects
 * start null, while text fields start as empty strings and flags start as false.
 */
package it.elnelia.model.ddg

class DDGSpace {
    var contentBrand: DDGContentBrand? = null

    var ddg_space_layout: DDGSpaceLayout? = null

    var items: ArrayList<DDGItem>? = null

    var ddg_content: String? = ""

    var ddg_external_content: Boolean? = false

    var ddg_date: String? = ""

    var ddg_detail: Boolean? = false

    var space_item_id: String? = ""

    var ddg_url: String? = ""

    var ddg_title: String? = ""

    var ddg_project: String? = ""

    var ddgSpaces_status: String? = ""

    var branded: Boolean? = false

    var lastModifiedDate: String? = ""
}
