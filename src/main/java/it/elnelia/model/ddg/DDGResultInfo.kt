/*
 * Plain mutable holder for result counts, a from/to range and paging links, defaulting to zero or
 * null.
 */
package it.elnelia.model.ddg

open class DDGResultInfo {

    var size: Int = 0
    var from: Int = 0
    var to: Int = 0
    var detailLevel: Int = 0
    var totalResult: Int = 0
    var pagingNext: String? = null
    var pagingPrevius: String? = null
}
