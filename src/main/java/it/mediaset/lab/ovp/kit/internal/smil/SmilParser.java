/*
 * Turns an HTTP response carrying a SMIL document into a SmilElement that describes the stream to
 * play. parse builds a DOM and reads head metadata through parseMetadata. It then scans ref nodes,
 * collecting exception params, and keeps the first ref that is not an ad roll, falling back to the
 * first video element. From the chosen node it reads attributes, tracking data through
 * parseTrackingData, and textstream subtitles from the enclosing par. A non-successful response
 * skips all of this and yields a SmilElement holding only a SmilException. All members are static,
 * and no state is kept between calls.
 */
package it.mediaset.lab.ovp.kit.internal.smil;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.smil.SmilConcurrencyInfo;
import it.mediaset.lab.sdk.internal.smil.SmilElement;
import it.mediaset.lab.sdk.internal.smil.SmilException;
import it.mediaset.lab.sdk.internal.smil.SmilMetadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SmilParser {
    private final static String TAG = "SmilParser";
    private static final String TAG_HEAD = "head";
    private static final String TAG_PAR = "par";
    private static final String TAG_REF = "ref";
    private static final String TAG_META = "meta";
    private static final String TAG_PARAM = "param";
    private static final String TAG_VIDEO = "video";
    private static final String TAG_TEXTSTREAM = "textstream";
    private static final String ATTR_NAME_TAGS = "tags";
    private static final String ATTR_NAME_TYPE = "type";
    private static final String ATTR_NAME_SRC = "src";
    private static final String ATTR_NAME_VALUE = "value";
    private static final String ATTR_NAME_LANG = "lang";
    private static final String ATTR_NAME_SECURITY = "security";
    private static final String ATTR_NAME_DUR = "dur";
    private static final String ATTR_NAME_NAME = "name";
    private static final String ATTR_VALUE_TRACKING_DATA = "trackingData";
    private static final String ATTR_TAGS_VALUE_PREROLL = "preroll";
    private static final String ATTR_TAGS_VALUE_MIDROLL = "midroll";
    private static final String ATTR_TAGS_VALUE_MID_ROLL = "mid-roll";
    private static final String ATTR_TAGS_VALUE_MID = "mid";
    private static final String ATTR_TAGS_VALUE_POSTROLL = "postroll";
    private static final String ATTR_NAME_EXCEPTION = "isException";
    private static final String ATTR_NAME_EXCEPTION_VALUE = "exception";
    private static final String ATTR_NAME_EXCEPTION_RESPONSE_CODE = "responseCode";
    /**
     * This is a regex, because String.split takes a pattern; an unescaped pipe would split between
     * every character.
     */
    private static final String SYMBOL_PIPE = "\\|";
    private static final String SYMBOL_EQUAL = "=";

    /**
     * Compares the whole tags value, ignoring case, against the ad-roll markers; a combined value
     * such as "preroll,midroll" matches none and counts as content.
     */
    private static boolean isAboutRolls(@NonNull String value) {
        return value.equalsIgnoreCase(ATTR_TAGS_VALUE_PREROLL) ||
                value.equalsIgnoreCase(ATTR_TAGS_VALUE_POSTROLL) ||
                value.equalsIgnoreCase(ATTR_TAGS_VALUE_MIDROLL) ||
                value.equalsIgnoreCase(ATTR_TAGS_VALUE_MID_ROLL) ||
                value.equalsIgnoreCase(ATTR_TAGS_VALUE_MID);
    }

    /**
     * Returns null for nodes without attributes, such as text or whitespace children, so callers
     * can scan mixed child lists without checking node types.
     */
    @Nullable
    private static Node getAttribute(@NonNull Node node, @NonNull String attribute) {
        return node.hasAttributes() ? node.getAttributes().getNamedItem(attribute) : null;
    }

    @NonNull
    public static SmilElement parse(@NonNull Response response) throws
            ParserConfigurationException, XPathExpressionException, IOException, SAXException {
        // On HTTP failure, no body is parsed: the error carries the status code and message, and
        // its title, code and value are null.
        if (!response.isSuccessful()) {
            return new SmilElement(SmilException.create(response, response.code(), response.message(), null, null, null));
        }
        // The body stream is consumed here, so the response body cannot be read again by the
        // caller afterwards.
        Document document = DocumentBuilderFactory.newInstance()
                .newDocumentBuilder()
                .parse(response.body().byteStream());
        XPath xPath = XPathFactory.newInstance().newXPath();
        SmilMetadata metadata = parseMetadata(xPath, document);

        // These accumulate across every ref visited and are not reset per ref, so values read from
        // an earlier ref stay in effect until a later param overwrites them.
        SmilException exception = null;
        String code = "";
        String exceptionValue = "";
        boolean isException = false;

        // Lists all ref nodes in document order; the loop below stops at the first ref whose tags
        // are empty or are not an ad-roll marker, leaving that ref in videoNode.
        NodeList videoNodes = (NodeList) xPath.compile("(//" + TAG_REF + ")").evaluate(document, XPathConstants.NODESET);
        Node videoNode = null;
        for (int i = 0; i < videoNodes.getLength(); i++) {
            videoNode = videoNodes.item(i);
            // Children whose name attribute is isException, responseCode or exception (ignoring
            // case) fill the exception fields; children lacking name or value, including text
            // nodes, are skipped.
            if(videoNode != null && videoNode.getChildNodes() != null && videoNode.getChildNodes().getLength() > 0) {
                for (int j = 0; j < videoNode.getChildNodes().getLength(); j++) {
                    Node node = videoNode.getChildNodes().item(j);
                    Node name = getAttribute(node, ATTR_NAME_NAME);
                    Node value = getAttribute(node, ATTR_NAME_VALUE);
                    if (name != null && value!= null) {
                        if (name.getNodeValue().equalsIgnoreCase(ATTR_NAME_EXCEPTION)) {
                            // Only "true" in any letter case sets the flag; any other text clears
                            // it.
                            isException = Boolean.parseBoolean(value.getNodeValue());
                        }
                        if (name.getNodeValue().equalsIgnoreCase(ATTR_NAME_EXCEPTION_RESPONSE_CODE)) {
                            code = value.getNodeValue();
                        }
                        if (name.getNodeValue().equalsIgnoreCase(ATTR_NAME_EXCEPTION_VALUE)) {
                            exceptionValue = value.getNodeValue();
                        }
                    }
                }
            }
            // For each ref visited while the flag is set, the exception is rebuilt from that ref's
            // title and abstract attributes, using empty strings when they are missing; the cast
            // holds because //ref matches only elements.
            if (isException) {
                Element element = (Element) videoNode;
                Node titleNode = element.getAttributeNode("title");
                String title = titleNode != null && !TextUtils.isEmpty(titleNode.getNodeValue()) ? titleNode.getNodeValue() : "";
                Node abstractNode = element.getAttributeNode("abstract");
                String abstractMessage = abstractNode != null && !TextUtils.isEmpty(abstractNode.getNodeValue()) ? abstractNode.getNodeValue() : "";
                exception = SmilException.create(response, response.code(), abstractMessage, title, code, exceptionValue);
            }

            // For example, with refs tagged "preroll", "" and "postroll", the first is cleared and
            // skipped, and the second has empty tags and ends the loop as the chosen node.
            if (videoNode != null) {
                Node tagsNode = getAttribute(videoNode, ATTR_NAME_TAGS);
                String tagsValue = tagsNode != null ? tagsNode.getNodeValue() : "";
                if (!TextUtils.isEmpty(tagsValue)) {
                    if(isAboutRolls(tagsValue)) {
                        // Clearing the node means that if every ref is a roll, the loop ends with
                        // null and the video fallback runs, rather than playing the last ad.
                        videoNode = null;
                        continue;
                    }
                }
                break;
            }
        }

        // When no usable ref exists, the first video element is taken. The document must contain
        // one of the two, or videoNode is still null when its attributes are read below.
        if (videoNode == null) {
            videoNode = (Node) xPath.compile("(//" + TAG_VIDEO + ")[1]").evaluate(document, XPathConstants.NODE);
        }

        Node srcNode = getAttribute(videoNode, ATTR_NAME_SRC);
        String src = srcNode != null ? srcNode.getNodeValue() : null;

        Node typeNode = getAttribute(videoNode, ATTR_NAME_TYPE);
        String type = typeNode != null ? typeNode.getNodeValue() : null;

        Node securityNode = getAttribute(videoNode, ATTR_NAME_SECURITY);
        String security = securityNode != null ? securityNode.getNodeValue() : null;

        Node durationNode = getAttribute(videoNode, ATTR_NAME_DUR);
        // Strips everything except digits and dots, then truncates toward zero: dur="123.8s" gives
        // 123. Units are dropped rather than converted, so "2min" gives 2. A value with no digits
        // leaves an empty string, and Double.parseDouble throws on it.
        long duration = durationNode != null ? (long) Double.parseDouble(durationNode.getNodeValue().replaceAll("[^\\d.]", "")) : 0;

        Map<String, String> trackingData = parseTrackingData(videoNode);

        // Walks up to the nearest enclosing par. Subtitles are taken only from that par's direct
        // children, so they belong to the same parallel group as the chosen video.
        Node node = videoNode.getParentNode();

        while (node != null && !node.getNodeName().equals(TAG_PAR)) {
            node = node.getParentNode();
        }

        List<String> textStreamSrcs = new ArrayList<>();
        List<String> textStreamLangs = new ArrayList<>();
        List<String> textStreamTypes = new ArrayList<>();
        // With no enclosing par, the three textstream lists are returned empty.
        if (node != null && node.getNodeName().equals(TAG_PAR) && node.getChildNodes() != null) {
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                node = children.item(i);
                if (node.getNodeName().equals(TAG_TEXTSTREAM)) {
                    String textStreamSrc = null;
                    String lang = null;
                    String textStreamType = null;
                    // Only src, lang and type are read; any other attribute falls through the
                    // switch untouched.
                    for (int j = 0; j < node.getAttributes().getLength(); j++) {
                        Node attribute = node.getAttributes().item(j);
                        switch (attribute.getNodeName()) {
                            case ATTR_NAME_SRC:
                                textStreamSrc = attribute.getNodeValue();
                                break;

                            case ATTR_NAME_LANG:
                                lang = attribute.getNodeValue();
                                break;

                            case ATTR_NAME_TYPE:
                                textStreamType = attribute.getNodeValue();
                                break;
                        }

                    }
                    // The three lists are index-aligned, with one entry per textstream in document
                    // order and null where an attribute was absent, so index i across all three
                    // describes the same track.
                    textStreamSrcs.add(textStreamSrc);
                    textStreamLangs.add(lang);
                    textStreamTypes.add(textStreamType);
                }
            }
        }
        // metadata may be null and exception is non-null only when some ref set isException; both
        // are passed through unchanged.
        return new SmilElement(src, type, metadata, trackingData, textStreamSrcs, textStreamLangs,
                textStreamTypes, security, duration, exception);
    }

    /**
     * Reads name/content pairs from the meta children of the first head element. It returns null
     * when there is no head or the head has no children. Otherwise it always returns metadata,
     * even if every field is null.
     */
    @Nullable
    private static SmilMetadata parseMetadata(@NonNull XPath xPath,
                                              @NonNull Document document) throws XPathExpressionException {
        String lockId = null;
        String lock = null;
        String lockSequenceToken = null;
        String concurrencyServiceUrl = null;
        String concurrencyInstance = null;
        String title = null;
        Integer updateLockInterval = null;
        Long startingBitrate = null;
        Node headNode = (Node) xPath.compile("(//" + TAG_HEAD + ")").evaluate(document, XPathConstants.NODE);
        if (headNode != null && headNode.getChildNodes() != null && headNode.getChildNodes().getLength() > 0) {
            for (int i = 0; i < headNode.getChildNodes().getLength(); i++) {
                Node node = headNode.getChildNodes().item(i);
                // A later meta with the same name overwrites an earlier one. A missing name
                // becomes an empty string and matches no case; missing content also becomes an
                // empty string.
                if (node.getNodeName().equals(TAG_META) && node.hasAttributes()) {
                    Node nameNode = node.getAttributes().getNamedItem("name");
                    Node contentNode = node.getAttributes().getNamedItem("content");
                    String name = nameNode != null ? nameNode.getNodeValue() : "";
                    String content = contentNode != null ? contentNode.getNodeValue() : "";
                    switch (name) {
                        case "lockId":
                            lockId = content;
                            break;

                        case "lock":
                            lock = content;
                            break;

                        case "lockSequenceToken":
                            lockSequenceToken = content;
                            break;

                        case "concurrencyServiceUrl":
                            concurrencyServiceUrl = content;
                            break;

                        case "concurrencyInstance":
                            concurrencyInstance = content;
                            break;

                        case "updateLockInterval":
                            // Integer.parseInt and Long.parseLong below throw
                            // NumberFormatException on empty or non-numeric content, and this
                            // unchecked exception passes out of parse.
                            updateLockInterval = Integer.parseInt(content);
                            break;

                        case "title":
                            title = content;
                            break;

                        case "startingBitrate":
                            startingBitrate = Long.parseLong(content);
                            break;
                    }
                }
            }
            // Concurrency info is built only when the interval, service URL, lockId,
            // lockSequenceToken and lock are all present; concurrencyInstance alone may be null.
            SmilConcurrencyInfo info = updateLockInterval != null &&
                    concurrencyServiceUrl != null &&
                    lockId != null &&
                    lockSequenceToken != null &&
                    lock != null ? SmilConcurrencyInfo.create( concurrencyInstance, updateLockInterval,
                    concurrencyServiceUrl, lockId, lockSequenceToken, lock ) : null;
            return SmilMetadata.create(info, title, startingBitrate);
        }
        return null;
    }

    /**
     * Collects key/value pairs from param children named trackingData, whose value holds
     * pipe-separated key=value entries; it returns an empty map when there are none.
     */
    @NonNull
    private static Map<String, String> parseTrackingData(@NonNull Node videoNode) {
        Map<String, String> trackingData = new HashMap<>();
        if (videoNode.getChildNodes() != null && videoNode.getChildNodes().getLength() > 0) {
            for (int i = 0; i < videoNode.getChildNodes().getLength(); i++) {
                Node node = videoNode.getChildNodes().item(i);
                if(node.getNodeName().equals(TAG_PARAM)) {
                    if (node.getAttributes() != null) {
                        Node nameNode = node.getAttributes().getNamedItem(ATTR_NAME_NAME);
                        if (nameNode != null && nameNode.getNodeValue().equals(ATTR_VALUE_TRACKING_DATA)) {
                            Node valueNode = node.getAttributes().getNamedItem(ATTR_NAME_VALUE);
                            if (valueNode != null && !TextUtils.isEmpty(valueNode.getNodeValue())) {
                                for (String param : valueNode.getNodeValue().split(SYMBOL_PIPE)) {
                                    // The key is the text before the first '=' and the value is
                                    // everything after it, so "a=1|b=x=y" gives a→"1" and b→"x=y".
                                    // A repeated key keeps its last value. An entry with no '='
                                    // makes indexOf return -1, and substring(0, -1) then throws.
                                    trackingData.put(param.substring(0, param.indexOf(SYMBOL_EQUAL)), param.substring(param.indexOf(SYMBOL_EQUAL) + 1));
                                }
                            }
                        }
                    }
                }
            }
        }
        return trackingData;
    }
}
