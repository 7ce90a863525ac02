// Stand-in for the image CDN behind the content's pictures (the content store's image URLs are
// {{BASE}}/images/<name>.png): answers every GET /images/... with a PNG of one plain colour taken
// from the name, of size w x h from the query (default 640 x 360, at most 2048).
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

final class ImageService implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        Map<String, String> q = Http.query(exchange);
        int width = size(q.get("w"), 640);
        int height = size(q.get("h"), 360);
        String name = Http.subPath(exchange);
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(hue, 0.35f, 0.85f));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        Http.send(exchange, 200, "image/png", out.toByteArray());
    }

    private static int size(String value, int fallback) {
        try {
            int size = value == null ? fallback : Integer.parseInt(value);
            return Math.max(1, Math.min(2048, size));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
