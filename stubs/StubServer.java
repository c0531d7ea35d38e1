/*
 * Stand-in for the app's server (MainActivity.baseUrl's default: /portal/api/... and /service/api/...), which
 * no machine here can reach. It serves every path the app calls from the data file stubs/data.json
 * and the files in stubs/files, keeps what is registered and submitted, and checks each request
 * against what it holds (numbers, auth tokens, ids). Plain JDK: run it alone with
 *   java stubs/StubServer.java PORT [DATA_FILE]
 * or start it in-process with new StubServer(port, dataFile); it listens on 127.0.0.1 only.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    public final Map<String, Object> data;
    /** Registered users by mobile number, and the mobile number of each auth token given at login. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<Map<String, Object>> downloads = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> remarks = new ArrayList<>();
    public final List<Map<String, Object>> checklists = new ArrayList<>();
    public final List<Map<String, Object>> quarantineChecklists = new ArrayList<>();
    private final Path files;
    private final HttpServer server;

    @SuppressWarnings("unchecked")
    public StubServer(int port, Path dataFile) throws IOException {
        data = (Map<String, Object>) Json.parse(Files.readString(dataFile));
        files = dataFile.resolveSibling("files");
        for (Map<String, Object> user : list("users")) {
            users.put((String) user.get("mobileNumber"), new LinkedHashMap<>(user));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/data.json"));
        System.out.println("Stand-in server on " + stub.baseUrl());
    }

    /** The address the app's MainActivity.baseUrl takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** An HTTP status other than 200; a malformed request is answered 400. */
    static class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
            reply = answer instanceof byte[] ? (byte[]) answer
                    : answer == null ? new byte[0] : Json.write(answer).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException refused) {
            status = refused instanceof Status ? ((Status) refused).code : 400;
            reply = ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    @SuppressWarnings("unchecked")
    private Object route(String method, String path, String body) throws IOException {
        String[] s = path.split("/");
        if (method.equals("POST")) {
            switch (path) {
                case "/portal/api/register":
                    return register((Map<String, Object>) Json.parse(body));
                case "/portal/api/feedback":
                    return store((List<Map<String, Object>>) Json.parse(body), feedback,
                            f -> known("feedbackQuestions", "id", f.get("questionId")) && known("materials", "contentId", f.get("contentId")));
                case "/portal/api/remarks":
                    return store(List.of((Map<String, Object>) Json.parse(body)), remarks,
                            r -> known("materials", "contentId", r.get("contentId")));
                case "/portal/api/user/edit":
                    Map<String, Object> edit = (Map<String, Object>) Json.parse(body);
                    Map<String, Object> user = users.get(mobileOf(edit.get("authToken")));
                    user.put("designation", edit.get("designation"));
                    user.put("placeOfPosting", edit.get("placeOfPosting"));
                    return null;
                case "/portal/api/checklist":
                    return store((List<Map<String, Object>>) Json.parse(body), checklists, this::isAnswer);
                case "/service/api/checklist":
                    return store((List<Map<String, Object>>) Json.parse(body), quarantineChecklists, this::isAnswer);
                default:
                    throw new Status(404);
            }
        }
        switch (path) {
            case "/portal/api/roles":
                return list("roles");
            case "/portal/api/districts":
                return select(list("districts"), d -> true, "distcode", "distname");
            case "/portal/api/languages":
                return list("languages");
            case "/portal/api/feedback/questions":
                return list("feedbackQuestions");
            case "/portal/api/checklist/categories":
                return select(list("checklistCategories"), c -> true, "id", "categoryName");
            default:
        }
        if (path.startsWith("/portal/api/blocks/")) {
            return childrenOf(list("districts"), "distcode", s[4], "blocks");
        } else if (path.startsWith("/portal/api/checklist/questions/")) {
            return childrenOf(list("checklistCategories"), "id", s[5], "questions");
        } else if (path.startsWith("/service/api/validatemobile/")) {
            // 302: a listed health-worker number; 404: not listed
            throw new Status(list("workers").contains(s[5]) ? 302 : 404);
        } else if (path.startsWith("/portal/api/login/")) {
            Map<String, Object> user = users.get(s[4]);
            if (user == null) {
                throw new Status(500);
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, s[4]);
            Map<String, Object> answer = new LinkedHashMap<>(user);
            answer.put("authToken", token);
            return answer;
        } else if (path.startsWith("/portal/api/categories/")) {
            return select(list("categories"), c -> ((List<?>) c.get("languages")).contains(s[4]), "categoryId", "category");
        } else if (path.startsWith("/portal/api/materials/")) {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> material : list("materials")) {
                if (material.get("categoryId").equals(s[4]) && material.get("langId").equals(s[5])) {
                    Map<String, Object> item = new LinkedHashMap<>(material);
                    item.put("link", baseUrl() + "files/" + material.get("path"));
                    answer.add(item);
                }
            }
            return answer;
        } else if (path.startsWith("/files/") && Files.isRegularFile(files.resolve(s[2]))) {
            return Files.readAllBytes(files.resolve(s[2]));
        } else if (path.startsWith("/download/") && s.length == 5) {
            // download/{authToken}/{material id}/{path}: records it, answers the user's downloads
            String mobile = mobileOf(s[2]);
            if (!known("materials", "id", s[3])) {
                throw new Status(404);
            }
            downloads.add(new LinkedHashMap<>(Map.of("mobileNumber", mobile, "id", s[3], "path", s[4])));
            return downloads.stream().filter(d -> d.get("mobileNumber").equals(mobile)).collect(Collectors.toList());
        }
        throw new Status(404);
    }

    @SuppressWarnings("unchecked")
    private Object register(Map<String, Object> user) {
        String mobile = (String) user.get("mobileNumber");
        boolean placed = list("districts").stream().filter(d -> d.get("distcode").equals(user.get("districtcode")))
                .flatMap(d -> ((List<Map<String, Object>>) d.get("blocks")).stream())
                .anyMatch(b -> b.get("blockcode").equals(user.get("blockcode")));
        if (!mobile.matches("\\d{10}") || !known("roles", "roleKey", user.get("role")) || !placed) {
            throw new Status(400);
        }
        if (users.containsKey(mobile)) {
            throw new Status(302);
        }
        if (!"CITIZEN".equals(user.get("role")) && !list("workers").contains(mobile)) {
            throw new Status(404);
        }
        users.put(mobile, new LinkedHashMap<>(user));
        return null;
    }

    /** Stores each entry, its auth token turned into the user's number, once all pass the check. */
    private Object store(List<Map<String, Object>> entries, List<Map<String, Object>> into, Predicate<Map<String, Object>> valid) {
        List<Map<String, Object>> checked = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            Map<String, Object> row = new LinkedHashMap<>(entry);
            row.put("mobileNumber", mobileOf(row.remove("authToken")));
            if (!valid.test(row)) {
                throw new Status(400);
            }
            checked.add(row);
        }
        into.addAll(checked);
        return null;
    }

    @SuppressWarnings("unchecked")
    private boolean isAnswer(Map<String, Object> answer) {
        Object response = answer.get("response");
        String question = String.valueOf(answer.get("checkListId"));
        return (response.equals(0L) || response.equals(1L)) && list("checklistCategories").stream()
                .flatMap(c -> ((List<Map<String, Object>>) c.get("questions")).stream())
                .anyMatch(q -> q.get("id").equals(question));
    }

    private String mobileOf(Object authToken) {
        String mobile = tokens.get(authToken);
        if (mobile == null) {
            throw new Status(401);
        }
        return mobile;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    /** Whether an entry of the named list has that value (compared as text) under key. */
    private boolean known(String name, String key, Object value) {
        return list(name).stream().anyMatch(e -> e.get(key).equals(String.valueOf(value)));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> childrenOf(List<Map<String, Object>> parents, String key, Object value, String children) {
        return parents.stream().filter(p -> p.get(key).equals(value)).findFirst()
                .map(p -> (List<Map<String, Object>>) p.get(children)).orElseThrow(() -> new Status(404));
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> entries, Predicate<Map<String, Object>> filter, String... keys) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            if (filter.test(entry)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : keys) {
                    item.put(key, entry.get(key));
                }
                answer.add(item);
            }
        }
        return answer;
    }

    /** Just enough JSON: objects, arrays, strings, whole and decimal numbers, true, false, null. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            return new Json(text).value();
        }

        private Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> object = new LinkedHashMap<>();
                at++;
                skipSpace();
                if (text.charAt(at) == '}') {
                    at++;
                    return object;
                }
                do {
                    String key = (String) value();
                    skipSpace();
                    at++;
                    object.put(key, value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                return object;
            }
            if (c == '[') {
                List<Object> array = new ArrayList<>();
                at++;
                skipSpace();
                if (text.charAt(at) == ']') {
                    at++;
                    return array;
                }
                do {
                    array.add(value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                return array;
            }
            if (c == '"') {
                StringBuilder string = new StringBuilder();
                at++;
                while ((c = text.charAt(at++)) != '"') {
                    if (c == '\\') {
                        c = text.charAt(at++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                            at += 4;
                        } else {
                            c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                        }
                    }
                    string.append(c);
                }
                return string.toString();
            }
            int start = at;
            while (at < text.length() && ",}] \n\r\t".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            String word = text.substring(start, at);
            switch (word) {
                case "true":
                    return true;
                case "false":
                    return false;
                case "null":
                    return null;
                default:
                    return word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
            }
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        static String write(Object value) {
            if (value instanceof Map) {
                return ((Map<?, ?>) value).entrySet().stream().map(e -> write(e.getKey()) + ":" + write(e.getValue()))
                        .collect(Collectors.joining(",", "{", "}"));
            }
            if (value instanceof List) {
                return ((List<?>) value).stream().map(Json::write).collect(Collectors.joining(",", "[", "]"));
            }
            if (value instanceof String) {
                StringBuilder string = new StringBuilder("\"");
                for (char c : ((String) value).toCharArray()) {
                    string.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
                return string.append('"').toString();
            }
            return String.valueOf(value);
        }
    }
}
