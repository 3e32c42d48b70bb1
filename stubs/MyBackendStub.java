// Stand-in for the SIPAD backend server, which can't be had here. Plain Java, the JDK's HTTP
// server only. It listens on 127.0.0.1 and answers under /api:
//   GET  /api/constants    the constants held in the data file (stubs/constants.json)
//   POST /api/suggestions  stores a suggestion (a form with type, title, name, description);
//                          400 without a type or a description
//   GET  /api/suggestions  lists the stored suggestions, one form a line, oldest first
// Start it from the project's root: java stubs/MyBackendStub.java [port] [constants file]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBackendStub {

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    Path constants = Path.of(args.length > 1 ? args[1] : "stubs/constants.json");
    List<String> suggestions = new ArrayList<>();

    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/api/constants", exchange -> reply(exchange, 200, Files.readAllBytes(constants)));
    server.createContext("/api/suggestions", exchange -> {
      if (!"POST".equals(exchange.getRequestMethod())) {
        synchronized (suggestions) {
          reply(exchange, 200, String.join("\n", suggestions).getBytes(StandardCharsets.UTF_8));
        }
        return;
      }
      String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Map<String, String> fields = new HashMap<>();
      for (String pair : form.split("&")) {
        String[] keyValue = pair.split("=", 2);
        if (keyValue.length == 2)
          fields.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
      }
      if (isEmpty(fields.get("type")) || isEmpty(fields.get("description"))) {
        reply(exchange, 400, "type and description are required".getBytes(StandardCharsets.UTF_8));
        return;
      }
      synchronized (suggestions) {
        suggestions.add(form);
      }
      reply(exchange, 201, new byte[0]);
    });
    server.start();
    System.out.println("SIPAD backend stand-in on http://127.0.0.1:" + port + "/api");
  }

  private static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }

  private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
