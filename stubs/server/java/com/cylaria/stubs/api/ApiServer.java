// A stand-in for the app's main REST API (the server behind ApiService.kt), for runs and tests on this
// machine: one small HTTP server on 127.0.0.1, its data in memory, seeded from stubs/server/data.json.
// It issues SMS codes (printed, and readable at GET /_stub/sms/{phone}), checks code + birth date or the
// stored PIN, keeps sessions in a cookie and answers 401 without one. Billing never pays. The seed's dates
// "@<days>" count from the day the server starts. GET unseen's messagesCount asks the chat stand-in (StandIns).
package com.cylaria.stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    /** Chat credentials handed out by POST chat/user, for the chat stand-in to check. */
    public record ChatUser(String userId, String token, String channelId) {}

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}
    private record Raw(byte[] bytes, String type) {}
    private record Part(String name, String filename, byte[] data) {}
    private record StoredFile(String kind, int patientId, String filename, byte[] bytes) {}
    private record SmsCode(String code, long expiresAt) {}
    private interface Handler { Object handle(Call c) throws IOException; }

    private static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String msg) { super(msg); this.status = status; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String COOKIE = "session";
    private static final long CODE_TTL_MS = 10 * 60 * 1000;
    private static final Locale RU = Locale.forLanguageTag("ru");
    private static final Pattern RANGE = Pattern.compile("\\[(\\d+),(\\d+)]");
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    /** A seed string that starts "@-42" or "@+4": that many days from the server's start day, then the rest as written. */
    private static final Pattern DAY = Pattern.compile("(?<!\\\\)\"@([+-]\\d+)");

    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<Integer, JsonObject> patients = new HashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, ChatUser> chatUsers = new ConcurrentHashMap<>();
    private volatile ToIntFunction<ChatUser> unreadMessages = user -> 0;
    private JsonObject refs;
    private int nextId = 10000;
    private HttpServer server;
    private ExecutorService executor;

    /** Port 0 picks a free port; the data comes from stubs/server/data.json (relative to the working directory). */
    public ApiServer(int port) {
        this(port, Path.of("stubs/server/data.json"));
    }

    public ApiServer(int port, Path dataFile) {
        requestedPort = port;
        try {
            load(dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        routes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = new ApiServer(port, Path.of(args.length > 1 ? args[1] : "stubs/server/data.json")).start();
        System.out.println("API stand-in at " + s.baseUrl() + "; SMS codes are printed here and served at http://127.0.0.1:"
                + s.port() + "/_stub/sms/{phone}");
        Thread.currentThread().join();
    }

    public synchronized ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit should use, ending in "/api/" like the one in NetModule. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The last SMS code sent to this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone(phone));
        return c == null ? null : c.code();
    }

    /** The chat credentials of the account with this phone, or null before POST chat/user. */
    public synchronized ChatUser chatUser(String phone) {
        JsonObject a = accountByPhone(phone(phone));
        return a == null ? null : chatUserOf(a);
    }

    /** The chat credentials with this chat user id, or null. Takes no lock: the chat asks while GET unseen asks the chat. */
    public ChatUser chatUserById(String chatUserId) {
        return chatUsers.get(chatUserId);
    }

    /** How GET unseen counts a chat user's unread messages (StandIns asks the chat stand-in); none without it. */
    public void countUnreadWith(ToIntFunction<ChatUser> count) {
        unreadMessages = count;
    }

    // ---- data ----

    private void load(Path dataFile) throws IOException {
        LocalDate today = LocalDate.now();
        String seed = DAY.matcher(Files.readString(dataFile)).replaceAll(m -> "\"" + today.plusDays(Long.parseLong(m.group(1))));
        JsonObject root = JsonParser.parseString(seed).getAsJsonObject();
        root.getAsJsonArray("accounts").forEach(a -> accounts.add(a.getAsJsonObject()));
        root.getAsJsonArray("patients").forEach(p -> patients.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject()));
        refs = root.getAsJsonObject("refs");
        for (JsonElement e : root.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            byte[] bytes = f.has("base64") ? Base64.getDecoder().decode(str(f, "base64")) : str(f, "text").getBytes(UTF_8);
            files.put(f.get("id").getAsInt(), new StoredFile(str(f, "kind"), f.get("patientId").getAsInt(), str(f, "filename"), bytes));
        }
    }

    private ChatUser chatUserOf(JsonObject a) {
        return a.has("chatUserId") ? new ChatUser(str(a, "chatUserId"), str(a, "chatUserToken"), str(a, "channelId")) : null;
    }

    private JsonObject accountByPhone(String phone) {
        return accounts.stream().filter(a -> phone.equals(str(a, "phone"))).findFirst().orElse(null);
    }

    private JsonObject mainPatient(JsonObject account) {
        return patients.get(account.get("patientId").getAsInt());
    }

    private static String longName(JsonObject p) {
        return str(p, "lastname") + " " + str(p, "firstname") + " " + str(p, "middlename");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) throw new ApiError(400, "Не заполнено поле " + key);
        return s;
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean seen(JsonObject item) {
        JsonPrimitive s = item.getAsJsonPrimitive("seen");
        return s != null && (s.isBoolean() ? s.getAsBoolean() : s.getAsInt() != 0);
    }

    private static JsonObject byId(JsonArray list, String idKey, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(idKey).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** Phone numbers are kept as digits with the country code: "+7 (916) 123-45-67" and "89161234567" give "79161234567". */
    private static String phone(String raw) {
        String d = raw == null ? "" : raw.replaceAll("\\D", "");
        if (d.length() == 11 && d.startsWith("8")) d = "7" + d.substring(1);
        if (d.length() == 10) d = "7" + d;
        if (d.length() < 11 || d.length() > 15) throw new ApiError(400, "Некорректный номер телефона");
        return d;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static JsonArray page(JsonArray list, String range) {
        Matcher m = RANGE.matcher(range == null ? "" : range);
        if (!m.matches()) return list;
        JsonArray out = new JsonArray();
        for (int i = Integer.parseInt(m.group(1)); i <= Integer.parseInt(m.group(2)) && i < list.size(); i++) out.add(list.get(i));
        return out;
    }

    // ---- HTTP ----

    private final class Call {
        final HttpExchange ex;
        final Matcher m;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        JsonObject account;

        Call(HttpExchange ex, Matcher m, byte[] body) {
            this.ex = ex;
            this.m = m;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
            }
        }

        int id(int group) {
            return Integer.parseInt(m.group(group));
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            if (!e.isJsonObject()) throw new ApiError(400, "Ожидается JSON-объект");
            return e.getAsJsonObject();
        }

        /** The patient with this id, if the session's account holds it. */
        JsonObject patient(int id) {
            for (JsonElement e : account.getAsJsonArray("patients")) if (e.getAsInt() == id) return patients.get(id);
            throw new ApiError(403, "Нет доступа к данным пациента");
        }

        JsonObject patient() {
            return patient(id(1));
        }

        List<Part> parts() {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            if (!b.find()) throw new ApiError(400, "Ожидается multipart/form-data");
            byte[] delimiter = ("--" + b.group(1)).getBytes(ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd);
                if (next < 0) throw new ApiError(400, "Некорректное тело multipart");
                String head = new String(body, start, headEnd - start, UTF_8);
                Matcher n = PART_NAME.matcher(head), f = PART_FILENAME.matcher(head);
                parts.add(new Part(n.find() ? n.group(1) : null, f.find() ? f.group(1) : null,
                        Arrays.copyOfRange(body, headEnd + 4, next - 2)));
                pos = next;
            }
            return parts;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void exchange(HttpExchange ex) {
        int status = 200;
        Object result;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                result = dispatch(ex, body);
            }
        } catch (ApiError e) {
            status = e.status;
            result = error(e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException
                 | UnsupportedOperationException | DateTimeParseException e) {
            status = 400;
            result = error("Некорректный запрос: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = error("Внутренняя ошибка сервера");
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        try {
            byte[] out = result instanceof Raw r ? r.bytes() : GSON.toJson((JsonElement) result).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", result instanceof Raw r ? r.type() : "application/json; charset=UTF-8");
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } catch (IOException e) {
            System.out.println("response not sent: " + e);
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    private Object dispatch(HttpExchange ex, byte[] body) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), UTF_8).substring(1);
        for (Route r : routes) {
            Matcher m = r.path().matcher(path);
            if (!m.matches() || !r.method().equals(ex.getRequestMethod())) continue;
            Call c = new Call(ex, m, body);
            if (r.auth()) {
                String cookies = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
                Matcher t = Pattern.compile("(?:^|[;,]\\s*)" + COOKIE + "=\"?([0-9a-f]+)").matcher(cookies);
                c.account = t.find() ? sessions.get(t.group(1)) : null;
                if (c.account == null) throw new ApiError(401, "Требуется авторизация");
            }
            return r.handler().handle(c);
        }
        throw new ApiError(404, "Нет такого метода: " + ex.getRequestMethod() + " /" + path);
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), false, h));
    }

    private void api(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile("api/" + path), true, h));
    }

    private void routes() {
        open("POST", "api/account/send/code", this::sendCode);
        open("POST", "api/account/login", this::login);
        open("GET", "_stub/sms/([^/]+)", c -> {
            String code = smsCode(c.m.group(1));
            if (code == null) throw new ApiError(404, "Код на этот номер не отправлялся");
            return new Raw(code.getBytes(UTF_8), "text/plain; charset=UTF-8");
        });
        open("GET", "_stub/payment/([0-9a-f]+)", this::paymentForm);
        api("PUT", "account/pincode", this::setPin);
        api("GET", "account/related/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : c.account.getAsJsonArray("patients")) out.add(relatedAccount(c.account, patients.get(id.getAsInt())));
            return page(out, c.query.get("page"));
        });
        api("GET", "account/(\\d+)", c -> accountResponse(c.patient()));
        api("PUT", "account/email/(\\d+)", c -> {
            String email = required(c.json(), "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Некорректный адрес электронной почты");
            c.patient().addProperty("email", email);
            return success();
        });
        api("PUT", "account/phone", this::changePhone);
        api("PUT", "account/password", c -> {
            JsonObject b = c.json();
            ownPhone(c, b);
            String password = required(b, "password");
            if (password.length() < 6) throw new ApiError(400, "Пароль должен быть не короче 6 символов");
            c.account.addProperty("password", password);
            return success();
        });
        api("POST", "chat/user", this::chatUserCreate);
        api("GET", "unseen", this::unseen);
        api("GET", "patient/file/(\\d+)/([^/]+)", c -> file(c, "patient", c.m.group(2)));
        api("GET", "patient/(\\d+)/appointments", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.patient().getAsJsonArray("appointments")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                String day = LocalDate.parse(str(a, "day")).getDayOfWeek().getDisplayName(TextStyle.FULL, RU);
                a.addProperty("dayName", day.substring(0, 1).toUpperCase(RU) + day.substring(1));
                out.add(a);
            }
            return out;
        });
        api("PUT", "patient/(\\d+)/(appointments|diets)/seen", c -> markSeen(c.patient(), c.m.group(2)));
        api("PUT", "patient/(\\d+)/surveys/(labs|quiz)/seen", c -> markSeen(c.patient(), c.m.group(2)));
        api("PUT", "patient/(\\d+)/finance/(goods|operations)/seen", c -> markSeen(c.patient(), c.m.group(2)));
        api("GET", "patient/(\\d+)/surveys/(labs|quiz|undistributed)", this::surveys);
        api("GET", "patient/(\\d+)/survey/labs/blanks/(\\d+)", c -> {
            for (JsonElement s : c.patient().getAsJsonArray("labs")) {
                JsonObject blank = byId(s.getAsJsonObject().getAsJsonArray("blanks"), "id", c.id(2));
                if (blank != null) return html(str(blank, "reportHtml"));
            }
            throw new ApiError(404, "Бланк не найден");
        });
        api("GET", "patient/(\\d+)/survey/labs/(\\d+)/blanks", c -> {
            JsonObject survey = byId(c.patient().getAsJsonArray("labs"), "id", c.id(2));
            if (survey == null) throw new ApiError(404, "Исследование не найдено");
            StringBuilder sb = new StringBuilder();
            for (JsonElement b : survey.getAsJsonArray("blanks")) sb.append(str(b.getAsJsonObject(), "reportHtml")).append('\n');
            return html(sb.toString());
        });
        api("POST", "patient/(\\d+)/survey/undistributed/?", c -> {
            JsonObject s = new JsonObject();
            fillUndistributed(c, s);
            s.addProperty("id", nextId++);
            c.patient().getAsJsonArray("undistributed").add(s);
            JsonObject r = success();
            r.addProperty("id", s.get("id").getAsInt());
            return r;
        });
        api("PUT", "patient/(\\d+)/survey/undistributed/(\\d+)", c -> {
            JsonObject s = byId(c.patient().getAsJsonArray("undistributed"), "id", c.id(2));
            if (s == null) throw new ApiError(404, "Документ не найден");
            String userEdit = str(s, "userEdit");
            if (userEdit != null && !userEdit.isEmpty()) throw new ApiError(400, "Документ изменён сотрудником клиники, правка недоступна");
            fillUndistributed(c, s);
            return success();
        });
        api("POST", "patient/(\\d+)/survey/file/?", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", store(c, "survey", c.parts().stream().filter(p -> "file".equals(p.name())).findFirst()
                    .orElseThrow(() -> new ApiError(400, "Нет части file"))));
            return r;
        });
        api("GET", "patient/(\\d+)/survey/file/(\\d+)", c -> file(c, "survey", c.m.group(2)));
        api("GET", "patient/(\\d+)/survey/quiz/(\\d+)", this::quizOf);
        api("PUT", "patient/(\\d+)/survey/quiz/(\\d+)", this::saveQuiz);
        api("GET", "survey/column/(\\d+)/refs", c -> {
            JsonArray list = refs.getAsJsonArray(c.m.group(1));
            if (list == null) throw new ApiError(404, "Справочник не найден");
            return list;
        });
        api("POST", "patient/(\\d+)/quiz/file", this::quizFiles);
        api("DELETE", "patient/(\\d+)/quiz/file/(\\d+)/delete", c -> {
            storedFile(c, "quiz", c.m.group(2));
            int id = c.id(2);
            files.remove(id);
            for (JsonElement q : c.patient().getAsJsonArray("quiz"))
                for (JsonElement b : q.getAsJsonObject().getAsJsonArray("blanks"))
                    for (JsonElement i : b.getAsJsonObject().getAsJsonArray("indicators"))
                        i.getAsJsonObject().getAsJsonArray("files").remove(byId(i.getAsJsonObject().getAsJsonArray("files"), "id", id));
            return success();
        });
        api("GET", "patient/(\\d+)/quiz/file/(\\d+)", c -> file(c, "quiz", c.m.group(2)));
        api("GET", "finance/(goods|operations|total)", this::finance);
        api("GET", "patient/(\\d+)/finance/bindings", c -> financePatient(c, c.id(1)).getAsJsonArray("bindings"));
        api("POST", "patient/(\\d+)/finance/register/order", this::createOrder);
        api("POST", "patient/(\\d+)/finance/do/google/payment", this::googlePayment);
        api("GET", "patient/(\\d+)/diets", c -> {
            JsonObject r = new JsonObject();
            JsonArray diets = c.patient().getAsJsonArray("diets");
            r.addProperty("count", diets.size());
            r.add("data", diets);
            return r;
        });
    }

    // ---- account ----

    private Object sendCode(Call c) {
        String phone = phone(required(c.json(), "phoneNumber"));
        String code = String.format("%06d", random.nextInt(1000000)); // the app asks for six digits (SMS_CODE_LENGTH)
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + CODE_TTL_MS));
        System.out.println("SMS to +" + phone + ": код подтверждения " + code);
        return success();
    }

    private void checkCode(String phone, String code) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || sent.expiresAt() < System.currentTimeMillis() || !sent.code().equals(code))
            throw new ApiError(400, "Неверный или просроченный код из SMS");
    }

    private Object login(Call c) {
        JsonObject b = c.json();
        String phone = phone(required(b, "username"));
        JsonObject account = accountByPhone(phone);
        if (account == null) throw new ApiError(400, "Пользователь с таким номером телефона не найден");
        if (b.has("pincode")) {
            JsonObject pins = account.getAsJsonObject("pins");
            String device = required(b, "deviceId");
            if (pins == null || !pins.has(device)) throw new ApiError(400, "ПИН-код на этом устройстве не задан, войдите по коду из SMS");
            if (!pins.get(device).getAsString().equals(str(b, "pincode"))) throw new ApiError(400, "Неверный ПИН-код");
        } else {
            checkCode(phone, str(b, "code"));
            if (!str(mainPatient(account), "birthDate").equals(str(b, "birthDate")))
                throw new ApiError(400, "Дата рождения не совпадает с указанной в медицинской карте");
            smsCodes.remove(phone);
        }
        String token = hex(16);
        sessions.put(token, account);
        c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; Max-Age=2592000; HttpOnly");
        JsonObject p = mainPatient(account);
        JsonObject r = success();
        r.addProperty("patientId", p.get("id").getAsInt());
        r.addProperty("longName", longName(p));
        r.add("mainFileId", p.get("mainFileId"));
        r.add("previewFileId", p.get("previewFileId"));
        r.addProperty("stateCode", str(account, "stateCode"));
        r.add("chatUserId", account.get("chatUserId"));
        r.add("chatUserToken", account.get("chatUserToken"));
        r.add("channelId", account.get("channelId"));
        r.add("financesAccessGranted", p.get("financesAccessGranted"));
        return r;
    }

    private void ownPhone(Call c, JsonObject body) {
        if (!phone(required(body, "phoneNumber")).equals(str(c.account, "phone")))
            throw new ApiError(403, "Номер телефона не совпадает с номером учётной записи");
    }

    private Object setPin(Call c) {
        JsonObject b = c.json();
        ownPhone(c, b);
        String pin = required(b, "pincode");
        if (!pin.matches("\\d{4}")) throw new ApiError(400, "ПИН-код должен состоять из 4 цифр");
        if (!c.account.has("pins")) c.account.add("pins", new JsonObject());
        c.account.getAsJsonObject("pins").addProperty(required(b, "deviceId"), pin);
        return success();
    }

    private Object changePhone(Call c) {
        JsonObject b = c.json();
        String phone = phone(required(b, "phoneNumber"));
        JsonObject other = accountByPhone(phone);
        if (other != null && other != c.account) throw new ApiError(400, "Этот номер уже привязан к другой учётной записи");
        checkCode(phone, str(b, "code"));
        smsCodes.remove(phone);
        c.account.addProperty("phone", phone);
        return success();
    }

    private Object chatUserCreate(Call c) {
        JsonObject a = c.account;
        if (!a.has("chatUserId")) {
            a.addProperty("chatUserId", String.valueOf(nextId++));
            a.addProperty("chatUserToken", hex(16));
            a.addProperty("channelId", UUID.randomUUID().toString());
            chatUsers.put(str(a, "chatUserId"), chatUserOf(a));
        }
        JsonObject r = new JsonObject();
        r.add("chatUserId", a.get("chatUserId"));
        r.add("token", a.get("chatUserToken"));
        r.add("channelId", a.get("channelId"));
        return r;
    }

    private JsonObject relatedAccount(JsonObject account, JsonObject p) {
        boolean main = p == mainPatient(account);
        JsonObject r = new JsonObject();
        r.add("id", p.get("id"));
        r.addProperty("longName", longName(p));
        r.addProperty("isMain", main ? 1 : 0);
        r.addProperty("representName", main ? null : longName(mainPatient(account)));
        for (String k : List.of("birthDate", "gender", "email", "financesAccessGranted", "previewFileId", "mainFileId")) r.add(k, p.get(k));
        return r;
    }

    private JsonObject accountResponse(JsonObject p) {
        JsonObject r = new JsonObject();
        for (String k : List.of("firstname", "lastname", "middlename", "email", "birthDate", "gender", "patientCardExists")) {
            JsonElement v = p.get(k);
            r.addProperty(k, v == null || v.isJsonNull() ? null : v.getAsString());
        }
        JsonObject own = accounts.stream().filter(a -> mainPatient(a) == p).findFirst().orElse(null);
        r.addProperty("phone", own == null ? null : str(own, "phone"));
        r.addProperty("isMain", own == null ? "0" : "1");
        r.addProperty("longName", longName(p));
        return r;
    }

    private Object unseen(Call c) {
        String[][] counters = {{"appointments", "appoinmentsCount"}, {"labs", "labsCount"}, {"diets", "dietCount"},
                {"quiz", "quizCount"}, {"goods", "goodsCount"}, {"operations", "financialOperationCount"}};
        JsonObject r = new JsonObject();
        for (String[] counter : counters) {
            int n = 0;
            for (JsonElement id : c.account.getAsJsonArray("patients"))
                for (JsonElement item : patients.get(id.getAsInt()).getAsJsonArray(counter[0])) if (!seen(item.getAsJsonObject())) n++;
            r.addProperty(counter[1], n);
        }
        ChatUser chat = chatUserOf(c.account);
        r.addProperty("messagesCount", chat == null ? 0 : unreadMessages.applyAsInt(chat));
        return r;
    }

    private Object markSeen(JsonObject patient, String key) {
        for (JsonElement e : patient.getAsJsonArray(key)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("seen").getAsJsonPrimitive().isBoolean()) item.addProperty("seen", true);
            else item.addProperty("seen", 1);
        }
        return success();
    }

    // ---- files ----

    private int store(Call c, String kind, Part part) {
        if (part.filename() == null || part.filename().isBlank()) throw new ApiError(400, "У файла нет имени");
        int id = nextId++;
        files.put(id, new StoredFile(kind, c.id(1), part.filename(), part.data()));
        return id;
    }

    private StoredFile storedFile(Call c, String kind, String id) {
        JsonObject p = c.patient();
        StoredFile f = id.matches("\\d+") ? files.get(Integer.parseInt(id)) : null;
        if (f == null || !f.kind().equals(kind) || f.patientId() != p.get("id").getAsInt()) throw new ApiError(404, "Файл " + id + " не найден");
        return f;
    }

    private Raw file(Call c, String kind, String id) {
        StoredFile f = storedFile(c, kind, id);
        String type = URLConnection.guessContentTypeFromName(f.filename());
        return new Raw(f.bytes(), type == null ? "application/octet-stream" : type);
    }

    private static Raw html(String html) {
        return new Raw(html.getBytes(UTF_8), "text/html; charset=UTF-8");
    }

    // ---- surveys and quizzes ----

    private Object surveys(Call c) {
        String kind = c.m.group(2);
        JsonArray list = new JsonArray();
        for (JsonElement e : c.patient().getAsJsonArray(kind)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (kind.equals("labs")) s.getAsJsonArray("blanks").forEach(b -> b.getAsJsonObject().remove("reportHtml"));
            if (kind.equals("quiz")) {
                JsonArray heads = new JsonArray();
                for (JsonElement b : s.getAsJsonArray("blanks")) {
                    JsonObject head = new JsonObject();
                    head.add("id", b.getAsJsonObject().get("id"));
                    head.add("blankName", b.getAsJsonObject().get("blankName"));
                    heads.add(head);
                }
                s.add("blanks", heads);
            }
            list.add(s);
        }
        JsonObject r = new JsonObject();
        r.add("surveys", page(list, c.query.get("page")));
        r.addProperty("count", list.size());
        return r;
    }

    private void fillUndistributed(Call c, JsonObject survey) {
        JsonObject b = c.json();
        String name = required(b, "name"), date = LocalDate.parse(required(b, "dateSurvey")).toString();
        JsonArray list = new JsonArray();
        if (b.has("files")) for (JsonElement id : b.getAsJsonArray("files")) {
            JsonObject f = new JsonObject();
            f.addProperty("fileId", id.getAsInt());
            f.addProperty("filename", storedFile(c, "survey", id.getAsString()).filename());
            list.add(f);
        }
        survey.addProperty("name", name);
        survey.addProperty("dateSurvey", date);
        survey.add("files", list);
    }

    private JsonObject quizOf(Call c) {
        JsonObject q = byId(c.patient().getAsJsonArray("quiz"), "id", c.id(2));
        if (q == null) throw new ApiError(404, "Анкета не найдена");
        return q;
    }

    private Object saveQuiz(Call c) {
        JsonObject quiz = quizOf(c);
        String state = str(quiz, "stateCode");
        if (!state.equals("CREATED") && !state.equals("APPOINTED")) throw new ApiError(400, "Анкета уже завершена, изменить ответы нельзя");
        JsonObject work = quiz.deepCopy();
        for (JsonElement be : c.json().getAsJsonArray("blanks")) {
            JsonObject b = be.getAsJsonObject();
            JsonObject blank = byId(work.getAsJsonArray("blanks"), "id", b.get("id").getAsInt());
            if (blank == null) throw new ApiError(400, "Бланк " + b.get("id") + " не относится к анкете");
            for (JsonElement ie : b.getAsJsonArray("indicators")) {
                JsonObject i = ie.getAsJsonObject();
                JsonObject indicator = byId(blank.getAsJsonArray("indicators"), "id", i.get("id").getAsInt());
                if (indicator == null) throw new ApiError(400, "Показатель " + i.get("id") + " не относится к бланку");
                for (Map.Entry<String, JsonElement> v : i.getAsJsonObject("values").entrySet()) {
                    JsonObject column = byId(indicator.getAsJsonArray("columns"), "id", Integer.parseInt(v.getKey()));
                    if (column == null) throw new ApiError(400, "Вопрос " + v.getKey() + " не относится к показателю");
                    column.add("value", v.getValue() == null ? JsonNull.INSTANCE : v.getValue());
                }
            }
        }
        quiz.add("blanks", work.getAsJsonArray("blanks"));
        quiz.addProperty("stateCode", "FILLED");
        return success();
    }

    private Object quizFiles(Call c) {
        List<Part> parts = c.parts();
        Map<String, String> fields = new HashMap<>();
        for (Part p : parts) if (p.filename() == null) fields.put(p.name(), new String(p.data(), UTF_8).trim());
        int blankId = Integer.parseInt(String.valueOf(fields.get("patientBlankId")));
        int indicatorId = Integer.parseInt(String.valueOf(fields.get("indicatorId")));
        JsonObject indicator = null;
        for (JsonElement q : c.patient().getAsJsonArray("quiz")) {
            JsonObject blank = byId(q.getAsJsonObject().getAsJsonArray("blanks"), "id", blankId);
            if (blank != null) indicator = byId(blank.getAsJsonArray("indicators"), "id", indicatorId);
        }
        if (indicator == null) throw new ApiError(400, "Показатель " + indicatorId + " бланка " + blankId + " не найден");
        JsonArray ids = new JsonArray();
        for (Part p : parts) {
            if (!"file".equals(p.name())) continue;
            int id = store(c, "quiz", p);
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("filename", p.filename());
            indicator.getAsJsonArray("files").add(f);
            ids.add(id);
        }
        if (ids.isEmpty()) throw new ApiError(400, "Нет файлов");
        return ids;
    }

    // ---- finance ----

    private JsonObject financePatient(Call c, int id) {
        JsonObject p = c.patient(id);
        if (num(p, "financesAccessGranted") == 0) throw new ApiError(403, "Нет доступа к финансам пациента");
        return p;
    }

    private static boolean inRange(String time, String from, String to) {
        String day = time.substring(0, 10);
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private static JsonArray filtered(JsonArray list, String timeKey, String from, String to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list) if (inRange(str(e.getAsJsonObject(), timeKey), from, to)) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private Object finance(Call c) {
        String patientId = c.query.get("patientId");
        if (patientId == null) throw new ApiError(400, "Не указан patientId");
        JsonObject p = financePatient(c, Integer.parseInt(patientId));
        String from = c.query.get("dateFrom") == null ? null : LocalDate.parse(c.query.get("dateFrom")).toString();
        String to = c.query.get("dateTo") == null ? null : LocalDate.parse(c.query.get("dateTo")).toString();
        JsonArray goods = filtered(p.getAsJsonArray("goods"), "timeCreate", from, to);
        JsonArray operations = filtered(p.getAsJsonArray("operations"), "timeConfirm", from, to);
        JsonObject r = new JsonObject();
        switch (c.m.group(1)) {
            case "goods", "operations" -> {
                JsonArray rows = c.m.group(1).equals("goods") ? goods : operations;
                r.addProperty("totalCount", rows.size());
                r.add("rows", page(rows, c.query.get("page")));
            }
            default -> {
                double paid = 0, unpaid = 0;
                for (JsonElement e : operations) {
                    JsonObject o = e.getAsJsonObject();
                    paid += num(o, "refund") == 0 ? num(o, "amount") : -num(o, "amount");
                }
                for (JsonElement e : goods) {
                    JsonObject g = e.getAsJsonObject();
                    if (num(g, "paid") == 0) unpaid += num(g, "price") - num(g, "paidAmount");
                }
                r.addProperty("totalPaidAmount", paid);
                r.addProperty("totalUnpaidAmount", unpaid);
                r.addProperty("lastOperationTimeConfirm", operations.isEmpty() ? null : str(operations.get(0).getAsJsonObject(), "timeConfirm"));
                r.addProperty("lastGoodTimeCreate", goods.isEmpty() ? null : str(goods.get(0).getAsJsonObject(), "timeCreate"));
            }
        }
        return r;
    }

    /** The unpaid goods of the patient named in the request, or 400. */
    private List<JsonObject> unpaidGoods(JsonObject patient, JsonObject body) {
        JsonArray ids = body.getAsJsonArray("patientGoodIds");
        if (ids == null || ids.isEmpty()) throw new ApiError(400, "Не выбраны услуги для оплаты");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject g = byId(patient.getAsJsonArray("goods"), "id", id.getAsInt());
            if (g == null) throw new ApiError(400, "Услуга " + id + " не найдена");
            if (num(g, "paid") != 0) throw new ApiError(400, "Услуга «" + str(g, "name") + "» уже оплачена");
            goods.add(g);
        }
        return goods;
    }

    private JsonObject newOrder(JsonObject patient, List<JsonObject> goods, String status) {
        JsonObject order = new JsonObject();
        String id = hex(8);
        order.addProperty("orderId", id);
        order.add("patientId", patient.get("id"));
        order.addProperty("amount", goods.stream().mapToDouble(g -> num(g, "price") - num(g, "paidAmount")).sum());
        order.addProperty("status", status);
        orders.put(id, order);
        return order;
    }

    private Object createOrder(Call c) {
        JsonObject p = financePatient(c, c.id(1));
        JsonObject b = c.json();
        List<JsonObject> goods = unpaidGoods(p, b);
        String binding = str(b, "bindingId");
        if (binding != null && !binding.isEmpty() && byBindingId(p, binding) == null) throw new ApiError(400, "Сохранённая карта не найдена");
        JsonObject order = newOrder(p, goods, "CREATED");
        JsonObject r = new JsonObject();
        r.addProperty("formUrl", "http://127.0.0.1:" + port() + "/_stub/payment/" + str(order, "orderId"));
        return r;
    }

    private static JsonObject byBindingId(JsonObject patient, String bindingId) {
        for (JsonElement e : patient.getAsJsonArray("bindings")) if (bindingId.equals(str(e.getAsJsonObject(), "bindingId"))) return e.getAsJsonObject();
        return null;
    }

    /** Billing stand-in: the payment is always declined and the goods stay unpaid. */
    private Object googlePayment(Call c) {
        JsonObject p = financePatient(c, c.id(1));
        JsonObject b = c.json();
        required(b, "googlePaymentToken");
        JsonObject order = newOrder(p, unpaidGoods(p, b), "DECLINED");
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("message", "Платёж отклонён банком, услуги не оплачены");
        r.add("orderId", order.get("orderId"));
        return r;
    }

    /** The payment form at the order's formUrl; the stand-in never takes the payment. */
    private Object paymentForm(Call c) {
        JsonObject order = orders.get(c.m.group(1));
        if (order == null) throw new ApiError(404, "Заказ не найден");
        return html("<html><head><meta charset=\"utf-8\"><title>Оплата заказа</title></head><body><h3>Заказ "
                + str(order, "orderId") + "</h3><p>Сумма: " + String.format(RU, "%.2f", num(order, "amount"))
                + " ₽</p><p>Статус: не оплачен. Этот стенд платежи не проводит.</p></body></html>");
    }
}
