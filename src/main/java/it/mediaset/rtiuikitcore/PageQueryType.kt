/*
 * Enumerates the page kinds as lowercase constants, so name() and valueOf() match exactly these
 * spellings, such as latest_news.
 */
package it.mediaset.rtiuikitcore

enum class PageQueryType {
    homepage,
    latest_news,
    article,
    recipe,
    video,
    live,
    photogallery,
    infographic,
    calendar,
    character,
    serie,
    movie,
    news,
    listing,
    station,
    dirette,
    search,
    playlist,
    tv_guide,
    user_list,
    user_list_listing,
    webview,
    dossier,
    podcast,
    browsepage,
    tag,
    author,
    poll,
    contestant,
    matchesreports,
    /**
     * Declared last, so it has the highest ordinal.
     */
    unknown,
}
