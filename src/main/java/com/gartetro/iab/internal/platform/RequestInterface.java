/*
 * One call for each outcome: the result text, or an error text.
 */
package com.gartetro.iab.internal.platform;

/**
 * Receives the vendor list request's answer.
 */
public interface RequestInterface {
    void getVendorListResult(String result);

    void getVendorListResultError(String error);
}
