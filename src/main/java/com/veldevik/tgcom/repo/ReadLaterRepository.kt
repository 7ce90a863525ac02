/*
 * Adds, removes and pages items in the user's read-later list. Each call reads the list address
 * from `config` and gets an id token from the login kit. It then sends the request through
 * `readLaterApi` with the token as a Bearer header. If `config` is unset, a call fails at once
 * without asking for a token. The nested classes hold the paged response.
 */
package com.veldevik.tgcom.repo

import it.mediaset.lab.login.kit.RTILabLoginKit
import androidx.annotation.Keep
import com.veldevik.tgcom.net.ReadLaterApi
import com.veldevik.tgcom.vo.config.ReadLaterConfig
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.security.InvalidParameterException
import java.util.Date

class ReadLaterRepository(private val userRepository: UserRepository, val readLaterApi: ReadLaterApi) {

    /**
     * Starts as false and replays its latest value to each new subscriber; `loadingStream` is this
     * same subject.
     */
    val loadingState = BehaviorSubject.createDefault(false)
    var lastUserId: String? = null
    var lastObjectId: String? = null
    val loadingStream = loadingState

    /**
     * Must be set before any call; a null config or null url makes every method return
     * `InvalidParameterException`.
     */
    var config: ReadLaterConfig? = null

    fun addItem(objectId: String): Completable {
        val apiUrl = this.config?.url

        if (apiUrl != null) {
            // Authenticate the request with the current user's id token
            return RTILabLoginKit.getInstance() // the SDK's user auth handler
                .idToken(false)
                .flatMapCompletable {
                    // Nothing is sent until the token arrives, and a token error ends the
                    // `Completable` with that error.
                    readLaterApi.addItem(token = "Bearer $it", url = apiUrl, objectId = objectId)
                }
        } else {
            return Completable.error(InvalidParameterException("Missing required data"))
        }
    }

    /**
     * Removes [objectId] from the list (DELETE on the list address followed by the id).
     */
    fun removeItem(objectId: String): Completable {
        val apiUrl = this.config?.url ?: return Completable.error(InvalidParameterException("Missing required data"))
        return RTILabLoginKit.getInstance() // the SDK's user auth handler
            .idToken(false)
            .flatMapCompletable { readLaterApi.deleteItem(token = "Bearer $it", url = "${apiUrl.trimEnd('/')}/$objectId") }
    }

    /**
     * Reads one page of the list: [pageSize] items from [offset] (null for the first page).
     */
    fun getLoadingItems(pageSize: Long, offset: String?): Single<ReadLaterResponse> {
        val apiUrl = this.config?.url ?: return Single.error(InvalidParameterException("Missing required data"))
        return RTILabLoginKit.getInstance() // the SDK's user auth handler
            .idToken(false)
            .flatMap { readLaterApi.getItems(token = "Bearer $it", url = apiUrl, pageSize = pageSize, offset = offset) }
    }

    @Keep
    data class ReadLaterResponse(
        val data: DataModel?,
        val meta: MetaModel?
    )

    @Keep
    data class DataModel(
        val items: Array<ReadLaterItemModel?>?
    )

    @Keep
    data class ReadLaterItemModel(
        var image: String? = null,
        var title: String? = null,
        var id: String? = null,
        var serviceId: String? = null,
        var url: String? = null,
        var contentType: String? = null,
        var date: Date? = null
    )

    @Keep
    data class ReadLaterItemAddModel(
        var id: String? = null
    )

    @Keep
    data class MetaModel(
        val pagination: PaginationModel?
    )

    @Keep
    data class PaginationModel(
        val page: Long? = null,
        val pageSize: Long? = null,
        val offset: String? = null,
        val total: Long? = null
    )
}
