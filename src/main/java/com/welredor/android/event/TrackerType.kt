/*
 * Names the three tracker kinds: page, media and ad.
 */
package com.welredor.android.event

enum class TrackerType {
    PAGE, MEDIA, AD
}
