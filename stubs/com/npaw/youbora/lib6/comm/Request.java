// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// A request to the analytics servers: g() sends it, which here goes nowhere.
package com.npaw.youbora.lib6.comm;

public class Request {
    private final String host;
    private final String service;

    public Request(String host, String service) {
        this.host = host;
        this.service = service;
    }

    public void g() {
        // measurement goes nowhere
    }
}
