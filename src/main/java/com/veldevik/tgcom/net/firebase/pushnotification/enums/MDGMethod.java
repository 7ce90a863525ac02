package com.veldevik.tgcom.net.firebase.pushnotification.enums;

/**
 * <h1>Enum.MDGMethod</h1>
 *
 * method che definisce l'azione della richiesta MDG
 */
public enum MDGMethod {
    /**
     * ADD and DEL are the only two actions a request can carry, so callers switching on this enum
     * need no default branch for other values.
     */
    ADD,
    DEL
}
