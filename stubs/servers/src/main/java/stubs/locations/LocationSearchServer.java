package stubs.locations;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the calendar's location search service, which can't be had here: an HTTP server on this machine's
 * loopback that answers {@code GET /getLocalSearch?...&q=TEXT} with the places a run gives it whose name, street or
 * city contains one of the words of TEXT (ignoring case), as XML: {@code <Result>} elements with {@code Name},
 * {@code ThoroughfareName}, {@code LocalityName}, {@code PostalCodeNumber}, and {@code Lat}/{@code Lng} in the raw
 * units of the car (degrees / 360 * 2^32).
 */
public class LocationSearchServer {

    private final HttpServer server;
    private final List<String[]> places = new CopyOnWriteArrayList<>();

    public LocationSearchServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getLocalSearch", this::handle);
        server.start();
    }

    /** Adds a place the search can find. */
    public void addPlace(String name, String street, String postalCode, String city, double lat, double lng) {
        places.add(new String[] {name, street, postalCode, city, raw(lat), raw(lng)});
    }

    private static String raw(double degrees) {
        return String.valueOf((int) (degrees / 360.0 * 4294967296.0));
    }

    /** The address of the service with its fixed parameters, the value of the calendar's location search setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/getLocalSearch?limit=&type=4&version=2";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String q = "";
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            if (pair.startsWith("q=")) {
                q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<LocalSearchResponse>");
        for (String[] place : places) {
            String text = (place[0] + " " + place[1] + " " + place[3]).toLowerCase(Locale.ROOT);
            boolean found = false;
            for (String word : q.split("[\\s,]+")) {
                found |= word.length() > 0 && text.contains(word);
            }
            if (found) {
                xml.append("<Result><Name>").append(escape(place[0])).append("</Name><ThoroughfareName>")
                        .append(escape(place[1])).append("</ThoroughfareName><PostalCodeNumber>").append(escape(place[2]))
                        .append("</PostalCodeNumber><LocalityName>").append(escape(place[3]))
                        .append("</LocalityName><Lat>").append(place[4]).append("</Lat><Lng>").append(place[5])
                        .append("</Lng></Result>");
            }
        }
        byte[] body = xml.append("</LocalSearchResponse>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
