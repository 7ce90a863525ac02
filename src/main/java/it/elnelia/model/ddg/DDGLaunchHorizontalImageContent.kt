/*
 * Plain holder for an image format list, a path, a URL and rwidth/rheight values.
 */
package it.elnelia.model.ddg

class DDGLaunchHorizontalImageContent() {
    var image_format: ArrayList<DDGImageFormat>? = null
    var path: String? = ""
    var rwidth: Int? = 0
    var rheight: Int? = 0
    var url: String? = ""
}
