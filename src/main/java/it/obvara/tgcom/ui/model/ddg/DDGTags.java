/*
 * Defines, as constants in an interface, the JSON key names, type codes and lookup tables for the
 * DDG payload, whose spaces map to DDGSpaceItem objects that hold DDGSpaceBox lists. The key names
 * are grouped by the level they belong to: boxes, spaces, single boxes, box links, errors and
 * content types. Some constants are values rather than keys, such as the status "published", the
 * dimensions "piccolo" and "medio", and the short box type codes. Every field here, including the
 * four at the end, is implicitly public, static and final because it is declared in an interface.
 */
package it.obvara.tgcom.ui.model.ddg;

import it.elnelia.model.ddg.DDGErrorResponse;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * this file contains all tags need for parsing json ddg
 */
public interface DDGTags {

    /** TAG */
    public final static String TAG="DDGContentBuilder";

    /**generic total result tag*/
    public final static String DDG_TAG_TOTAL_RESULT="totalResult";

    /** tag of a single box which contains an ad  */
    public final static String ADV_BOX="adv";

    /** TAG FREE LINK TYPE */
    public final static String FREE_LINK_TYPE ="link libero";

    /** BOXES **/
    public final static String DDG_TAG_DATA_URL_BRANDED = "url_branded";
    public final static String DDG_TAG_DATA_TITLE_BRANDED = "brand_alt_title";
    public final static String DDG_TAG_DATA_LOGO_BRANDED = "logo_branded";
    public final static String DDG_TAG_DATA_IMAGE_LABEL= "image_label";
    public final static String DDG_TAG_DATA_KEYWORDS = "keywords";
    public final static String DDG_TAG_DATA_SHOW_TITLE="show_title";
    public final static String DDG_TAG_DATA_IS_BRANDED = "is_branded";
    public final static String DDG_TAG_DATA_IS_NATIVE="is_native";
    public final static String DDG_TAG_DATA_BOXES="boxes";
    public final static String DDG_TAG_DATA_SPACES="spaces";
    public final static String DDG_TAG_DATA_PUB_TIME= "publication_time";
    public final static String DDG_TAG_DATA_PUB_DATE = "publication_date";
    public final static String DDG_TAG_DATA_EXPIRATION_DATE="expiration_date";
    public final static String DDG_TAG_DATA_CODICEF="codiceF";
    public final static String DDG_TAG_DATA_APP_SUBTITLE="subtitle";
    public final static String DDG_TAG_DATA_APP_SUBTITLE_COLOR="subtitle_color";
    public final static String DDG_TAG_DATA_APP_SUBTITLE_LINK="subtitle_link";
    public final static String DDG_TAG_DATA_APP_BRAND_ID="app_brand_id";
    public final static String DDG_TAG_DATA_APP_BRAND_LOGO="app_brand_logo";

    /** SPACES */
    public final static String DDG_TAG_DATA_ID="id";
    public final static String DDG_TAG_DATA_CHANNEL="channel";
    public final static String DDG_TAG_DATA_ARGUMENT="argument";
    public final static String DDG_TAG_DATA_STATUS="status";
    /**
     * This is a value of the "status" key, not a key, and it matches the status in the sample
     * object described on DDGSpaceItem.
     */
    public final static String DDG_TAG_DATA_STATUS_PUBLISHED="published";
    public final static String DDG_SPACE_TYPE_UNDEFINED="undefined";
    public final static String DDG_SPACE_TYPE_GENERICO="generico";
    public final static String DDG_SPACE_TYPE_SLIDER="slider";

    /** BOX */
    public final static String DDG_TAG_DATA_BOX="box";
    public final static String DDG_TAG_DATA_TYPE="type";
    public final static String DDG_TAG_DATA_BOX_LAYOUT_TYPE = "box_type";
    public final static String DDG_TAG_DATA_TITLE="title";
    public final static String DDG_TAG_DATA_TEXT="text";
    public final static String DDG_TAG_DATA_DESCRIPTION="description";
    public final static String DDG_TAG_DATA_EYELET="eyelet";
    public final static String DDG_TAG_DATA_IMAGE="image";
    public final static String DDG_TAG_DATA_DIMENSION="dimension";
    /**
     * These two are values found under the "dimension" key, not key names.
     */
    public final static String DDG_SPACE_BOX_DIMENSION_PICCOLO ="piccolo";
    public final static String DDG_SPACE_BOX_DIMENSION_MEDIO ="medio";
    public final static String DDG_TAG_DATA_SIZE="size";
    public final static String DDG_TAG_DATA_HIGHLIGHTED="highlighted";
    public final static String DDG_TAG_DATA_SPACE_TYPE="space_type";
    public final static String DDG_TAG_DATA_CATEGORY ="category";
    public final static String DDG_TAG_DATA_SUBCATEGORY ="subcategory";
    public final static String DDG_TAG_DATA_NAME="name";
    public final static String DDG_TAG_DATA_AMP_URL="amphtml";
    public final static String DDG_TAG_DATA_ISSTRAORDINARY="is_straordinary3";
    public final static String DDG_TAG_DATA_ISREALTIME="is_realtime";
    public final static String DDG_TAG_DATA_ISCARD="is_card";
    public final static String DDG_TAG_DATA_ISINEVIDENCE="is_inevidence";
    public final static String DDG_TAG_DATA_IS_SPECIAL="is_special";
    /**
     * Box type codes are one or two letters, and each is a distinct string, so an exact match on
     * "a" does not match "av" or "af".
     */
    public final static String DDG_SPACE_BOX_TYPE_ARTICOLO ="a";
    public final static String DDG_SPACE_BOX_TYPE_FOTOGALLERY ="f";
    public final static String DDG_SPACE_BOX_TYPE_ULTIMA_ORA ="u";
    public final static String DDG_SPACE_BOX_TYPE_VIDEO ="v";
    public final static String DDG_SPACE_BOX_TYPE_INFOGRAFICA ="i";
    public final static String DDG_SPACE_BOX_TYPE_RICETTE="r";
    public final static String DDG_SPACE_BOX_TYPE_SPECIALE="s";
    public final static String DDG_SPACE_BOX_TYPE_CITAZIONE="q";
    public final static String DDG_SPACE_BOX_TYPE_CLASSIFICA="cl";
    public final static String DDG_SPACE_BOX_TYPE_DIGEST="d";
    public final static String DDG_SPACE_BOX_TYPE_BLOG_OPINIONE="bo";
    public final static String DDG_SPACE_BOX_TYPE_BLOG_GENERICO="bg";
    public final static String DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO="av";
    public final static String DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY ="af";
    public final static String DDG_SPACE_BOX_TYPE_LIBERO="bl";
    public final static String CUSTOM_BOX_RESULT="results";
    public final static String CUSTOM_BOX_COUNTDOWN="countdown";
    /**
     * This set holds the same two section names that are the keys of customTypeMap, so any section
     * it contains has a non-null entry there, and adding a section to only one of the two breaks
     * that pairing. The final modifier fixes only the reference, so the HashSet contents can still
     * be changed and every user sees the change.
     */
    public final static Set<String> customBoxForSection= new HashSet<String>(
            Arrays.asList("sport","digest"));
    /**
     * Double-brace initialization fills an anonymous HashMap subclass when the interface is
     * initialized. For example, get("sport") returns "results", get("digest") returns "countdown",
     * and any other section returns null.
     */
    public final static Map<String, String> customTypeMap = new HashMap<String, String>() {{
        put("sport", CUSTOM_BOX_RESULT);
        put("digest", CUSTOM_BOX_COUNTDOWN);
    }};

    /**
     * This map turns a name into a box type code, so get("digest") returns "d" and
     * get("classifica") returns "cl". A name with no entry returns null.
     */
    public final static Map <String,String> ovverrideBoxTypeMap = new HashMap<String,String>(){{
        put("digest", DDG_SPACE_BOX_TYPE_DIGEST);
        put("classifica", DDG_SPACE_BOX_TYPE_CLASSIFICA);
    }};

    /** BOX LINK */
    public final static String DDG_TAG_DATA_RELATED ="related";
    public final static String DDG_TAG_DATA_RELATED_URL ="related_url";
    /**
     * This has the same value, "category", as DDG_TAG_DATA_CATEGORY, so both constants name one
     * and the same key.
     */
    public final static String DDG_TAG_DATA_RELATED_CATEGORY ="category";
    public final static String DDG_TAG_DATA_DDG_URL="ddg_url";
    public final static String DDG_TAG_DATA_DDG_CONTENT="ddg_content";
    public final static String DDG_TAG_DATA_DDG_EXT_CONTENT="ddg_externalContent";
    public final static String DDG_TAG_DATA_CONTENT="content";
    public final static String DDG_TAG_DATA_DDG_DATE="ddg_date";
    public final static String DDG_TAG_DATA_VIEWS_URL="get_views_url";
    /**
     * This has the same value, "ddg_date", as DDG_TAG_DATA_DDG_DATE, so either constant reads the
     * same key.
     */
    public final static String DDG_TAG_DATE="ddg_date";
    public final static String DDG_TAG_DATA_PROPERTY_ID="id_property";
    public final static String DDG_TAG_DATA_PUBBLIREDAZIONALE="pubbliredazionale";

    /** ERROR */
    public final static String DDG_TAG_ERROR_RESPONSE="response";

    /** CONTENT TYPE */
    public final static String DDG_CONTENT_VIDEO="video";
    public final static String DDG_CONTENT_INFOGRAFICA="infografica";
    public final static String DDG_CONTENT_FOTOGALLERY ="fotogallery";
    public final static String DDG_CONTENT_ARTICOLO="articolo";
    public final static String PODCAST="podcast";
    public final static String FLURRY="flurry";

    /**REAL TIME GESTORE*/
    public final static String DDG_TAG_RESULT_INFO="resultInfo";

    /**
     * As interface fields these are constants: contentAsString and mainErrorResponse are always
     * null, hasInvalidStatus is always false and parsedErrorFree is always true. Any assignment to
     * them fails to compile.
     */
    public String contentAsString = null;
    public boolean hasInvalidStatus = false;
    public boolean parsedErrorFree = true;
    public DDGErrorResponse mainErrorResponse = null;




}
