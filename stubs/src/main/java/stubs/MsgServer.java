package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the message service, run as MsgServer PORT TOKEN. Under /api/sms/mw/ a request whose
 * x-token is not TOKEN gets 401; any other gets 200 with JSON that echoes its method, path, query
 * string and JSON body.
 */
public class MsgServer {
    public static HttpServer start(int port, String token) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/sms/mw/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            String answer;
            if (!token.equals(exchange.getRequestHeaders().getFirst("x-token"))) {
                status = 401;
                answer = "bad token";
            } else {
                String query = exchange.getRequestURI().getRawQuery();
                answer = "{\"method\":\"" + exchange.getRequestMethod()
                        + "\",\"path\":\"" + exchange.getRequestURI().getRawPath()
                        + "\",\"query\":" + (query == null ? "null" : "\"" + query + "\"")
                        + ",\"body\":" + (body.isEmpty() ? "null" : body) + "}";
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
    }
}
