/*
 * Calls the app's CommentsApi and PollApi through Retrofit and Gson against the served back end,
 * taking each base path and endpoint from the served remote config read with the app's own
 * settings classes. One test adds a comment, likes it, lists it with the user's likes and removes
 * the like; the other votes once and reads the counted results.
 */
package stubs.servers

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.veldevik.tgcom.net.CommentsApi
import com.veldevik.tgcom.net.PollApi
import com.veldevik.tgcom.utils.buildUrl
import com.veldevik.tgcom.vo.config.CommentsSettings
import com.veldevik.tgcom.vo.config.PollSettings
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Paths

/**
 * The app's own REST calls (its Retrofit interfaces, with the addresses it builds from the served
 * remote config) against the stand-in servers: what one call stores, the next call answers.
 */
class AppRestCallsTest {
    private lateinit var servers: StandInServers
    private val http = OkHttpClient()
    private val gson = Gson()

    @Before
    fun start() {
        servers = StandInServers.start(0, Paths.get(System.getProperty(StandInServers.DATA_PROPERTY, StandInServers.DEFAULT_DATA)))
    }

    @After
    fun stop() {
        servers.close()
    }

    /** One value of the remote config the app fetches, read with the app's own config class. */
    private fun <T> remote(key: String, type: Class<T>): T {
        http.newCall(Request.Builder().url(servers.configUrl()).build()).execute().use { response ->
            val config = JsonParser.parseString(response.body!!.string()).asJsonObject
            return gson.fromJson(config.get(key), type)
        }
    }

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(servers.baseUrl() + "/")
        .client(http)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Test
    fun commentAddedAndLikedThroughCommentsApiIsListedWithItsLike() = runBlocking {
        val settings = remote("comments", CommentsSettings::class.java)
        val api = retrofit().create(CommentsApi::class.java)
        val base = settings.basePath!!
        val project = settings.projectId!!
        val token = "id-token-of-anna"
        val query = mapOf("projectId" to project, "contentType" to "articolo", "idContent" to "art-1")

        val added = api.addComment(buildUrl(base, settings.add!!), token, project, "articolo", "art-1", null,
            "https://example.org/art-1", "Anna", "Ottimo articolo").string()
        val id = JsonParser.parseString(added).asJsonObject
            .getAsJsonObject("messageCenterResponse").get("idMessage").asString
        assertTrue(api.like(buildUrl(base, settings.insertLike!!), token, project, "articolo", "art-1", id).successful)

        val comments = api.getComments(buildUrl(base, settings.get!!), query)
        val content = comments.contents!!.single()
        assertEquals("1", content.numMessages)
        val message = content.messages!!.single()
        assertEquals(id, message.idMessage)
        assertEquals("Ottimo articolo", message.commento)
        assertEquals(1, message.counterLike)

        val likes = api.getUserLikes(buildUrl(base, settings.getLikesForUser!!), token, query).string()
        assertEquals(id, JsonParser.parseString(likes).asJsonObject.getAsJsonObject("result")
            .getAsJsonArray("commenti").single().asString)

        assertTrue(api.like(buildUrl(base, settings.removeLike!!), token, project, "articolo", "art-1", id).successful)
        assertEquals(0, api.getComments(buildUrl(base, settings.get!!), query).contents!!.single()
            .messages!!.single().counterLike)
    }

    @Test
    fun voteSentThroughPollApiIsCountedInTheResults() = runBlocking {
        val settings = remote("poll", PollSettings::class.java)
        val api = retrofit().create(PollApi::class.java)

        assertTrue(api.vote(buildUrl(settings.basePath, settings.vote) + "/site/poll-1/", listOf("opt-bus")).isSuccessful)
        val results = api.getPollResults(buildUrl(settings.basePath, settings.result) + "/site/poll-1").body()!!

        assertEquals(1, results.numVotes)
        assertEquals(1, results.options!!.single { it.id == "opt-bus" }.value)
        assertEquals(0, results.options!!.single { it.id == "opt-car" }.value)
        assertEquals("opt-bus", results.sortedOptions!!.first().id)
    }
}
