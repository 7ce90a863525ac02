/*
 * Receives NewConfiguraion's result: a priority change, or other rti.login keys.
 */
package it.mediaset.rtisdk.modules.login;

public interface OnNewConfiguration {
    void onRTIKey();
    void onPriorityConfig();
}
