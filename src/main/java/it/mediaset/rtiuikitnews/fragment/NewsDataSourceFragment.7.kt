package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Apollo fragment data for a news item. Only __typename and content are non-null, so every other
 * field may be absent from a response and callers must handle null. The list fields may also hold
 * null entries.
 */
data class NewsDataSourceFragment(
  val __typename: String,
  val lastPublished: Any?,
  val uid: String?,
  val datatrack: DataTrackFragment?,
  val reliabilityIndex: DataRankFragment?,
  val slug: String?,
  val peopleLinked: PeopleLinkedFragment?,
  val title: String?,
  val subtitle: String?,
  val sourceCMS: String?,
  val publicUrl: Any?,
  val mainImage: Media?,
  val tagsLinked: TagLinkedFragment?,
  val blocks: List<BlockFragment?>?,
  val content: NewsContentFragment,
  val cards: List<Card?>?,
  val parentProgram: ParentProgram?,
  val grouping: Grouping3?,
  val references: List<References?>?,
  val authors: List<Author?>?,
  val mainMedia: MainMedia?,
  val publishedTimeFormatted: ((a: String) -> String)?
) : Fragment.Data {
}
