// Stand-in for the media hosts (not a vendor class):
// - the video platform's media delivery: the SMIL that the player kit fetches from the playback
//   check's mediaSelector "url" ({{BASE}}/media/smil/<id>, with the selector's auth/formats/... as
//   query), and the stream it names. <id> is a video's guid or a live channel's callSign in the
//   content store. GET smil/<id> -> a SMIL whose <video> is {{BASE}}/media/stream/<id>.wav, titled and
//   timed as the item (404 for an unknown id); GET stream/<id>.wav -> a plain stream: silent 8 kHz
//   8-bit PCM audio as long as the item (a live channel: one hour), which ExoPlayer plays with no decoder;
// - the audio host of the content's podcasts (media URLs {{BASE}}/media/<name>.mp3): five seconds of
//   silence, written here as MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) whose side
//   information and data are all zero. No recording.
package stubs.servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class MediaService implements HttpHandler {
    private static final int RATE = 8000;
    private static final int LIVE_SECONDS = 3600;
    /** The wait between the header and the samples, as a network's: the player knows the track before it can play. */
    private static final long START_MILLIS = 500;
    private static final int MP3_SECONDS = 5;
    private static final int MP3_FRAME_BYTES = 144 * 128000 / 44100; // 417, no padding
    private static final int MP3_FRAME_SAMPLES = 1152;

    private final ContentStore content;
    private final String baseUrl;

    MediaService(ContentStore content, String baseUrl) {
        this.content = content;
        this.baseUrl = baseUrl;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        String path = Http.subPath(exchange);
        if (path.endsWith(".mp3")) {
            Http.send(exchange, 200, "audio/mpeg", silentMp3());
            return;
        }
        String id = path.substring(path.indexOf('/') + 1).replaceFirst("\\.wav$", "");
        JsonObject item = item(id);
        if (item == null) {
            Http.text(exchange, 404, "unknown media " + id);
        } else if (path.startsWith("smil/")) {
            String title = ContentStore.string(item, "title").replace("&", "&amp;").replace("\"", "&quot;");
            String smil = "<smil xmlns=\"http://www.w3.org/2005/SMIL21/Language\"><head><meta name=\"title\" content=\""
                    + title + "\"/></head><body><seq><video src=\"" + baseUrl + "/media/stream/" + id + ".wav\" title=\""
                    + title + "\" dur=\"" + seconds(item) * 1000L + "ms\" type=\"audio/wav\"/></seq></body></smil>";
            Http.send(exchange, 200, "application/smil+xml", smil.getBytes(StandardCharsets.UTF_8));
        } else {
            stream(exchange, seconds(item));
        }
    }

    /** Five seconds of silent MPEG-1 Layer III frames. */
    private static byte[] silentMp3() {
        int frames = (MP3_SECONDS * 44100 + MP3_FRAME_SAMPLES - 1) / MP3_FRAME_SAMPLES;
        byte[] audio = new byte[frames * MP3_FRAME_BYTES];
        for (int at = 0; at < audio.length; at += MP3_FRAME_BYTES) {
            // sync + MPEG-1 Layer III no CRC, 128 kbit/s 44.1 kHz, mono original
            audio[at] = (byte) 0xFF;
            audio[at + 1] = (byte) 0xFB;
            audio[at + 2] = (byte) 0x90;
            audio[at + 3] = (byte) 0xC4;
        }
        return audio;
    }

    /** The video with that guid or the channel with that callSign. */
    private JsonObject item(String id) {
        for (JsonElement element : content.root().getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (id.equals(ContentStore.string(item, "guid")) || id.equals(ContentStore.string(item, "callSign"))) {
                return item;
            }
        }
        return null;
    }

    private static int seconds(JsonObject item) {
        JsonElement duration = item.get("duration");
        return duration == null || duration.isJsonNull() ? LIVE_SECONDS : duration.getAsInt();
    }

    /** A RIFF/WAVE header for 8-bit mono PCM, then, after a start delay, silence (128) as it is read. */
    private static void stream(HttpExchange exchange, int seconds) throws IOException {
        int data = RATE * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        header.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44L + data);
        byte[] silence = new byte[RATE];
        java.util.Arrays.fill(silence, (byte) 128);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            out.flush();
            Thread.sleep(START_MILLIS);
            for (int i = 0; i < seconds; i++) {
                out.write(silence);
            }
        } catch (IOException | InterruptedException closedByPlayer) {
            // The player stops reading (paused, released): the stream ends there.
        }
        exchange.close();
    }
}
