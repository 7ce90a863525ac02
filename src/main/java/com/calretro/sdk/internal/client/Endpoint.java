/*
 * Holds the three parts UrlBuilder joins into a request URL: a protocol that picks the scheme
 * prefix, a server and a script path. Every field can be replaced through its setter, and none is
 * checked for null.
 */
package com.calretro.sdk.internal.client;

public class Endpoint {

    private Protocol mProtocol;
    private String mServer;
    private String mScript;

    public Endpoint(Protocol protocol, String server, String script) {
        this.mProtocol = protocol;
        this.mServer = server;
        this.mScript = script;
    }

    public Protocol getProtocol() {
        return this.mProtocol;
    }

    public void setProtocol(Protocol protocol) {
        this.mProtocol = protocol;
    }

    public String getServer() {
        return this.mServer;
    }

    public void setServer(String server) {
        this.mServer = server;
    }

    public String getScript() {
        return this.mScript;
    }

    public void setScript(String script) {
        this.mScript = script;
    }
}
