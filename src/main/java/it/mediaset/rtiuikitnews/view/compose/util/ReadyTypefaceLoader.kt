/*
 * Lets Compose use an already loaded Typeface as an AndroidFont: the suspending and blocking loads
 * both return the same stored instance at once, ignoring context and font.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.font.AndroidFont

@RequiresApi(Build.VERSION_CODES.O)
internal class ReadyTypefaceLoader(
    val typeface: Typeface,
) : AndroidFont.TypefaceLoader {

    @SuppressLint("WrongThread")
    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? = typeface

    override fun loadBlocking(context: Context, font: AndroidFont): Typeface = typeface
}
