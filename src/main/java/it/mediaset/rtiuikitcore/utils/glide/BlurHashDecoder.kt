/*
 * Turns a compact BlurHash string into a blurred placeholder bitmap. decode reads the component
 * counts and a quantised maximum from the header, then decodes one DC colour and the AC colours
 * into linear RGB. It then sums cosine basis functions for every pixel and converts the result
 * back to sRGB.
 */
package it.mediaset.rtiuikitcore.utils.glide

import android.graphics.Bitmap
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.withSign

/**
 * Decodes a BlurHash string into a bitmap of the requested size; an invalid hash gives null.
 */
internal object BlurHashDecoder {

    /**
     * The base-83 digit alphabet: a character's index in this string is its digit value.
     */
    private const val CHARS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

    fun decode(data: BlurHashData): Bitmap? {
        val hash = data.hash
        if (hash.length < 6 || data.width <= 0 || data.height <= 0) return null
        val sizeFlag = decode83(hash, 0, 1) ?: return null
        // One character encodes both counts. For example, sizeFlag 21 gives numX 4 and numY 3.
        val numX = sizeFlag % 9 + 1
        val numY = sizeFlag / 9 + 1
        // The hash has two header characters, four for the DC and two for each other component.
        // For 4 by 3 components that is 4 + 2 × 12 = 28.
        if (hash.length != 4 + 2 * numX * numY) return null
        val quantisedMaximum = decode83(hash, 1, 2) ?: return null
        val maximum = (quantisedMaximum + 1) / 166f * data.punch

        // The Array constructor is inline, so each return null inside the lambda exits decode
        // itself.
        val colors = Array(numX * numY) { index ->
            if (index == 0) {
                decodeDc(decode83(hash, 2, 6) ?: return null)
            } else {
                // Component 1 reads characters 6 and 7, and component 2 reads characters 8 and 9.
                val from = 4 + index * 2
                decodeAc(decode83(hash, from, from + 2) ?: return null, maximum)
            }
        }

        // The cost grows with width × height × numX × numY, so large target sizes decode slowly.
        val pixels = IntArray(data.width * data.height)
        for (y in 0 until data.height) {
            for (x in 0 until data.width) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (j in 0 until numY) {
                    for (i in 0 until numX) {
                        val basis = (cos(PI * x * i / data.width) * cos(PI * y * j / data.height)).toFloat()
                        val color = colors[i + j * numX]
                        r += color[0] * basis
                        g += color[1] * basis
                        b += color[2] * basis
                    }
                }
                pixels[x + data.width * y] =
                    (0xFF shl 24) or (linearToSrgb(r) shl 16) or (linearToSrgb(g) shl 8) or linearToSrgb(b)
            }
        }
        return Bitmap.createBitmap(pixels, data.width, data.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Reads the characters from..to-1, most significant first. For example, "10" gives 1 × 83 + 0
     * = 83. A character outside the alphabet gives null.
     */
    private fun decode83(hash: String, from: Int, to: Int): Int? {
        var result = 0
        for (index in from until to) {
            val digit = CHARS.indexOf(hash[index])
            if (digit < 0) return null
            result = result * 83 + digit
        }
        return result
    }

    private fun decodeDc(value: Int): FloatArray = floatArrayOf(
        srgbToLinear(value shr 16),
        srgbToLinear((value shr 8) and 255),
        srgbToLinear(value and 255)
    )

    /**
     * The value holds three base-19 digits. Each digit is moved into -1..1, squared with its sign
     * kept, and scaled by maximum. So digit 9 yields 0 and digit 0 yields -maximum.
     */
    private fun decodeAc(value: Int, maximum: Float): FloatArray = floatArrayOf(
        signedPow2((value / (19 * 19) - 9) / 9f) * maximum,
        signedPow2(((value / 19) % 19 - 9) / 9f) * maximum,
        signedPow2((value % 19 - 9) / 9f) * maximum
    )

    /**
     * For example, -0.5 becomes -0.25.
     */
    private fun signedPow2(value: Float): Float = value.pow(2f).withSign(value.sign)

    private fun srgbToLinear(value: Int): Float {
        val v = value / 255f
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    private fun linearToSrgb(value: Float): Int {
        val v = value.coerceIn(0f, 1f)
        return if (v <= 0.0031308f) {
            (v * 12.92f * 255f + 0.5f).roundToInt()
        } else {
            ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255 + 0.5f).roundToInt()
        }.coerceIn(0, 255)
    }
}
