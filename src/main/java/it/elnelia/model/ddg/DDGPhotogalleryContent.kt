/*
 * Extends DDGResultInfo with a gallery's fields: a DDGCategory, lists of DDGImage and DDGKeyword,
 * a DDGLaunchHorizontalImageContent, and many nullable strings and flags. It has no methods and,
 * unlike DDGLaunchCategory and DDGLaunchLayout, is not Parcelable.
 */
package it.elnelia.model.ddg

class DDGPhotogalleryContent() : DDGResultInfo() {
    var categories: DDGCategory? = null
    /**
     * The lists start null rather than empty, so check them before iterating.
     */
    var galleryList: ArrayList<DDGImage>? = null
    var keywords: ArrayList<DDGKeyword>? = null
    var launch_horizontal_image: DDGLaunchHorizontalImageContent? = null
    var webURL: String? = ""
    var title: String? = ""
    var text: String? = ""
    var type: String? = ""
    var ddgDate: String? = ""
    var eyelet: String? = ""
    var publicationDate: String? = ""
    var isSlideshow: Boolean? = false
    var id: String? = ""
    var subcategory: String? = ""
    var status: String? = ""
    var credits: String? = ""
    var image426: String? = ""
    var photogalleryType: String? = ""
    var allDevice: Boolean? = false
    var classificationTags: String? = ""
    var fullscreen: Boolean? = false
    var slug: String? = ""
    var reverse: Boolean? = false
    var parentalControl: Boolean? = false
    var launch_text: String? =""
}
