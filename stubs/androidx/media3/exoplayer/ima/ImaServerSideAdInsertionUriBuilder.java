// Stand-in for androidx.media3.exoplayer.ima.ImaServerSideAdInsertionUriBuilder (media3-exoplayer-ima is
// not served at any version): the stream request's asset key (a), ad tag parameters (b) and format (c),
// under the short names the tree sets them by (the tree builds the ssai:// URI itself).
package androidx.media3.exoplayer.ima;

import com.google.common.collect.ImmutableMap;

public final class ImaServerSideAdInsertionUriBuilder {
    public static final int FORMAT_UNSET = 4;

    public String a;
    public ImmutableMap<String, String> b = ImmutableMap.of();
    public int c = FORMAT_UNSET;
}
