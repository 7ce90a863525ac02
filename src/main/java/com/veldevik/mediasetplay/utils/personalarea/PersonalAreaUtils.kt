/*
 * Exposes the device's Android release string and a fixed version number.
 */
package com.veldevik.mediasetplay.utils.personalarea

import android.os.Build

val release = Build.VERSION.RELEASE
val personalAreaVersion = 0
