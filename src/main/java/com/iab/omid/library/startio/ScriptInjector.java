/*
 * Tries seven pattern-based insertions in a fixed order and returns the first one that succeeds.
 * Every attempt receives the same builder, script block and comment ranges. If none succeeds, the
 * block is prepended to the html.
 */
package com.iab.omid.library.startio;


import com.iab.omid.library.startio.utils.Preconditions2;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 *  This injects a script tag into {@code html}, passing the ranges of HTML comments to the pattern
 *  matchers; if no pattern matches, the script is put at the front.
 */
public final class ScriptInjector {

    public static String injectScript(String injectedScript, String html) {
        String injectedScriptBlock = "<script type=\"text/javascript\">" + injectedScript + "</script>";
        Preconditions2.checkNotNullOrEmpty(html, "HTML is null or empty");

        // Collect the [start, end] ranges of HTML comments.
        ArrayList commentRanges = new ArrayList();
        int length = html.length();
        int i = 0;
        // Each pass finds the next comment opener at or after i. A closed comment moves i past its
        // three-character closing marker. An unclosed comment is recorded as running to the end,
        // and the scan stops. Example: "a<!--x-->b" yields the range [1, 6], where 6 is the start
        // of the closing marker, and i becomes 9.
        while (i < length) {
            int commentStart = html.indexOf("<!--", i);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    i = commentEnd + 3;
                    continue;
                } else {
                    commentRanges.add(new int[]{commentStart, length});
                }
            }
            i = length;
        }
        // Converts the list to an int[n][2] array; the zero-length array built by
        // Array.newInstance supplies only the element type.
        int[][] commentRangeArray = (int[][]) commentRanges.toArray((int[][]) Array.newInstance(Integer.TYPE, new int[]{0, 2}));
        // The capacity estimate is the html length plus the block length plus 16 spare characters.
        int stringLengthPlus = html.length() + 16 + injectedScriptBlock.length();

        StringBuilder sb = new StringBuilder(stringLengthPlus);
        // Order matters: primary and secondary patterns alternate within each tier, and the first
        // success wins.
        if (LivePreviewContent.tryInjectPrimary(html, sb, LivePreviewContent.firstPrimaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(html, sb, LivePreviewContent.firstSecondaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectPrimary(html, sb, LivePreviewContent.secondPrimaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(html, sb, LivePreviewContent.secondSecondaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectPrimary(html, sb, LivePreviewContent.thirdPrimaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(html, sb, LivePreviewContent.thirdSecondaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        if (LivePreviewContent.tryInjectSecondary(html, sb, LivePreviewContent.lastSecondaryPattern, injectedScriptBlock, commentRangeArray)) {
            return sb.toString();
        }
        // Reached when no pattern matched; the html itself is left unchanged.
        return injectedScriptBlock.concat(html);
    }

}
