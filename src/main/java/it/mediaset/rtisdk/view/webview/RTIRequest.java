/*
 * Holds one page request built by chained calls, as RTIRequest.url(u).method(m). The address is
 * fixed at construction; the method is NONE until set and can be changed afterwards.
 */
package it.mediaset.rtisdk.view.webview;

import it.mediaset.rtisdk.view.webview.listener.UrlLoadingListener;

import java.nio.charset.StandardCharsets;

/**
 * A page RTIWebView.navigate loads: the address and the method. Requests carry no parameters, so
 * the query string is empty and a POST body has no bytes; nor a link listener (navigate(url,
 * listener) sets that on the view after loading).
 */
public class RTIRequest {

    private final String url;
    private MethodRequest method = MethodRequest.NONE;

    private RTIRequest(String url) {
        this.url = url;
    }

    public static RTIRequest url(String url) {
        return new RTIRequest(url);
    }

    public RTIRequest method(MethodRequest method) {
        this.method = method;
        // Returns the same object, so calls chain and each call replaces the earlier method.
        return this;
    }

    public String getUrl() {
        return url;
    }

    public MethodRequest getMethod() {
        return method;
    }

    public String getParamsString() {
        return "";
    }

    public byte[] getParamsByte() {
        return getParamsString().getBytes(StandardCharsets.UTF_8);
    }

    public UrlLoadingListener getListener() {
        return null;
    }
}
