/*
 * Carries the accent color and icon resources used to build media playback notifications, as a
 * Parcelable value.
 */
package it.mediaset.rtiuikitcore.media

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * The pause icon is shown while playback is in the playing state, and the play icon in every other
 * state.
 */
@Parcelize
data class MediaNotificationConfig(@ColorInt val color: Int, @DrawableRes val icon: Int, @DrawableRes val playIcon: Int, @DrawableRes val pauseIcon: Int) : Parcelable
