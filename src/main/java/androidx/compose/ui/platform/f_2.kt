package androidx.compose.ui.platform

/**
 * String building shared by the app's log messages and links: the prefix followed by the value's
 * text ("null" for null).
 */
object f_2 {
    @JvmStatic
    fun a(prefix: String, value: Any?): String = prefix + value
}
