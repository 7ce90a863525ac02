/*
 * Exposes the installed app's version as a name and a number.
 */
package it.mediaset.rtiuikitcore.inappupdate

interface IAppVersionProvider {

    val installedAppVersionName: String
    val installedAppVersionNumber: Int
}
