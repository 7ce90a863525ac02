package it.mediaset.lab.player.kit.internal;

import it.mediaset.lab.player.kit.BaseInternalException;

/**
 * Exception raised when the programs feed has no program for the requested guid.
 */
class ProgramNotFound extends Exception implements BaseInternalException {
}
