/*
 * Describes a link: a value with its type and target, plus an optional referenced entity, a
 * behavior string and an action. The companion holds the known action names, an action parameter
 * key and the behavior strings.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import java.io.Serializable

data class Link(
    val value: String?,
    val type: LinkType?,
    val target: LinkTarget?,
    val referenceType: ReferenceType? = null,
    var referenceId: String? = null,
    val behavior: String? = null,
    val action: Action? = null
) : Serializable {

    companion object {
        const val ACTION_ADD_FAVORITE = "add_favorite"
        const val ACTION_REMOVE_FAVORITE = "remove_favorite"
        const val ACTION_GALLERY_FULLSCREEN = "gallery_fullscreen"
        const val ACTION_SHARE = "share"

        /**
         * A parameter key for an action, not an action name.
         */
        const val ACTION_PARAMS_KEY_SCROLL_MILESTONE_ID = "scroll_milestone_id"

        //Behavior
        const val BEHAVIOR_RESTART = "restart"
        const val BEHAVIOR_FULLSCREEN = "fullscreen"
        /**
         * The string puts the two words in the reverse order of the constant's name, so compare
         * against the constant rather than a rebuilt string.
         */
        const val BEHAVIOR_RESTART_FULLSCREEN = "fullscreenrestart"
    }
}
