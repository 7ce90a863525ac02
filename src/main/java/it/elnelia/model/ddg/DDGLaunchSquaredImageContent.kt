/*
 * Plain holder for an image format list, a path, a URL, a non-null label and rheight/rwidth
 * values.
 */
package it.elnelia.model.ddg

class DDGLaunchSquaredImageContent() {
    var image_format: ArrayList<DDGImageFormat>? = null
    var path: String? = ""
    var url: String? = ""
    var label: String = ""
    var rheight: Int? = 0
    var rwidth: Int? = 0
}
