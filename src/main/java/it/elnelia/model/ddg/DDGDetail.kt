/*
 * Detail model for one item: strings default to empty and the allDevice and parentalControl flags
 * to false, while nested metainfo, thumbnail, category, subcategory and content objects stay null
 * until set.
 */
package it.elnelia.model.ddg

class DDGDetail {
    var urlWeb = ""
    var ampDescription = ""
    var description = ""
    var title = ""
    var titleSeo = ""
    var duration = ""
    var allDevice = false
    var launchText = ""
    var parentalControl = false
    var subbrand = ""
    var datetime = ""
    var launchTitle = ""
    var descriptionSeo = ""
    var ddgDate = ""
    var season = ""
    var guid = ""
    var metainfo: DDGMetainfo? = null
    var slug = ""
    var callSign = ""
    var thumbnail: DDGThumbnail? = null
    var categories: DDGCategory? = null
    var subCategories: DDGSubcategory? = null
    var id = ""
    var status = ""
    var brand = ""
    var content: DDGContent? = null
}
