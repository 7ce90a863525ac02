// Stand-in for the app's remote back ends (not a vendor class): starts, on this machine's loopback,
// one HTTP server that holds every stand-in service of stubs/servers:
//   /config     Firebase Remote Config values (ConfigService; the Firebase stand-in reads them
//               through system property firebase.remoteconfig.source)
//   /graphql    the news GraphQL API behind the UI kits (GraphQLService)
//   /readlater  read later (ReadLaterService)          /comments  comments (CommentsService)
//   /poll       polls (PollService)                    /MDG       push registration (PushRegistrationService)
//   /apigw      the video platform's API gateway (ApiGatewayService)
//   /images     placeholder images for the content store's pictures (ImageService)
//   /media      a few seconds of silent audio for the content store's podcasts (MediaService)
//   /cmp        the consent notice page of the CMP web view (CmpPageService)
// No fixed address: it binds 127.0.0.1 on the port of system property stubs.servers.port, or an
// ephemeral one (0), and reports its base URL. The data (remote-config.json, content.json) is read
// from the folder of system property stubs.servers.data (default stubs/servers/data).
// Started by the tests that need it and by the README's start command (main below), never by the app.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class StandInServers implements AutoCloseable {
    public static final String PORT_PROPERTY = "stubs.servers.port";
    public static final String DATA_PROPERTY = "stubs.servers.data";
    public static final String DEFAULT_DATA = "stubs/servers/data";

    private final HttpServer server;
    private final String baseUrl;
    private final ContentStore content;

    private StandInServers(HttpServer server, Path dataDir) throws IOException {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.content = ContentStore.load(dataDir.resolve("content.json"), baseUrl);
        add("/config", new ConfigService(dataDir.resolve("remote-config.json"), baseUrl));
        add("/readlater", new ReadLaterService(content));
        add("/comments", new CommentsService());
        add("/poll", new PollService(content));
        add("/MDG", new PushRegistrationService());
        add("/apigw", new ApiGatewayService());
        add("/images", new ImageService());
        add("/media", new MediaService(content, baseUrl));
        add("/cmp", new CmpPageService(dataDir.resolve("cmp.html")));
        GraphQLService.registerIfAvailable(this, dataDir, content);
    }

    /** Starts the servers with the port and data folder of the system properties. */
    public static StandInServers start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, 0), Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
    }

    public static StandInServers start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        StandInServers servers = new StandInServers(server, dataDir);
        server.start();
        return servers;
    }

    void add(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Http.json(exchange, 500, Http.error(String.valueOf(e)));
                } catch (IOException ignored) {
                    exchange.close();
                }
            }
        });
    }

    /** Base URL of the servers, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The URL to give the app in system property firebase.remoteconfig.source. */
    public String configUrl() {
        return baseUrl + "/config";
    }

    public ContentStore content() {
        return content;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServers servers = start();
        System.out.println("stand-in servers at " + servers.baseUrl());
        System.out.println("remote config: -Dfirebase.remoteconfig.source=" + servers.configUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(servers::close));
        new CountDownLatch(1).await();
    }

    /** Answers 405 for a method a service does not take. */
    static void notAllowed(HttpExchange exchange) throws IOException {
        Http.json(exchange, 405, Http.error("method not allowed: " + exchange.getRequestMethod()));
    }
}
