@file:JvmName("UrlKt")

package com.veldevik.tgcom.utils

/**
 * @param basePath the base API URL.
 * @param targets the path fragments that will be added to the base URL.
 *
 * @return the constructed URL.
 */
fun buildUrl(basePath: String, vararg targets: String) = "${
    basePath.removeSuffix("/")
}/${
    targets.joinToString(separator = "/") { it }
}"
