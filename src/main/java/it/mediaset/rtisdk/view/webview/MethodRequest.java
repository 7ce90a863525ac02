/*
 * Three request methods; an RTIRequest starts with NONE until one is set.
 */
package it.mediaset.rtisdk.view.webview;

/** How RTIWebView.navigate loads a request: NONE is loaded like GET. */
public enum MethodRequest {
    GET,
    POST,
    NONE
}
