/*
 * Collects string constants for reading a JSON feed of spaces and boxes, with no methods or state
 * of its own. The public constants name the values a parsed feed can carry: space kinds, box
 * sizes, the short box type codes, the kinds of content a box holds and a few custom box kinds.
 * The private ones are the JSON keys under which those values are found, so a renamed key needs
 * changing only here, as the existing comment says. Some keys share one literal, so two names can
 * resolve to the same field.
 */
package it.obvara.tgcom.application;

public class ContentBuilder {

    /**
     * Log tag; it is private, so only code inside this class can use it.
     */
    private static final String TAG = "DDGContentBuilder";

    /**
     * Values of the space type key; undefined is itself a literal string, so it is a different
     * thing from a missing key or a Java null.
     */
    public static final String DDG_SPACE_TYPE_SLIDER = "slider";
    public static final String DDG_SPACE_TYPE_GENERICO = "generico";
    public static final String DDG_SPACE_TYPE_UNDEFINED = "undefined";

    /**
     * Box dimension values; only these two are defined.
     */
    public static final String DDG_SPACE_BOX_DIMENSION_PICCOLO = "piccolo";
    public static final String DDG_SPACE_BOX_DIMENSION_MEDIO = "medio";

    /**
     * Box type codes are one or two lowercase letters; two-letter codes such as af and av begin
     * with the one-letter code a, so each is a distinct value of its own and not a variant of a.
     */
    public static final String DDG_SPACE_BOX_TYPE_ARTICOLO = "a";
    public static final String DDG_SPACE_BOX_TYPE_FOTOGALLERY = "f";
    public static final String DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY = "af";
    public static final String DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO= "av";
    public static final String DDG_SPACE_BOX_TYPE_VIDEO = "v";
    public static final String DDG_SPACE_BOX_TYPE_CLASSIFICA = "cl";
    public static final String DDG_SPACE_BOX_TYPE_INFOGRAFICA = "i";
    public static final String DDG_SPACE_BOX_TYPE_SPECIALE = "s";
    public static final String DDG_SPACE_BOX_TYPE_DIGEST = "d";
    public static final String DDG_SPACE_BOX_TYPE_CITAZIONE = "q";
    public static final String DDG_SPACE_BOX_TYPE_RICETTE = "r";
    public static final String DDG_SPACE_BOX_TYPE_ULTIMA_ORA = "u";
    public static final String DDG_SPACE_BOX_TYPE_BLOG_OPINIONE = "bo";
    public static final String DDG_SPACE_BOX_TYPE_BLOG_GENERICO = "bg";
    public static final String DDG_SPACE_BOX_TYPE_LIBERO = "bl";


    // costanti per gestire il tipo all'interno del box digest
    public static final String ADV_BOX = "adv";
    /**
     * Results and countdown boxes are told apart by full words, unlike the one- and two-letter
     * codes above; the countdown value is the string digest.
     */
    public static final String CUSTOM_BOX_RESULT = "results";
    public static final String CUSTOM_BOX_COUNTDOWN = "digest";

    /**
     * FREE_LINK_TYPE contains a space, so whatever compares against it needs the whole two-word
     * phrase.
     */
    public static final String FREE_LINK_TYPE = "link libero";
    public static final String PODCAST = "podcast";

    // tipi di elementi presenti nel DDG
    public static final String DDG_CONTENT_ARTICOLO = "articolo";
    public static final String DDG_CONTENT_FOTOGALLERY = "fotogallery";
    public static final String DDG_CONTENT_VIDEO = "video";
    public static final String DDG_CONTENT_INFOGRAFICA = "infografica";

    // costanti per la gestione del tag manager
    public static final String FLURRY = "flurry";

    private static final String DDG_TAG_TOTAL_RESULT = "totalResult";
    private static final String DDG_TAG_RESULT_INFO = "resultInfo";

    // Costanti per l'estrapolazione dei dati dal ddg
    // alcune costanti corrispondono ad altre quindi nel caso di modifica del JSON si puo' fare solo qui
    private static final String DDG_TAG_DATA_DDG_DATE = "ddg_date";
    private static final String DDG_TAG_DATA = "data";
    private static final String DDG_TAG_ERROR_RESPONSE = "response";
    /**
     * Same literal as DDG_TAG_DATA_DDG_DATE above; both names read the ddg_date key, and editing
     * only one of them would make them point at different fields.
     */
    private static final String DDG_TAG_DATE = "ddg_date";
    private static final String DDG_TAG_DATA_SPACES = "spaces";
    private static final String DDG_TAG_DATA_RELATED = "related";
    private static final String DDG_TAG_DATA_VIEWS_URL = "get_views_url";
    private static final String DDG_TAG_DATA_DIMENSION = "dimension";
    private static final String DDG_TAG_DATA_BOXES = "boxes";
    private static final String DDG_TAG_DATA_SPACE_TYPE = "space_type";
    private static final String DDG_TAG_DATA_TYPE = "type";
    private static final String DDG_TAG_DATA_CONTENT = "content";
    private static final String DDG_TAG_DATA_TITLE = "title";
    private static final String DDG_TAG_DATA_DESCRIPTION = "description";
    private static final String DDG_TAG_DATA_IMAGE_LABEL = "image_label";
    private static final String DDG_TAG_DATA_SUBCATEGORY = "subcategory";
    private static final String DDG_TAG_DATA_IMAGE = "image";
    private static final String DDG_TAG_DATA_PUB_DATE = "publication_date";
    private static final String DDG_TAG_DATA_PUB_TIME = "publication_time";
    private static final String DDG_TAG_DATA_ID = "id";
    private static final String DDG_TAG_DATA_HIGHLIGHTED = "highlighted";
    private static final String DDG_TAG_DATA_DDG_URL = "ddg_url";
    private static final String DDG_TAG_DATA_CATEGORY = "category";
    private static final String DDG_TAG_DATA_ISREALTIME = "is_realtime";
    private static final String DDG_TAG_DATA_ISINEVIDENCE = "is_inevidence";
    private static final String DDG_TAG_DATA_STATUS = "status";
    private static final String DDG_TAG_DATA_CHANNEL = "channel";
    private static final String DDG_TAG_DATA_KEYWORDS = "keywords";
    private static final String DDG_TAG_DATA_IS_SPECIAL = "is_special";
    private static String DDG_TAG_DATA_STATUS_PUBLISHED = "published";
    private static final String DDG_TAG_DATA_EYELET = "eyelet";
    private static final String DDG_TAG_DATA_NAME = "name";
    private static final String DDG_TAG_DATA_DURATION = "duration";
    private static final String DDG_TAG_DATA_SIZE = "size";
    private static final String DDG_TAG_DATA_BOX = "box";
    private static final String DDG_TAG_DATA_SHOW_TITLE = "show_title";
    private static final String DDG_TAG_DATA_AMP_URL = "amphtml";

    // dati bond
    private static final String DDG_TAG_DATA_ISSTRAORDINARY = "is_straordinary3";

    //Dati relativi all'app, recuperati dalla parte dedicata
    private static final String DDG_TAG_DATA_APP_BRAND_ID = "app_brand_id";
    /**
     * App branding keys: a brand id, a logo and a subtitle with its own link and colour, each read
     * from a separate key.
     */
    private static final String DDG_TAG_DATA_APP_BRAND_LOGO = "app_brand_logo";
    private static final String DDG_TAG_DATA_APP_SUBTITLE = "subtitle";
    private static final String DDG_TAG_DATA_APP_SUBTITLE_LINK = "subtitle_link";
    private static final String DDG_TAG_DATA_APP_SUBTITLE_COLOR = "subtitle_color";

    //Pubbliredazionali
    private static final String DDG_TAG_DATA_PUBBLIREDAZIONALE = "pubbliredazionale";
    /**
     * Keys that go with the pubbliredazionale key: three is_ flags plus a logo, a URL and an
     * alternate title for branding.
     */
    private static final String DDG_TAG_DATA_IS_NATIVE = "is_native";
    private static final String DDG_TAG_DATA_IS_BRANDED = "is_branded";
    private static final String DDG_TAG_DATA_LOGO_BRANDED = "logo_branded";
    private static final String DDG_TAG_DATA_URL_BRANDED = "url_branded";
    private static final String DDG_TAG_DATA_TITLE_BRANDED = "brand_alt_title";
    private static final String DDG_TAG_DATA_ISCARD = "is_card";


    private static final String DDG_TAG_DATA_EXPIRATION_DATE = "expiration_date";

    private static final String DDG_TAG_DATA_ARGUMENT = "argument";
    private static final String DDG_TAG_DATA_PROPERTY_ID = "id_property";

    private static final String DDG_TAG_DATA_BOX_LAYOUT_TYPE = "box_type";

    private static final String DDG_TAG_DATA_DDG_EXT_CONTENT = "ddg_externalContent";
    private static final String DDG_TAG_DATA_CODICEF = "codiceF";
    private static final String DDG_TAG_DATA_TEXT = "text";

    private static final String DDG_TAG_DATA_DDG_CONTENT = "ddg_content";

    /**
     * Holds category, the same literal as DDG_TAG_DATA_CATEGORY, so a related entry and a box read
     * their category from one key name; related_url stays separate from ddg_url.
     */
    private static final String DDG_TAG_DATA_RELATED_CATEGORY = "category";
    private static final String DDG_TAG_DATA_RELATED_URL = "related_url";

}
