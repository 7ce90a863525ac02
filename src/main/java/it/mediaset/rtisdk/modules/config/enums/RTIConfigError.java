/*
 * Error kinds for RTIConfigErrorListener.onError: empty configuration, JSON parse failure, or
 * other.
 */
package it.mediaset.rtisdk.modules.config.enums;

public enum RTIConfigError {
    EMPTY_CONFIGURATION,
    JSON_PARSE_ERROR,
    OTHER
}
