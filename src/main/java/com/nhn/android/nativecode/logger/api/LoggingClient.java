/*
 * Turns each map of a LoggingMultiData into a JSON object and POSTs the resulting array as UTF-8
 * to the data's URL. The status code and response body become a LoggingResult. Only a 200 answer
 * returns normally; any other status, and any I/O failure, is thrown as a LoggingException. An I/O
 * failure carries code -1 and the exception text. Instances come only from the Builder and keep no
 * state between calls.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.annotation.NonNull;

import com.nhn.android.nativecode.util.Json;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends logs to the log collector: one POST of a JSON array per LoggingMultiData.
 */
public class LoggingClient {
    private static final String TAG = "LoggingClient";

    /**
     * Used for both the connect and the read timeout, so a stalled collector fails a send after
     * about 10 seconds in either phase.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private LoggingClient() {
    }

    /**
     * Sends the logs and returns the collector's answer.
     *
     * @throws LoggingException
     *             when the collector answers other than 200, or the send fails.
     */
    @NonNull
    public LoggingMultiResult write(@NonNull LoggingMultiData loggingMultiData) throws LoggingException {
        // Built before the connection opens, so the whole batch goes out as a single JSON array
        // body.
        JSONArray logs = new JSONArray();
        for (Map<String, Object> log : loggingMultiData.getLogs()) {
            logs.put(new Json(log).toJsonObject());
        }

        HttpURLConnection connection = null;
        try {
            LoggingLog.d(TAG, "POST " + loggingMultiData.getUrl() + ": " + logs.length() + " log(s)");

            connection = (HttpURLConnection) loggingMultiData.getUrl().openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);

            // try-with-resources closes the stream, completing the body before getResponseCode
            // waits for the answer.
            try (OutputStream output = connection.getOutputStream()) {
                output.write(logs.toString().getBytes(StandardCharsets.UTF_8));
            }

            int code = connection.getResponseCode();
            // HttpURLConnection exposes the body of a status of 400 or above only through
            // getErrorStream, which can be null; read() turns null into an empty message.
            InputStream input = code < HttpURLConnection.HTTP_BAD_REQUEST ?
                    connection.getInputStream() : connection.getErrorStream();
            LoggingResult result = new LoggingResult(code, read(input));

            LoggingLog.d(TAG, "answer: " + result);

            // Statuses below 400 other than 200, such as 204, are thrown as well, with their body
            // kept in the result.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new LoggingException(result);
            }
            return new LoggingMultiResult(result);

        } catch (IOException e) {
            LoggingLog.d(TAG, "failed: " + e);
            throw new LoggingException(new LoggingResult(-1, e.toString()));

        } finally {
            // Runs on every path: the normal return, a thrown LoggingException and an I/O failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @NonNull
    private static String read(InputStream input) throws IOException {
        if (input == null) {
            return "";
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the body in 4 KB chunks until end of stream, closing the stream afterwards. The
        // whole body is then decoded as UTF-8 at once, so multi-byte characters split across
        // chunks stay intact.
        try (InputStream in = input) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        }
        return bytes.toString("UTF-8");
    }

    public static class Builder {
        @NonNull
        public LoggingClient build() {
            return new LoggingClient();
        }
    }
}
