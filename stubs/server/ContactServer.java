// Stand-in for the app's contact server, which can't be had here: it answers the Help Center's
// POST to CONTACT_URL. Needs Gson on the class path; see the README for how to start it.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContactServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v130/postContact", ContactServer::contact);
        server.start();
        System.out.println("Contact server on http://127.0.0.1:" + port + "/");
    }

    private static void contact(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            Map<String, String> form = parseForm(body);
            if (!form.containsKey("data")) {
                reply = answer(0, "The form field data is missing.");
            } else {
                String json = new String(Base64.getDecoder().decode(form.get("data")), StandardCharsets.UTF_8);
                JsonObject fields = JsonParser.parseString(json).getAsJsonObject();
                String name = text(fields, "name", "");
                if (name.trim().isEmpty() || text(fields, "email", "").trim().isEmpty()) {
                    reply = answer(0, "Name and email are required.");
                } else {
                    System.out.println("message " + fields);
                    reply = answer(1, "Thank you, " + name + ", for your message about "
                            + text(fields, "issue", "your issue") + ". We will reply soon.");
                }
            }
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException
                | UnsupportedOperationException e) {
            reply = answer(0, "The data could not be read: " + e.getMessage());
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String text(JsonObject fields, String key, String fallback) {
        return fields.has(key) ? fields.get(key).getAsString() : fallback;
    }

    private static String answer(int success, String msg) {
        JsonObject entry = new JsonObject();
        entry.addProperty("success", success);
        entry.addProperty("msg", msg);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject reply = new JsonObject();
        reply.add("VOODY_APP", entries);
        return reply.toString();
    }
}
