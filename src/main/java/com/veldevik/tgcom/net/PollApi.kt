package com.veldevik.tgcom.net

import com.veldevik.tgcom.vo.poll.PollResultResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The poll REST service; the addresses are built from the remote "poll" settings.
 */
interface PollApi {

    @GET
    suspend fun getPollResults(@Url url: String): Response<PollResultResponse>

    /**
     * Sends the ids of the chosen options.
     */
    @POST
    suspend fun vote(@Url url: String, @Body optionIds: List<String>): Response<ResponseBody>
}
