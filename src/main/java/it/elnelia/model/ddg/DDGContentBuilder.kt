package it.elnelia.model.ddg

import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * Each construction overwrites the shared companion state, so the content of the most recently
 * built instance is the one every instance sees. It also resets parsedErrorFree to true for all
 * instances.
 */
open class DDGContentBuilder(menuAsString: String) {
    /**
     * Only this class can assign errorResponse. It stays null until something inside the class
     * sets it.
     */
    var errorResponse: DDGErrorResponse? = null
        private set

    init {
        contentAsString = menuAsString
        parsedErrorFree = true
    }

    companion object {
        /**
         * This is lateinit and shared by every instance. Reading it before any instance has been
         * constructed throws UninitializedPropertyAccessException.
         */
        lateinit var contentAsString: String
        private var hasInvalidStatus = false
        private var TAG: String
        /**
         * These public vars have no initializer. They compile only because the companion init
         * assigns every one of them. Any caller can reassign them at runtime, and that changes the
         * value for the whole process.
         */
        var DDG_SPACE_TYPE_UNDEFINED: String
        var DDG_SPACE_TYPE_GENERICO: String
        var DDG_SPACE_TYPE_SLIDER: String
        var DDG_SPACE_BOX_TYPE_ARTICOLO: String
        var DDG_SPACE_BOX_TYPE_RICETTE: String
        var DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO: String
        var DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY: String
        var DDG_SPACE_BOX_TYPE_CITAZIONE: String
        var DDG_SPACE_BOX_TYPE_VIDEO: String
        var DDG_SPACE_BOX_TYPE_FOTOGALLERY: String
        var DDG_SPACE_BOX_TYPE_BLOG_GENERICO: String
        var DDG_SPACE_BOX_TYPE_BLOG_OPINIONE: String
        var DDG_SPACE_BOX_TYPE_SPECIALE: String
        var DDG_SPACE_BOX_TYPE_ULTIMA_ORA: String
        var DDG_SPACE_BOX_TYPE_CLASSIFICA: String
        var DDG_SPACE_BOX_TYPE_DIGEST: String
        var DDG_SPACE_BOX_TYPE_LIBERO: String
        var DDG_SPACE_BOX_TYPE_INFOGRAFICA: String
        var DDG_SPACE_BOX_DIMENSION_PICCOLO: String
        var DDG_SPACE_BOX_DIMENSION_MEDIO: String
        var DDG_CONTENT_FOTOGALLERY: String
        var DDG_CONTENT_VIDEO: String
        var DDG_CONTENT_ARTICOLO: String
        var DDG_CONTENT_INFOGRAFICA: String
        private var DDG_TAG_DATA: String
        /**
         * Keys with an inline val are fixed. Keys declared as var are filled in by the companion
         * init below.
         */
        private val DDG_TAG_RESULT_INFO = "resultInfo"
        private val DDG_TAG_TOTAL_RESULT = "totalResult"
        private var DDG_TAG_ERROR_RESPONSE: String
        /**
         * This has the same value, "ddg_date", as DDG_TAG_DATA_DDG_DATE. Both constants look up
         * the same JSON field.
         */
        private var DDG_TAG_DATE: String
        private val DDG_TAG_DATA_SIZE = "size"
        private var DDG_TAG_DATA_ID: String
        private var DDG_TAG_DATA_STATUS: String
        private var DDG_TAG_DATA_SPACES: String
        private val DDG_TAG_DATA_BOXES = "boxes"
        private val DDG_TAG_DATA_BOX = "box"
        private val DDG_TAG_DATA_ARGUMENT = "argument"
        private val DDG_TAG_DATA_APP_BRAND_ID = "app_brand_id"
        private val DDG_TAG_DATA_APP_SUBTITLE = "subtitle"
        private val DDG_TAG_DATA_APP_SUBTITLE_COLOR = "subtitle_color"
        private val DDG_TAG_DATA_APP_SUBTITLE_LINK = "subtitle_link"
        private val DDG_TAG_DATA_APP_BRAND_LOGO = "app_brand_logo"
        private val DDG_TAG_DATA_IS_BRANDED = "is_branded"
        private val DDG_TAG_DATA_SHOW_TITLE = "show_title"
        private val DDG_TAG_DATA_DDG_DATE = "ddg_date"
        private var DDG_TAG_DATA_IMAGE: String
        private var DDG_TAG_DATA_IMAGE_ARTICLE: String
        private val DDG_TAG_DATA_IMAGE_LABEL = "image_label"
        private val DDG_TAG_DATA_LOGO_BRANDED = "logo_branded"
        private var DDG_TAG_DATA_TITLE: String
        private val DDG_TAG_DATA_CODICEF = "codiceF"
        private var DDG_TAG_DATA_TYPE: String
        private var DDG_TAG_HEADER: String
        /**
         * This has the same value, "status", as DDG_TAG_DATA_STATUS.
         */
        private var DDG_DATA_STATUS: String
        private val DDG_TAG_DATA_HIGHLIGHTED = "highlighted"
        private val DDG_TAG_DATA_IS_SPECIAL = "is_special"
        private val DDG_TAG_DATA_IS_NATIVE = "is_native"
        private val DDG_TAG_DATA_PUBBLIREDAZIONALE = "pubbliredazionale"
        private val DDG_TAG_DATA_DIMENSION = "dimension"
        private val DDG_TAG_DATA_ISCARD = "is_card"
        /**
         * The key string includes a trailing "3". Lookups use that exact text.
         */
        private val DDG_TAG_DATA_ISSTRAORDINARY = "is_straordinary3"
        private val DDG_TAG_DATA_ISINEVIDENCE = "is_inevidence"
        private val DDG_TAG_DATA_ISREALTIME = "is_realtime"
        private val DDG_TAG_DATA_BOX_LAYOUT_TYPE = "box_type"
        private val DDG_TAG_DATA_SPACE_TYPE = "space_type"
        private var DDG_TAG_DATA_CONTENT: String
        private var DDG_TAG_DATA_DDG_CONTENT: String
        private var DDG_TAG_DATA_DDG_EXT_CONTENT: String
        private var DDG_TAG_DATA_DDG_URL: String
        private val DDG_TAG_DATA_NAME = "name"
        private val DDG_TAG_DATA_AMP_URL = "amphtml"
        private val DDG_TAG_DATA_EYELET = "eyelet"
        private val DDG_TAG_DATA_PUB_DATE = "publication_date"
        private val DDG_TAG_DATA_PUB_TIME = "publication_time"
        private val DDG_TAG_DATA_TEXT = "text"
        private var DDG_TAG_DATA_CATEGORY: String
        private val DDG_TAG_DATA_SUBCATEGORY = "subcategory"
        private var DDG_TAG_DATA_RELATED: String
        /**
         * This has the same value, "category", as DDG_TAG_DATA_CATEGORY. A related item and its
         * parent are therefore read from the same field name.
         */
        private var DDG_TAG_DATA_RELATED_CATEGORY: String
        private val DDG_TAG_DATA_KEYWORDS = "keywords"
        private var DDG_TAG_DATA_RELATED_URL: String
        private val DDG_TAG_DATA_VIEWS_URL = "get_views_url"
        private val DDG_TAG_DATA_CHANNEL = "channel"
        private val DDG_TAG_DATA_PROPERTY_ID = "id_property"
        private val DDG_TAG_DATA_DESCRIPTION = "description"
        private val DDG_TAG_DATA_EXPIRATION_DATE = "expiration_date"
        private val DDG_TAG_DATA_DURATION = "duration"
        private val DDG_TAG_DATA_URL_BRANDED = "url_branded"
        private val DDG_TAG_DATA_TITLE_BRANDED = "brand_alt_title"
        var FREE_LINK_TYPE: String
        private var DDG_TAG_DATA_STATUS_PUBLISHED: String
        var CUSTOM_BOX_COUNTDOWN: String
        var CUSTOM_BOX_RESULT: String
        var ADV_BOX: String
        var PODCAST: String
        var FLURRY: String
        /**
         * This is shared by every instance rather than kept per builder.
         */
        private var parsedErrorFree: Boolean
        // Sections that get a custom box
        private val customBoxForSection: HashSet<String>
        // Custom box type used for each section
        private val customTypeMap: HashMap<String, String>
        // Box type that replaces the received one, by key
        private val overrideBoxTypeMap: HashMap<String, String>

        /**
         * The property initializers run in declaration order before this block, then the block
         * runs top to bottom. The maps at the end read CUSTOM_BOX_* and DDG_SPACE_BOX_TYPE_*, so
         * those values have to be assigned first. Otherwise the maps would hold the uninitialized
         * null values of those fields.
         */
        init {
            ADV_BOX = "adv"
            CUSTOM_BOX_COUNTDOWN = "countdown"
            CUSTOM_BOX_RESULT = "results"
            DDG_CONTENT_ARTICOLO = "articolo"
            DDG_CONTENT_FOTOGALLERY = "fotogallery"
            DDG_CONTENT_INFOGRAFICA = "infografica"
            DDG_CONTENT_VIDEO = "video"
            DDG_DATA_STATUS = "status"
            DDG_SPACE_BOX_DIMENSION_MEDIO = "medio"
            DDG_SPACE_BOX_DIMENSION_PICCOLO = "piccolo"
            DDG_SPACE_BOX_TYPE_ARTICOLO = "a"
            DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY = "af"
            DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO = "av"
            DDG_SPACE_BOX_TYPE_BLOG_GENERICO = "bg"
            DDG_SPACE_BOX_TYPE_BLOG_OPINIONE = "bo"
            DDG_SPACE_BOX_TYPE_CITAZIONE = "q"
            DDG_SPACE_BOX_TYPE_CLASSIFICA = "cl"
            DDG_SPACE_BOX_TYPE_DIGEST = "d"
            DDG_SPACE_BOX_TYPE_FOTOGALLERY = "f"
            DDG_SPACE_BOX_TYPE_INFOGRAFICA = "i"
            DDG_SPACE_BOX_TYPE_LIBERO = "bl"
            DDG_SPACE_BOX_TYPE_RICETTE = "r"
            DDG_SPACE_BOX_TYPE_SPECIALE = "s"
            DDG_SPACE_BOX_TYPE_ULTIMA_ORA = "u"
            DDG_SPACE_BOX_TYPE_VIDEO = "v"
            DDG_SPACE_TYPE_GENERICO = "generico"
            DDG_SPACE_TYPE_SLIDER = "slider"
            DDG_SPACE_TYPE_UNDEFINED = "undefined"
            DDG_TAG_DATA = "data"
            DDG_TAG_DATA_CATEGORY = "category"
            DDG_TAG_DATA_CONTENT = "content"
            DDG_TAG_DATA_DDG_CONTENT = "ddg_content"
            DDG_TAG_DATA_DDG_EXT_CONTENT = "ddg_externalContent"
            DDG_TAG_DATA_DDG_URL = "ddg_url"
            DDG_TAG_DATA_ID = "id"
            DDG_TAG_DATA_IMAGE = "image"
            DDG_TAG_DATA_IMAGE_ARTICLE = "image_312x176"
            DDG_TAG_DATA_RELATED = "related"
            DDG_TAG_DATA_RELATED_CATEGORY = "category"
            DDG_TAG_DATA_RELATED_URL = "related_url"
            DDG_TAG_DATA_SPACES = "spaces"
            DDG_TAG_DATA_STATUS = "status"
            DDG_TAG_DATA_STATUS_PUBLISHED = "published"
            DDG_TAG_DATA_TITLE = "title"
            DDG_TAG_DATA_TYPE = "type"
            DDG_TAG_DATE = "ddg_date"
            DDG_TAG_ERROR_RESPONSE = "response"
            DDG_TAG_HEADER = "header"
            FLURRY = "flurry"
            FREE_LINK_TYPE = "link libero"
            PODCAST = "podcast"
            // The second run of assignments writes the same values that were already set above.
            // The final state is therefore unchanged.
            TAG = "DDGContentBuilder"
            TAG = "DDGContentBuilder"
            DDG_SPACE_TYPE_UNDEFINED = "undefined"
            DDG_SPACE_TYPE_GENERICO = "generico"
            DDG_SPACE_TYPE_SLIDER = "slider"
            DDG_SPACE_BOX_TYPE_ARTICOLO = "a"
            DDG_SPACE_BOX_TYPE_RICETTE = "r"
            DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO = "av"
            DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY = "af"
            DDG_SPACE_BOX_TYPE_CITAZIONE = "q"
            DDG_SPACE_BOX_TYPE_VIDEO = "v"
            DDG_SPACE_BOX_TYPE_FOTOGALLERY = "f"
            DDG_SPACE_BOX_TYPE_BLOG_GENERICO = "bg"
            DDG_SPACE_BOX_TYPE_BLOG_OPINIONE = "bo"
            DDG_SPACE_BOX_TYPE_SPECIALE = "s"
            DDG_SPACE_BOX_TYPE_ULTIMA_ORA = "u"
            DDG_SPACE_BOX_TYPE_CLASSIFICA = "cl"
            DDG_SPACE_BOX_TYPE_DIGEST = "d"
            DDG_SPACE_BOX_TYPE_LIBERO = "bl"
            DDG_SPACE_BOX_TYPE_INFOGRAFICA = "i"
            DDG_SPACE_BOX_DIMENSION_PICCOLO = "piccolo"
            DDG_SPACE_BOX_DIMENSION_MEDIO = "medio"
            DDG_CONTENT_FOTOGALLERY = "fotogallery"
            DDG_CONTENT_VIDEO = "video"
            DDG_CONTENT_ARTICOLO = "articolo"
            DDG_CONTENT_INFOGRAFICA = "infografica"
            DDG_TAG_DATA = "data"
            DDG_TAG_ERROR_RESPONSE = "response"
            DDG_TAG_DATE = "ddg_date"
            DDG_TAG_DATA_ID = "id"
            DDG_TAG_DATA_STATUS = "status"
            DDG_TAG_DATA_SPACES = "spaces"
            DDG_TAG_DATA_IMAGE = "image"
            DDG_TAG_DATA_IMAGE_ARTICLE = "image_312x176"
            DDG_TAG_DATA_TITLE = "title"
            DDG_TAG_DATA_TYPE = "type"
            DDG_TAG_HEADER = "header"
            DDG_DATA_STATUS = "status"
            DDG_TAG_DATA_CONTENT = "content"
            DDG_TAG_DATA_DDG_CONTENT = "ddg_content"
            DDG_TAG_DATA_DDG_EXT_CONTENT = "ddg_externalContent"
            DDG_TAG_DATA_DDG_URL = "ddg_url"
            DDG_TAG_DATA_CATEGORY = "category"
            DDG_TAG_DATA_RELATED = "related"
            DDG_TAG_DATA_RELATED_CATEGORY = "category"
            DDG_TAG_DATA_RELATED_URL = "related_url"
            FREE_LINK_TYPE = "link libero"
            DDG_TAG_DATA_STATUS_PUBLISHED = "published"
            CUSTOM_BOX_COUNTDOWN = "countdown"
            CUSTOM_BOX_RESULT = "results"
            ADV_BOX = "adv"
            PODCAST = "podcast"
            FLURRY = "flurry"
            parsedErrorFree = true
            // Sections listed here should also have an entry in customTypeMap, because that map
            // supplies the box type for each section. Both currently hold "sport" and "digest".
            customBoxForSection = HashSet(Arrays.asList("sport", "digest"))
            // This anonymous HashMap subclass fills itself in its own init block. Each value is a
            // copy of the String reference taken at that moment. Reassigning CUSTOM_BOX_RESULT or
            // CUSTOM_BOX_COUNTDOWN later does not update this map. For example, "sport" maps to
            // "results" and "digest" maps to "countdown".
            customTypeMap = object : HashMap<String, String>() {
                init {
                    put("sport", CUSTOM_BOX_RESULT)
                    put("digest", CUSTOM_BOX_COUNTDOWN)
                }
            }
            // The values are captured once when the class is initialized, for example "digest"
            // maps to "d" and "classifica" maps to "cl". The key "digest" also appears in
            // customTypeMap, so a "digest" entry can match both maps.
            overrideBoxTypeMap = object : HashMap<String, String>() {
                init {
                    put("digest", DDG_SPACE_BOX_TYPE_DIGEST)
                    put("classifica", DDG_SPACE_BOX_TYPE_CLASSIFICA)
                }
            }
        }
    }
}
