/*
 * Stand-in for the Facebook SDK's Session: Facebook is a sign-in service that is not rebuilt here.
 * A session is an access token and the address of the graph that answers its requests (the
 * collage server replacement's graph paths).
 */
package com.facebook;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Session {
    private final String accessToken;
    private final String graphUrl;

    public Session(String accessToken, String graphUrl) {
        this.accessToken = accessToken;
        this.graphUrl = graphUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    String getGraphUrl() {
        return graphUrl;
    }

    /**
     * Signs in: the graph's sign-in path gives the token of the account that is signed in there.
     * Blocks, so it runs off the UI thread.
     */
    public static Session open(String graphUrl) throws IOException {
        return new Session(get(graphUrl + "/login"), graphUrl);
    }

    static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status >= 400) throw new IOException(status + ": " + body);
            return body;
        }
    }
}
