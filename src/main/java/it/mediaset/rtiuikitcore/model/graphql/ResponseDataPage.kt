/*
 * Gives Gson a single property, page, that receives the page object of a GraphQL response,
 * whichever of the listed query keys carries it.
 */
package it.mediaset.rtiuikitcore.model.graphql

import com.google.gson.annotations.SerializedName

class ResponseDataPage: ResponseData<IPage>() {

    /**
     * Gson reads any one of these keys into page but writes it back only under getPage; if a
     * response holds several of them, the last one read wins.
     */
    @SerializedName(value = "getPage",
        alternate = [ "getArticlePage",
                      "getVideoPage",
                      "getGalleryPage",
                      "getCharacterPage",
                      "getRecipePage",
                      "getLivePage",
                      "getSeriesPage",
                      "getMoviePage",
                      "getListingPage",
                      "getStationPage",
                      "getSearchPage",
                      "getPlaylistPage",
                      "getEpgPage",
                      "getUserlistPage",
                      "getWebviewPage",
                      "getNewsPage",
                      "getDossierPage",
                      "getPodcastPage",
                      "getTagPage",
                      "getAuthorPage",
                      "getPollPage",
                      "getContestantPage",
                      "getMatchesReportsPage",
                      "getStaticPage",
                      "getTeams"])
    /**
     * Stays unset when none of the listed keys appears in the JSON, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: IPage
}
