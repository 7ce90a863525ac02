package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

/**
 * The constants are lower case because each name matches its rawValue, and the raw values are
 * lower case. Renaming a constant to upper case would not change what safeValueOf accepts, since
 * matching uses rawValue. Some pairs look close but stay separate values: article and news,
 * listingpage and listingpage_userlist, live and livelist, webview and nativewebview.
 */
enum class ReferenceType(val rawValue: String) {
  /**
   * pagina articolo
   */
  article("article"),

  /**
   * Pagina autori
   */
  author("author"),

  /**
   * pagina browsepage
   */
  browsepage("browsepage"),

  /**
   * Personaggio
   */
  character("character"),

  /**
   * Concorrente
   */
  contestant("contestant"),

  /**
   * link al CRM
   */
  crm("crm"),

  /**
   * link al ticket del CRM
   */
  crmticket("crmticket"),

  /**
   * Dossier
   */
  dossier("dossier"),

  /**
   * link alla EPG
   */
  epgpage("epgpage"),

  /**
   * Link della externalpage
   */
  externalpage("externalpage"),

  /**
   * Link della homepage
   */
  homepage("homepage"),

  /**
   * Link della pagina utente della home
   */
  homeuser("homeuser"),

  /**
   * Pagina infografica
   */
  infographic("infographic"),

  /**
   * Pagina listingpage
   */
  listingpage("listingpage"),

  /**
   * listingpage utente
   */
  listingpage_userlist("listingpage_userlist"),

  /**
   * pagina live
   */
  live("live"),

  /**
   * pagina live-list
   */
  livelist("livelist"),

  /**
   * pagina statica dei lineup delle partite
   */
  match_lineups("match_lineups"),

  /**
   * Pagina statica
   */
  matchesreports("matchesreports"),

  /**
   * pagina film
   */
  movie("movie"),

  /**
   * url con nome
   */
  namedurl("namedurl"),

  /**
   * Mostra la pagina fornita come nativewebview
   */
  nativewebview("nativewebview"),

  /**
   * pagina articolo
   */
  news("news"),

  /**
   * pagina photogallery
   */
  photogallery("photogallery"),

  /**
   * pagina playlist pagine
   */
  playlistpage("playlistpage"),

  /**
   * Pagina podcast
   */
  podcast("podcast"),

  /**
   * Link a un sondaggio
   */
  poll("poll"),

  /**
   * Campagna d'acquisto
   */
  purchasecampaign("purchasecampaign"),

  /**
   * opzione d'acquisto
   */
  purchaseoption("purchaseoption"),

  /**
   * Prodotto d'acquisto
   */
  purchaseproduct("purchaseproduct"),

  /**
   * Codice promozionale d'acquisto
   */
  purchasepromocode("purchasepromocode"),

  /**
   * pagina VoD d'acquisto
   */
  purchasetvod("purchasetvod"),

  /**
   * pagina lista live di radio list
   */
  radiolist("radiolist"),

  /**
   * Pagina ricetta
   */
  recipe("recipe"),

  /**
   * Link di restart
   */
  restart("restart"),

  /**
   * self reference
   */
  self("self"),

  /**
   * pagina series
   */
  series("series"),

  /**
   * Pagina serieslisting
   */
  serieslisting("serieslisting"),

  /**
   * condivisione via intent android
   */
  share("share"),

  /**
   * pagina statica
   */
  staticpage("staticpage"),

  /**
   * QR Code statico
   */
  staticqr("staticqr"),

  /**
   * pagina station
   */
  station("station"),

  /**
   * pagina tag
   */
  tag("tag"),

  /**
   * link alle trattative sul calciomercato
   */
  team_transfermarket("team_transfermarket"),

  /**
   * listingpage generica
   */
  userlist("userlist"),

  /**
   * pagina video
   */
  video("video"),

  /**
   * Mostra la pagina fornita come webview
   */
  webview("webview"),

  /**
   * The fallback constant. It is not a schema value, so it is left out of type.enumValues and
   * knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Forty-seven schema values, in the same order as the constants above. When adding a reference
     * type, add both the constant and its string here. Otherwise the two lists drift apart.
     */
    val type: EnumType = EnumType(
      name = "ReferenceType",
      values = listOf(
        "article",
        "author",
        "browsepage",
        "character",
        "contestant",
        "crm",
        "crmticket",
        "dossier",
        "epgpage",
        "externalpage",
        "homepage",
        "homeuser",
        "infographic",
        "listingpage",
        "listingpage_userlist",
        "live",
        "livelist",
        "match_lineups",
        "matchesreports",
        "movie",
        "namedurl",
        "nativewebview",
        "news",
        "photogallery",
        "playlistpage",
        "podcast",
        "poll",
        "purchasecampaign",
        "purchaseoption",
        "purchaseproduct",
        "purchasepromocode",
        "purchasetvod",
        "radiolist",
        "recipe",
        "restart",
        "self",
        "series",
        "serieslisting",
        "share",
        "staticpage",
        "staticqr",
        "station",
        "tag",
        "team_transfermarket",
        "userlist",
        "video",
        "webview"
      )
    )

    /**
     * Has every constant except UNKNOWN__, so its size is one less than entries.
     */
    val knownEntries: List<ReferenceType> = entries.filter { it != UNKNOWN__ }

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues():  Array<ReferenceType> = knownEntries.toTypedArray()

    /**
     * The lookup is linear and case-sensitive. "Article" or "ARTICLE" gives UNKNOWN__; only
     * "article" gives article. Values the server adds later also give UNKNOWN__ until a constant
     * is added, so callers should treat UNKNOWN__ as a link they cannot open instead of failing.
     */
    fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
