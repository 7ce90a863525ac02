/*
 * Holds an embedded image's width and height as a value type; data-class equality lets any size be
 * compared with the companion's preset slots.
 */
package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Size of an embedded image in dp (width, height); the constants are the fixed slots an embed can
 * take, any other value is the image's own size.
 */
data class ImageSize(val width: Int, val height: Int) {
    companion object {
        val FULL_SIZE = ImageSize(16, 9)
        val LANDSCAPE = ImageSize(368, 131)
        val VERTICAL = ImageSize(152, 216)
        val SMALL_16_9 = ImageSize(152, 86)
        val SMALL_1_1 = ImageSize(152, 152)
    }
}
