package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only __typename is a property of this class, so its own equality and hash ignore every nested
 * type declared inside it.
 */
data class NewsItemsConnectionFragment(
  public val __typename: String,
) : Fragment.Data {
  /**
   * Page metadata. hasNextPage is the only field that can never be null; every other field besides
   * __typename may be null.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageCount: Int?,
    public val hasNextPage: Boolean,
    public val endCursor: String?,
    public val context: String?,
    public val page: Int?,
  ) {
    /**
     * Fields print in declaration order without quotes, so a null endCursor and the text "null"
     * look the same in the output.
     */
    override fun toString(): String = buildString {
      append("PageInfo(")
      append("__typename=$__typename, ")
      append("pageCount=$pageCount, ")
      append("hasNextPage=$hasNextPage, ")
      append("endCursor=$endCursor, ")
      append("context=$context, ")
      append("page=$page")
      append(')')
    }

    /**
     * These explicit equals, hashCode and toString replace the versions a data class would
     * generate. If a property is added, it has to be added to all three by hand, or equal objects
     * could hash differently.
     */
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false

      // __typename takes part in equality, so two objects with the same data but different type
      // names are not equal.
      if (__typename != other.__typename) return false
      if (pageCount != other.pageCount) return false
      if (hasNextPage != other.hasNextPage) return false
      if (endCursor != other.endCursor) return false
      if (context != other.context) return false
      if (page != other.page) return false

      return true
    }

    /**
     * Each step is result = 31 * result + h, starting from 0. With two fields this gives 31*h1 +
     * h2, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      // A null field adds 0. It can then share a hash with a value whose hash is 0, but equals
      // still tells them apart.
      result = 31 * result + (pageCount?.hashCode() ?: 0)
      result = 31 * result + hasNextPage.hashCode()
      result = 31 * result + (endCursor?.hashCode() ?: 0)
      result = 31 * result + (context?.hashCode() ?: 0)
      result = 31 * result + (page?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * SpecialTag, SpecialTag1, SpecialTag2 and SpecialTag3 have the same shape but are separate
   * classes. Because of the `is` check, an instance of one never equals an instance of another,
   * even when the contents are identical.
   */
  public data class SpecialTag(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag) return false

      if (__typename != other.__typename) return false
      // Comparing the nested fragment relies on NewsVisualLinkFragment's own equals.
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  /**
   * `value` is written in backticks here and is referenced as plain `value` in the members below.
   */
  public data class ResolverParam(
    public val __typename: String,
    public val key: String,
    public val `value`: String,
  ) {
    override fun toString(): String = buildString {
      append("ResolverParam(")
      append("__typename=$__typename, ")
      append("key=$key, ")
      append("value=$value")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResolverParam) return false

      if (__typename != other.__typename) return false
      if (key != other.key) return false
      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + value.hashCode()
      return result
    }
  }

  public data class SpecialTag1(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag1(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag1) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  /**
   * Only name is required; when image or link is missing, it adds 0 to the hash.
   */
  public data class QuoteAuthor(
    public val __typename: String,
    public val name: String,
    public val image: Image4?,
    public val link: NewsItemsConnectionFragment.Link4?,
  ) {
    override fun toString(): String = buildString {
      append("QuoteAuthor(")
      append("__typename=$__typename, ")
      append("name=$name, ")
      append("image=$image, ")
      append("link=$link")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QuoteAuthor) return false

      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (image != other.image) return false
      if (link != other.link) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (link?.hashCode() ?: 0)
      return result
    }
  }

  public data class SpecialTag3(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag3(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag3) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }

  public data class SpecialTag2(
    public val __typename: String,
    public val newsVisualLinkFragment: NewsVisualLinkFragment,
  ) {
    override fun toString(): String = buildString {
      append("SpecialTag2(")
      append("__typename=$__typename, ")
      append("newsVisualLinkFragment=$newsVisualLinkFragment")
      append(')')
    }

    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SpecialTag2) return false

      if (__typename != other.__typename) return false
      if (newsVisualLinkFragment != other.newsVisualLinkFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + newsVisualLinkFragment.hashCode()
      return result
    }
  }
}
