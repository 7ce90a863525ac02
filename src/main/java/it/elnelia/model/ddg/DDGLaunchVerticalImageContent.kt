/*
 * Holds the same five fields as DDGLaunchHorizontalImageContent, in its order.
 */
package it.elnelia.model.ddg

class DDGLaunchVerticalImageContent() {
    var image_format: ArrayList<DDGImageFormat>? = null
    var path: String? = ""
    var rwidth: Int? = 0
    var rheight: Int? = 0
    var url: String? = ""
}
