package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's server, which is not part of this app: answers
 * GET /channel?type=&id=&page= on 127.0.0.1:8390 (the app's store_url) with the templets of that
 * channel in stubs/store-channels.tsv, four a page. An unknown channel or a page past its end
 * answers success with no channel; a request without type, id or a page from 1 up answers 400.
 * Run on its own: java -cp target/test-classes host.StoreServer
 */
public class StoreServer {

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            List<String[]> rows = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get("stubs/store-channels.tsv"))) {
                if (!line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8390), 0);
            server.createContext("/channel", exchange -> answer(exchange, rows));
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, List<String[]> rows) throws IOException {
        String type = null, id = null, page = null;
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8");
            type = pair.startsWith("type=") ? value : type;
            id = pair.startsWith("id=") ? value : id;
            page = pair.startsWith("page=") ? value : page;
        }
        String body = "{\"status\":0}";
        int code = 200;
        try {
            int from = (Integer.parseInt(page) - 1) * 4;
            if (from < 0 || type == null || id == null) {
                throw new NumberFormatException();
            }
            List<String> templets = new ArrayList<>();
            for (String[] row : rows) {
                if (row[0].equals(type) && row[1].equals(id)) {
                    templets.add(row[2]);
                }
            }
            if (from < templets.size()) {
                body = "{\"status\":0,\"channel\":{\"templets\":["
                        + String.join(",", templets.subList(from, Math.min(from + 4, templets.size()))) + "]}}";
            }
        } catch (NumberFormatException e) {
            code = 400;
            body = "{\"status\":1}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
