// Stands in for the app's web server behind the placeholder host http://www.imageapp.example/
// (ProcessingService: static/processing/update.json, configuration.json, broadcast.json): a small
// HTTP server on this machine that serves the files under one directory. The system property
// processing.base.url points ProcessingService at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class StaticServer {
    private final HttpServer server;
    private final File root;

    private StaticServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves root on the loopback address; port 0 takes a free port. */
    public static StaticServer start(File root, int port) throws IOException {
        return new StaticServer(root, port);
    }

    /** The base URL to hand to processing.base.url, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        byte[] body;
        int code;
        if (file.getPath().startsWith(root.getPath()) && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            code = 200;
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        } else {
            body = "not found".getBytes("UTF-8");
            code = 404;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** java -cp target/classes server.StaticServer [dir] [port]: serves dir (default stubs/server/www) until stopped. */
    public static void main(String[] args) throws IOException {
        StaticServer s = start(new File(args.length > 0 ? args[0] : "stubs/server/www"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.baseUrl());
    }
}
