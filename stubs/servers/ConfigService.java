// Stand-in for Firebase Remote Config's back end (not a vendor class): serves at /config the flat
// JSON object {"key": value} of data/remote-config.json, with every "{{BASE}}" replaced by the
// servers' base URL. The Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig)
// fetches it from the URL in system property firebase.remoteconfig.source.
// The file is read on every request, so edits show on the app's next fetch.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class ConfigService implements HttpHandler {
    static final String PLACEHOLDER = "{{BASE}}";

    private final Path source;
    private final String baseUrl;

    ConfigService(Path source, String baseUrl) {
        this.source = source;
        this.baseUrl = baseUrl;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Every client gets the same values: no conditions are evaluated, unlike Firebase Remote
        // Config, which picks each value by its conditions.
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        String json = Files.readString(source, StandardCharsets.UTF_8).replace(PLACEHOLDER, baseUrl);
        Http.json(exchange, 200, json);
    }
}
