// Stand-in for the image-generation web API (text2image, image2image, upscale), for tests only.
package app.imagegen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Answers each request with a PNG computed from it: text2image paints a gradient whose colours come
 * from the prompt and seed, image2image blends the sent picture (scaled to the asked size) with
 * that gradient by the strength, upscale doubles the sent picture. A request without its prompt
 * or picture gets 400. One server per JVM; it points the app's base-URL setting at itself.
 */
public final class ImageApiServer {
    /**
     * One server per JVM; start() creates it under the class lock and later calls reuse it.
     */
    private static ImageApiServer instance;

    public final String baseUrl;
    /** The JSON body of the last request, and its endpoint ("text2image", ...). */
    public volatile String lastRequest;
    public volatile String lastEndpoint;
    /** When set, every request is answered with this status and no picture. */
    public volatile int failWith;

    private ImageApiServer(HttpServer server) {
        // start() binds port 0, so the port the system picked is read back here.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (String endpoint : new String[] {"text2image", "image2image", "upscale"}) {
            server.createContext("/" + endpoint, exchange -> answer(endpoint, exchange));
        }
        // With no executor set, handlers run on the server's own thread rather than the caller's,
        // which is why the shared fields are volatile.
        server.start();
    }

    /** Starts the server on first use and points "imagegen.baseUrl" (and a built client) at it. */
    public static synchronized ImageApiServer start() {
        if (instance == null) {
            System.setProperty("java.awt.headless", "true");
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                instance = new ImageApiServer(server);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("imagegen.baseUrl", instance.baseUrl);
        // A client built for another address is cleared; one already aimed here is kept.
        if (ApiClient.retrofit != null && !instance.baseUrl.equals(ApiClient.retrofit.baseUrl().toString())) {
            ApiClient.retrofit = null;
        }
        // Reset on every call, reuse included, so each test starts with normal answers and nothing
        // recorded.
        instance.failWith = 0;
        instance.lastRequest = null;
        instance.lastEndpoint = null;
        return instance;
    }

    private void answer(String endpoint, HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Recorded before parsing, so a test can inspect even a request that then gets 400.
            lastRequest = json;
            lastEndpoint = endpoint;
            JsonObject request = JsonParser.parseString(json).getAsJsonObject();
            // Checked only once the body parses as an object: with failWith 503, body {} gets 503,
            // but a body that is not JSON still gets 400.
            if (failWith != 0) {
                status = failWith;
                body = "failure asked by the test".getBytes(StandardCharsets.UTF_8);
            } else {
                body = png(picture(endpoint, request));
            }
        } catch (BadRequest | IllegalStateException | com.google.gson.JsonParseException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "image/png" : "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static BufferedImage picture(String endpoint, JsonObject request) throws IOException {
        // upscale ignores prompt, size and seed and doubles each side: 100x60 becomes 200x120.
        if (endpoint.equals("upscale")) {
            BufferedImage sent = image(request);
            return scaled(sent, sent.getWidth() * 2, sent.getHeight() * 2);
        }
        String prompt = string(request, "prompt");
        // Checked before the picture, so an image2image request lacking both gets "prompt
        // missing".
        if (prompt == null || prompt.isEmpty()) throw new BadRequest("prompt missing");
        int width = number(request, "width", 512).intValue();
        int height = number(request, "height", 512).intValue();
        long seed = number(request, "seed", 0).longValue();
        // Size defaults to 512x512 and seed to 0; equal prompt and seed give equal colours.
        BufferedImage out = gradient(width, height, (prompt + "#" + seed).hashCode());
        if (endpoint.equals("image2image")) {
            // Scaled to the asked size so one loop can index both images at the same x and y.
            BufferedImage sent = scaled(image(request), width, height);
            // Clamped to 0..1, it weights the gradient: 0 keeps the sent picture, 1 gives the pure
            // gradient, and 0.25 turns channels 200 (sent) and 40 (gradient) into 160.
            float strength = Math.max(0f, Math.min(1f, number(request, "strength", 0.5).floatValue()));
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    out.setRGB(x, y, blend(sent.getRGB(x, y), out.getRGB(x, y), strength));
                }
            }
        }
        return out;
    }

    /** A top-to-bottom gradient between two colours taken from [hash]. */
    private static BufferedImage gradient(int width, int height, int hash) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // Top is the hash's low 24 bits, bottom those of the hash rotated left by 12, both fully
        // opaque.
        int top = 0xFF000000 | (hash & 0xFFFFFF);
        int bottom = 0xFF000000 | (Integer.rotateLeft(hash, 12) & 0xFFFFFF);
        for (int y = 0; y < height; y++) {
            // Row weight is y/(height-1): height 3 gives 0, 0.5 and 1, so the first row is the top
            // colour and the last the bottom; height 1 is special-cased to avoid 0/0.
            int rgb = blend(top, bottom, height == 1 ? 0f : (float) y / (height - 1));
            for (int x = 0; x < width; x++) out.setRGB(x, y, rgb);
        }
        return out;
    }

    /** [a] weighted by 1 - [t], [b] by [t], per channel. */
    private static int blend(int a, int b, float t) {
        int out = 0xFF000000;
        // Shifts 0, 8 and 16 pick blue, green and red; alpha stays 255. Channels 255 and 0 at t
        // 0.5 round to 128.
        for (int shift = 0; shift <= 16; shift += 8) {
            int ca = (a >> shift) & 0xFF;
            int cb = (b >> shift) & 0xFF;
            out |= Math.round(ca * (1 - t) + cb * t) << shift;
        }
        return out;
    }

    /**
     * Stretches the whole picture to the target size with bilinear filtering into a new ARGB
     * image.
     */
    private static BufferedImage scaled(BufferedImage in, int width, int height) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(Color.BLACK);
        g.drawImage(in, 0, 0, width, height, null);
        g.dispose();
        return out;
    }

    private static BufferedImage image(JsonObject request) throws IOException {
        String encoded = string(request, "image");
        if (encoded == null || encoded.isEmpty()) throw new BadRequest("image missing");
        BufferedImage image;
        try {
            // The MIME decoder accepts line-broken base64; bad base64 becomes a 400.
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(encoded)));
        } catch (IllegalArgumentException e) {
            throw new BadRequest("image is not base64");
        }
        // ImageIO.read gives null when no reader recognises the bytes.
        if (image == null) throw new BadRequest("image is not a picture");
        return image;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String string(JsonObject request, String key) {
        JsonElement e = request.get(key);
        // A missing key and an explicit JSON null both count as absent.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Number number(JsonObject request, String key, Number fallback) {
        JsonElement e = request.get(key);
        // Missing or null keys fall back, so width, height, seed and strength are optional.
        return e == null || e.isJsonNull() ? fallback : e.getAsNumber();
    }

    /**
     * An IOException so the helpers can throw it through their signatures; answer turns it into a
     * 400 carrying its message.
     */
    private static final class BadRequest extends IOException {
        BadRequest(String message) {
            super(message);
        }
    }
}
