// Stand-in for the app's config and sports server: a loopback HTTP server that answers from the
// JSON files in stubs/data.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer {
    public final HttpServer http;
    public final JsonObject apps;
    public final JsonObject sports;

    /**
     * POST /AppAPI/get_ads_n_app.php?app_id=N answers the config of app N; GET /SportsAPI/cricket,
     * football and news answer their lists; GET /SportsAPI/team?game_id=N the team of game N.
     */
    public StubServer(File dataDir) throws IOException {
        apps = read(new File(dataDir, "apps.json"));
        sports = read(new File(dataDir, "sports.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/AppAPI/get_ads_n_app.php", exchange -> answer(exchange, apps.get(param(exchange, "app_id"))));
        http.createContext("/SportsAPI/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/SportsAPI/".length());
            if (name.equals("team")) {
                JsonElement members = sports.getAsJsonObject("teams").get(param(exchange, "game_id"));
                JsonObject team = new JsonObject();
                team.add("members", members == null ? new JsonArray() : members);
                answer(exchange, team);
            } else {
                answer(exchange, sports.get(name));
            }
        });
        http.start();
    }

    public static JsonObject read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    /**
     * Sends body as JSON, or status 404 when there is none.
     */
    public static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The address the app's two server settings are pointed at.
     */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }
}
