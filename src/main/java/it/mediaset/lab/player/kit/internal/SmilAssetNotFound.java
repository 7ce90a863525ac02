package it.mediaset.lab.player.kit.internal;

import it.mediaset.lab.player.kit.BaseInternalException;

/**
 * Exception raised when no asset is found in the SMIL.
 */
class SmilAssetNotFound extends Exception implements BaseInternalException {

    /**
     * Fixed error code reported for this failure.
     */
    @Override
    public final String getErrorCode() {
        return "CTS-SMIL-NOASSET";
    }
}
