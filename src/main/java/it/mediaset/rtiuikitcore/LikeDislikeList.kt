/*
 * Additional info that holds two string sets paired in one Pair.
 */
package it.mediaset.rtiuikitcore

data class LikeDislikeList(val likeDislikeList: Pair<Set<String>, Set<String>>) : AdditionalInfo()
