/*
 * Maps the schema's page type strings to enum constants and back. Each constant's rawValue is the
 * exact wire string, type lists those strings for Apollo, knownEntries lists the same constants
 * without UNKNOWN__, and safeValueOf looks a constant up from a raw string. A new page type must
 * be added in all three lists with the same spelling.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * Kind of a page, as the schema's PageType enum; values this client does not know give UNKNOWN__.
 */
enum class PageType(val rawValue: String) {
  /**
   * Every constant's name is the same lowercase text as its rawValue.
   */
  article("article"),
  author("author"),
  browsepage("browsepage"),
  calendar("calendar"),
  character("character"),
  contestant("contestant"),
  dailynews("dailynews"),
  dossier("dossier"),
  epgpage("epgpage"),
  homepage("homepage"),
  homeuser("homeuser"),
  infographic("infographic"),
  listingpage("listingpage"),
  live("live"),
  matchesreports("matchesreports"),
  movie("movie"),
  news("news"),
  photogallery("photogallery"),
  playlistpage("playlistpage"),
  podcast("podcast"),
  poll("poll"),
  recipe("recipe"),
  search("search"),
  sectionpage("sectionpage"),
  series("series"),
  staticpage("staticpage"),
  station("station"),
  tag("tag"),
  userlist("userlist"),
  video("video"),
  webview("webview"),
  /**
   * Fallback for page types this client does not recognise.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the names known to the schema; UNKNOWN__ is a fallback on the client side and is
     * not included.
     */
    val type: EnumType = EnumType("PageType", listOf(
        "article",
        "author",
        "browsepage",
        "calendar",
        "character",
        "contestant",
        "dailynews",
        "dossier",
        "epgpage",
        "homepage",
        "homeuser",
        "infographic",
        "listingpage",
        "live",
        "matchesreports",
        "movie",
        "news",
        "photogallery",
        "playlistpage",
        "podcast",
        "poll",
        "recipe",
        "search",
        "sectionpage",
        "series",
        "staticpage",
        "station",
        "tag",
        "userlist",
        "video",
        "webview"
    ))

    /**
     * Declared as a getter, so every access builds a new list.
     */
    val knownEntries: List<PageType>
      get() = listOf(
          article,
          author,
          browsepage,
          calendar,
          character,
          contestant,
          dailynews,
          dossier,
          epgpage,
          homepage,
          homeuser,
          infographic,
          listingpage,
          live,
          matchesreports,
          movie,
          news,
          photogallery,
          playlistpage,
          podcast,
          poll,
          recipe,
          search,
          sectionpage,
          series,
          staticpage,
          station,
          tag,
          userlist,
          video,
          webview
      )

    /**
     * Unknown or differently cased strings give UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): PageType = entries.firstOrNull {
        // Scans entries in declaration order using exact equality. Because entries also contains
        // UNKNOWN__, the raw string "UNKNOWN__" maps to that constant too.
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
