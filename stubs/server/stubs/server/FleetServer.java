/*
* Stand-in for the fleet server, which can't be had here; not part of the app.
*
* Serves over HTTPS on the loopback address the endpoints that the app's Retrofit services, OkHttpMapView's
* directions call and the screens' download and image URLs use, for every *.example host the app names.
* State is in memory, loaded from a seed JSON file (see stubs/server/seed.json); each answer is computed
* from that state and the request. The app's URLs stay as they are: its JVM is pointed here with
* -Djdk.net.hosts.file (each host -> loopback) and -Djavax.net.ssl.trustStore (the self-signed
* certificate made at start, its SAN naming every host).
* Start: java -cp gson.jar stubs/server/stubs/server/FleetServer.java SEED.json DIR [PORT]
* (writes DIR/hosts and DIR/truststore.p12, prints the -D flags); in a test JVM FleetServer.start(seed).
* HTTP/1.1 runs on the JDK's SSLServerSocket: com.sun.net.httpserver refuses the raw '|' that OkHttp
* sends in the directions URL.
*/
package stubs.server;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class FleetServer implements AutoCloseable {

  // The API hosts share one set of paths, as the app's services and screens use them.
  static final List<String> API_HOSTS = List.of("api.logistics-partner.example", "api.fleet.example",
      "api.partner.example", "api.partner-app.example", "api.example");
  static final String ROUTES_HOST = "api.routes.example";
  static final List<String> RESOURCE_HOSTS = List.of("resources.logistics-partner.example", "resources.example",
      "resources.partner.example", "resources.fleetapp.example", "resources.app.example", "assets.example");
  static final String PASSWORD = "changeit", OTP = "/enterprise/v1/account/user/otp";
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV");

  record Req(String method, String host, String path, Map<String, List<String>> query, Map<String, List<String>> headers, byte[] body) {}
  record Session(String userId, long expires) {}
  record Otp(String phone, String code, long expires, boolean verified) {}
  record StoredFile(byte[] data, String type) {}

  /** An error answer: its body is the list of Error {errorCode, errorMessage} that the app parses. */
  static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String code;

    Fail(int status, Object code, String message) {
      super(message);
      this.status = status;
      this.code = String.valueOf(code);
    }

    Fail(int status, String message) {
      this(status, status, message);
    }
  }

  private final Path seedFile, hostsFile, trustStore;
  private final String trustPassword;
  private final SSLServerSocket listener;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "fleet-server");
    t.setDaemon(true);
    return t;
  });
  private final SecureRandom random = new SecureRandom();

  // State, guarded by this.
  private JsonObject seed, codes, masterdata;
  private JsonArray drivers, vehicles, trips, contacts, products, enterprises;
  private ZoneId zone;
  private final Set<String> resources = new HashSet<>();
  private final Map<String, Session> sessions = new HashMap<>();
  private final Map<String, Otp> otps = new HashMap<>();
  private final Map<String, StoredFile> files = new HashMap<>();
  private final Map<String, List<JsonElement>> stored = new LinkedHashMap<>();
  private long sequence = 1;

  /**
  * Starts on port 443 for an app in this JVM; the hosts file and trust store go where its -D flags point, else to
  * a temp folder with the flags set here (that works only before the JVM's first host name lookup).
  */
  public static FleetServer start(Path seed) throws IOException {
    String hosts = System.getProperty("jdk.net.hosts.file"), trust = System.getProperty("javax.net.ssl.trustStore");
    Path dir = hosts != null ? Path.of(hosts).toAbsolutePath().getParent()
        : trust != null ? Path.of(trust).toAbsolutePath().getParent() : Files.createTempDirectory("fleet-server");
    return new FleetServer(seed, 443, hosts != null ? Path.of(hosts) : dir.resolve("hosts"),
        trust != null ? Path.of(trust) : dir.resolve("truststore.p12"),
        System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD), hosts == null || trust == null);
  }

  /** Starts on the given port, writing dir/hosts and dir/truststore.p12; this JVM's properties stay as they are. */
  public static FleetServer start(Path seed, int port, Path dir) throws IOException {
    return new FleetServer(seed, port, dir.resolve("hosts"), dir.resolve("truststore.p12"), PASSWORD, false);
  }

  private FleetServer(Path seed, int port, Path hosts, Path trust, String trustPassword, boolean point) throws IOException {
    seedFile = seed;
    hostsFile = hosts.toAbsolutePath();
    trustStore = trust.toAbsolutePath();
    this.trustPassword = trustPassword;
    if (point) pointJvmAt();
    reset();
    List<String> names = new ArrayList<>(API_HOSTS);
    names.add(ROUTES_HOST);
    names.addAll(RESOURCE_HOSTS);
    Files.createDirectories(hostsFile.getParent());
    Files.createDirectories(trustStore.getParent());
    try {
      KeyStore keys = serverKeys(trustStore.resolveSibling("fleet-server.p12"), names);
      writeTrustStore(keys);
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(keys, PASSWORD.toCharArray());
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(kmf.getKeyManagers(), null, null);
      InetAddress loopback = InetAddress.getByName(System.getProperty("fleet.server.address", "127.0.0.1")); // any 127.x address
      Path etc = Path.of("/etc/hostname");
      String machine = Files.isReadable(etc) ? Files.readString(etc).trim() : "";
      Files.writeString(hostsFile, loopback.getHostAddress() + " localhost " + machine + "\n"
          + loopback.getHostAddress() + " " + String.join(" ", names) + "\n");
      listener = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(port, 50, loopback);
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException(e);
    }
    pool.execute(() -> {
      while (!listener.isClosed()) {
        try {
          Socket socket = listener.accept();
          pool.execute(() -> serve(socket));
        } catch (IOException e) {
          // closed, or one failed connection
        }
      }
    });
  }

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.err.println("usage: FleetServer SEED.json DIR [PORT]");
      System.exit(2);
    }
    FleetServer server = start(Path.of(args[0]), args.length > 2 ? Integer.parseInt(args[2]) : 443, Path.of(args[1]));
    System.out.println("Fleet server stand-in on " + server.listener.getLocalSocketAddress() + "; point the app's JVM here with:");
    System.out.println(server.jvmFlags());
    Thread.currentThread().join();
  }

  public String jvmFlags() {
    return "-Djdk.net.hosts.file=" + hostsFile + " -Djavax.net.ssl.trustStore=" + trustStore
        + " -Djavax.net.ssl.trustStorePassword=" + trustPassword + " -Djavax.net.ssl.trustStoreType=PKCS12";
  }

  /** Sets them in this JVM: before its first host name lookup (jdk.net.hosts.file is read once) and first TLS use. */
  public String pointJvmAt() {
    System.setProperty("jdk.net.hosts.file", hostsFile.toString());
    System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
    System.setProperty("javax.net.ssl.trustStorePassword", trustPassword);
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    return jvmFlags();
  }

  public int port() {
    return listener.getLocalPort();
  }

  /** What the app sent: "logs", "trackers", "alerts", "pushTokens", "otps", "uploads", "tripActions". */
  public synchronized List<JsonElement> stored(String kind) {
    return stored.getOrDefault(kind, List.of()).stream().map(JsonElement::deepCopy).collect(Collectors.toList());
  }

  public synchronized JsonObject trip(String tripId) {
    JsonObject t = findTrip(tripId);
    return t == null ? null : t.deepCopy();
  }

  public synchronized byte[] file(String key) {
    return files.containsKey(key) ? files.get(key).data().clone() : null;
  }

  /** Back to the seed. */
  public synchronized void reset() throws IOException {
    seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
    zone = ZoneId.of(seed.has("timeZone") ? seed.get("timeZone").getAsString() : "UTC");
    codes = seed.getAsJsonObject("codes");
    masterdata = seed.has("masterdata") ? seed.getAsJsonObject("masterdata") : new JsonObject();
    drivers = arr(seed, "drivers");
    vehicles = arr(seed, "vehicles");
    trips = arr(seed, "trips");
    contacts = arr(seed, "contacts");
    products = arr(seed, "products");
    enterprises = arr(seed, "enterprises");
    resources.clear();
    resources.addAll(values(seed, "resources"));
    sessions.clear();
    otps.clear();
    stored.clear();
    files.clear();
    for (JsonObject f : objs(arr(seed, "files"))) {
      byte[] data = f.has("base64") ? Base64.getDecoder().decode(s(f, "base64")) : f.has("text") ? s(f, "text").getBytes(UTF_8) : png(s(f, "key"));
      files.put(s(f, "key"), new StoredFile(data, f.has("contentType") ? s(f, "contentType") : "image/png"));
    }
  }

  @Override
  public void close() throws IOException {
    listener.close();
    pool.shutdownNow();
  }

  // ---------------------------------------------------------------- HTTP/1.1

  private void serve(Socket socket) {
    try (socket) {
      socket.setSoTimeout(120_000);
      InputStream in = new BufferedInputStream(socket.getInputStream());
      OutputStream out = new BufferedOutputStream(socket.getOutputStream());
      for (String line; (line = line(in)) != null; ) {
        if (line.isEmpty()) continue;
        if (listener.isClosed()) return; // once closed, a kept-alive connection is dropped too: the server is gone
        String[] start = line.split(" ");
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String h; (h = line(in)) != null && !h.isEmpty(); ) {
          int colon = h.indexOf(':');
          if (colon > 0) headers.computeIfAbsent(h.substring(0, colon).trim(), k -> new ArrayList<>()).add(h.substring(colon + 1).trim());
        }
        byte[] body = in.readNBytes(Integer.parseInt(header(headers, "Content-Length")));
        String target = start.length > 1 ? start[1] : "/";
        int mark = target.indexOf('?');
        String path = ("/" + URLDecoder.decode((mark < 0 ? target : target.substring(0, mark)).replace("+", "%2B"), UTF_8))
            .replaceAll("/+", "/").replaceFirst("(.)/$", "$1");
        answer(out, new Req(start[0].toUpperCase(Locale.ROOT), header(headers, "Host").replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT),
            path, query(mark < 0 ? "" : target.substring(mark + 1)), headers, body));
        if (header(headers, "Connection").equalsIgnoreCase("close")) return;
      }
    } catch (IOException | RuntimeException e) {
      // the connection ends
    }
  }

  private void answer(OutputStream out, Req r) throws IOException {
    int status = 200;
    Object result;
    try {
      synchronized (this) {
        result = route(r);
      }
    } catch (Fail f) {
      status = f.status;
      result = error(f.code, f.getMessage());
    } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | IndexOutOfBoundsException | NumberFormatException e) {
      status = 400;
      result = error("400", "Bad request: " + e.getMessage());
    } catch (RuntimeException e) {
      status = 500;
      result = error("500", String.valueOf(e));
    }
    byte[] bytes = result == null ? new byte[0] : result instanceof StoredFile f ? f.data() : result.toString().getBytes(UTF_8);
    String type = result == null ? "" : "Content-Type: " + (result instanceof StoredFile f ? f.type() : "application/json; charset=utf-8") + "\r\n";
    String reason = Map.of(200, "OK", 400, "Bad Request", 401, "Unauthorized", 403, "Forbidden", 404, "Not Found").getOrDefault(status, "Internal Server Error");
    out.write(("HTTP/1.1 " + status + " " + reason + "\r\nContent-Length: " + bytes.length + "\r\n" + type + "\r\n").getBytes(ISO_8859_1));
    out.write(bytes);
    out.flush();
  }

  private static String line(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    for (int c; (c = in.read()) != '\n'; b.write(c)) {
      if (c < 0) return b.size() == 0 ? null : b.toString(ISO_8859_1);
    }
    return b.toString(ISO_8859_1).replaceFirst("\r$", "");
  }

  private static String header(Map<String, List<String>> headers, String name) {
    return headers.getOrDefault(name, List.of(name.equals("Content-Length") ? "0" : "")).get(0);
  }

  private static Map<String, List<String>> query(String raw) {
    Map<String, List<String>> q = new LinkedHashMap<>();
    for (String pair : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      q.computeIfAbsent(URLDecoder.decode(kv[0], UTF_8), k -> new ArrayList<>()).add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8).trim());
    }
    return q;
  }

  private static String q(Req r, String name) {
    return r.query().getOrDefault(name, List.of()).stream().filter(v -> !v.isEmpty()).findFirst().orElse(null);
  }

  private static String[] at(Req r, String method, String pattern) {
    Matcher m = Pattern.compile(pattern).matcher(r.path());
    if (!r.method().equals(method) || !m.matches()) return null;
    String[] groups = new String[m.groupCount()];
    for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
    return groups;
  }

  private Object route(Req r) {
    if (RESOURCE_HOSTS.contains(r.host())) {
      if (r.method().equals("GET") && resources.contains(r.path())) return new StoredFile(png(r.path()), "image/png");
      throw new Fail(404, "No resource " + r.path());
    }
    if (!API_HOSTS.contains(r.host()) && !ROUTES_HOST.equals(r.host())) throw new Fail(404, "Nothing is served on " + r.host());
    String[] p;
    // No token needed: sign-in, OTP and PIN reset, the public upload, downloads (the image loader sends no token).
    if (at(r, "POST", "/enterprise/v1/account/oauth/token") != null) return signIn(body(r).getAsJsonObject());
    if (at(r, "POST", OTP) != null) return otpGenerate(s(body(r).getAsJsonObject(), "phone"));
    if (at(r, "PUT", OTP) != null) return otpRegenerate(s(body(r).getAsJsonObject(), "id"));
    if (at(r, "PATCH", OTP) != null) return otpVerify(body(r).getAsJsonObject());
    if (at(r, "POST", "/enterprise/v1/account/user/password") != null) return changePassword(body(r).getAsJsonObject());
    if (at(r, "POST", "/common/v1/upload") != null) return upload(r, true);
    if (at(r, "GET", "/common/v1/download") != null) return download(q(r, "file_key"));

    String token = token(r);
    if (ROUTES_HOST.equals(r.host()) && at(r, "GET", "/common/v2/directions") != null) return directions(r);
    if (ROUTES_HOST.equals(r.host())) throw new Fail(404, "No endpoint " + r.method() + " " + r.path());
    if (at(r, "POST", "/common/v1/auth/upload") != null) return upload(r, false);
    if ((p = at(r, "GET", "/enterprise/v2/users/([^/]+)")) != null) return userOut(driver(p[0]));
    if ((p = at(r, "PUT", "/enterprise/v2/users/([^/]+)")) != null) return updateUser(driver(p[0]), body(r).getAsJsonObject());
    if ((p = at(r, "POST", "/enterprise/v2/users/([^/]+)/logout")) != null) return logout(driver(p[0]), token);
    if ((p = at(r, "GET", "/enterprise/v2/users/([^/]+)/vehicles")) != null) return vehiclesOf(user(driver(p[0])));
    if ((p = at(r, "GET", "/enterprise/v1/account/([^/]+)/user/([^/]+)")) != null) return userInfo(p[0], driver(p[1]));
    if (at(r, "GET", "/notifications/v2/contacts") != null) return contacts(q(r, "hierarchyId"), set(q(r, "groupIds")));
    if (at(r, "GET", "/common/v2/masterdata") != null) return masterdata(q(r, "type") != null ? q(r, "type") : q(r, "masterDataType"));
    if (at(r, "POST", "/common/v2/common/masterdata") != null) return withCounts(tripOrFail(body(r).getAsString()));
    if (at(r, "POST", "/common/v2/logs") != null) return keep("logs", body(r));
    if (at(r, "GET", "/data/v2/drivers/rating") != null) return rating(q(r, "driverId"), q(r, "driverAuthId"));
    if (at(r, "GET", "/supplier/v2/trips/search") != null) return search(r);
    if (at(r, "GET", "/supplier/v2/trips") != null) return page(r);
    if (at(r, "PUT", "/supplier/v2/trips/bulk") != null) return bulk(body(r).getAsJsonObject(), q(r, "enterpriseId"));
    if ((p = at(r, "PUT", "/supplier/v2/trips/([^/]+)/shipments/([^/]+)")) != null) {
      merge(shipmentOrFail(tripOrFail(p[0]), p[1]), body(r).getAsJsonObject(), "id", "tripId");
      return null;
    }
    if ((p = at(r, "POST", "/supplier/v2/trips/([^/]+)/instructions")) != null) return instructions(tripOrFail(p[0]), body(r).getAsJsonObject());
    if (at(r, "POST", "/supplier/v2/tripAction") != null) return tripAction(body(r).getAsJsonObject(), q(r, "shipmentId"));
    if (at(r, "POST", "/supplier/v2/tripActions") != null) return tripActions(q(r, "tripId"), body(r).getAsJsonArray());
    if (at(r, "GET", "/supplier/v2/shipments") != null) return shipments(tripOrFail(q(r, "tripId")), q(r, "activityId"), q(r, "response"));
    if (at(r, "POST", "/supplier/v2/alerts") != null) return alert(body(r).getAsJsonObject(), q(r, "hierarchyRefId"));
    if (at(r, "POST", "/tracker/v2/vehicleCurrentLocations?") != null) return keep("trackers", body(r));
    if (at(r, "GET", "/enterprise/v2/accounts/config") != null) return settings(q(r, "resourceEnterpriseRefId"));
    if (at(r, "GET", "/enterprise/v2/vehicles") != null) return vehicleList(q(r, "regNo"), q(r, "status"));
    if (at(r, "GET", "/enterprise/v2/account/([^/]+)/vehicles") != null) return vehicleList(q(r, "regNo"), null);
    if (at(r, "GET", "/enterprise/v2/products") != null) return products(Objects.toString(q(r, "title"), ""));
    throw new Fail(404, "No endpoint " + r.method() + " " + r.path());
  }

  // ---------------------------------------------------------------- sign-in, OTP, users

  // The Authorization header, with or without "Bearer ", must name a live session.
  private String token(Req r) {
    String token = header(r.headers(), "Authorization").replaceFirst("(?i)^bearer\\s+", "").trim();
    Session s = sessions.get(token);
    if (s != null && s.expires() > System.currentTimeMillis()) return token;
    sessions.remove(token);
    throw new Fail(401, "Your session has ended. Please sign in again.");
  }

  /** AuthInfo {username: phone, password: PIN} -> AuthResponse {access_token, token_type, expires_in, user}. */
  private JsonObject signIn(JsonObject info) {
    JsonObject d = driverByPhone(first(info, "username", "phone"));
    String pin = first(info, "password", "pin");
    // 400, not 401: on 401 the app logs out instead of showing the message.
    if (d == null || pin == null || !pin.equals(s(d, "pin"))) throw new Fail(400, "The phone number or PIN is not correct.");
    String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    long ttl = seed.has("tokenTtlSeconds") ? seed.get("tokenTtlSeconds").getAsLong() : 86400;
    sessions.put(token, new Session(s(user(d), "id"), System.currentTimeMillis() + ttl * 1000));
    return obj("access_token", token, "token_type", "Bearer", "expires_in", ttl, "user", userOut(d));
  }

  /** UserProfile {phone} -> UserProfile {id, phone}; the OTP is "sent" by keeping it (stored("otps")). */
  private JsonObject otpGenerate(String phone) {
    JsonObject d = driverByPhone(phone);
    if (d == null) throw new Fail(404, "No driver has this phone number.");
    JsonObject u = user(d);
    String id = u.has("profileId") ? s(u, "profileId") : s(arr(u, "profiles").get(0).getAsJsonObject(), "id");
    newOtp(id, s(d, "phone"));
    return obj("id", Long.valueOf(id), "phone", s(d, "phone"));
  }

  private Object otpRegenerate(String id) {
    if (!otps.containsKey(id)) throw new Fail(404, "No OTP was asked for this profile.");
    newOtp(id, otps.get(id).phone());
    return null;
  }

  private Object otpVerify(JsonObject profile) {
    Otp otp = otps.get(s(profile, "id"));
    if (otp == null || otp.expires() < System.currentTimeMillis() || !otp.code().equals(s(profile, "otp"))) {
      throw new Fail(400, "The OTP is not correct or has expired.");
    }
    otps.put(s(profile, "id"), new Otp(otp.phone(), otp.code(), otp.expires(), true));
    return null;
  }

  private Object changePassword(JsonObject profile) {
    Otp otp = otps.get(s(profile, "id"));
    if (otp == null || !otp.verified() || s(profile, "password") == null) throw new Fail(400, "Verify the OTP before setting a new PIN.");
    driverByPhone(otp.phone()).addProperty("pin", s(profile, "password"));
    otps.remove(s(profile, "id"));
    return null;
  }

  private void newOtp(String profileId, String phone) {
    StringBuilder code = new StringBuilder();
    while (code.length() < (seed.has("otpLength") ? seed.get("otpLength").getAsInt() : 4)) code.append(random.nextInt(10));
    otps.put(profileId, new Otp(phone, code.toString(), System.currentTimeMillis() + 600_000, false));
    keep("otps", obj("id", profileId, "phone", phone, "otp", code.toString()));
  }

  private Object updateUser(JsonObject d, JsonObject given) {
    JsonObject u = user(d);
    merge(u, given, "id", "authId");
    if (given.has("fcmToken")) keep("pushTokens", obj("userId", s(u, "id"), "fcmToken", s(u, "fcmToken"), "deviceId", s(u, "deviceId")));
    return null;
  }

  private Object logout(JsonObject d, String token) {
    if (!s(user(d), "id").equals(sessions.get(token).userId())) throw new Fail(403, "This session belongs to another user.");
    sessions.remove(token);
    return null;
  }

  private JsonObject userInfo(String enterpriseId, JsonObject d) {
    if (enterpriseId.equals(s(user(d), "enterpriseId")) || enterpriseId.equals(s(user(d), "enterpriseRefId"))) return userOut(d);
    throw new Fail(404, "No such user in enterprise " + enterpriseId);
  }

  private JsonObject userOut(JsonObject d) {
    JsonObject u = user(d).deepCopy();
    JsonArray own = vehiclesOf(u);
    if (!u.has("vehicle") && own.size() > 0) u.add("vehicle", own.get(0));
    return u;
  }

  private static JsonObject user(JsonObject driver) {
    return driver.getAsJsonObject("user");
  }

  // By user id or auth id (with or without the 6-character prefix that extractAuthId drops).
  private JsonObject driver(String key) {
    return objs(drivers).stream().filter(d -> key.equals(s(user(d), "id")) || authId(key).equals(authId(s(user(d), "authId"))))
        .findFirst().orElseThrow(() -> new Fail(404, "No user " + key));
  }

  private JsonObject driverByPhone(String phone) {
    String want = String.valueOf(phone).replaceAll("\\D", "");
    return objs(drivers).stream().filter(d -> {
      String have = String.valueOf(s(d, "phone")).replaceAll("\\D", "");
      return want.length() >= 6 && have.equals(want);
    }).findFirst().orElse(null);
  }

  private static String authId(String id) {
    return id != null && id.length() > 6 && id.charAt(5) == '|' ? id.substring(6) : String.valueOf(id);
  }

  // ---------------------------------------------------------------- reference data

  private JsonObject masterdata(String type) {
    return obj("masterdata", type != null && masterdata.has(type.trim()) ? masterdata.get(type.trim()).deepCopy() : new JsonArray());
  }

  private JsonArray contacts(String hierarchy, Set<String> groups) {
    return copies(contacts, c -> (hierarchy == null || hierarchy.equals(s(c, "hierarchyRefId")) || hierarchy.equals(s(c, "hierarchyId")))
        && (groups == null || groups.contains(s(c, "groupId"))));
  }

  private JsonArray settings(String enterpriseRef) {
    JsonArray out = new JsonArray();
    for (JsonObject e : objs(enterprises)) {
      if (enterpriseRef == null || enterpriseRef.equals(s(e, "refId")) || enterpriseRef.equals(s(e, "id"))) {
        JsonObject settings = e.getAsJsonObject("settings").deepCopy();
        settings.add("enterpriseId", e.get("id"));
        out.add(settings);
      }
    }
    return out;
  }

  private JsonArray vehiclesOf(JsonObject u) {
    return copies(vehicles, v -> values(v, "drivers").contains(s(u, "id")));
  }

  private JsonObject vehicleList(String regNo, String status) {
    return obj("vehicleInfos", copies(vehicles, v -> (regNo == null || regNo.equalsIgnoreCase(s(v, "regNumber")))
        && (status == null || status.equals(s(v, "status")))));
  }

  private JsonObject products(String title) {
    Predicate<JsonObject> found = p -> (s(p, "title") + " " + s(p, "refNo") + " " + s(p, "packageCode") + " " + s(p, "skuCode"))
        .toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT));
    return obj("packages", copies(products, p -> found.test(p) && !p.has("skuCode")), "skus", copies(products, p -> found.test(p) && p.has("skuCode")));
  }

  private JsonObject alert(JsonObject alert, String hierarchyRefId) {
    JsonArray types = masterdata.has("VEHICLE_ALERT") ? masterdata.getAsJsonArray("VEHICLE_ALERT") : new JsonArray();
    if (copies(types, t -> String.valueOf(s(t, "id")).equals(s(alert, "alertId"))).size() == 0) {
      throw new Fail(400, "Unknown alert type " + s(alert, "alertId"));
    }
    merge(alert, obj("id", sequence++, "status", "RAISED", "hierarchyRefId", hierarchyRefId));
    if (!alert.has("raisedAt")) alert.addProperty("raisedAt", time(null));
    keep("alerts", alert);
    return alert;
  }

  // Scores 0-5 over the driver's completed trips: shipments done, and of those the ones with a proof.
  private JsonObject rating(String driverId, String auth) {
    int total = 0, done = 0, proved = 0;
    JsonObject latest = null, out = obj("driverId", driverId != null && driverId.matches("\\d+") ? Long.valueOf(driverId) : null);
    for (JsonObject t : objs(trips)) {
      if (!driverMatches(t, driverId, auth) || !is(t, "status", "tripStatus.COMPLETED")) continue;
      latest = latest == null || String.valueOf(s(t, "startTime")).compareTo(String.valueOf(s(latest, "startTime"))) > 0 ? t : latest;
      for (JsonObject sh : objs(arr(t, "shipments"))) {
        boolean ok = is(sh, "jobStatus", "shipmentStatus.COMPLETED");
        total++;
        done += ok ? 1 : 0;
        proved += ok && sh.has("docUrl") ? 1 : 0;
      }
    }
    if (latest == null || total == 0) return out;
    double completion = 5.0 * done / total, proof = done == 0 ? 0 : 5.0 * proved / done;
    merge(out, obj("tripId", s(latest, "tripId"), "tripDate", s(latest, "startTime"), "deliveryCompletionScore", Math.round(completion * 10) / 10.0,
        "podAdherenceScore", Math.round(proof * 10) / 10.0, "weightedScore", Math.round((completion + proof) * 5) / 10.0));
    return out;
  }

  // ---------------------------------------------------------------- trips

  private JsonObject search(Req r) {
    String tripId = q(r, "tripId");
    Set<String> status = set(q(r, "status"));
    return tripsAnswer(objs(trips).stream().filter(t -> (tripId == null || tripId.equals(s(t, "tripId")))
        && driverMatches(t, q(r, "driverId"), q(r, "driverAuthId")) && typeMatches(t, q(r, "type"))
        && (status == null || status.contains(s(t, "status")))).sorted(order("startTime", false)).collect(Collectors.toList()), q(r, "response"), null);
  }

  // pageno is zero-based, pageCount the number of pages.
  private JsonObject page(Req r) {
    Set<String> not = set(q(r, "notStatus"));
    String[] by = (q(r, "sort") == null ? "startTime:DESC" : q(r, "sort")).split(":");
    List<JsonObject> all = objs(trips).stream().filter(t -> driverMatches(t, null, q(r, "driverAuthId")) && typeMatches(t, q(r, "type"))
        && (not == null || !not.contains(s(t, "status")))).sorted(order(by[0], by.length > 1 && by[1].equalsIgnoreCase("DESC")))
        .collect(Collectors.toList());
    int size = q(r, "pagesize") == null ? 20 : Math.max(1, Integer.parseInt(q(r, "pagesize")));
    int from = Math.min(all.size(), size * (q(r, "pageno") == null ? 0 : Integer.parseInt(q(r, "pageno"))));
    return tripsAnswer(all.subList(from, Math.min(all.size(), from + size)), q(r, "response"), (all.size() + size - 1) / size);
  }

  // response TRIP leaves packages out, FIRST_FULL keeps them on the first trip only.
  private JsonObject tripsAnswer(List<JsonObject> list, String response, Integer pageCount) {
    String mode = String.valueOf(response).replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
    JsonArray out = new JsonArray();
    for (int i = 0; i < list.size(); i++) {
      JsonObject t = withCounts(list.get(i));
      if (mode.equals("TRIP") || (mode.equals("FIRSTFULL") && i > 0)) objs(arr(t, "shipments")).forEach(sh -> sh.remove("packageList"));
      out.add(t);
    }
    return obj("enterpriseId", list.isEmpty() ? null : list.get(0).get("enterpriseId"), "trips", out, "pageCount", pageCount);
  }

  private JsonObject withCounts(JsonObject trip) {
    JsonObject t = trip.deepCopy();
    List<JsonObject> shipments = objs(arr(t, "shipments"));
    // The planned distance in km, as the trips home sums it: straight legs through the shipments' locations in order.
    List<double[]> stops = shipments.stream().filter(sh -> String.valueOf(s(sh, "location")).matches(" *-?[\\d.]+ *, *-?[\\d.]+ *")).map(sh -> latLng(s(sh, "location"))).collect(Collectors.toList());
    double meters = 0;
    for (int i = 0; i + 1 < stops.size(); i++) meters += distance(stops.get(i), stops.get(i + 1));
    if (!t.has("totalTravelDistance")) t.addProperty("totalTravelDistance", Math.round(meters / 100) / 10.0);
    return merge(t, obj("noOfPickups", shipments.stream().filter(sh -> is(sh, "type", "shipmentType.PICKUP")).count(),
        "noOfDeliveries", shipments.stream().filter(sh -> is(sh, "type", "shipmentType.DELIVERY")).count(),
        "noOfOrders", shipments.stream().map(sh -> s(sh, "orderId")).filter(Objects::nonNull).distinct().count()));
  }

  private JsonObject shipments(JsonObject trip, String id, String response) {
    JsonArray list = copies(arr(trip, "shipments"), sh -> id == null || id.equals(s(sh, "id")));
    if ("TRIP".equalsIgnoreCase(response)) objs(list).forEach(sh -> sh.remove("packageList"));
    return obj("shipments", list);
  }

  // Each given trip is merged into the stored one or added; its shipments become the given ones (merged by id, new ones get ids).
  private JsonObject bulk(JsonObject upcoming, String enterpriseId) {
    JsonArray out = new JsonArray();
    for (JsonObject given : objs(arr(upcoming, "trips"))) {
      JsonObject trip = findTrip(s(given, "tripId"));
      if (trip == null) {
        trip = obj("tripId", given.has("tripId") ? s(given, "tripId") : String.valueOf(900000 + sequence++),
            "enterpriseId", enterpriseId == null ? null : Long.valueOf(enterpriseId));
        trips.add(trip);
      }
      merge(trip, given, "tripId", "shipments", "tripActivities");
      if ((given.has("shipments") ? given.get("shipments") : given.get("tripActivities")) instanceof JsonArray list) {
        JsonArray shipments = new JsonArray();
        int next = nextShipmentId(trip);
        for (JsonObject sh : objs(list)) {
          JsonObject have = objs(shipments(trip)).stream().filter(x -> sh.has("id") && s(sh, "id").equals(s(x, "id"))).findFirst().orElse(null);
          JsonObject merged = merge(have == null ? obj("id", next++) : have.deepCopy(), sh, "tripId");
          merged.addProperty("tripId", s(trip, "tripId"));
          shipments.add(merged);
        }
        trip.add("shipments", shipments);
      }
      out.add(withCounts(trip));
    }
    return merge(upcoming.deepCopy(), obj("trips", out));
  }

  private JsonObject instructions(JsonObject trip, JsonObject given) {
    if (given.get("instructionInfos") instanceof JsonArray infos) trip.add("instructionInfos", infos.deepCopy());
    return withCounts(trip);
  }

  private JsonObject tripActions(String tripId, JsonArray infos) {
    JsonObject trip = tripOrFail(tripId != null || infos.size() == 0 ? tripId : s(infos.get(0).getAsJsonObject(), "tripId"));
    for (JsonObject info : objs(infos)) {
      if (!info.has("tripId")) info.addProperty("tripId", s(trip, "tripId"));
      tripAction(info, null);
    }
    return withCounts(trip);
  }

  /**
  * One TrackerInfo action: without a shipment id trip START or CONFIRM_TRIP, with one the shipment actions as the
  * app's offline copy of this logic does them. Answers the shipment to act on next or, with none left open, a
  * marker whose nextActivityActionCode and status are COMPLETE_TRIP.
  */
  private JsonObject tripAction(JsonObject info, String shipmentParam) {
    JsonObject trip = tripOrFail(s(info, "tripId"));
    String shipmentId = shipmentParam != null ? shipmentParam : s(info, "id"), loc = s(info, "location");
    String when = time(info.get("time") instanceof JsonPrimitive t ? t.getAsLong() : null);
    Predicate<String> act = name -> String.valueOf(code(name)).equals(s(info, "activity"));
    keep("tripActions", info);
    if (shipmentId == null && act.test("tripActivity.START")) {
      startTrip(trip, when, loc);
      merge(trip, obj("loggedInDeviceId", s(info, "deviceId")));
      JsonObject next = open(trip, true);
      return next == null ? completeMarker(trip) : next.deepCopy();
    }
    if (shipmentId == null && act.test("shipmentActivity.CONFIRM_TRIP")) {
      merge(trip, obj("status", code("tripStatus.COMPLETED"), "actualEndTime", when, "location", loc));
      return completeMarker(trip);
    }
    if (shipmentId == null) throw new Fail(400, "Unknown trip action " + s(info, "activity"));
    JsonObject sh = shipmentOrFail(trip, shipmentId), result;
    startTrip(trip, when, loc);
    if (act.test("shipmentActivity.VISITED")) {
      result = merge(sh, obj("visitedStatus", code("shipmentStatus.VISITED")));
    } else if (act.test("shipmentActivity.SKIP_ACTIVITY")) {
      result = merge(sh, obj("skipTime", when, "jobStatus", code("shipmentStatus.SKIPPED"), "status", code("shipmentStatus.PLANNED")));
    } else if ("true".equals(s(trip, "expressDelivery"))) {
      boolean failed = act.test("shipmentActivity.NOT_DELIVERED");
      merge(sh, obj("actualStartTime", when, "actualEndTime", when, "actualLocation", loc, "actualStartLocation", loc, "actualEndLocation", loc,
          "jobStatus", code(failed ? "shipmentStatus.NOT_DELIVERED" : "shipmentStatus.COMPLETED"), "reasonCode", failed ? info.get("reasonCode") : null));
      result = open(trip, false);
    } else if (act.test("shipmentActivity.NOT_DELIVERED")) {
      merge(sh, obj("reasonCode", info.get("reasonCode"), "jobStatus", code("shipmentStatus.NOT_DELIVERED"), "actualEndTime", when));
      addReturnLeg(trip, sh);
      result = open(trip, false);
    } else if (act.test("shipmentActivity.START_PICKUP") || act.test("shipmentActivity.START_DELIVERY")) {
      result = merge(sh, obj("actualStartTime", when, "actualStartLocation", loc, "jobStatus", code("shipmentStatus.INPROGRESS")));
      // A stop finished offline is synced as its start record carrying the complete's end fields.
      if (info.get("endTime") instanceof JsonPrimitive end) result = complete(trip, sh, info, time(end.getAsLong()), s(info, "endLocation"));
    } else if (act.test("shipmentActivity.COMPLETE_PICKUP") || act.test("shipmentActivity.COMPLETE_DELIVERY")) {
      result = complete(trip, sh, info, when, loc);
    } else {
      throw new Fail(400, "Unknown shipment action " + s(info, "activity"));
    }
    if (result == null && open(trip, true) == null) return completeMarker(trip);
    return result == null ? new JsonObject() : result.deepCopy();
  }

  private JsonObject complete(JsonObject trip, JsonObject sh, JsonObject info, String when, String loc) {
    merge(sh, obj("actualEndTime", when, "actualEndLocation", loc, "jobStatus", code("shipmentStatus.COMPLETED"), "docUrl", info.get("docUrl"),
        "activityDocumentInfos", info.get("activityDocumentInfos"), "instructionInfos", info.get("activityInstructions")));
    return open(trip, false);
  }

  private void startTrip(JsonObject trip, String when, String loc) {
    if (is(trip, "status", "tripStatus.NOT_STARTED")) {
      merge(trip, obj("status", code("tripStatus.STARTED"), "actualStartTime", when, "travelStartLocation", loc));
    }
  }

  private JsonObject open(JsonObject trip, boolean inProgressToo) {
    return objs(shipments(trip)).stream().filter(sh -> is(sh, "jobStatus", "shipmentStatus.PLANNED")
        || (inProgressToo && is(sh, "jobStatus", "shipmentStatus.INPROGRESS"))).findFirst().orElse(null);
  }

  private JsonObject completeMarker(JsonObject trip) {
    int done = code("shipmentActivity.COMPLETE_TRIP");
    return obj("tripId", s(trip, "tripId"), "nextActivityActionCode", done, "status", done);
  }

  // After a failed delivery the trip gets one leg back to the pickup, unless its last shipment is such a leg.
  private void addReturnLeg(JsonObject trip, JsonObject failed) {
    List<JsonObject> list = objs(shipments(trip));
    if ("true".equals(s(list.get(list.size() - 1), "returningToPickup"))) return;
    List<String> ids = values(failed, "shipmentIds");
    JsonObject pickup = list.stream().filter(x -> is(x, "type", "shipmentType.PICKUP")
        && (ids.isEmpty() || values(x, "shipmentIds").contains(ids.get(0)))).findFirst().orElse(new JsonObject());
    int planned = code("shipmentStatus.PLANNED");
    shipments(trip).add(obj("id", nextShipmentId(trip), "tripId", s(trip, "tripId"), "orderId", s(failed, "orderId"),
        "type", code("shipmentType.DELIVERY"), "returningToPickup", true, "serviceTime", failed.get("serviceTime"),
        "shipmentIds", failed.has("shipmentIds") ? failed.get("shipmentIds").deepCopy() : new JsonArray(), "status", planned,
        "jobStatus", planned, "locality", pickup.get("locality"), "addressInfo", pickup.get("addressInfo"), "location", pickup.get("location"),
        "businessCode", pickup.get("businessCode")));
    trip.addProperty("hasBackhaul", true);
  }

  private static JsonArray shipments(JsonObject trip) {
    return arr(trip, "shipments");
  }

  private static int nextShipmentId(JsonObject trip) {
    return objs(shipments(trip)).stream().mapToInt(sh -> Integer.parseInt(s(sh, "id"))).max().orElse(0) + 1;
  }

  private JsonObject findTrip(String tripId) {
    return objs(trips).stream().filter(t -> String.valueOf(tripId).equals(s(t, "tripId"))).findFirst().orElse(null);
  }

  private JsonObject tripOrFail(String tripId) {
    JsonObject t = findTrip(tripId);
    if (t == null) throw new Fail(404, errorCode("TRIP_NOT_FOUND"), "Trip " + tripId + " was not found.");
    return t;
  }

  private JsonObject shipmentOrFail(JsonObject trip, String id) {
    return objs(shipments(trip)).stream().filter(sh -> id.equals(s(sh, "id"))).findFirst()
        .orElseThrow(() -> new Fail(404, errorCode("SHIPMENT_NOT_FOUND"), "Shipment " + id + " is not on trip " + s(trip, "tripId")));
  }

  private static boolean driverMatches(JsonObject t, String driverId, String auth) {
    return (driverId == null || driverId.equals(s(t, "driverId"))) && (auth == null || authId(auth).equals(authId(s(t, "driverAuthId"))));
  }

  // By name ("ACTUAL") or by the number the paged list sends (codes.tripTypeAliases).
  private boolean typeMatches(JsonObject t, String type) {
    JsonElement alias = codes.has("tripTypeAliases") ? codes.getAsJsonObject("tripTypeAliases").get(String.valueOf(type)) : null;
    return type == null || type.equalsIgnoreCase(s(t, "type")) || (alias != null && alias.getAsString().equalsIgnoreCase(s(t, "type")));
  }

  // ---------------------------------------------------------------- files and directions

  private JsonArray upload(Req r, boolean isPublic) {
    String boundary = null, name = null, partType = null;
    for (String type : r.headers().getOrDefault("Content-Type", List.of())) {
      Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
      boundary = m.find() ? m.group(1) : boundary;
    }
    if (boundary == null) throw new Fail(400, "A multipart body is expected.");
    byte[] data = null, body = r.body(), delimiter = ("--" + boundary).getBytes(ISO_8859_1);
    for (int at = indexOf(body, delimiter, 0), next; at >= 0 && data == null; at = next) {
      int start = at + delimiter.length + 2, headersEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
      next = indexOf(body, delimiter, start);
      if (next < 0 || headersEnd < 0 || headersEnd > next) break;
      String headers = new String(body, start, headersEnd - start, ISO_8859_1);
      Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers), type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
      if (!file.find()) continue;
      name = file.group(1);
      partType = type.find() ? type.group(1) : null;
      data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
    }
    if (data == null) throw new Fail(400, "The multipart body has no file part.");
    List<String> types = r.query().getOrDefault("type", List.of(""));
    String type = types.get(types.size() - 1).contains("/") ? types.get(types.size() - 1)
        : partType != null && !partType.startsWith("multipart/") ? partType : "application/octet-stream";
    String key = q(r, "file_key") != null ? q(r, "file_key") : String.valueOf(100_000_000 + random.nextInt(900_000_000));
    files.put(key, new StoredFile(data, type));
    JsonObject rec = obj("key", key, "contentType", type, "fileName", name, "size", data.length, "public", isPublic);
    r.query().forEach((k, v) -> rec.addProperty(k, v.get(v.size() - 1)));
    keep("uploads", rec);
    return list(obj("key", key));
  }

  private StoredFile download(String key) {
    if (key == null || !files.containsKey(key)) throw new Fail(404, "No file " + key);
    return files.get(key);
  }

  // A Google-Directions-shaped route through origin, waypoints and destination: straight legs, speed averageSpeedKmh.
  private JsonObject directions(Req r) {
    List<double[]> stops = new ArrayList<>();
    stops.add(latLng(q(r, "origin")));
    for (String w : String.valueOf(q(r, "waypoints")).split("\\|")) if (!w.isBlank() && !w.equals("null")) stops.add(latLng(w));
    double[] destination = latLng(q(r, "destination"));
    if (stops.size() == 1 || !Arrays.equals(stops.get(stops.size() - 1), destination)) stops.add(destination);
    // The travel time comes from one fixed speed, 30 km/h unless the seed sets averageSpeedKmh,
    // and not from road and traffic data as in Google's Directions answers.
    double speed = (seed.has("averageSpeedKmh") ? seed.get("averageSpeedKmh").getAsDouble() : 30) / 3.6;
    JsonArray legs = new JsonArray();
    List<double[]> all = new ArrayList<>();
    for (int i = 0; i + 1 < stops.size(); i++) {
      double[] a = stops.get(i), b = stops.get(i + 1);
      double meters = distance(a, b);
      int parts = (int) Math.max(1, Math.min(20, meters / 250));
      List<double[]> line = new ArrayList<>();
      // The points run in a straight line between stops, at most 21 per leg, whereas Google's
      // routes follow the roads.
      for (int k = 0; k <= parts; k++) line.add(new double[]{a[0] + (b[0] - a[0]) * k / parts, a[1] + (b[1] - a[1]) * k / parts});
      all.addAll(all.isEmpty() ? line : line.subList(1, line.size()));
      // Each leg gets exactly one step that spans the whole leg, whereas Google's Directions API
      // splits a leg into turn-by-turn steps that carry instructions, which this answer lacks.
      legs.add(merge(hop(a, b, meters, speed), obj("steps", list(merge(hop(a, b, meters, speed), obj("polyline", points(line)))))));
    }
    JsonArray warnings = "tolls".equals(q(r, "avoid")) ? list(new JsonPrimitive("Avoiding tolls")) : new JsonArray();
    return obj("routes", list(obj("legs", legs, "overview_polyline", points(all), "warnings", warnings)), "status", "OK");
  }

  private static JsonObject hop(double[] a, double[] b, double meters, double speed) {
    return obj("distance", obj("value", Math.round(meters), "text", String.format(Locale.ROOT, "%.1f km", meters / 1000)),
        "duration", obj("value", Math.round(meters / speed), "text", Math.max(1, Math.round(meters / speed / 60)) + " mins"),
        "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]));
  }

  private static double[] latLng(String text) {
    String[] p = String.valueOf(text).split(",");
    try {
      double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
      if (p.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180) return new double[]{lat, lng};
    } catch (RuntimeException e) {
      // answered below
    }
    // Only a "lat,lng" pair is accepted here; Google's Directions API also takes addresses and
    // place IDs, which here are answered with a 400.
    throw new Fail(400, "Not a \"lat,lng\" location: " + text);
  }

  private static double distance(double[] a, double[] b) {
    double h = Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2)
        + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
    return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
  }

  // Google's encoded polyline format.
  private static JsonObject points(List<double[]> line) {
    StringBuilder out = new StringBuilder();
    long lastLat = 0, lastLng = 0;
    for (double[] p : line) {
      long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
      for (long v : new long[]{lat - lastLat, lng - lastLng}) {
        for (v = v < 0 ? ~(v << 1) : v << 1; v >= 0x20; v >>= 5) out.append((char) ((0x20 | (v & 0x1f)) + 63));
        out.append((char) (v + 63));
      }
      lastLat = lat;
      lastLng = lng;
    }
    return obj("points", out.toString());
  }

  // ---------------------------------------------------------------- helpers

  // Keeps a copy (of each element, for a list); answers nothing, an empty 200.
  private Object keep(String kind, JsonElement e) {
    for (JsonElement item : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) stored.computeIfAbsent(kind, k -> new ArrayList<>()).add(item.deepCopy());
    return null;
  }

  private static JsonArray error(String code, String message) {
    return list(obj("errorCode", code, "errorMessage", message));
  }

  private Object errorCode(String name) {
    JsonElement code = codes.has("errors") ? codes.getAsJsonObject("errors").get(name) : null;
    return code == null ? 404 : code.getAsString();
  }

  private static JsonElement body(Req r) {
    JsonElement e = JsonParser.parseString(new String(r.body(), UTF_8));
    if (e.isJsonNull()) throw new Fail(400, "A JSON body is expected.");
    return e;
  }

  // The seed's codes, by "group.NAME".
  private int code(String name) {
    String[] g = name.split("\\.");
    return codes.getAsJsonObject(g[0]).get(g[1]).getAsInt();
  }

  private boolean is(JsonObject o, String key, String codeName) {
    return String.valueOf(code(codeName)).equals(s(o, key));
  }

  private String time(Long epochMillis) {
    return ZonedDateTime.ofInstant(epochMillis == null || epochMillis <= 0 ? Instant.now() : Instant.ofEpochMilli(epochMillis), zone).format(TIME);
  }

  private static Comparator<JsonObject> order(String field, boolean descending) {
    Comparator<JsonObject> c = Comparator.comparing(o -> String.valueOf(s(o, field)));
    return descending ? c.reversed() : c;
  }

  private static Set<String> set(String commaList) {
    return commaList == null ? null : Arrays.stream(commaList.split(",")).map(String::trim).collect(Collectors.toSet());
  }

  private static JsonObject merge(JsonObject into, JsonObject from, String... skip) {
    for (Map.Entry<String, JsonElement> e : from.entrySet()) {
      if (!e.getValue().isJsonNull() && !Arrays.asList(skip).contains(e.getKey())) into.add(e.getKey(), e.getValue().deepCopy());
    }
    return into;
  }

  // Key, value pairs; null values are left out.
  static JsonObject obj(Object... keyValues) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < keyValues.length; i += 2) {
      Object v = keyValues[i + 1];
      if (v != null) o.add((String) keyValues[i], v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
          : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(v)));
    }
    return o;
  }

  static JsonArray list(JsonElement... items) {
    JsonArray a = new JsonArray();
    for (JsonElement item : items) a.add(item);
    return a;
  }

  static JsonArray copies(JsonArray a, Predicate<JsonObject> test) {
    JsonArray out = new JsonArray();
    objs(a).stream().filter(test).forEach(o -> out.add(o.deepCopy()));
    return out;
  }

  private static String first(JsonObject o, String... keys) {
    return Arrays.stream(keys).map(k -> s(o, k)).filter(Objects::nonNull).findFirst().orElse(null);
  }

  static String s(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static JsonArray arr(JsonObject o, String key) {
    if (!(o.get(key) instanceof JsonArray)) o.add(key, new JsonArray());
    return o.getAsJsonArray(key);
  }

  static List<JsonObject> objs(JsonArray a) {
    List<JsonObject> list = new ArrayList<>();
    a.forEach(e -> list.add(e.getAsJsonObject()));
    return list;
  }

  static List<String> values(JsonObject o, String key) {
    List<String> list = new ArrayList<>();
    if (o.get(key) instanceof JsonArray a) a.forEach(e -> list.add(e.getAsString()));
    return list;
  }

  private static int indexOf(byte[] data, byte[] part, int from) {
    outer:
    for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
      for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
      return i;
    }
    return -1;
  }

  // Its colour comes from the name, so different images differ.
  static byte[] png(String name) {
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, name.hashCode() & 0xFFFFFF);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  // Made once with keytool and then kept, so a JVM that trusts it keeps trusting it across restarts.
  private static KeyStore serverKeys(Path file, List<String> names) throws Exception {
    if (Files.exists(file)) return load(file);
    Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "fleet", "-keyalg", "RSA", "-keysize", "2048", "-validity", "825", "-dname", "CN=Fleet server stand-in",
        "-ext", "SAN=" + names.stream().map(n -> "dns:" + n).collect(Collectors.joining(",")),
        "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
        .redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes(), UTF_8);
    if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
    return load(file);
  }

  private static KeyStore load(Path file) throws Exception {
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(file)) {
      keys.load(in, PASSWORD.toCharArray());
    }
    return keys;
  }

  private void writeTrustStore(KeyStore keys) throws Exception {
    KeyStore trust = KeyStore.getInstance("PKCS12");
    trust.load(null, null);
    trust.setCertificateEntry("fleet-server-stand-in", keys.getCertificate("fleet"));
    Path temp = Files.createTempFile(trustStore.getParent(), "truststore", ".tmp");
    try (OutputStream out = Files.newOutputStream(temp)) {
      trust.store(out, trustPassword.toCharArray());
    }
    Files.move(temp, trustStore, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
  }
}
