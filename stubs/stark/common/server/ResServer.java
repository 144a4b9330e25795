package stark.common.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the maker's resource server, on loopback, answering from a data file (default
 * res-data.json beside this file): child tags of a tag, a tag's resources paged by "page" and
 * "pageSize" (child tag pages count from 0, resource pages from 1), the resources' thumbnails
 * (solid PNGs) and pages. Run: java stark.common.server.ResServer [port] [dataFile]
 */
public class ResServer {
    public static final String DEFAULT_DATA = "stubs/stark/common/server/res-data.json";

    private HttpServer server;
    private JsonObject data;

    public void start(int port, String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // path: /api/tag/<getChildTagList|getTagResourceList>/<hashid>, /img/<hashid>/<n>.png, /page/<hashid>/<n>
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonObject resources = data.getAsJsonObject("resources");
        try {
            if (path.length == 5 && path[1].equals("api") && path[2].equals("tag")) {
                String hashid = path[4];
                int page = Integer.parseInt(query.get("page"));
                int size = Integer.parseInt(query.get("pageSize"));
                if (path[3].equals("getChildTagList") && data.getAsJsonObject("tags").has(hashid)) {
                    sendData(exchange, page(data.getAsJsonObject("tags").getAsJsonArray(hashid), page * size, size));
                } else if (path[3].equals("getTagResourceList") && resources.has(hashid)) {
                    JsonObject spec = resources.getAsJsonObject(hashid);
                    int from = Math.max(0, (page - 1) * size);
                    JsonArray items = new JsonArray();
                    // Items are generated, not stored: page 2 with pageSize 10 and count 25 yields
                    // n 11 to 20, page 3 yields 21 to 25, and page 0 is clamped to the same items
                    // as page 1.
                    for (int n = from + 1; n <= Math.min(from + size, spec.get("count").getAsInt()); n++) {
                        items.add(resource(hashid, spec, n, "true".equals(query.get("extra"))));
                    }
                    sendData(exchange, items);
                } else {
                    sendError(exchange, 404, "unknown tag: " + hashid);
                }
            } else if (path.length == 4 && path[1].equals("img") && path[3].endsWith(".png")) {
                // There is no real image: any tag and name, even an unknown one, gets a solid 32
                // by 32 PNG whose colour comes from the hashes of the two path parts.
                BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                g.setColor(new Color(path[2].hashCode() * 31 + path[3].hashCode() & 0xFFFFFF));
                g.fillRect(0, 0, 32, 32);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
            } else if (path.length == 4 && path[1].equals("page") && resources.has(path[2]) && Integer.parseInt(path[3]) >= 1
                    && Integer.parseInt(path[3]) <= resources.getAsJsonObject(path[2]).get("count").getAsInt()) {
                JsonObject item = resource(path[2], resources.getAsJsonObject(path[2]), Integer.parseInt(path[3]), false);
                String html = "<html><head><title>" + item.get("name").getAsString() + "</title></head><body><h1>"
                        + item.get("name").getAsString() + "</h1><p>" + item.get("desc").getAsString() + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                sendError(exchange, 404, "not found: " + exchange.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, "bad request: " + e);
        }
    }

    private static JsonArray page(JsonArray all, int from, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(from + size, all.size()); i++) {
            part.add(all.get(i));
        }
        return part;
    }

    /**
     * Resource n (from 1) of a tag: spec holds the first id, count, name, desc, every which item has no desc, extra,
     * and optionally "ids", the ids of some n that do not follow from the first id.
     */
    private JsonObject resource(String hashid, JsonObject spec, int n, boolean withExtra) {
        JsonObject item = new JsonObject();
        JsonObject ids = spec.has("ids") ? spec.getAsJsonObject("ids") : new JsonObject();
        item.addProperty("id", ids.has("" + n) ? ids.get("" + n).getAsInt() : spec.get("firstId").getAsInt() + n - 1);
        item.addProperty("name", spec.get("name").getAsString() + n);
        item.addProperty("desc", n % spec.get("noDescEvery").getAsInt() == 0 ? "" : spec.get("desc").getAsString());
        item.addProperty("thumbUrl", getBaseUrl() + "/img/" + hashid + "/" + n + ".png");
        item.addProperty("url", getBaseUrl() + "/page/" + hashid + "/" + n);
        if (withExtra && spec.has("extra")) {
            item.add("extraData", spec.get("extra"));
        }
        return item;
    }

    private static void sendData(HttpExchange exchange, JsonElement items) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "ok");
        body.add("data", items);
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange exchange, int status, String msg) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("msg", msg);
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ResServer server = new ResServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("resource server at " + server.getBaseUrl());
    }
}
