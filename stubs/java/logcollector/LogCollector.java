/*
 * Stand-in for the log collector that LoggingUrl names, which can't be had here. It takes the POST
 * of a JSON array of logs on /<version>/log at 127.0.0.1:80 (the URLs name no port; stubs/hosts
 * points their hosts here), answers 400 with a reason when a log lacks a required field, else
 * keeps every log for its caller to read and answers 200.
 */
package logcollector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LogCollector {
    private static final String[] REQUIRED_FIELDS = {"projectName", "projectVersion", "logType", "body"};

    private static LogCollector sInstance;

    private final List<JSONObject> mLogs = new ArrayList<>();

    private LogCollector() {
    }

    /** Starts the collector once in this process and returns it. */
    public static synchronized LogCollector start() throws IOException {
        if (sInstance == null) {
            LogCollector collector = new LogCollector();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/", collector::handle);
            server.start();
            sInstance = collector;
        }
        return sInstance;
    }

    /** The logs kept so far whose projectName is the given one. */
    public synchronized List<JSONObject> logs(String projectName) {
        List<JSONObject> logs = new ArrayList<>();
        for (JSONObject log : mLogs) {
            if (projectName.equals(log.optString("projectName"))) {
                logs.add(log);
            }
        }
        return logs;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().matches("/[^/]+/log")) {
            answer(exchange, 404, "no such resource");
            return;
        }
        String reason = null;
        JSONArray logs = null;
        try {
            Object body = new JSONTokener(read(exchange.getRequestBody())).nextValue();
            if (body instanceof JSONArray) {
                logs = (JSONArray) body;
                for (int i = 0; i < logs.length() && reason == null; i++) {
                    reason = check(logs.opt(i), i);
                }
            } else {
                reason = "the body is not an array of logs";
            }
        } catch (JSONException e) {
            reason = "the body is not JSON: " + e.getMessage();
        }
        if (reason != null) {
            answer(exchange, 400, reason);
            return;
        }
        synchronized (this) {
            for (int i = 0; i < logs.length(); i++) {
                mLogs.add(logs.optJSONObject(i));
            }
        }
        answer(exchange, 200, "{\"count\":" + logs.length() + "}");
    }

    private static String check(Object log, int index) {
        if (!(log instanceof JSONObject)) {
            return "log " + index + " is not an object";
        }
        for (String field : REQUIRED_FIELDS) {
            if (((JSONObject) log).optString(field).isEmpty()) {
                return "log " + index + " lacks " + field;
            }
        }
        return null;
    }

    private static String read(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        input.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
