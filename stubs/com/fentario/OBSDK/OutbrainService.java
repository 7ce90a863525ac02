// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): the service holding the SDK's settings (a.a: the
// test mode flag, by the short names the tree uses).
package com.fentario.OBSDK;

public final class OutbrainService {
    private static final OutbrainService INSTANCE = new OutbrainService();

    public final Settings a = new Settings();

    public static OutbrainService getInstance() {
        return INSTANCE;
    }

    public static final class Settings {
        /** Test mode. */
        public Boolean a = Boolean.FALSE;
    }
}
