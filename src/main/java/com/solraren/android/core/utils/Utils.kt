@file:JvmName("UtilsKt")

package com.solraren.android.core.utils

import android.graphics.Bitmap

/** True when this app version is one of the blocked ones. */
fun String.isVersionBlocked(blockedVersions: List<String>): Boolean = blockedVersions.any { it == this }

/** The bitmap config, ARGB_8888 when none is given. */
fun Bitmap.Config?.orDefault(): Bitmap.Config = this ?: Bitmap.Config.ARGB_8888
