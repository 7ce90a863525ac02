// Stand-in for the audio host of the content's podcasts (the content store's media URLs are
// {{BASE}}/media/<name>.mp3): answers every GET /media/... with five seconds of silence, written
// here as MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) whose side information and data are
// all zero. No recording.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

final class MediaService implements HttpHandler {
    private static final int SECONDS = 5;
    private static final int FRAME_BYTES = 144 * 128000 / 44100; // 417, no padding
    private static final int FRAME_SAMPLES = 1152;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServers.notAllowed(exchange);
            return;
        }
        int frames = (SECONDS * 44100 + FRAME_SAMPLES - 1) / FRAME_SAMPLES;
        byte[] audio = new byte[frames * FRAME_BYTES];
        for (int at = 0; at < audio.length; at += FRAME_BYTES) {
            // sync + MPEG-1 Layer III no CRC, 128 kbit/s 44.1 kHz, mono original
            audio[at] = (byte) 0xFF;
            audio[at + 1] = (byte) 0xFB;
            audio[at + 2] = (byte) 0x90;
            audio[at + 3] = (byte) 0xC4;
        }
        Http.send(exchange, 200, "audio/mpeg", audio);
    }
}
