// Stand-in for the app's web service: answers the app-configuration request on this machine, at the port
// of the app's base-URL setting, and prints each request. Run from the project's root.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

public class AppService {

    public static void main(String[] args) throws Exception {
        String url = Files.readString(Path.of("src/main/res/values/strings.xml")).replaceAll("(?s).*ws_base_url\">([^<]*).*", "$1");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", URI.create(url).getPort()), 0);
        server.createContext("/app/configuration", exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery();
            boolean complete = Pattern.matches("(?=.*&version=[^&])(?=.*&platform=[^&])(?=.*&language=[^&])(?=.*&package=[^&]).*", query);
            byte[] answer = (complete ? "{}" : "missing parameter").getBytes();
            System.out.println(exchange.getRequestURI() + " -> " + (complete ? 200 : 400));
            exchange.sendResponseHeaders(complete ? 200 : 400, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("Listening on " + url);
    }
}
