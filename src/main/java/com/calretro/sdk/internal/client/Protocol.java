/*
 * Enumerates the three ways an endpoint's address is formed.
 */
package com.calretro.sdk.internal.client;

/**
 * How an endpoint is reached: plain HTTP, HTTPS, or the legacy form whose server string already
 * carries its scheme.
 */
public enum Protocol {
    HTTP, HTTPS, LEGACY
}
