/*
 * Nullable brand name, logo, id and target URL, each defaulting to empty.
 */
package it.elnelia.model.ddg

class DDGContentBrand {
    var brand_name: String? = ""
    var brand_logo: String? = ""
    var id: String? = ""
    var target_url: String? = ""
}
