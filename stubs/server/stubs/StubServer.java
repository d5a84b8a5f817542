/*
 * Stands in for the maker's servers (news API, log, notification topics and TV API), which can't
 * be had here. It answers every path the app calls from one data file (stubs/data.json), matching
 * on the last segments of the path whatever the host, and serves the article pages, images and
 * media that its answers name. Paths in the data are made absolute with this server's own origin.
 */
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final Locale TR = new Locale("tr", "TR");
    /** The answer for a known path asked about an unknown id: 404. */
    private static final JsonElement NOT_FOUND = JsonNull.INSTANCE;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data, tv;
    private final List<JsonObject> categories, columns, columnists, programs, videos;
    /** News, video and gallery items by itemId, each with its category object. */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** Article pages by path: title and text. */
    private final Map<String, String[]> pages = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    private StubServer(JsonObject data) throws IOException {
        this.data = data;
        tv = data.getAsJsonObject("tv");
        categories = list(data.get("categories"));
        columns = list(data.get("columns"));
        columnists = list(data.get("columnists"));
        programs = list(tv.get("programs"));
        videos = list(tv.get("videos"));
        List<JsonObject> newsAndGalleries = list(data.get("news"));
        newsAndGalleries.addAll(list(data.get("galleries")));
        for (JsonObject item : newsAndGalleries) {
            JsonObject copy = without(item, "photos");
            JsonObject c = find(categories, "categoryId", s(item, "categoryId"));
            if (c != null) copy.add("category", obj("categoryId", s(c, "categoryId"), "title", s(c, "title"), "slug", s(c, "slug"), "color", s(c, "color")));
            items.put(s(item, "itemId"), copy);
            page(item, "fullPath", "shortText");
        }
        columns.forEach(c -> page(c, "fullPath", "bodyText"));
        videos.forEach(v -> page(v, "shareURL", "description"));
        data.getAsJsonObject("pages").entrySet().forEach(e -> pages.put(e.getKey(), new String[]{e.getValue().getAsString(), ""}));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1 with stubs/data.json of the working dir (the project root). */
    public static StubServer start() {
        return start(Paths.get("stubs", "data.json"));
    }

    public static StubServer start(Path dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile, UTF_8)) {
            return new StubServer(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The bodies POSTed to Log/AddLog, in order. */
    public List<String> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** Replaces one top-level entry of the data (e.g. "versions") for the answers that follow; returns the one it replaced. */
    public JsonElement put(String key, JsonElement value) {
        JsonElement old = data.get(key);
        data.add(key, value);
        return old;
    }

    /** Starts the server (with the data file named, if any) and prints its URL; it runs until killed. */
    public static void main(String[] args) {
        System.out.println((args.length > 0 ? start(Paths.get(args[0])) : start()).url());
    }

    private void page(JsonObject o, String pathKey, String textKey) {
        if (s(o, pathKey) != null) pages.put(s(o, pathKey), new String[]{s(o, "title"), s(o, textKey)});
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String[] seg = path.split("/");
            String last = seg.length > 0 ? seg[seg.length - 1] : "";
            String prev = seg.length > 1 ? seg[seg.length - 2] : "";
            if (ex.getRequestMethod().equals("POST") && prev.equals("Log") && last.equals("AddLog")) {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                logs.add(body);
                System.out.println("[stub log] " + body);
                send(ex, 200, "application/json", new byte[0]);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
            } else if (path.startsWith("/media/") && path.endsWith(".mp3")) {
                sendMedia(ex, "audio/mpeg", Media.MP3);
            } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
                sendMedia(ex, "video/mp4", Media.MP4);
            } else {
                JsonElement answer = prev.equals("cyvevo") ? tvApi(last, q) : newsApi(prev, last, q);
                if (answer == NOT_FOUND) {
                    send(ex, 404, "application/json", "{\"errorCode\":404,\"errorMessage\":\"Bulunamadı\"}".getBytes(UTF_8));
                } else if (answer != null) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(answer)).getBytes(UTF_8));
                } else if (pages.containsKey(path)) {
                    send(ex, 200, "text/html; charset=utf-8", html(pages.get(path)).getBytes(UTF_8));
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Media, with the single range ("bytes=a-" or "bytes=a-b") that players may ask for. */
    private static void sendMedia(HttpExchange ex, String type, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String[] r = range == null || !range.startsWith("bytes=") ? null : range.substring(6).split("-", -1);
        int from = r == null ? 0 : Math.min(Integer.parseInt(r[0]), body.length);
        int to = r == null || r[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(r[1]), body.length - 1);
        if (r != null) ex.getResponseHeaders().set("Content-Range", "bytes " + (from < body.length ? from + "-" + to : "*") + "/" + body.length);
        send(ex, r == null ? 200 : from < body.length ? 206 : 416, type, Arrays.copyOfRange(body, from, Math.max(from, to + 1)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return q;
    }

    private static String html(String[] page) {
        String title = page[0].replace("&", "&amp;").replace("<", "&lt;");
        String text = page[1] == null ? "" : page[1].startsWith("<") ? page[1] : "<p>" + page[1].replace("&", "&amp;").replace("<", "&lt;") + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + text + "</body></html>";
    }

    /** Every string value that is a path ("/…") becomes a URL on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), absolute(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        boolean path = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/");
        return path ? new JsonPrimitive(url() + e.getAsString()) : e;
    }

    // ---- news base (…/mobil/yenimobil/v1/), notification base (/topic/…) ----

    private JsonElement newsApi(String prev, String last, Map<String, String> q) {
        int start = num(q, "start", 0), offset = num(q, "offset", 30);
        List<JsonObject> all = new ArrayList<>(items.values());
        return switch (last) {
            case "HomepageV5.asp" -> envelope(arr(slice(homeSections(), start, offset)));
            case "CategoryDetailV2.asp" -> envelope(categoryPage(q.get("categoryId"), start, offset));
            case "CategoryListv7.asp" -> categoryList(q.get("city"));
            case "SitesVersionForAndroid.asp" -> envelope(arr(filter(list(data.get("versions")), v -> s(v, "id").equals(q.get("id")))));
            case "NewsDetailV2.asp" -> newsDetail(q.get("newsId"));
            case "Search.asp" -> {
                List<JsonObject> found = search(all, q.get("keyword"), "title", "shortText");
                yield envelope(with(section("NEWS", "Arama Sonuçları", slice(found, start, offset)), "totalRecords", new JsonPrimitive(found.size())));
            }
            case "PhotoGalleryV2.asp" -> envelope(galleryPage(filter(all, i -> s(i, "itemType").equals("PHOTO_GALLERY")), "Foto Galeri", start, offset));
            case "VideoGalleryV2.asp" -> envelope(galleryPage(filter(all, i -> s(i, "itemType").equals("VIDEO")), "Video Galeri", start, offset));
            case "PhotoGalleryDetail.asp" -> photoGalleryDetail(q.get("photoGalleryId"));
            case "topbanner.asp" -> envelope(arr(filter(list(data.get("banners")), b -> s(b, "app").equals(q.get("app")))));
            case "ColumnistListV3.asp" -> envelope(columnistList(q.get("categoryFilter")));
            case "ColumnistCategoryListV4.asp" -> envelope(arr(map(list(data.get("authorCategories")), c -> without(c, "sections"))));
            case "ColumnDetail.asp" -> columnDetail(q.get("columnId"));
            case "columnDetailList.asp" -> columnistArticles(q.get("columnId"), start, offset);
            case "CanliSkorCategoryList.asp" -> envelope(data.get("sportCategories"));
            case "getlist" -> {
                String brand = q.get("brand");
                List<JsonObject> topics = filter(list(data.get("topics")), t -> brand == null || s(t, "brand").equals(brand));
                yield prev.equals("topic") ? arr(map(topics, t -> obj("data", without(t, "brand")))) : null;
            }
            default -> null;
        };
    }

    private List<JsonObject> homeSections() {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject def : list(data.get("home"))) {
            List<JsonObject> rows = new ArrayList<>();
            if (s(def, "sectionType").equals("COLUMNIST")) {
                latestColumns(a -> true).forEach(c -> rows.add(columnRow(c, true)));
            } else if (def.has("items")) {
                def.getAsJsonArray("items").forEach(id -> rows.add(items.get(id.getAsString()).deepCopy()));
            }
            JsonObject section = without(def, "items");
            section.addProperty("titleVisible", true);
            section.addProperty("sectionNumber", sections.size());
            section.addProperty("totalRecords", rows.size());
            section.add("itemList", arr(rows));
            sections.add(section);
        }
        return sections;
    }

    /** Page 0: a SWIPE of the category's first two items (with its colours, logo and app link) and a NEWS list of the rest; later pages: the rest only. */
    private JsonArray categoryPage(String categoryId, int start, int offset) {
        JsonArray out = new JsonArray();
        JsonObject category = find(categories, "categoryId", categoryId);
        if (category == null) return out;
        List<JsonObject> all = filter(items.values(), i -> categoryId.equals(s(i, "categoryId")));
        int head = Math.min(2, all.size());
        if (start == 0 && head > 0) {
            JsonObject swipe = section("SWIPE", s(category, "title"), all.subList(0, head));
            swipe.addProperty("kategoriColor", s(category, "color"));
            swipe.addProperty("kategoriColorEnd", s(category, "colorEnd"));
            swipe.addProperty("kategoriLogo", s(category, "logo"));
            swipe.addProperty("googlePlayLink", s(category, "app"));
            out.add(swipe);
        }
        List<JsonObject> rest = slice(all.subList(head, all.size()), start, offset);
        if (!rest.isEmpty()) out.add(section("NEWS", s(category, "title"), rest));
        return out;
    }

    /** Drawer menu with the weather of the city asked for (by plate number), markets and prayer times. */
    private JsonObject categoryList(String city) {
        JsonObject out = obj("errorCode", 0, "errorMessage", "", "finans", data.get("finans"), "namaz", data.get("namaz"));
        out.add("hava", arr(map(filter(list(data.get("hava")), h -> s(h, "plate").equals(city)), h -> without(h, "plate"))));
        out.add("data", arr(map(list(data.get("menu")), m -> {
            JsonObject row = m.deepCopy();
            row.addProperty("sectionType", "MENU");
            row.addProperty("statusbarcolor", s(m, "color"));
            return row;
        })));
        return out;
    }

    private JsonElement newsDetail(String newsId) {
        JsonObject item = newsId == null ? null : items.get(newsId);
        if (item == null) return NOT_FOUND;
        JsonObject detail = item.deepCopy(), bodies = data.getAsJsonObject("bodies");
        detail.addProperty("bodyText", bodies.has(newsId) ? bodies.get(newsId).getAsString() : "<p>" + s(item, "shortText") + "</p>");
        if (s(item, "videoUrl") != null) detail.addProperty("video", s(item, "videoUrl"));
        JsonObject category = find(categories, "categoryId", s(item, "categoryId"));
        if (category != null) {
            detail.addProperty("kategoriColor", s(category, "color"));
            detail.addProperty("kategoriColorEnd", s(category, "colorEnd"));
        }
        List<JsonObject> related = filter(items.values(), i -> i != item && s(item, "categoryId").equals(s(i, "categoryId")));
        return envelope(obj("newsDetail", detail, "relatedNews", arr(slice(related, 0, 4))));
    }

    /** Page 0: SWIPE and GALERİ of the first items and a NEWS list; later pages: the NEWS list only, nothing past the end. */
    private JsonArray galleryPage(List<JsonObject> all, String title, int start, int offset) {
        JsonArray out = new JsonArray();
        if (start == 0 && !all.isEmpty()) {
            out.add(section("SWIPE", title, all.subList(0, Math.min(2, all.size()))));
            out.add(section("GALERİ", "Popüler", all.subList(0, Math.min(4, all.size()))));
        }
        List<JsonObject> page = slice(all, start, offset);
        if (!page.isEmpty()) out.add(section("NEWS", title, page));
        return out;
    }

    private JsonElement photoGalleryDetail(String id) {
        JsonObject gallery = find(list(data.get("galleries")), "itemId", id);
        if (gallery == null) return NOT_FOUND;
        List<JsonObject> photos = map(list(gallery.get("photos")), p -> {
            JsonObject photo = p.deepCopy();
            photo.addProperty("itemType", "PHOTO");
            photo.addProperty("bodyText", s(p, "shortText"));
            photo.addProperty("fullPath", s(gallery, "fullPath"));
            return photo;
        });
        return envelope(obj("itemId", id, "itemType", "PHOTO_GALLERY", "title", s(gallery, "title"),
                "imageUrl", s(gallery, "imageUrl"), "itemList", arr(photos)));
    }

    // ---- columnists ----

    private JsonObject columnist(String id) {
        return find(columnists, "columnistId", id);
    }

    private static boolean web(JsonObject columnist) {
        return columnist.get("web").getAsBoolean();
    }

    /** The first (newest) column of each columnist that passes the test. */
    private List<JsonObject> latestColumns(Predicate<JsonObject> columnistTest) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject c : list(data.get("columns"))) {
            if (columnistTest.test(columnist(s(c, "columnistId")))) latest.putIfAbsent(s(c, "columnistId"), c);
        }
        return new ArrayList<>(latest.values());
    }

    /** A column as a row of the authors' lists; the home page's COLUMNIST rows add the news model's keys. */
    private JsonObject columnRow(JsonObject column, boolean home) {
        JsonObject author = columnist(s(column, "columnistId"));
        JsonObject row = obj("columnistName", s(author, "columnistName"), "columnistId", s(author, "columnistId"),
                "itemId", s(column, "itemId"), "publishDate", s(column, "publishDate"), "title", s(column, "title"),
                "imageUrl", s(author, "imageUrl"), "podcastsound", s(column, "podcastsound"),
                "itemType", web(author) ? "COLUMNISTNET" : "COLUMNIST");
        return !home ? row : with(with(with(row, "Color", new JsonPrimitive(web(author) ? "#DDDDDD" : "#BE2828")),
                "fullPath", column.get("fullPath")), "podscastsound", column.get("podcastsound"));
    }

    private JsonObject columnRow(JsonObject column) {
        return columnRow(column, false);
    }

    /** The sections that the author category (by slug) lists; an unknown slug gives none. */
    private JsonArray columnistList(String slug) {
        JsonArray out = new JsonArray();
        JsonObject category = find(list(data.get("authorCategories")), "slug", slug);
        if (category == null) return out;
        for (JsonElement type : category.getAsJsonArray("sections")) {
            List<JsonObject> rows = switch (type.getAsString()) {
                case "AuthorOfDay", "AllAuthors" -> latestColumns(a -> !web(a));
                case "AuthorOfInternetDay", "AllInternetAuthors" -> latestColumns(StubServer::web);
                default -> filter(columns, c -> s(c, "podcastsound") != null);
            };
            out.add(obj("sectionType", type.getAsString(), "itemList", arr(map(rows, this::columnRow))));
        }
        return out;
    }

    private JsonElement columnDetail(String columnId) {
        JsonObject column = find(columns, "itemId", columnId);
        if (column == null) return NOT_FOUND;
        JsonObject author = columnist(s(column, "columnistId")), c = without(column, "columnistId");
        c.add("columnist", obj("itemId", s(author, "columnistId"), "columnistName", s(author, "columnistName"),
                "imageUrl", s(author, "imageUrl"), "title", s(column, "title"), "podcastsound", s(column, "podcastsound")));
        List<JsonObject> others = filter(columns, o -> o != column && s(o, "columnistId").equals(s(column, "columnistId")));
        return envelope(obj("column", c, "itemList", arr(map(others, this::columnRow))));
    }

    /** All columns of one columnist (the app sends the columnist's id as columnId). */
    private JsonElement columnistArticles(String columnistId, int start, int offset) {
        JsonObject author = columnist(columnistId);
        if (author == null) return NOT_FOUND;
        List<JsonObject> own = filter(columns, c -> s(c, "columnistId").equals(columnistId));
        return envelope(obj("columnistId", columnistId, "columnistName", s(author, "columnistName"),
                "imageUrl", s(author, "imageUrl"), "itemList", arr(map(slice(own, start, offset), this::columnRow))));
    }

    // ---- TV base (/cyvevo/…) ----

    private JsonElement tvApi(String last, Map<String, String> q) {
        int start = num(q, "start", 0), offset = num(q, "offset", 30);
        JsonObject live = tv.getAsJsonObject("live");
        return switch (last) {
            case "Category_Test_2" -> envelope(drawer("true".equals(q.get("kunye"))));
            case "Programs_Detail" -> envelope(programDetail(q.get("programId"), start, offset));
            case "livestream" -> envelope(obj("livestreamUrl", s(live, "livestreamUrl"), "title", s(live, "title"), "imageUrl", s(live, "imageUrl")));
            case "youtubestream" -> envelope(obj("livestreamUrl", s(live, "youtubeUrl")));
            case "Programs_Page_2" -> section("PROGRAMLAR", "Programlar", programRows(filter(programs, p -> !archived(p))));
            case "archive" -> section("ARŞİV", "Arşiv", programRows(filter(programs, StubServer::archived)));
            case "categorydetail" -> {
                JsonObject category = find(list(tv.get("categories")), "itemId", q.get("categoryId"));
                List<JsonObject> own = filter(videos, v -> s(v, "categoryId").equals(q.get("categoryId")));
                yield envelope(arr(category == null ? List.of() : List.of(section("News", s(category, "name"), slice(own, start, offset)))));
            }
            case "VideoDetail_Test_2" -> {
                JsonObject video = find(videos, "itemId", q.get("videoId"));
                if (video == null) yield NOT_FOUND;
                List<JsonObject> others = filter(videos, v -> v != video && s(v, "programId").equals(s(video, "programId")));
                yield envelope(arr(List.of(section("VİDEODETAİL", s(video, "title"), List.of(with(video.deepCopy(), "channelName", tv.get("channelName")))),
                        section("NewsHorizontal", "Diğer Bölümler", slice(others, start, offset)))));
            }
            case "homepage_test_2" -> {
                String programId = q.getOrDefault("programId", "0");
                yield envelope(arr(slice(filter(tvHome(), sec -> programId.equals("0") || programId.equals(s(sec, "programId"))), start, offset)));
            }
            case "search" -> {
                List<JsonObject> found = search(videos, q.get("keyword"), "title", "description");
                JsonObject section = section("News", "\"" + q.getOrDefault("keyword", "") + "\" için sonuçlar", slice(found, start, offset));
                yield envelope(arr(List.of(with(section, "totalRecords", new JsonPrimitive(String.valueOf(found.size()))))));
            }
            default -> null;
        };
    }

    private static boolean archived(JsonObject program) {
        return program.has("archived") && program.get("archived").getAsBoolean();
    }

    private static List<JsonObject> programRows(List<JsonObject> programs) {
        return map(programs, p -> obj("itemId", p.get("itemId"), "name", s(p, "name"), "type", "PROGRAM",
                "imageUrl", s(p, "imageUrl"), "iconColor", s(p, "iconColor")));
    }

    /** A one-row drawer section, whose row already names it: no title row. */
    private static JsonObject menuSection(String name, String type, String color) {
        return with(section(type, name, List.of(obj("itemId", 0, "name", name, "type", type, "iconColor", color))),
                "titleVisible", new JsonPrimitive(false));
    }

    /** Drawer: home, programmes, archive, the video categories and, when asked (kunye=true), the imprint. */
    private JsonArray drawer(boolean kunye) {
        List<JsonObject> sections = new ArrayList<>(List.of(
                menuSection("Anasayfa", "HOMEPAGE", "#D0021B"),
                menuSection("Programlar", "PROGRAM", "#1F6FB2"),
                menuSection("Arşiv", "ARŞİV", "#555555"),
                section("KATEGORİLER", "Kategoriler", map(list(tv.get("categories")), c -> {
                    JsonObject row = c.deepCopy();
                    row.addProperty("type", "News");
                    return row;
                }))));
        if (kunye) sections.add(menuSection("Künye", "KÜNYE", "#333333"));
        return arr(sections);
    }

    /** Page 0: info, last episode, recommended videos of other programmes (none for an archived one), episodes; later pages: episodes only (empty at the end). */
    private JsonArray programDetail(String programId, int start, int offset) {
        JsonArray out = new JsonArray();
        JsonObject program = find(programs, "itemId", programId);
        if (program == null) return out;
        List<JsonObject> episodes = filter(videos, v -> s(v, "programId").equals(programId));
        if (start == 0) {
            out.add(section("PROGRAMINFO", s(program, "name"), List.of(obj("itemId", program.get("itemId"),
                    "programName", s(program, "name"), "imageUrl", s(program, "imageUrl"), "description", s(program, "description")))));
            out.add(section("SON BÖLÜM", "Son Bölüm", slice(episodes, 0, 1)));
            JsonObject recommended = section("NewsHorizontal", "Önerilen Videolar", slice(filter(videos, v -> !s(v, "programId").equals(programId)), 0, 5));
            recommended.addProperty("titleColor", s(program, "iconColor"));
            if (!archived(program)) out.add(recommended);
        }
        out.add(section("VERTICALLIST", "Tüm Bölümler", slice(episodes, start, offset)));
        return out;
    }

    /** Home: live stream, featured videos, the programmes, one section per current programme and per category (programId = its id). */
    private List<JsonObject> tvHome() {
        JsonObject live = tv.getAsJsonObject("live");
        List<JsonObject> sections = new ArrayList<>();
        sections.add(section("LiveStream", s(live, "title"), List.of(obj("Id", 1, "StreamName", s(live, "title"),
                "StreamImageData", s(live, "imageUrl"), "StreamData", s(live, "livestreamUrl"), "StreamType", "video/mp4"))));
        sections.add(with(section("NewsHorizontal", "Öne Çıkanlar", slice(videos, 0, 5)), "sectionBgColor", new JsonPrimitive("#D0021B")));
        sections.add(section("PROGRAMLAR", "Programlar", map(filter(programs, p -> !archived(p)),
                p -> obj("itemId", p.get("itemId"), "title", s(p, "name"), "imageUrl", s(p, "imageUrl")))));
        for (JsonObject p : filter(programs, p -> !archived(p))) {
            JsonObject section = section("PROGRAM", s(p, "name"), slice(filter(videos, v -> s(v, "programId").equals(s(p, "itemId"))), 0, 4));
            section.add("programId", p.get("itemId"));
            section.addProperty("imageUrl", s(p, "imageUrl"));
            section.addProperty("description", s(p, "description"));
            sections.add(with(section, "sectionBgColor", p.get("iconColor")));
        }
        for (JsonObject c : list(tv.get("categories"))) {
            JsonObject section = section("News", s(c, "name"), slice(filter(videos, v -> s(v, "categoryId").equals(s(c, "itemId"))), 0, 6));
            section.add("programId", c.get("itemId"));
            sections.add(with(section, "sectionBgColor", c.get("iconColor")));
        }
        return sections;
    }

    // ---- JSON helpers ----

    private static JsonObject envelope(JsonElement data) {
        return obj("errorCode", 0, "errorMessage", "", "data", data);
    }

    private static JsonObject section(String type, String title, List<JsonObject> rows) {
        return obj("sectionType", type, "title", title, "titleVisible", true, "itemCountInRow", 1, "lazyLoadingEnabled", true,
                "repeatType", "NONE", "totalRecords", rows.size(), "itemList", arr(rows));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static JsonObject without(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.remove(key);
        return copy;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static List<JsonObject> list(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> filter(Iterable<JsonObject> all, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        all.forEach(o -> { if (test.test(o)) out.add(o); });
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> all, Function<JsonObject, JsonObject> f) {
        return all.stream().map(f).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> all, String key, String value) {
        return all.stream().filter(o -> value != null && value.equals(s(o, key))).findFirst().orElse(null);
    }

    /** Page {@code page} (from 0) of {@code size} rows; empty past the end. */
    private static List<JsonObject> slice(List<JsonObject> all, int page, int size) {
        long from = (long) page * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** Rows whose given fields contain the keyword, ignoring case the Turkish way; none for a blank keyword. */
    private static List<JsonObject> search(List<JsonObject> all, String keyword, String... keys) {
        if (keyword == null || keyword.isBlank()) return new ArrayList<>();
        String k = keyword.trim().toLowerCase(TR);
        return filter(all, o -> {
            for (String key : keys) if (s(o, key) != null && s(o, key).toLowerCase(TR).contains(k)) return true;
            return false;
        });
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An int query parameter; a missing, bad or negative value (or a zero page size) gives the fallback. */
    private static int num(Map<String, String> q, String key, int fallback) {
        try {
            int n = Integer.parseInt(q.getOrDefault(key, ""));
            return n < 0 || (n == 0 && key.equals("offset")) ? fallback : n;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- generated images and media ----

    /** A 160×90 solid PNG whose colour comes from the path's hash. */
    private static byte[] png(String path) {
        ImageIO.setUseCache(false); // its temp-file cache fails ("closed") under parallel requests
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.75f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Tiny valid media made in code: about one second of silent MP3 and a two-second MP4 of one red H.264 picture. */
    static final class Media {
        static final byte[] MP3 = mp3();
        static final byte[] MP4 = mp4();

        /** 40 frames of MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono (417 bytes each); all-zero side info decodes to silence. */
        private static byte[] mp3() {
            byte[] out = new byte[40 * 417];
            for (int f = 0; f < 40; f++) System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4}, 0, out, f * 417, 4);
            return out;
        }

        /** H.264 constrained baseline 64×48, one IDR picture of I_PCM macroblocks, in an MP4 whose sample follows moov. */
        private static byte[] mp4() {
            int w = 64, h = 48;
            // SPS: profile 66, constraint flags, level 1.0, id 0, log2_max_frame_num 4, POC type 2, no refs, size, frame MBs only.
            byte[] sps = nal(0x67, "01000010" + "11000000" + "00001010" + "1" + "1" + ue(2) + "1" + "0" + ue(w / 16 - 1) + ue(h / 16 - 1) + "1100");
            // PPS: id 0, SPS 0, CAVLC, one slice group, default refs, no weighting, QP 26, no deblocking control.
            byte[] pps = nal(0x68, "1100" + "111" + "000" + "111" + "000");
            // IDR slice header: first MB 0, type I (7), PPS 0, frame_num 0, idr_pic_id 0, marking flags 0, QP delta 0.
            StringBuilder slice = new StringBuilder("1" + ue(7) + "1" + "0000" + "1" + "00" + "1");
            for (int mb = 0; mb < (w / 16) * (h / 16); mb++) {
                slice.append(ue(25)); // I_PCM, then byte-aligned raw samples: 256 Y, 64 Cb, 64 Cr
                while (slice.length() % 8 != 0) slice.append('0');
                for (int i = 0; i < 384; i++) slice.append(bits(i < 256 ? 0x51 : i < 320 ? 0x5A : 0xF0));
            }
            byte[] idr = nal(0x65, slice.toString());
            byte[] sample = cat(int32(idr.length), idr);
            byte[] ftyp = box("ftyp", "isom", int32(512), "isom", "iso2", "avc1", "mp41");
            int moovSize = moov(w, h, sps, pps, sample.length, 0).length;
            return cat(ftyp, moov(w, h, sps, pps, sample.length, ftyp.length + moovSize + 8), box("mdat", sample));
        }

        private static byte[] moov(int w, int h, byte[] sps, byte[] pps, int sampleSize, int sampleOffset) {
            byte[] matrix = cat(int32(0x10000), new byte[12], int32(0x10000), new byte[12], int32(0x40000000));
            byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, int16(sps.length), sps, new byte[]{1}, int16(pps.length), pps);
            byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(w), int16(h), int32(0x480000), int32(0x480000),
                    int32(0), int16(1), new byte[32], int16(0x18), int16(-1), avcC);
            byte[] stbl = box("stbl", box("stsd", int32(0), int32(1), avc1),
                    box("stts", int32(0), int32(1), int32(1), int32(2000)),
                    box("stsc", int32(0), int32(1), int32(1), int32(1), int32(1)),
                    box("stsz", int32(0), int32(0), int32(1), int32(sampleSize)),
                    box("stco", int32(0), int32(1), int32(sampleOffset)));
            byte[] minf = box("minf", box("vmhd", int32(1), new byte[8]), box("dinf", box("dref", int32(0), int32(1), box("url ", int32(1)))), stbl);
            byte[] mdia = box("mdia", box("mdhd", int32(0), int32(0), int32(0), int32(1000), int32(2000), int16(0x55C4), int16(0)),
                    box("hdlr", int32(0), int32(0), "vide", new byte[12], "Video\0"), minf);
            byte[] tkhd = box("tkhd", int32(7), int32(0), int32(0), int32(1), int32(0), int32(2000), new byte[16], matrix, int32(w << 16), int32(h << 16));
            byte[] mvhd = box("mvhd", int32(0), int32(0), int32(0), int32(1000), int32(2000), int32(0x10000), int16(0x100), new byte[10],
                    matrix, new byte[24], int32(2));
            return box("moov", mvhd, box("trak", tkhd, mdia));
        }

        private static String ue(int v) {
            String b = Integer.toBinaryString(v + 1);
            return "0".repeat(b.length() - 1) + b;
        }

        private static String bits(int byteValue) {
            String b = Integer.toBinaryString(byteValue);
            return "0".repeat(8 - b.length()) + b;
        }

        /** A NAL unit from its header byte and RBSP bits, with the stop bit and emulation prevention bytes added. */
        private static byte[] nal(int header, String rbspBits) {
            StringBuilder b = new StringBuilder(rbspBits).append('1');
            while (b.length() % 8 != 0) b.append('0');
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(header);
            int zeros = 0;
            for (int i = 0; i < b.length(); i += 8) {
                int v = Integer.parseInt(b.substring(i, i + 8), 2);
                if (zeros >= 2 && v <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(v);
                zeros = v == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }

        private static byte[] box(String type, Object... parts) {
            byte[] body = cat(parts);
            return cat(int32(body.length + 8), type, body);
        }

        private static byte[] cat(Object... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Object p : parts) out.writeBytes(p instanceof String ? ((String) p).getBytes(ISO_8859_1) : (byte[]) p);
            return out.toByteArray();
        }

        private static byte[] int32(int v) {
            return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
        }

        private static byte[] int16(int v) {
            return new byte[]{(byte) (v >>> 8), (byte) v};
        }
    }
}
