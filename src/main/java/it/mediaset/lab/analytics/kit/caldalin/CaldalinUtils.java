/*
 * Holds the fixed event-name lists the Caldalin checks test against. The download names are lower
 * case to match the lower-cased action name. VIDEO_EVENTS is compared as given, so
 * "loadedMetadata" must keep its case.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import java.util.Arrays;
import java.util.List;

class CaldalinUtils {

    public static final List VIDEO_EVENTS = Arrays.asList("loadedMetadata", "play", "pause", "stop", "alive", "seek", "eof");
    public static final List DOWNLOAD_EVENTS = Arrays.asList("restart_seek", "click_download_btn");
}
