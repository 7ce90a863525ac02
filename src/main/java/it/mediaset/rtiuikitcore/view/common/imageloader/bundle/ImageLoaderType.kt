/*
 * Lists the image loaders a bundle can request, with AUTOMATIC as the bundle default.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.bundle

enum class ImageLoaderType {
    GLIDE,
    COIL,
    RES_ID,
    GLIDE_LEGACY,
    AUTOMATIC
}
