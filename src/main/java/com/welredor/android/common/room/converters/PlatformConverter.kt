package com.welredor.android.common.room.converters

/**
 * @suppress
 */
internal object PlatformConverter
