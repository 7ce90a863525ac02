package com.iab.omid.library.startio;


import com.iab.omid.library.startio.utils.Preconditions2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 *  This injects a script tag into {@code html}, passing the ranges of HTML comments to the pattern
 *  matchers; if no pattern matches, the script is put at the front.
 */
public final class ScriptInjector {

    /**
     * Returns the HTML with the script block inserted at the first matching pattern position, or
     * prepended when none match. Throws on null or empty HTML.
     */
    public static String injectScript(String injectedScript, String str) {
        Pattern pattern = LivePreviewContent.firstSecondaryPattern;
        String injectedScriptBlock = "<script type=\"text/javascript\">" + injectedScript + "</script>";
        Preconditions2.checkNotNullOrEmpty(str, "HTML is null or empty");
        String str4 = str;
        String str5 = injectedScriptBlock;

        // Collect the [start, end] ranges of HTML comments.
        ArrayList arrayList = new ArrayList();
        int length = str4.length();
        int i = 0;
        // Each range is {start of "<!--", start of "-->"}; an unclosed comment runs to the end.
        // Example: "a<!--b-->c" yields {1,6}.
        while (i < length) {
            int indexOf = str4.indexOf("<!--", i);
            if (indexOf >= 0) {
                int indexOf2 = str4.indexOf("-->", indexOf);
                if (indexOf2 >= 0) {
                    arrayList.add(new int[]{indexOf, indexOf2});
                    // Resumes after the three-character "-->" so the next search cannot rematch
                    // it.
                    i = indexOf2 + 3;
                    continue;
                } else {
                    arrayList.add(new int[]{indexOf, length});
                }
            }
            // Ends the scan when no more comments start, or after an unclosed comment.
            i = length;
        }
        int[][] iArr = (int[][]) arrayList.toArray((int[][]) Array.newInstance(Integer.TYPE, new int[]{0, 2}));
        int stringLengthPlus = str.length() + 16 + str5.length();

        // Patterns are tried in a fixed priority order; the first success wins and its builder
        // content is returned.
        StringBuilder sb = new StringBuilder(stringLengthPlus);
        if (LivePreviewContent.tryInjectPrimary(str, sb, LivePreviewContent.firstPrimaryPattern, str5, iArr)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(str, sb, LivePreviewContent.firstSecondaryPattern, str5, iArr)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectPrimary(str, sb, LivePreviewContent.secondPrimaryPattern, str5, iArr)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(str, sb, LivePreviewContent.secondSecondaryPattern, str5, iArr)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectPrimary(str, sb, LivePreviewContent.thirdPrimaryPattern, str5, iArr)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(str, sb, LivePreviewContent.thirdSecondaryPattern, str5, iArr)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(str, sb, LivePreviewContent.lastSecondaryPattern, str5, iArr)) {
            return sb.toString();
        }
        // Fallback: the script goes in front of the whole document.
        return str5.concat(str);
    }

}
