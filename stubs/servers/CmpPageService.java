// Stand-in for the consent management platform's hosted page (the CMP web view of com.gartetro.iab
// loads <proxyUrl>?lang&v&siteId&cookiePolicyId&...&consent&action; remote config "rtiLabConsentKit"
// proxyUrl: {{BASE}}/cmp): GET /cmp answers data/cmp.html, a plain page whose buttons hand the choice
// to the "gartetro_sdk" bridge the CMP registers, and which shows the choice given before (consent).
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers each GET with the file's bytes as they stand, reading none of the query, and refuses
 * other methods.
 */
final class CmpPageService implements HttpHandler {
    private final Path page;

    CmpPageService(Path page) {
        this.page = page;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        Http.send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(page));
    }
}
