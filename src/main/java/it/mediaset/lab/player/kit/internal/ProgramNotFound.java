/*
 * Checked exception whose getErrorCode reports a fixed feed error code, so it can be handled
 * together with other BaseInternalException errors.
 */
package it.mediaset.lab.player.kit.internal;

import it.mediaset.lab.player.kit.BaseInternalException;

/**
 * Exception raised when the programs feed has no program for the requested guid.
 */
class ProgramNotFound extends Exception implements BaseInternalException {
    @Override
    public final String getErrorCode() {
        // Error code reported when the feed has no such program.
        return "CTS-FEED-PROGRAMNOTFOUND";
    }
}
