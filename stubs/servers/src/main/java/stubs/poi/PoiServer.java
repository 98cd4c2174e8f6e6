package stubs.poi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the online search's POI service, which can't be had here: an HTTP server on this machine's loopback
 * that answers {@code GET /poi/search?lat=&lon=&location=&q=} with the places a run gives it whose name contains the
 * term (ignoring case), nearest first, as the JSON {@code {"pois": [...]}} the app reads (name, street, houseNumber,
 * zip, city, country, phone, lat, lon, distance in metres). A request without the bearer token the run sets (if
 * any) gets 401.
 */
public class PoiServer {

    public static final String PATH = "/poi/search";

    private final HttpServer server;
    private final List<Map<String, Object>> places = new CopyOnWriteArrayList<>();
    private volatile String token;

    public PoiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Requests must carry this access token. */
    public void requireToken(String accessToken) {
        token = accessToken;
    }

    public void addPlace(String name, String street, String houseNumber, String zip, String city, String country,
            String phone, double lat, double lon) {
        Map<String, Object> place = new HashMap<>();
        place.put("name", name);
        place.put("street", street);
        place.put("houseNumber", houseNumber);
        place.put("zip", zip);
        place.put("city", city);
        place.put("country", country);
        place.put("phone", phone);
        place.put("lat", lat);
        place.put("lon", lon);
        places.add(place);
    }

    /** The address of the service, the value of the online search's POI service setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (token != null && !("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        String term = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : places) {
            if (((String) place.get("name")).toLowerCase(Locale.ROOT).contains(term)) {
                Map<String, Object> poi = new HashMap<>(place);
                poi.put("distance", distance(lat, lon, (Double) place.get("lat"), (Double) place.get("lon")));
                found.add(poi);
            }
        }
        found.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        StringBuilder json = new StringBuilder("{\"pois\":[");
        for (Map<String, Object> poi : found) {
            json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
            boolean first = true;
            for (Map.Entry<String, Object> field : poi.entrySet()) {
                json.append(first ? "" : ",").append('"').append(field.getKey()).append("\":");
                Object value = field.getValue();
                json.append(value instanceof String ? "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"")
                        + "\"" : value);
                first = false;
            }
            json.append('}');
        }
        byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
