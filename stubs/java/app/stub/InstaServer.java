// Stand-in for Instagram's private API (https://i.instagram.com/api/v1/): answers feed/reels_tray/ and
// feed/user/{user_id}/reel_media/ from a folder holding one folder per user (named like an Instagram username,
// its stories in name order: pictures, and .mp4 videos), and serves those files under /media/. The user's pk is
// the folder name and the first picture is the profile picture. Run it with
// `java stubs/java/app/stub/InstaServer.java [folder, default stubs/insta] [port, default a free one]`;
// the app reaches it when started with -Dinsta.endpoint=<the endpoint it prints>.
package app.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class InstaServer {
    private static final Pattern REEL_MEDIA = Pattern.compile("/api/v1/feed/user/([^/]+)/reel_media/");
    private final Path root;
    private final HttpServer server;

    private InstaServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::api);
        server.createContext("/media/", this::media);
        server.start();
    }

    public static InstaServer start(Path root, int port) throws IOException {
        return new InstaServer(root, port);
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The request's method, headers and query string are never read, so no login session or cookie
     * is checked, unlike Instagram's API, which needs a signed-in user.
     */
    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher reelMedia = REEL_MEDIA.matcher(path);
        StringJoiner list = new StringJoiner(",");
        String json;
        if (path.equals("/api/v1/feed/reels_tray/")) {
            for (String user : names(root)) {
                String picture = names(root.resolve(user)).stream().filter(n -> !isVideo(n)).findFirst().orElse("");
                list.add("{\"id\":\"" + user + "\",\"user\":{\"pk\":\"" + user + "\",\"username\":\"" + user
                        + "\",\"full_name\":\"" + user + "\",\"profile_pic_url\":\"" + url(user, picture) + "\"}}");
            }
            // Each tray entry carries only an id and a user, while Instagram's tray entries also
            // carry fields such as the reel's seen and expiry times.
            json = "{\"tray\":[" + list + "],\"status\":\"ok\"}";
        } else if (reelMedia.matches() && Files.isDirectory(root.resolve(reelMedia.group(1)))) {
            String user = reelMedia.group(1);
            for (String name : names(root.resolve(user))) {
                list.add(isVideo(name)
                        ? "{\"media_type\":2,\"video_versions\":[{\"url\":\"" + url(user, name) + "\"}]}"
                        : "{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"" + url(user, name) + "\"}]}}");
            }
            json = "{\"items\":[" + list + "],\"status\":\"ok\"}";
        } else {
            send(exchange, 404, "application/json", "{\"status\":\"fail\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring("/media/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.getFileName().toString();
        send(exchange, 200, isVideo(name) ? "video/mp4" : URLConnection.guessContentTypeFromName(name), Files.readAllBytes(file));
    }

    private String url(String user, String name) {
        // Media links point back at this server over plain HTTP on loopback rather than at
        // Instagram's HTTPS content hosts.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/media/" + user + "/" + name;
    }

    private static boolean isVideo(String name) {
        return name.endsWith(".mp4");
    }

    private static List<String> names(Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(f -> f.getFileName().toString()).filter(n -> !n.startsWith(".")).sorted()
                    .collect(Collectors.toList());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        InstaServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/insta"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Instagram API stand-in on " + server.endpoint());
    }
}
