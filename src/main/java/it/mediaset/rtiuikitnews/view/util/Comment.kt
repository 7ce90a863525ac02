/*
 * Models comments as a sealed hierarchy in which top-level comments hold their replies, and
 * replies share the same fields but cannot nest further.
 */
package it.mediaset.rtiuikitnews.view.util

sealed interface Comment {
    val id: String
    val commenterName: String
    val commenterAvatarUrl: String?
    val text: String
    val eta: String
    val likes: Int

    /**
     * subCommentsNumber defaults to the size of subComments but can be passed separately, e.g. 12
     * total replies with only 3 in subComments.
     */
    data class TopLevel(
        override val id: String,
        override val commenterName: String,
        override val commenterAvatarUrl: String?,
        override val text: String,
        override val eta: String,
        override val likes: Int,
        val subComments: List<SubLevel>,
        val subCommentsNumber: Int = subComments.size
    ) : Comment

    data class SubLevel(
        override val id: String,
        override val commenterName: String,
        override val commenterAvatarUrl: String?,
        override val text: String,
        override val eta: String,
        override val likes: Int
    ) : Comment
}
