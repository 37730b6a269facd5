/*
 * Stand-in for the vendor web site www.vendor.example, which can't be had here. It is a plain
 * page server, not the vendor's site: it serves the first-run, start, help and interstitial pages
 * that the program browses, and pages whose titles carry the commands that the program reads from
 * the page title. The browser reaches it as its HTTP proxy:
 *
 *   java stubs/VendorSite.java 8080
 *   http_proxy=http://127.0.0.1:8080 mvn -q compile exec:java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class VendorSite {

  static final String BASE = "http://www.vendor.example/software/wallpapermaker2/";

  /** First-run titles whose branch in the program reads the model from ?model=<key>. */
  static final String[] MODEL_TITLES = { "First Run - 1", "First Run Zune - 1",
    "First Run Zune HD - 1", "First Run Pearl - 1", "First Run Curve - 1", "First Run N73 - 1",
    "First Run Touch HD - 1", "First Run Dream - 1" };

  /** First-run titles that name their device themselves. */
  static final String[] DEVICE_TITLES = { "First Run PSP - 2", "First Run PSPgo - 2",
    "First Run iPad - 1", "First Run PS3 - 1", "First Run Xbox360 - 1", "First Run Bold 9000 - 1",
    "First Run Storm 9500 - 1", "First Run Tour - 1", "First Run N95 - 1", "First Run N96 - 1",
    "First Run N97 - 1", "First Run 5800XM - 1", "First Run Touch Diamond - 1",
    "First Run Touch Diamond2 - 1", "First Run Touch Pro - 1", "First Run Touch Pro2 - 1",
    "First Run Fuze - 1", "First Run G1 - 1", "First Run Magic - 1", "First Run Pre - 1",
    "First Run Razr V3i - 1", "First Run Dare - 1", "First Run enV Touch - 1",
    "First Run Instinct - 1", "First Run W580i - 1" };

  static final String[] COMMANDS = { "Go:MakeWallpaper", "Close:MakeWallpaper",
    "Close:DownloadProgress", "Close:DownloadMore", "Banners", "Interstitial" };

  public static void main( String[] args ) throws IOException {
    HttpServer server =
      HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", VendorSite::serve);
    server.start();
    System.out.println("Vendor site stand-in on 127.0.0.1:" + args[0]);
  }

  static void serve( HttpExchange exchange ) throws IOException {
    // Through a proxy the request line holds the full address; getPath decodes it.
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getRawQuery();
    String[] parts = path.startsWith("/software/wallpapermaker2/")
      ? path.substring("/software/wallpapermaker2/".length()).split("/", 3) : new String[0];
    String page = null;
    if ( parts.length == 3 ) {
      String key = parts[0];
      String text = "Device key: " + key + (query == null ? "" : "; query: " + query);
      if ( parts[1].equals("firstrun") ) {
        StringBuilder links = new StringBuilder();
        for ( String title : MODEL_TITLES ) {
          links.append(link(key, title, "?model=" + key));
        }
        for ( String title : DEVICE_TITLES ) {
          links.append(link(key, title, ""));
        }
        page = html("Brasator Maker - First Run", text, links);
      } else if ( parts[1].equals("start") ) {
        StringBuilder links = new StringBuilder();
        for ( String title : COMMANDS ) {
          links.append(link(key, title, ""));
        }
        links.append(link(key, "Redirect:" + BASE + key + "/help/index.php?version=3.00", ""));
        links.append(link(key, "RedirectEx:" + BASE + key + "/start/index.php?version=3.00", ""));
        page = html("Brasator Maker", text, links);
      } else if ( parts[1].equals("help") ) {
        page = html("Help " + key, text, new StringBuilder());
      } else if ( parts[1].equals("interstitial") ) {
        page = html("Interstitial " + key, text, new StringBuilder());
      } else if ( parts[1].equals("title") ) {
        page = html(parts[2], text, new StringBuilder());
      }
    }
    byte[] body = (page == null ? html("Not Found", path, new StringBuilder()) : page)
      .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
    try ( OutputStream out = exchange.getResponseBody() ) {
      out.write(body);
    }
  }

  /** A link to the page whose title is the given text. */
  static String link( String key, String title, String query ) {
    String address = BASE + key + "/title/"
      + URLEncoder.encode(title, StandardCharsets.UTF_8).replace("+", "%20") + query;
    return "<li><a href=\"" + escape(address) + "\">" + escape(title) + "</a></li>\n";
  }

  static String html( String title, String text, StringBuilder links ) {
    return "<html><head><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
      + "</h1><p>" + escape(text) + "</p><ul>\n" + links + "</ul></body></html>\n";
  }

  static String escape( String text ) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
      .replace("\"", "&quot;");
  }
}
