package com.veldevik.tgcom.vo.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Comments APIs
 * Define all the APIs to interact with the comments system
 */
@Keep
data class CommentsSettings(@SerializedName("basePath") val basePath: String?,
                            @SerializedName("add")  val add: String?,
                            @SerializedName("get")  val get: String?,
                            @SerializedName("getChildren")  val getChildren: String?,
                            @SerializedName("insertLike")  val insertLike: String?,
                            @SerializedName("removeLike")  val removeLike: String?,
                            @SerializedName("getLikesForUser")  val getLikesForUser: String?,
                            @SerializedName("projectId") val projectId: String?
)
