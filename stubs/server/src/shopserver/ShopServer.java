/*
 * 商城服务端的小替身 (a small stand-in for the shop's server), written from its callers only: the
 * app's Api classes (the form fields they post) and the screens that read the answers. Each api
 * name is one handler that computes {"recode":"0000","result":...} or {"recode":...,"msg":...}
 * from the posted form and the in-memory state seeded from a catalogue JSON file.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {

    /** One endpoint: answers the request's result, or throws Refuse. */
    interface Api {
        Object answer(Req r);
    }

    /** A refused request, answered as {"recode":code,"msg":msg}. */
    static final class Refuse extends RuntimeException {
        final String code;

        Refuse(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refuse refuse(String msg) {
        return new Refuse("1001", msg);
    }

    /** The posted form fields and, for multipart, the uploaded file. */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        String fileName;
        byte[] file;

        String s(String k) {
            String v = fields.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Api> apis = new HashMap<>();

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        HomeApis.register(this);
        OrderApis.register(this);
        AccountApis.register(this);
        MineApis.register(this);
        http.createContext("/", this::handle);
    }

    void on(String name, Api api) {
        apis.put(name, api);
    }

    public static ShopServer start(int port, String cataloguePath) {
        try {
            String json = new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ShopServer server = new ShopServer(http, new Store(json));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        // 上传的文件按其地址取回
        if ("GET".equals(ex.getRequestMethod()) && name.startsWith("files/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(name.substring(6));
            }
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        JSONObject out = new JSONObject(true);
        try {
            Api api = apis.get(name);
            if (api == null) throw new Refuse("9999", "接口不存在：" + name);
            Req r = parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
            Object result;
            synchronized (store) {
                result = api.answer(r);
            }
            out.put("recode", "0000");
            out.put("result", result);
        } catch (Refuse e) {
            out.put("recode", e.code);
            out.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            out.put("recode", "9999");
            out.put("msg", "服务器异常：" + e);
        }
        send(ex, 200, out.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static Req parse(String type, byte[] body) throws IOException {
        Req r = new Req();
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(r, type, body);
            return r;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return r;
    }

    /** Splits a multipart body; bytes map 1:1 to ISO-8859-1 chars, so the file keeps its bytes. */
    private static void multipart(Req r, String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                r.file = data.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                r.fields.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
