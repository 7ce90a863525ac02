package it.elnelia.model.ddg

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

// Reads the raw DDG JSON content into the matching data section, records error responses
// and publication status, and builds the detail item.
class DDGContentBuilder {

    // response json
    var errorResponse: DDGErrorResponse? = null
        private set

    private fun getDetailDataContent(): JSONObject? {
        // The JSONObject constructor throws JSONException on malformed text. This call sits
        // outside the try, so the exception reaches the caller; buildDetailItem catches it and
        // returns an empty item.
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            // getString throws when the key is absent, so reaching the catch means the response
            // has no error entry. Any exception from the block lands there, including one thrown
            // by the assignment on the next line.
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            // Writes into an existing DDGErrorResponse rather than creating one, so errorResponse
            // must already be non-null when the response carries an error.
            errorResponse!!.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        // getJSONObject throws JSONException when the data section is missing or isn't an object.
        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        // Exact, case-sensitive match: "published" or "Published" counts as an invalid status.
        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
            return null
        }

        return jsonData

    }

    /**
     * True only when the last parse found no error key and no unpublished status has been recorded
     * since the flag was first set.
     */
    fun isValid(): Boolean {
        return parsedErrorFree && !hasInvalidStatus
    }

    private fun getHomeDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse!!.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
            return null
        }

        return jsonData

    }

    private fun getItemData(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse!!.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
            return null
        }

        return jsonData

    }

    private fun getVideoDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            // Unlike the detail, home and item getters, this one creates a fresh DDGErrorResponse,
            // so the previous error is replaced rather than overwritten in place.
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        // Same status check as above: any status other than PUBLISHED yields null, after the flag
        // has been set.
        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonData

    }

    private fun getRicettaDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonData

    }

    private fun getArticleDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        // articles carry the status on the root object, not in a data section
        val status = jsonObj.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        // Returns the whole root object, because articles have no data section.
        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonObj

    }

    private fun getPhotogalleryDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonData

    }

    fun hasInvalidStatus(): Boolean {
        return hasInvalidStatus
    }

    fun buildDetailItem(): DDGDetail {
        val detailItem = DDGDetail()

        try {

            // A null result means an error response or an unpublished status. The empty DDGDetail
            // is returned with its nested objects left unset.
            var jsonO = getDetailDataContent() ?: return detailItem

            // Nested holders are created up front so the safe calls below always reach an object.
            // Sections missing from the JSON stay as empty holders.
            detailItem.metainfo = DDGMetainfo()
            detailItem.categories = DDGCategory()
            detailItem.subCategories = DDGSubcategory()
            detailItem.content = DDGContent()
            detailItem.thumbnail = DDGThumbnail()
            detailItem.thumbnail?.internalImageFormat = DDGTiImageFormat()

            // The opt getters never throw for missing keys. They return "" for strings, false for
            // booleans and 0 for ints, so absent fields look like empty values.
            detailItem.urlWeb = jsonO.optString("url_web")
            detailItem.ampDescription = jsonO.optString("amp_description")
            detailItem.description = jsonO.optString("description")
            detailItem.parentalControl = jsonO.optBoolean("parental_control")
            detailItem.title = jsonO.optString("title")
            detailItem.titleSeo = jsonO.optString("title_seo")
            detailItem.duration = jsonO.optString("duration")
            detailItem.launchText = jsonO.optString("launch_text")
            detailItem.subbrand = jsonO.optString("subbrand")
            detailItem.datetime = jsonO.optString("datetime")
            detailItem.launchTitle = jsonO.optString("launch_title")
            detailItem.descriptionSeo = jsonO.optString("description_seo")
            detailItem.ddgDate = jsonO.optString("ddg_date")
            detailItem.allDevice = jsonO.optBoolean("all_device")
            detailItem.season = jsonO.optString("season")
            detailItem.guid = jsonO.optString("guid")
            detailItem.callSign = jsonO.optString("call_sign")
            detailItem.id = jsonO.optString("id")
            detailItem.brand = jsonO.optString("brand")
            detailItem.slug = jsonO.optString("slug")
            detailItem.status = jsonO.optString("status")


            if (jsonO.has("thumbnail")) {

                val detailParamThumbnail = jsonO.optJSONObject("thumbnail")

                if (detailParamThumbnail != null) {
                    detailItem.thumbnail?.path = detailParamThumbnail.optString("path")
                    detailItem.thumbnail?.rheight = detailParamThumbnail.optInt("rheight")
                    detailItem.thumbnail?.rwidth = detailParamThumbnail.optInt("rwidth")
                    // url is filled from "path" as well, so it always equals thumbnail.path.
                    detailItem.thumbnail?.url = detailParamThumbnail.optString("path")


                    val images_format = detailParamThumbnail.optJSONArray("image_format")
                    if (images_format != null && images_format.length() != 0) {
                        // Only the first entry of image_format is read. For an array of three
                        // formats, entries 1 and 2 are ignored.
                        val images_format_object = images_format.optJSONObject(0)
                        detailItem.thumbnail?.internalImageFormat?.label =
                            images_format_object.optString("label")
                        val images_ti = images_format_object.optJSONArray("ti")
                        if (images_ti != null && images_ti.length() != 0) {
                            detailItem.thumbnail?.internalImageFormat?.ti =
                                getImageFormatItem(images_ti)
                        }
                    }


                }
            }


            val detailParamContent = jsonO.optJSONObject("content")
            if (detailParamContent != null) {
                detailItem.content?.ddgContent = detailParamContent.optString("ddg_content")
                detailItem.content?.ddgExternalContent =
                    detailParamContent.optBoolean("ddg_externalContent")
                detailItem.content?.ddgProject = detailParamContent.optString("ddg_project")
                detailItem.content?.ddgUrl = detailParamContent.optString("ddg_url")
                detailItem.content?.id = detailParamContent.optString("id")
            }

            val detailParamCategories = jsonO.optJSONObject("categories")
            if (detailParamCategories != null) {
                val category_ti = detailParamCategories.optJSONArray("ti")
                // Only the first category is read. Its own nested "ti" array supplies the
                // subcategory.
                val category_ti_object = category_ti.optJSONObject(0)
                detailItem.categories?.category_name = category_ti_object.optString("category_name")
                detailItem.categories?.label = category_ti_object.optString("label")

                val category_ti_subcategory = category_ti_object.optJSONArray("ti")
                val category_ti_subcategory_object =
                    category_ti_subcategory?.let { it.optJSONObject(0) }
                // Subcategory fields are set to null, not "", when the category has no nested "ti"
                // array or that array has no object at index 0.
                detailItem.subCategories?.category_name =
                    if (category_ti_subcategory_object != null) category_ti_subcategory_object.optString(
                        "category_name"
                    ) else null
                detailItem.subCategories?.label =
                    if (category_ti_subcategory_object != null) category_ti_subcategory_object.optString(
                        "label"
                    ) else null
            }

            val detailParamMetainfo = jsonO.optJSONObject("metainfo")
            if (detailParamMetainfo != null) {
                detailItem.metainfo?.date = detailParamMetainfo.optString("date")
                detailItem.metainfo?.ddgUrl = detailParamMetainfo.optString("ddg_url")
                detailItem.metainfo?.id = detailParamMetainfo.optString("id")
                detailItem.metainfo?.lastmodifieddate =
                    detailParamMetainfo.optString("lastmodifieddate")
                detailItem.metainfo?.name = detailParamMetainfo.optString("name")
                detailItem.metainfo?.project = detailParamMetainfo.optString("project")
                detailItem.metainfo?.status = detailParamMetainfo.optString("status")
            }
        } catch (e: JSONException) {
            // A JSONException partway through leaves every field assigned before it in place, so
            // the returned item may be partly filled.
            Log.e(TAG, "buildDetail() ${e.message}")
        }

        return detailItem

    }

    companion object {
        /**
         * Shared by every instance through the companion object, so it must be assigned before any
         * builder method runs. Reading it unset throws UninitializedPropertyAccessException, and a
         * new assignment changes what all instances parse next.
         */
        lateinit var contentAsString: String
        /**
         * Companion state shared by all instances. This class only ever sets it to true, so one
         * unpublished response keeps isValid() false for every later parse.
         */
        private var hasInvalidStatus: Boolean = false
        private val TAG: String = DDGContentBuilder::class.java.simpleName

        // dati ddg
        private val DDG_TAG_DATA = "data"
        private val DDG_TAG_ERROR_RESPONSE = "error"
        private val DDG_TAG_DATA_STATUS = "status"
        private val DDG_TAG_DATA_STATUS_PUBLISHED = "PUBLISHED"

        /**
         * Rewritten by each getter from whether the root object had an error key. Because it lives
         * in the companion, it reflects only the most recent parse.
         */
        private var parsedErrorFree = false
    }


}
