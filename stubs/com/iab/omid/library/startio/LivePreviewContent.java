// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// the rules for putting a script into an ad's HTML: after the opening head, body or html tag
// ("primary"), else before the closing one or after the doctype ("secondary"), never inside a comment.
package com.iab.omid.library.startio;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LivePreviewContent {
    private LivePreviewContent() {
    }

    public static final Pattern firstPrimaryPattern = Pattern.compile("<(?:\\s*)head(?:\\s+[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern firstSecondaryPattern = Pattern.compile("<(?:\\s*)/(?:\\s*)head(?:\\s*)>", Pattern.CASE_INSENSITIVE);
    public static final Pattern secondPrimaryPattern = Pattern.compile("<(?:\\s*)body(?:\\s+[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern secondSecondaryPattern = Pattern.compile("<(?:\\s*)/(?:\\s*)body(?:\\s*)>", Pattern.CASE_INSENSITIVE);
    public static final Pattern thirdPrimaryPattern = Pattern.compile("<(?:\\s*)html(?:\\s+[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern thirdSecondaryPattern = Pattern.compile("<(?:\\s*)/(?:\\s*)html(?:\\s*)>", Pattern.CASE_INSENSITIVE);
    public static final Pattern lastSecondaryPattern = Pattern.compile("<(?:\\s*)!doctype[^>]*>", Pattern.CASE_INSENSITIVE);

    /** Puts script after the first match outside comments; false when there is none. */
    public static boolean tryInjectPrimary(String html, StringBuilder out, Pattern pattern, String script, int[][] comments) {
        Matcher matcher = firstOutsideComments(html, pattern, comments);
        if (matcher == null) {
            return false;
        }
        out.append(html, 0, matcher.end()).append(script).append(html.substring(matcher.end()));
        return true;
    }

    /** Puts script before the first match outside comments (after it, for a doctype); false when none. */
    public static boolean tryInjectSecondary(String html, StringBuilder out, Pattern pattern, String script, int[][] comments) {
        Matcher matcher = firstOutsideComments(html, pattern, comments);
        if (matcher == null) {
            return false;
        }
        int at = pattern == lastSecondaryPattern ? matcher.end() : matcher.start();
        out.append(html, 0, at).append(script).append(html.substring(at));
        return true;
    }

    private static Matcher firstOutsideComments(String html, Pattern pattern, int[][] comments) {
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            boolean inComment = false;
            for (int[] range : comments) {
                if (matcher.start() >= range[0] && matcher.start() <= range[1]) {
                    inComment = true;
                    break;
                }
            }
            if (!inComment) {
                return matcher;
            }
        }
        return null;
    }
}
