package it.elnelia.model.ddg

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

internal open class DDGContentBuilder(){
    companion object{
        private var TAG : String? = null
    }

    /**
     * Each nested part is parsed in its own try so one malformed part does not stop the others; a
     * failing part keeps the value DDGLaunch already had. With a null input every field keeps its
     * default except category and launch_category, which get empty objects.
     */
    private fun getLaunch(jsonObject: JSONObject?): DDGLaunch {
        val launch = DDGLaunch()
        if (jsonObject != null) {
            try {
                launch.article_type = jsonObject.optString("ddg_content")
                launch.launch_subtitle = jsonObject.optString("launch_subtitle")
                launch.launch_type_content = jsonObject.optString("launch_type_content")
                launch.launch_eyelet = jsonObject.optString("launch_eyelet")
                launch.ddg_project = jsonObject.optString("ddg_project")
                launch.launch_subtitle_link = jsonObject.optString("launch_subtitle_link")
                launch.launch_text = jsonObject.optString("launch_text")
                launch.launch_title = jsonObject.optString("launch_title")
                launch.ddg_externalContent = jsonObject.optBoolean("ddg_externalContent")
                launch.ddg_detail = jsonObject.optBoolean("ddg_detail")
                launch.ddg_launch_id = jsonObject.optString("id")
                launch.ddg_url = jsonObject.optString("ddg_url")
                launch.target_url = jsonObject.optString("targeturl")
                launch.launch_publication_time = jsonObject.optString("launch_publication_time")
                launch.url_amp = jsonObject.optString("url_amp")
                launch.ddg_description = jsonObject.optString("description")
                launch.ddg_date = jsonObject.optString("ddg_date")
                launch.guid = jsonObject.optString("guid")
                launch.call_sign = jsonObject.optString("call_sign")
                launch.launch_tab_category = jsonObject.optString("launch_tab_category")
                launch.launch_author = jsonObject.optString("launch_author")
                launch.status = jsonObject.optString("status")
                launch.url_web = jsonObject.optString("url_web")
                launch.title = jsonObject.optString("title")
            } catch (e: Exception) {
            }
        }
        try {
            launch.launch_horizontal_image = jsonObject?.let { getLaunchHorizontalImage(it) }
        } catch (e: Exception) {
        }
        try {
            launch.gallery = jsonObject?.let { getGalleryList(it) }
        } catch (e: Exception) {
        }
        try {
            launch.launch_vertical_image = jsonObject?.let { getLaunchVerticalImage(it) }
        } catch (e: Exception) {
        }
        try {
            // The elvis only covers a null jsonObject; if getCategories throws, category keeps its
            // DDGLaunch default.
            launch.category = jsonObject?.let { getCategories(it) } ?: DDGCategory()
        } catch (e: Exception) {
            Log.w("category", "getCategories")
        }
        try {
            launch.launch_category = jsonObject?.let { getLaunchCategories(it) } ?: DDGLaunchCategory()
        } catch (e: Exception) {
            Log.w("launchcategory", "getLaunchCategories")
        }
        try {
            launch.launch_brand = jsonObject?.let { getLaunchBrand(it) }
        } catch (e: Exception) {
            Log.e("launch_brand", "getLaunchBrand")
        }
        try {
            launch.launch_squared_image = jsonObject?.let { getLaunchSquaredImage(it) }
        } catch (e: Exception) {
            Log.e("launch_brand", "getSquareImage")
        }
        return launch
    }

    @Throws(JSONException::class)
    private fun getLaunchSquaredImage(launchObj: JSONObject): DDGLaunchSquaredImageContent? {
        val object_launch_squared_image = DDGLaunchSquaredImageContent()
        val array = ArrayList<JSONArray>()
        // Unlike the horizontal and vertical readers, getJSONObject throws when
        // "launch_squared_image" is missing; the caller in getLaunch catches it and leaves
        // launch_squared_image null.
        val jsonObject = launchObj.getJSONObject("launch_squared_image")
        if (jsonObject != null) {
            try {
                // "image_format" may arrive either as an object or as an array; only the first
                // array element is read in the array case. Indexing with [] throws when the key is
                // missing, so url, sizes and path stay unset then.
                val array_media_item = jsonObject["image_format"] as? JSONObject
                if (array_media_item != null) {
                    val array_ti = array_media_item.optJSONArray("ti")
                    object_launch_squared_image.image_format = getImageFormatItem(array_ti)
                    object_launch_squared_image.url = jsonObject.optString("url")
                    object_launch_squared_image.rheight = jsonObject.optInt("rheight")
                    object_launch_squared_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_squared_image.path = jsonObject.optString("path")
                }
                val array_media_item_1 = jsonObject["image_format"] as? JSONArray
                if (array_media_item_1 != null) {
                    // optJSONObject(0) returns null for an empty array, and the next call then
                    // throws into the catch.
                    val optJSONObject = array_media_item_1.optJSONObject(0)
                    val array_ti = optJSONObject.optJSONArray("ti")
                    object_launch_squared_image.image_format = getImageFormatItem(array_ti)
                    object_launch_squared_image.url = jsonObject.optString("url")
                    object_launch_squared_image.rheight = jsonObject.optInt("rheight")
                    object_launch_squared_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_squared_image.path = jsonObject.optString("path")
                }
            } catch (e: Exception) {
                Log.w(TAG, java.lang.String.format("The key %s is not an object", "LaunchVerticalImage"))
            }
        }
        return object_launch_squared_image
    }

    @Throws(JSONException::class)
    fun getItemElement(): DDGItem {
        val item = DDGItem()
        val itemData = getItemData()
        // The layout is read before the launch, so if getLaunchLayout throws, launch stays unset
        // on the returned item.
        try {
            item.ddg_launch_layout = getLaunchLayout(itemData)
            item.launch = getLaunch(itemData)
        } catch (e: Exception) {
            Log.w(TAG, java.lang.String.format("The key %s is not an object", "itemElement"))
        }
        return item
    }

    @Throws(JSONException::class)
    private fun getGalleryList(json: JSONObject): ArrayList<DDGImage> {
        val medias = ArrayList<DDGImage>()
        // getJSONArray throws when "gallery" is missing, and getJSONObject throws on any element
        // without an "image" object; one bad element discards the whole list and getLaunch leaves
        // gallery unset.
        val array_video = json.getJSONArray("gallery")
        var i = 0
        // The length is read once; the array is not changed inside the loop.
        val count = array_video.length()
        while (i < count) {
            val object_media = array_video.getJSONObject(i)
            val object_media_item = object_media.getJSONObject("image")
            medias.add(getImageGallery(object_media_item))
            i++
        }
        return medias
    }

    private fun getImageGallery(jsonObject: JSONObject): DDGImage {
        val object_image = DDGImage()
        object_image.img_path = jsonObject.optString("path")
        object_image.img_url = jsonObject.optString("url")
        object_image.rheight = jsonObject.optInt("rheight")
        object_image.rwidth = jsonObject.optInt("rwidth")
        object_image.agency = jsonObject.optString("agency")
        object_image.alt = jsonObject.optString("alt")
        return object_image
    }

    private fun getLaunchHorizontalImage(launchObj: JSONObject): DDGLaunchHorizontalImageContent? {
        val object_launch_horizontal_image = DDGLaunchHorizontalImageContent()
        val array = ArrayList<JSONArray>()
        // optJSONObject gives null for a missing key, so an empty DDGLaunchHorizontalImageContent
        // is returned instead of throwing.
        val jsonObject = launchObj.optJSONObject("launch_horizontal_image")
        if (jsonObject != null) {
            try {
                val array_media_item = jsonObject["image_format"] as? JSONObject
                if (array_media_item != null) {
                    val array_ti = array_media_item.optJSONArray("ti")
                    object_launch_horizontal_image.image_format = getImageFormatItem(array_ti)
                    object_launch_horizontal_image.url = jsonObject.optString("url")
                    object_launch_horizontal_image.rheight = jsonObject.optInt("rheight")
                    object_launch_horizontal_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_horizontal_image.path = jsonObject.optString("path")
                }
                val array_media_item_1 = jsonObject["image_format"] as? JSONArray
                if (array_media_item_1 != null) {
                    val optJSONObject = array_media_item_1.optJSONObject(0)
                    val array_ti = optJSONObject.optJSONArray("ti")
                    object_launch_horizontal_image.image_format = getImageFormatItem(array_ti)
                    object_launch_horizontal_image.url = jsonObject.optString("url")
                    object_launch_horizontal_image.rheight = jsonObject.optInt("rheight")
                    object_launch_horizontal_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_horizontal_image.path = jsonObject.optString("path")
                }
            } catch (e: Exception) {
                Log.e("LaunchHorizontalImage", "Parsing error")
            }
        }
        return object_launch_horizontal_image
    }

    private fun getLaunchVerticalImage(launchObj: JSONObject): DDGLaunchVerticalImageContent? {
        val object_launch_vertical_image = DDGLaunchVerticalImageContent()
        val array = ArrayList<JSONArray>()
        val jsonObject = launchObj.optJSONObject("launch_vertical_image")
        if (jsonObject != null) {
            try {
                val array_media_item = jsonObject["image_format"] as? JSONObject
                if (array_media_item != null) {
                    val array_ti = array_media_item.optJSONArray("ti")
                    object_launch_vertical_image.image_format = getImageFormatItem(array_ti)
                    object_launch_vertical_image.url = jsonObject.optString("url")
                    object_launch_vertical_image.rheight = jsonObject.optInt("rheight")
                    object_launch_vertical_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_vertical_image.path = jsonObject.optString("path")
                }
                val array_media_item_1 = jsonObject["image_format"] as? JSONArray
                if (array_media_item_1 != null) {
                    val optJSONObject = array_media_item_1.optJSONObject(0)
                    val array_ti = optJSONObject.optJSONArray("ti")
                    object_launch_vertical_image.image_format = getImageFormatItem(array_ti)
                    object_launch_vertical_image.url = jsonObject.optString("url")
                    object_launch_vertical_image.rheight = jsonObject.optInt("rheight")
                    object_launch_vertical_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_vertical_image.path = jsonObject.optString("path")
                }
            } catch (e: Exception) {
                Log.w(TAG, java.lang.String.format("The key %s is not an object", "LaunchVerticalImage"))
            }
        }
        return object_launch_vertical_image
    }

    /**
     * Builds a single-item "generico" space for a section; the item carries only the section ID as
     * launch type and the converted date.
     */
    private fun buildCustomSpaceItem(dataObject: JSONObject, sectionID: String, lastModifiedDate: String): DDGSpace {
        val object_space_wrapper = DDGSpace()
        try {
            object_space_wrapper.branded = false
            object_space_wrapper.ddg_date =""
            object_space_wrapper.space_item_id = dataObject.optString("id")
            object_space_wrapper.ddg_space_layout = DDGSpaceLayout()
            object_space_wrapper.ddg_space_layout?.space_type = "generico" //<--- spazio generico!!!
            object_space_wrapper.ddg_space_layout?.show_title = false

            //riempio la lista, anche se al momento contiene solo un elemento
            val some = DDGItem()
            some.ddg_launch_layout = DDGLaunchLayout()
            some.launch = DDGLaunch()
            some.ddg_launch_layout?.launch_type = sectionID
            some.launch?.launch_type_content = sectionID
            //---> converti in timestamp
            val theDate = dataObject.getString("ddg_date");
            // The pattern has no zone, so the parsed instant depends on the device's default time
            // zone. Example: "2020-01-01T00:00:00.000" gives a different millisecond count on a
            // device at UTC+1 than at UTC.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ITALY);
            val parsedDate = simpleDateFormat.parse(theDate)
            // ddg_date is stored as epoch milliseconds in text form, not in the format it was
            // received in.
            some.launch?.ddg_date = parsedDate.time.toString()
            //---> end timestamp
            val list = ArrayList<DDGItem>()
            list.add(some)

            object_space_wrapper.items = list
            object_space_wrapper.lastModifiedDate = lastModifiedDate
        } catch (e: Exception) {
            Log.e("CUSTOM OBJ CREATION", e.message)
        }
        return object_space_wrapper
    }

    private fun editSpaceBoxListBranded(boxList: List<DDGSpaceBox>, spaceItem: DDGSpaceItem): List<DDGSpaceBox> {
        // The second loop passes appBrandLogo to the same setter, so after both loops each box
        // holds the value last set from appBrandLogo.
        for (box in boxList) box.setAppBrandIdFromHeader(spaceItem.appBrandId)
        for (box in boxList) box.setAppBrandIdFromHeader(spaceItem.appBrandLogo)
        return boxList
    }

    private fun getSpaceBoxList(boxList: JSONArray, spaceType: String): List<DDGSpaceBox> {
        val list = ArrayList<DDGSpaceBox>()
        // position counts only the boxes that were built
        var position = 0
        for (i in 0 until boxList.length()) {
            try {
                val json_box = boxList.get(i) as JSONObject
                // A box whose getSpaceBox returns null is skipped without taking a position, so
                // positions stay contiguous from 0 over the built boxes; a box that throws (for
                // example an element that is not a JSONObject) is logged and also takes no
                // position.
                var spaceBox: DDGSpaceBox = getSpaceBox(json_box, spaceType) ?: continue
                spaceBox.position = position++
                list.add(spaceBox)
            } catch (e: Exception) {
                Log.e("DDGContent Builder", "getSpaceBoxList() box " + i + " skipped " + e.message)
            }
        }
        return list
    }

    /**
     * Returns an empty DDGSpaceBox, not null, when boxObj is null or parsing throws, so the null
     * branch in getSpaceBoxList never fires for these cases and such a box still gets a position.
     */
    private fun getSpaceBox(boxObj: JSONObject?, spaceType: String): DDGSpaceBox? {
        val box = DDGSpaceBox()
        if (boxObj != null) {
            try {
                box.dimension = boxObj.optString("dimension") ?: ""
                box.card = boxObj.optBoolean("is_card")
                box.highlighted = boxObj.optBoolean("highlighted")
                // getJSONObject throws when "box" is missing, which jumps to the catch and returns
                // the partly filled box with only dimension, card and highlighted set.
                val json_box = boxObj.getJSONObject("box") //<-- oggetto
                box.spaceType = json_box.optString("space_type")
                box.title = json_box.optString("title") //<-- rimuovi ??
                box.special = json_box.optBoolean("is_special") //<-- rimuovi ??
                box.publicationDate = json_box.optString("publication_date")
                box.id = json_box.optString("id")
                box.text = json_box.optString("text") //<-- rimuovi ??
                box.image312x176 = json_box.optString("image_312x176") ?: "" //<-- rimuovi ??
                box.image = json_box.optString("image") ?: "" //<-- rimuovi ??
                box.eyelet = json_box.optString("eyelet") ?: "" //<-- rimuovi ??
                box.category = json_box.optString("category") ?: "" //<-- rimuovi ??
                box.subCategory = json_box.optString("subcategory") ?: "" //<-- rimuovi ??
                box.image426x426 = json_box.optString("image_426x426") ?: "" //<-- rimuovi ??
                box.image284x284 = json_box.optString("image_284x284") ?: "" //<-- rimuovi ??
                //TODO: imagini messe da analizzare quali servono e quali no
                box.image828x468 = json_box.optString("image_828x468") ?: ""
                box.image1288x724 = json_box.optString("image_1288x724") ?: ""
                box.straordinaryImage1288x724 = json_box.optString("imageS3_1288x724") ?: ""
                box.image644x362 = json_box.optString("image_644x362") ?: ""
                box.status = json_box.optString("status") ?: ""
                // optJSONObject returns null when "content" is missing, and the following
                // optString call then throws; the box is still returned from the catch with every
                // field read so far.
                val jsonArray = json_box.optJSONObject("content") //<-- oggetto
                box.ddgContent = jsonArray.optString("ddg_content")
                box.ddgContentID = jsonArray.optString("id")
                box.ddgContentURL = jsonArray.optString("ddg_url")
                return box
            } catch (e: Exception) {
                Log.e("spaceBox PARSING", e.message)
            }
        }
        return box
    }
}
