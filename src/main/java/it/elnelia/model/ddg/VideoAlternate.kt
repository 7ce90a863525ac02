/*
 * Mutable holder of nullable content, project, URL and id strings plus an external-content flag.
 */
package it.elnelia.model.ddg

class VideoAlternate {
    companion object {
        private const val TAG = "VideoAlternate"
    }
    var ddgContent: String? = null
    var ddgExternalContent: Boolean? = null
    var ddgProject: String? = null
    var ddgUrl: String? = null
    var id: String? = null
}
