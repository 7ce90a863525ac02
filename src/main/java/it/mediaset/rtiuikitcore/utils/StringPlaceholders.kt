package it.mediaset.rtiuikitcore.utils

/**
 * String with placeholder like this will be replaced at runtime with right values
 *
 * Example:
 * fun String.getSection(value: String): String {
 *    return replace(StringPlaceholders.PARAM_1, value)
 * }
 */
object StringPlaceholders {

    // Placeholder
    const val PARAM_1 = "{PARAM1}"
    /**
     * Each token must be replaced literally, braces included, to match.
     */
    const val PARAM_2 = "{PARAM2}"
    const val PARAM_3 = "{PARAM3}"
    const val PARAM_4 = "{PARAM4}"

}
