package it.mediaset.rtiuikitcore.utils

import android.net.Uri

/**
 * Uppercases a lowercase letter at a word start unless whitespace follows it. For example, "a b"
 * stays "a b", but "ab cd" becomes "Ab Cd".
 */
fun String.capitaliseEachWord(): String =
    replace("(\\b[a-z](?!\\s))".toRegex()) { it.value.uppercase() }

/**
 * True if given string is equal at least to one of the strings passed
 */
fun String?.equals(vararg others: String): Boolean {
    if (this == null) return false

    return others.contains(this)
}

fun String.extractUriDomain() = runSafe {
    with (Uri.parse(this)){
        "${this.scheme}://${this.host}"
    }
}

fun String.replaceWithNullable(old: String, newValue: String?, ignoreCase: Boolean = false): String =
        newValue?.let { replace(old, it, ignoreCase) }
                ?: this

/**
 * If endIndex is past the end, it is clamped to the length. A start at or past the end gives "".
 */
fun String.subStringSafe(startIndex: Int, endIndex: Int): String =
        if(startIndex >= this.length){
            ""
        }
        else
            this.substring(startIndex, minOf(endIndex, length))

fun String.toUri(): Uri? = runSafe { Uri.parse(this) }

/**
 * The result of [block], or null when it throws.
 */
inline fun <T> runSafe(block: () -> T): T? = try {
    block()
} catch (e: Throwable) {
    null
}

