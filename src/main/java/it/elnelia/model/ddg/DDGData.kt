/*
 * Open data model of nullable metadata strings and a DDGSpace list, all defaulting to null.
 */
package it.elnelia.model.ddg

open class DDGData {
    var lastModifiedDate: String? = null
    var data_type: String? = null
    var data_status: String? = null
    var spaces: MutableList<DDGSpace>? = null
    var data_id: String? = null
    var header: String? = null
    var ddg_date: String? = null
}
