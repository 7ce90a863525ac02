/*
 * IOException that wraps a backend failure and keeps it as the cause.
 */
package it.mediaset.lab.sdk.internal;

import java.io.IOException;

public class IOBackendException extends IOException {

    public IOBackendException(Throwable e) {
        super(e);
    }
}
