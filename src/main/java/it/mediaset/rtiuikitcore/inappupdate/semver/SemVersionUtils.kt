package it.mediaset.rtiuikitcore.inappupdate.semver

// Falls back to the default version when the string can't be parsed
internal fun String.toSemVer() =
    try {
        SemVersion.parse(this)
    } catch (e: Throwable) {
        // An unparsable string becomes the default version, so a bad minimum or installed version
        // never throws in comparisons.
        SemVersion()
    }
