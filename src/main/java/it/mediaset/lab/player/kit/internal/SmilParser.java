/*
 * Turns a SMIL XML response body into a SmilElement. Every ref element is visited in document
 * order, and params named isException, responseCode and exception are read from its children. A
 * ref flagged as an exception makes parse throw a SmilException. Refs tagged as ad rolls are
 * skipped, and the first remaining ref is chosen; when none remains, the first video element is
 * used. From the chosen node it reads src, type, security and dur, splits the trackingData param
 * into a map, and collects the textstream children of the nearest enclosing par. The body stream
 * is read but the response is not closed here.
 */
package it.mediaset.lab.player.kit.internal;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import it.mediaset.lab.sdk.internal.smil.SmilElement;
import it.mediaset.lab.sdk.internal.smil.SmilException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SmilParser {

    private static final String TAG = "SmilParser";

    private static final String TAG_SMIL = "smil";
    private static final String TAG_VIDEO = "video";
    private static final String TAG_REF = "ref";
    private static final String TAG_PARAM = "param";
    private static final String TAG_SWITCH = "switch";
    private static final String TAG_PAR = "par";
    private static final String TAG_TEXTSTREAM = "textstream";

    private static final String ATTR_NAME_SRC = "src";
    private static final String ATTR_NAME_TYPE = "type";
    private static final String ATTR_NAME_DUR = "dur";
    private static final String ATTR_NAME_EXCEPTION = "isException";
    private static final String ATTR_NAME_TAGS = "tags";
    private static final String ATTR_NAME_NAME = "name";
    private static final String ATTR_NAME_VALUE = "value";
    private static final String ATTR_NAME_EXCEPTION_RESPONSE_CODE = "responseCode";
    private static final String ATTR_NAME_EXCEPTION_VALUE = "exception";
    private static final String ATTR_NAME_SECURITY = "security";
    private static final String ATTR_NAME_LANG = "lang";

    private static final String ATTR_VALUE_TRACKING_DATA = "trackingData";

    private static final String ATTR_TAGS_VALUE_PREROLL = "preroll";
    private static final String ATTR_TAGS_VALUE_POSTROLL = "postroll";
    private static final String ATTR_TAGS_VALUE_MIDROLL = "midroll";
    private static final String ATTR_TAGS_VALUE_MID_ROLL = "mid-roll";
    private static final String ATTR_TAGS_VALUE_MID = "mid";

    /**
     * Kept as a regex because String.split takes one; an unescaped pipe would split between every
     * character.
     */
    private static final String SYMBOL_PIPE = "\\|";
    private static final String SYMBOL_EQUAL = "=";

    // Best effort: parsers that don't know a feature are left as they are
    private static void trySetFeature(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException ignored) {
        }
    }

    /**
     * Callers own the response and must close it after this returns or throws, as
     * MediaSelectorClient does in its finally block.
     */
    public static SmilElement parse(@NonNull Response smilResponse) throws ParserConfigurationException, XPathExpressionException, IOException, SAXException, SmilException {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Don't resolve external entities from the remote document
        trySetFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
        trySetFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        trySetFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document xmlSmil = builder.parse(smilResponse.body().byteStream());
        XPath xpath = XPathFactory.newInstance().newXPath();
        // After the loop this is the first non-ad ref. It is null when there are no refs, or when
        // the last ref was an ad roll, and null triggers the video fallback.
        Node refNode = null;


        // These carry over from one ref to the next rather than being reset for each ref.
        String exceptionValue = "";
        String responseCode = "";
        boolean isException = false;

        String query = "(//" + TAG_REF + ")";
        XPathExpression expr = xpath.compile(query);
        NodeList nodeList = (NodeList) expr.evaluate(xmlSmil, XPathConstants.NODESET);

        for (int indexNode = 0; indexNode < nodeList.getLength(); indexNode++) {
            refNode = nodeList.item(indexNode);
            if (refNode != null && refNode.getChildNodes() != null && refNode.getChildNodes().getLength() > 0) {

                for (int indexChildRef = 0; indexChildRef < refNode.getChildNodes().getLength(); indexChildRef++) {
                    Node childNodeRef = refNode.getChildNodes().item(indexChildRef);

                    // Boolean.valueOf ignores case, so a value of "TRUE" sets the flag; any other
                    // text, such as "yes", clears it.
                    if (childNodeRef.hasAttributes() && childNodeRef.getAttributes().getNamedItem(ATTR_NAME_NAME) != null) {

                        if (childNodeRef.getAttributes().getNamedItem(ATTR_NAME_NAME).getNodeValue().equalsIgnoreCase(ATTR_NAME_EXCEPTION)) {
                            isException = Boolean.valueOf(childNodeRef.getAttributes().getNamedItem(ATTR_NAME_VALUE).getNodeValue());
                        }

                    }

                    if (childNodeRef.hasAttributes() && childNodeRef.getAttributes().getNamedItem(ATTR_NAME_NAME) != null) {

                        if (childNodeRef.getAttributes().getNamedItem(ATTR_NAME_NAME).getNodeValue().equalsIgnoreCase(ATTR_NAME_EXCEPTION_RESPONSE_CODE)) {
                            responseCode = childNodeRef.getAttributes().getNamedItem(ATTR_NAME_VALUE).getNodeValue();
                        }

                    }

                    if (childNodeRef.hasAttributes() && childNodeRef.getAttributes().getNamedItem(ATTR_NAME_NAME) != null) {

                        if (childNodeRef.getAttributes().getNamedItem(ATTR_NAME_NAME).getNodeValue().equalsIgnoreCase(ATTR_NAME_EXCEPTION_VALUE)) {
                            exceptionValue = childNodeRef.getAttributes().getNamedItem(ATTR_NAME_VALUE).getNodeValue();
                        }

                    }

                }

            }
            // This check runs before the ad filter, so a ref tagged as an ad roll still throws
            // when flagged as an exception.
            if (isException) {
                Element element = (Element) refNode;

                // Missing or empty title and abstract attributes both become empty strings.
                String title = element.getAttributeNode("title") != null && !TextUtils.isEmpty(element.getAttributeNode("title").getNodeValue()) ? element.getAttributeNode("title").getNodeValue() : "";
                String description = element.getAttributeNode("abstract") != null && !TextUtils.isEmpty(element.getAttributeNode("abstract").getNodeValue()) ? element.getAttributeNode("abstract").getNodeValue() : "";

                // Both the HTTP status of the response and the SMIL responseCode param are passed,
                // so SmilException.isAuthError can test either one.
                throw SmilException.create(smilResponse, smilResponse.code(), description, title, responseCode, exceptionValue);
            }

            if (refNode != null && refNode.getAttributes() != null) {
                // Ignore pre/post/mid rolls
                String tag;
                if (refNode.getAttributes().getNamedItem(ATTR_NAME_TAGS) != null) {
                    tag = refNode.getAttributes().getNamedItem(ATTR_NAME_TAGS).getNodeValue();
                } else {
                    tag = "";
                }
                // The whole tags value is compared, ignoring case, so "preroll" is skipped but a
                // combined value such as "preroll,x" is not.
                if (!TextUtils.isEmpty(tag) && (
                        tag.equalsIgnoreCase(ATTR_TAGS_VALUE_PREROLL)
                                || tag.equalsIgnoreCase(ATTR_TAGS_VALUE_POSTROLL)
                                || tag.equalsIgnoreCase(ATTR_TAGS_VALUE_MIDROLL)
                                || tag.equalsIgnoreCase(ATTR_TAGS_VALUE_MID_ROLL)
                                || tag.equalsIgnoreCase(ATTR_TAGS_VALUE_MID)
                )) {
                    // Clearing the node means that if this was the last ref, the video fallback
                    // below still runs.
                    refNode = null;
                    continue;
                }

                Log.d(TAG, "Index node valid: " + indexNode);
                break;
            }
        }

        if (refNode == null) {
            // Putting [1] after the parenthesised set selects the first video element in the whole
            // document, not the first video under each parent.
            query = "(//" + TAG_VIDEO + ")[1]";
            expr = xpath.compile(query);
            refNode = (Node) expr.evaluate(xmlSmil, XPathConstants.NODE);
        }

        String srcUrl = null;
        String mimeType = null;
        String security = null;

        // Stays 0 when dur is missing or empty.
        Long duration = 0L;

        if (refNode.getAttributes() != null) {
            srcUrl = refNode.getAttributes().getNamedItem(ATTR_NAME_SRC) != null ? refNode.getAttributes().getNamedItem(ATTR_NAME_SRC).getNodeValue() : null;
            mimeType = refNode.getAttributes().getNamedItem(ATTR_NAME_TYPE) != null ? refNode.getAttributes().getNamedItem(ATTR_NAME_TYPE).getNodeValue() : null;
            security = refNode.getAttributes().getNamedItem(ATTR_NAME_SECURITY) != null ? refNode.getAttributes().getNamedItem(ATTR_NAME_SECURITY).getNodeValue() : null;

            String durationValue;
            if (refNode.getAttributes().getNamedItem(ATTR_NAME_DUR) != null) {
                durationValue = refNode.getAttributes().getNamedItem(ATTR_NAME_DUR).getNodeValue();
                if (!TextUtils.isEmpty(durationValue)) {
                    // Every character except digits and dots is removed, and the double is
                    // truncated: "120.5s" becomes "120.5", then 120.
                    durationValue = durationValue.replaceAll("[^\\d.]", "");
                    duration = (long) Double.parseDouble(durationValue);
                }
            }
        }

        Map<String, String> trackingDataMap = new HashMap<>();

        if (refNode.getChildNodes() != null && refNode.getChildNodes().getLength() > 0) {

            for (int indexChild = 0; indexChild < refNode.getChildNodes().getLength(); indexChild++) {
                Node childNode = refNode.getChildNodes().item(indexChild);

                if (childNode.getNodeName().equals(TAG_PARAM) && childNode.getAttributes() != null) {
                    Node nameNode = childNode.getAttributes().getNamedItem(ATTR_NAME_NAME);

                    if (nameNode != null && nameNode.getNodeValue().equals(ATTR_VALUE_TRACKING_DATA)) {
                        Node valueNode = childNode.getAttributes().getNamedItem(ATTR_NAME_VALUE);

                        if (valueNode != null && !TextUtils.isEmpty(valueNode.getNodeValue())) {
                            // Each segment is cut at its first '=', so "a=1|b=x=y" gives a to "1"
                            // and b to "x=y"; a repeated key keeps the last value.
                            String[] trackingDataArray = valueNode.getNodeValue().split(SYMBOL_PIPE);
                            for (String s : trackingDataArray) {
                                String key = s.substring(0, s.indexOf(SYMBOL_EQUAL));
                                trackingDataMap.put(key, s.substring(s.indexOf(SYMBOL_EQUAL) + 1));
                            }
                        }
                    }
                }
            }

        }

        // Climbs the ancestors up to the nearest par; above the document node the parent is null,
        // which ends the loop with no par found.
        Node parentNode = refNode.getParentNode();
        while (parentNode != null) {

            if (parentNode.getNodeName().equals(TAG_PAR)) {
                break;
            }

            parentNode = parentNode.getParentNode();

        }

        List<String> tsSources = new ArrayList<>();
        List<String> tsLanguages = new ArrayList<>();
        List<String> tsTypes = new ArrayList<>();

        // Only textstream elements that are direct children of that par are collected.
        if (parentNode != null && parentNode.getNodeName().equals(TAG_PAR) && parentNode.getChildNodes() != null) {

            for (int indexChild = 0; indexChild < parentNode.getChildNodes().getLength(); indexChild++) {
                Node childNode = parentNode.getChildNodes().item(indexChild);

                if (childNode.getNodeName().equals(TAG_TEXTSTREAM)) {

                    String src = null;
                    String lang = null;
                    String type = null;

                    // Attributes are matched by exact name, and any that are missing stay null.
                    // The three lists always grow together, so one index describes one text
                    // stream.
                    for (int i = 0; i < childNode.getAttributes().getLength(); i++) {
                        Node node = childNode.getAttributes().item(i);
                        switch (node.getNodeName()) {
                            case ATTR_NAME_SRC:
                                src = node.getNodeValue();
                                break;
                            case ATTR_NAME_LANG:
                                lang = node.getNodeValue();
                                break;
                            case ATTR_NAME_TYPE:
                                type = node.getNodeValue();
                                break;
                        }
                    }

                    tsSources.add(src);
                    tsLanguages.add(lang);
                    tsTypes.add(type);
                }

            }

        }

        // The eight-argument constructor is used, so smilMetadata and smilError are null.
        return new SmilElement(srcUrl, mimeType, trackingDataMap, tsSources, tsLanguages, tsTypes, security, duration);
    }

}
