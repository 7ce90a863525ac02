/*
 * Turns a JSON search response string into a list of SearchResultRecord objects. The constructor
 * stores the string. buildSearchResultList parses it by reading items[0].data and passing each
 * entry to parseRecord. isValid then reports whether that parse succeeded. The input string and
 * the success flag are static, so all instances share them: constructing a new builder replaces
 * the string any earlier instance would parse, and isValid reflects whichever parse ran last.
 */
package it.obvara.tgcom.ui.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultBuilder {

    private static final String TAG = "SearchResultBuilder";
    /**
     * Starts true and is changed only by buildSearchResultList. It becomes true after a non-empty
     * data array is walked and false on an empty array or a JSONException; a null or empty input
     * leaves it as it was.
     */
    private static boolean parsedErrorFree = true;
    private static String resultAsString = null;
    // ---> struttura del risultato
    private static final String SEARCH_RESULT_KEY_RESULTS = "data";
    private static final String SEARCH_RESULT_KEY_ERRORCODE = "errorCode";
    private static final String SEARCH_RESULT_KEY_TOTALRESULTS = "totalResults";
    private static final String SEARCH_RESULT_KEY_PAGENUMBER = "pageNumber";
    private static final String SEARCH_RESULT_KEY_ITEMS = "items";
    private static final String SEARCH_RESULT_KEY_DOCUMENT = "documentProperties";
    private static final String SEARCH_RESULT_KEY_MATCHSENTENCE = "matchSentences";
    private static final String SEARCH_RESULT_KEY_MATCH_TEXT = "text";
    // ---> info item
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME = "name";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_VALUE = "value";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_GUID = "guid";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_URLWEB = "url_web";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_DATE = "creationdate";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_SECTION = "section";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_RESOURCEID = "prjinstid";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_TYPE = "prjcontent";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_LANGUAGE = "LANGUAGE";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_COVERAGE = "COVERAGE";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_RIGHTS = "RIGHTS";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_TITOLO = "title";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_SOTTOTITOLO = "SOTTOTITOLO";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_OCCHIELLO = "OCCHIELLO";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_THUMBNAIL = "THUMBNAIL";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_DESCRIZIONE = "description";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_CORPUSNAME = "Corpus name";
    private static final String SEARCH_RESULT_KEY_DOCUMENT_NAME_VID = "numid";
    /**
     * Values of the prjcontent field; parseRecord compares against SEARCH_RESULT_TYPE_VIDEO
     * case-insensitively to choose which identifier becomes the GUID.
     */
    public static final String SEARCH_RESULT_TYPE_NEWS = "art";
    public static final String SEARCH_RESULT_TYPE_FOTOGALLERY = "fg";
    public static final String SEARCH_RESULT_TYPE_INFOGRAFICA = "ig";
    public static final String SEARCH_RESULT_TYPE_VIDEO = "vid";

    public SearchResultBuilder(String resultAsString) {
        SearchResultBuilder.resultAsString = resultAsString;
    }

    public boolean isValid() {
        return parsedErrorFree;
    }

    /**
     * Returns the records that parsed; the list is never null but may be empty. Records missing a
     * required key are logged and skipped without touching the flag. A JSONException from the
     * structure itself (no items, an empty items array, no data, or a data entry that is not an
     * object) stops the loop, sets the flag false and returns the records added before it.
     */
    public List<SearchResultRecord> buildSearchResultList() {
        List<SearchResultRecord> result = new ArrayList<SearchResultRecord>();
        SearchResultRecord sr = null;
        if (resultAsString != null && resultAsString.length() > 0) {
            try {
                JSONObject mainObject = new JSONObject(resultAsString);
                JSONArray items = mainObject.getJSONArray(SEARCH_RESULT_KEY_ITEMS);
                // only the first item carries the result data
                JSONArray dataItems = items.getJSONObject(0).getJSONArray(SEARCH_RESULT_KEY_RESULTS);
                if (dataItems.length() > 0) {
                    for (int i = 0; i < dataItems.length(); i++) {
                        sr = parseRecord(dataItems.getJSONObject(i));
                        if (sr != null) {
                            result.add(sr);
                        } else {
                            Log.e(TAG, "buildSearchResultList() record " + i + " invalid");
                        }
                    }
                    // Set true even when some or all records were skipped as invalid, so isValid
                    // speaks only to the outer structure.
                    parsedErrorFree = true;
                } else {
                    Log.e(TAG, "buildSearchResultList() failed - 0 data");
                    parsedErrorFree = false;
                }
            } catch (JSONException e) {
                parsedErrorFree = false;
                Log.e(TAG, "buildSearchResultList() failed - " + e.getMessage());
            }
        } else {
            Log.e(TAG, "buildSearchResultList() failed - empty result");
        }
        return result;
    }

    /**
     * Builds one record from a data entry. prjinstid, title and description are required: a
     * missing one makes getString throw, so the method returns null. The other keys are optional
     * and leave their fields null when absent. The title key fills the eyelet and the description
     * key fills the title.
     */
    private SearchResultRecord parseRecord(JSONObject rootObject) {
        if (rootObject == null) {
            return null;
        }
        SearchResultRecord sr = new SearchResultRecord();
        try {
            sr.setGUID(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_RESOURCEID));

            if (rootObject.has(SEARCH_RESULT_KEY_DOCUMENT_NAME_DATE)) {
                sr.setCreationDate(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_DATE));
            }

            if (rootObject.has(SEARCH_RESULT_KEY_DOCUMENT_NAME_URLWEB)) {
                sr.setWebURL(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_URLWEB));
            }

            if (rootObject.has(SEARCH_RESULT_KEY_DOCUMENT_NAME_SECTION)) {
                sr.setSection(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_SECTION));
            }

            if (rootObject.has(SEARCH_RESULT_KEY_DOCUMENT_NAME_TYPE)) {
                sr.setType(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_TYPE));
            }
            // videos are identified by their numeric id
            if (SEARCH_RESULT_TYPE_VIDEO.equalsIgnoreCase(sr.getType())) {
                // For a type of vid in any case, e.g. VID, numid replaces the prjinstid value as
                // the GUID; without numid the prjinstid value stays.
                if (rootObject.has(SEARCH_RESULT_KEY_DOCUMENT_NAME_VID)) {
                    sr.setGUID(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_VID));
                }
            }

            sr.setEyelet(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_TITOLO));

            sr.setTitle(rootObject.getString(SEARCH_RESULT_KEY_DOCUMENT_NAME_DESCRIZIONE));
        } catch (JSONException e) {
            sr = null;
        }
        return sr;
    }
}
