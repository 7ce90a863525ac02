package it.elnelia.model.ddg

import android.util.Log
import it.elnelia.util.MyPicasso
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Parses the DDG JSON (keywords, latest news, photogallery and article) into content objects.
open class DDGContentBuilder {

    /**
     * Shared state across all builder instances. contentAsString must be assigned before any build
     * method runs; otherwise the lateinit read throws UninitializedPropertyAccessException.
     */
    companion object {
        private var hasInvalidStatus: Boolean = false
        private var TAG: String = DDGContentBuilder::class.java.simpleName
        private var DDG_TAG_DATA_RELATED = "related"
        private var parsedErrorFree: Boolean = false

        @JvmStatic
        lateinit var contentAsString: String
    }

    private fun getKeyword(jsonObj: JSONObject): DDGKeyword {
        val keyword = DDGKeyword()

        keyword.setKeyword(jsonObj.optString("keyword"))

        return keyword
    }

    /**
     * Throws NullPointerException when "keywords" is absent, since optJSONArray returns null.
     * Callers wrap this call in a try/catch.
     */
    private fun getKeywordsList(jsonObj: JSONObject): ArrayList<DDGKeyword> {
        val myKeywords = ArrayList<DDGKeyword>()

        val jsonArray = jsonObj.optJSONArray("keywords")
        val jsonArrayLen = jsonArray.length()


        for (i in 0 until jsonArrayLen) {
            // Non-object elements give null here, which getKeyword then dereferences and throws
            // on.
            val keywordJson = jsonArray.optJSONObject(i)

            val keyword = getKeyword(keywordJson)
            myKeywords.add(keyword)
        }

        return myKeywords
    }

    fun buildPhotogalleryContentNew() : DDGPhotogalleryContent? {

        val photoGallery = DDGPhotogalleryContent()

        try {
            val jsonPhotogallery = getPhotogalleryDataContent()

            if(jsonPhotogallery!=null)
            {
                photoGallery.setTitle(jsonPhotogallery.optString("title"))
                photoGallery.setDdgDate(jsonPhotogallery.optString("ddg_date"))
                // This value is overwritten by the "photogallery_type" setter below. Only the
                // later assignment survives.
                photoGallery.setPhotogalleryType(jsonPhotogallery.optString("id"))
                photoGallery.setId(jsonPhotogallery.optString("id"))
                photoGallery.setWebURL(jsonPhotogallery.optString("url_web"))
                photoGallery.setClassificationTags(jsonPhotogallery.optString("classification_tags"))
                photoGallery.setSlideshow(jsonPhotogallery.optBoolean("slide_show"))
                photoGallery.setAllDevice(jsonPhotogallery.optBoolean("all_device"))
                photoGallery.setFullscreen(jsonPhotogallery.optBoolean("full_screen"))
                photoGallery.setReverse(jsonPhotogallery.optBoolean("reverse"))
                photoGallery.setParentalControl(jsonPhotogallery.optBoolean("parental_control"))
                photoGallery.setEyelet(jsonPhotogallery.optString("launch_eyelet"))
                photoGallery.setSlug(jsonPhotogallery.optString("slug"))
                photoGallery.setPhotogalleryType(jsonPhotogallery.optString("photogallery_type"))
                photoGallery.setText(jsonPhotogallery.optString("description"))
                photoGallery.setCredits(jsonPhotogallery.optString("credits"))
                photoGallery.setLaunch_text(jsonPhotogallery.optString("launch_text"))

            }

            // Each optional section is set in its own try block, so a failure in one leaves the
            // others intact. An absent gallery passes null to every setter.
            try{
                photoGallery.setCategories( if(jsonPhotogallery!=null) getCategories(jsonPhotogallery) else null)
            } catch (e:Exception) {}


            try{
                photoGallery.setGalleryList( if(jsonPhotogallery!=null) getGalleryList(jsonPhotogallery) else null)
            } catch (e:Exception) {
                print(e)
            }

            try{
                photoGallery.setKeywords( if(jsonPhotogallery!=null) getKeywordsList(jsonPhotogallery) else null)
            } catch (e:Exception) {}


            try{
                photoGallery.setLaunch_horizontal_image( if(jsonPhotogallery!=null) getLaunchHorizontalImage(jsonPhotogallery) else null)
            } catch (e:Exception) {}



        } catch (e: JSONException) {
            Log.e(TAG, "buildPhotogalleryContent() " + e.message)
            parsedErrorFree = false
        }

        // Returns null whenever parsedErrorFree is false, even if the fields above were filled.
        // This class never sets the flag to true; it stays at its initial false unless set from
        // outside.
        return if (!parsedErrorFree) {
            null
        } else photoGallery
    }

    fun buildLatestNewsList(): List<DDGLatestItem>? {

        var headlinesDataList: List<DDGLatestItem>? = null

        try {
            val rootObj = JSONObject(contentAsString)

            // The JSON is parsed before this check, so malformed content is reported as a
            // JSONException even when the status is invalid.
            if (hasInvalidStatus) {
                Log.e(TAG, "buildLatestNewsList() " + "unable to get data - status is " + hasInvalidStatus)
                return null
            }


            headlinesDataList = this.getLatestItemList(rootObj)

        } catch (e: JSONException) {
            Log.e(TAG, "buildLatestNewsList() " + e.message)
            parsedErrorFree = false
        }


        return if (!parsedErrorFree) {
            null
        } else headlinesDataList
    }


    private fun getLatestItemList(obj: JSONObject): List<DDGLatestItem>? {

        val items = ArrayList<DDGLatestItem>()


        val contentsArray: JSONArray
        val contentsArrayLen: Int

        try {
            contentsArray = obj.getJSONObject("data").getJSONArray("day")
            contentsArrayLen = contentsArray.length()
        } catch (e: JSONException) {
            // A missing "data" object or "day" array returns null, not an empty list. An empty
            // "day" array gives an empty list.
            return null
        }


        for (i in 0 until contentsArrayLen) {

            val contentData: String
            val newsArray: JSONArray

            val newsArrayLen: Int

            try {
                val c = contentsArray.getJSONObject(i)
                contentData = c.getString("data")
                newsArray = c.getJSONArray("news")

                newsArrayLen = newsArray.length()
            } catch (e: JSONException) {
                // A day entry lacking "data" or "news" abandons the whole list, not just that day.
                return null
            }


            for (j in 0 until newsArrayLen) {

                try {
                    val n = newsArray.getJSONObject(j)


                    val url_share = n.getString("url_web")
                    val time = n.getString("time")
                    val text = n.getString("text")
                    val title = n.getString("title")
                    val id = n.getString("id")

                    val item = DDGLatestItem()
                    // Created per item. SimpleDateFormat is not thread-safe, so it is not shared
                    // across calls.
                    val sdf = SimpleDateFormat("yyyy/MM/dd")

                    // The day's "data" value must match yyyy/MM/dd. It is rendered with Italian
                    // month names, e.g. "2020/03/05" becomes "05 marzo 2020". A mismatch throws
                    // ParseException, and that news item is skipped.
                    val newsDateStr = SimpleDateFormat("dd MMMM yyyy", Locale.ITALY).format(sdf.parse(contentData))

                    item.setData(newsDateStr)
                    item.setShareURL(url_share)

                    // only the first news of each day shows the date
                    if (j == 0)
                        item.setDataVisible(true)
                    else
                        item.setDataVisible(false)
                    item.setText(text)
                    item.setTime(time)
                    item.setTitle(title)
                    item.setId(id)

                    items.add(item)
                } catch (e: Exception) {

                } catch (e: JSONException) {
                    return null
                }

            }

        }

        return items
    }


    /**
     * Warms the image cache only; the fetched image is not returned. A null or empty URL logs a
     * warning and loads nothing.
     */
    private fun prefetchPicasso(url: String?) {
        if (url != null && url.length > 0) {
            MyPicasso.getMPicasso().load(url)
                        .fetch()
        } else {
            Log.w(TAG, "Picasso: invalid url")
        }

    }

    /**
     * Every field is read with getString inside its own try block. A missing key logs a warning
     * and leaves that field as an empty string (or an empty list for related), so one absent key
     * never aborts the article.
     */
    @Throws(JSONException::class)
    fun buildArticleContent() : DDGArticleContent? {

        val articleContent = DDGArticleContent()

        // With no article object there is nothing to parse, so the result is either null or an
        // empty DDGArticleContent, depending only on parsedErrorFree.
        val jsonArticle = getArticleDataContent() ?: return if (!parsedErrorFree) null else articleContent

        var mArgument = ""
        try{
            mArgument = jsonArticle.getString("argument")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","argument"))
        }
        articleContent.setArgument(mArgument)

        var mKeywords = ""
        try{
            mKeywords = jsonArticle.getString("keywords")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","keywords"))
        }
        articleContent.setKeywords(mKeywords)


        var mArticleType = ""
        try{
            mArticleType = jsonArticle.getString("type")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","type"))
        }
        articleContent.setType(mArticleType)


        var mArtTitle = ""
        try{
            mArtTitle = jsonArticle.getString("title")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","title"))
        }
        articleContent.setTitle(mArtTitle)


        // Any failure inside getRelatedContentList is also caught here and logged as a missing
        // key.
        var mRelated :List<DDGRelatedContent> = ArrayList()
        try{
            mRelated = getRelatedContentList(jsonArticle.getJSONArray(DDG_TAG_DATA_RELATED))
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","related"))
        }
        articleContent.setRelatedContentList(mRelated)


        var mDdgDate = ""
        try{
            mDdgDate = jsonArticle.getString("ddg_date")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","ddg_date"))
        }
        articleContent.setDdgDate(mDdgDate)


        var mPublicationDate = ""
        try{
            mPublicationDate = jsonArticle.getString("publication_date")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","publication_date"))
        }
        articleContent.setPublicationDate(mPublicationDate)


        var mId = ""
        try{
            mId = jsonArticle.getString("id")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","id"))
        }
        articleContent.setId(mId)


        var mWebUrl = ""
        try{
            mWebUrl = jsonArticle.getString("url_web")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","url_web"))
        }
        articleContent.setWebURL(mWebUrl)



        var mWebShortUrl = ""
        try{
            mWebShortUrl = jsonArticle.getString("shorturl")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","shorturl"))
        }
        articleContent.setWebShortURL(mWebShortUrl)





        var mTags = ""
        try{
            mTags = jsonArticle.getString("tags")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","tags"))
        }
        // Both the raw string and the object form are built from the same "tags" value.
        articleContent.setTags(mTags)
        articleContent.setTagsObj(mTags)


        var mEyelet = ""
        try{
            mEyelet = jsonArticle.getString("eyelet")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","eyelet"))
        }
        articleContent.setEyelet(mEyelet)



        var mAmpURL = ""
        try{
            mAmpURL = jsonArticle.getString("amphtml")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","amphtml"))
        }
        // The suffix is always appended, so a missing "amphtml" key yields just "?webview=1"
        // rather than an empty string.
        articleContent.setAmp_url(mAmpURL + "?webview=1")

        var mBolt = ""
        try{
            mBolt = jsonArticle.getString("bolt")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","bolt"))
        }
        articleContent.setBolt(mBolt)

        var mCategory = ""
        try{
            mCategory = jsonArticle.getString("category")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","category"))
        }
        articleContent.setCategory(mCategory)

        var mSubcategory = ""
        try{
            mSubcategory = jsonArticle.getString("subcategory")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","subcategory"))
        }
        articleContent.setSubcategory(mSubcategory)

        var mStatus = ""
        try{
            mStatus = jsonArticle.getString("status")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","status"))
        }
        articleContent.setStatus(mStatus)

        return if (!parsedErrorFree) {
            null
        } else articleContent

    }

    fun getLastModifiedDate() : String {
        return ""
    }
}
