// Stand-in for the app's contact server, which can't be had here: it answers the Help Center's
// POST to CONTACT_URL. JDK only; start it with `java stubs/server/ContactServer.java PORT`.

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
                Map<String, String> fields = parseJson(json);
                String name = fields.getOrDefault("name", "");
                if (name.trim().isEmpty() || fields.getOrDefault("email", "").trim().isEmpty()) {
                    reply = answer(0, "Name and email are required.");
                } else {
                    System.out.println("message " + fields.toString().replace("\n", "\\n"));
                    reply = answer(1, "Thank you, " + name + ", for your message about "
                            + fields.getOrDefault("issue", "your issue") + ". We will reply soon.");
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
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

    /** Reads a flat JSON object whose values are strings, as the app sends it. */
    private static Map<String, String> parseJson(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        int[] at = {0};
        expect(json, at, '{');
        while (peek(json, at) != '}') {
            String key = readString(json, at);
            expect(json, at, ':');
            fields.put(key, readString(json, at));
            if (peek(json, at) == ',') {
                at[0]++;
            }
        }
        return fields;
    }

    private static char peek(String json, int[] at) {
        while (Character.isWhitespace(json.charAt(at[0]))) {
            at[0]++;
        }
        return json.charAt(at[0]);
    }

    private static void expect(String json, int[] at, char expected) {
        if (peek(json, at) != expected) {
            throw new IllegalArgumentException("expected " + expected + " at " + at[0]);
        }
        at[0]++;
    }

    private static String readString(String json, int[] at) {
        expect(json, at, '"');
        StringBuilder text = new StringBuilder();
        for (char c; (c = json.charAt(at[0]++)) != '"'; ) {
            if (c == '\\') {
                c = json.charAt(at[0]++);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'u':
                        c = (char) Integer.parseInt(json.substring(at[0], at[0] + 4), 16);
                        at[0] += 4;
                        break;
                    default: break;
                }
            }
            text.append(c);
        }
        return text.toString();
    }

    private static String answer(int success, String msg) {
        StringBuilder quoted = new StringBuilder();
        for (char c : msg.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return "{\"VOODY_APP\":[{\"success\":" + success + ",\"msg\":\"" + quoted + "\"}]}";
    }
}
