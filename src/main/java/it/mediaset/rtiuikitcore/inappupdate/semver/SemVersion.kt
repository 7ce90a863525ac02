/*
 * Parses version strings into three integers and compares them as numbers, field by field, so
 * 4.10.0 ranks above 4.9.3.
 */
package it.mediaset.rtiuikitcore.inappupdate.semver

/**
 * A version number major.minor.patch, ordered field by field; "4.5" reads as 4.5.0 and a suffix
 * after the digits of a field ("24-rc1") is ignored.
 */
internal data class SemVersion(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0
) : Comparable<SemVersion> {

    override fun compareTo(other: SemVersion): Int =
        compareValuesBy(this, other, SemVersion::major, SemVersion::minor, SemVersion::patch)

    companion object {
        /**
         * Throws when [version] has no number or more than three fields.
         */
        fun parse(version: String): SemVersion {
            val fields = version.trim().split('.')
            require(fields.size in 1..3) { "Invalid version: $version" }
            // A field that does not start with a digit, such as "rc1", leaves an empty prefix, and
            // toInt() then throws NumberFormatException; digits past the Int range throw too.
            val numbers = fields.map { field -> field.takeWhile { it.isDigit() }.toInt() }
            // A missing minor or patch field becomes 0; for example "7" gives 7.0.0.
            return SemVersion(numbers[0], numbers.getOrElse(1) { 0 }, numbers.getOrElse(2) { 0 })
        }
    }
}
