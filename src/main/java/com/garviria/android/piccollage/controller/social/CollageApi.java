/*
 * Builds each URL from the endpoint plus a path, or takes a full URL as given, and appends the
 * access token as a query parameter when one is passed. Blocking calls go through request(), which
 * opens an HttpURLConnection and returns the body for Gson to turn into model objects. Listener
 * calls go through one lazily created Volley queue shared by all of them. Failures from both
 * routes meet in toApiException, which picks the exception type from status and body. Search
 * suggestions answer to static listeners set by registerListeners and carry a tag that lets them
 * be cancelled together.
 */
package com.garviria.android.piccollage.controller.social;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.PicUsersData;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The collage server's API. The plain calls block and run off the UI thread; their failures are
 * the typed ApiExceptions of this package, thrown unchecked. The calls given Volley listeners
 * answer on the UI thread.
 */
public class CollageApi {
    /**
     * CBCollagesResponse needs its own deserializer; every other model type uses Gson's default
     * mapping.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(CBCollagesResponse.class, new CBCollagesResponse.CBCollagesResponseDeserializer())
            .create();
    /**
     * Created on first use by getQueue and then kept for the life of the process.
     */
    private static RequestQueue queue;
    /**
     * Tag on every suggestion request, so cancelSuggestions can drop them all at once.
     */
    private static final String SUGGESTIONS = "suggestions";
    /**
     * Raw types, so the answer is handed on unchecked to whatever listener type was registered.
     */
    private static Response.Listener suggestionListener;
    private static Response.ErrorListener suggestionErrorListener;

    public static CBCollagesResponse getCollages(String accessToken) {
        return getPage("/v1/collages", accessToken);
    }

    /**
     * A collage id gives its echoes; a user id gives the collages of the users they follow.
     */
    public static CBCollagesResponse getCollagesForId(String accessToken, String id) {
        return getPage("/v1/collages_for/" + id, accessToken);
    }

    public static CBCollagesResponse getUserPosts(String accessToken, String userId) {
        return getPage("/v1/users/" + userId + "/collages", accessToken);
    }

    public static CBCollagesResponse getUserLikes(String accessToken, String userId) {
        return getPage("/v1/users/" + userId + "/likes", accessToken);
    }

    public static CBCollagesResponse getUserEchoes(String accessToken, String userId) {
        return getPage("/v1/users/" + userId + "/echoes", accessToken);
    }

    /**
     * A page of collages; the path may also be a whole next-page URL the server gave.
     */
    public static CBCollagesResponse getPage(String pathOrUrl, String accessToken) {
        // A relative path gets the endpoint prefix; a next-page URL that starts with "http" is
        // used as is, with the token still appended.
        return gson.fromJson(request("GET", url(pathOrUrl, accessToken), null), CBCollagesResponse.class);
    }

    public static WebPhoto getWebPhoto(String collageId, String accessToken) {
        return gson.fromJson(request("GET", url("/v1/collages/" + collageId, accessToken), null), WebPhoto.class);
    }

    public static PicUsersData getPicUsers(String userId, int pageIndex, List<NameValuePair> params) {
        // Passes no access token, so this URL carries only the page and the given parameters.
        Uri.Builder builder = Uri.parse(url("/v1/users/" + userId + "/users", null)).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageIndex));
        for (NameValuePair pair : params) {
            builder.appendQueryParameter(pair.getName(), pair.getValue());
        }
        return gson.fromJson(request("GET", builder.toString(), null), PicUsersData.class);
    }

    public static PicUsersData searchUsers(String name, String accessToken) {
        // The Uri builder encodes the name, so spaces or "&" in it cannot break the query.
        String url = Uri.parse(url("/v1/search/users", accessToken)).buildUpon().appendQueryParameter("q", name).toString();
        return gson.fromJson(request("GET", url, null), PicUsersData.class);
    }

    /**
     * Posts a collage: its JPEG and metadata with the fields of the collage info (caption, the
     * collage it echoes).
     */
    public static WebPhoto uploadCollage(Context context, Map<String, String> collageInfo, byte[] jpeg, byte[] metadata) {
        try {
            // The map's entries become the top-level JSON fields, and the image and metadata are
            // added beside them.
            JSONObject body = new JSONObject(collageInfo);
            // NO_WRAP keeps the Base64 on one line, with no newlines inside the JSON string.
            body.put("image", Base64.encodeToString(jpeg, Base64.NO_WRAP));
            body.put("metadata", Base64.encodeToString(metadata, Base64.NO_WRAP));
            // This call takes the token from AuthManager; most blocking calls take it as an
            // argument.
            String token = AuthManager.getInstance().getAccessToken();
            return gson.fromJson(request("POST", url("/v1/collages", token), body.toString()), WebPhoto.class);
        } catch (JSONException e) {
            // JSONException is checked; it is rethrown as this package's ParseException without
            // being declared.
            throw sneakyThrow(new ParseException(e.getMessage()));
        }
    }

    public static void updateLike(Context context, String collageId, boolean liked, String transactionId,
                                  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The transaction id travels with the like, so a request can be matched to the one that
        // was sent.
        Uri uri = Uri.parse(url("/v1/collages/" + collageId + "/likes", AuthManager.getInstance().getAccessToken()))
                .buildUpon()
                .appendQueryParameter("liked", String.valueOf(liked))
                .appendQueryParameter("transaction_id", transactionId)
                .build();
        // Volley answers on the UI thread; the body goes to the listener unparsed.
        getQueue(context).add(new StringRequest(Request.Method.POST, uri.toString(), listener, errorListener));
    }

    /**
     * Fetches a user's profile; the answer is the user's JSON.
     */
    public static void getProfile(Context context, String userId, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        String url = url("/v1/users/" + userId, AuthManager.getInstance().getAccessToken());
        getQueue(context).add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    /**
     * Fetches a collage's JSON.
     */
    public static void getCollageJson(Context context, String collageId, Response.Listener<String> listener,
                                      Response.ErrorListener errorListener) {
        String url = url("/v1/collages/" + collageId, AuthManager.getInstance().getAccessToken());
        getQueue(context).add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    /**
     * Saves a new caption; the answer is the caption as the server keeps it.
     */
    public static void updateCaption(Context context, String collageId, String caption,
                                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url = Uri.parse(url("/v1/collages/" + collageId + "/caption", AuthManager.getInstance().getAccessToken()))
                .buildUpon().appendQueryParameter("caption", caption).toString();
        getQueue(context).add(new StringRequest(Request.Method.POST, url, listener, errorListener));
    }

    public static void deleteCollage(String accessToken, String collageId) {
        request("POST", url("/v1/collages/" + collageId + "/delete", accessToken), null);
    }

    public static void setFollowing(String accessToken, String userId, boolean following) {
        String url = Uri.parse(url("/v1/users/" + userId + "/follow", accessToken)).buildUpon()
                .appendQueryParameter("following", String.valueOf(following)).toString();
        request("POST", url, null);
    }

    /**
     * Asks for the searches that start with the text; the answer goes to the registered
     * suggestion listeners.
     */
    @SuppressWarnings("unchecked")
    public static void requestSuggestions(Context context, String text) {
        // Suggestions pass no access token.
        String url = Uri.parse(url("/v1/suggestions", null)).buildUpon().appendQueryParameter("q", text).toString();
        // The listeners are read when the request is built, so a later registerListeners does not
        // redirect requests already queued.
        getQueue(context).add(new StringRequest(Request.Method.GET, url, suggestionListener, suggestionErrorListener)
                .setTag(SUGGESTIONS));
    }

    /** Drops the suggestion requests that have not answered yet. */
    public static void cancelSuggestions(Context context) {
        // Volley does not deliver cancelled requests, so a stale list never reaches the listeners.
        getQueue(context).cancelAll(SUGGESTIONS);
    }

    /**
     * A page of the collages found for the query: the first page, or the next-page URL of the
     * last one.
     */
    public static void searchCollages(Context context, String query, String nextPageUrl,
                                      final Response.Listener listener, Response.ErrorListener errorListener) {
        // A next-page URL from an earlier answer is used unchanged; only the first page is built
        // from the query.
        String url = nextPageUrl != null ? nextPageUrl
                : Uri.parse(url("/search", null)).buildUpon().appendQueryParameter("query_json", query).toString();
        getQueue(context).add(new Request<CBCollagesResponse>(Request.Method.GET, url, errorListener) {
            @Override
            protected Response<CBCollagesResponse> parseNetworkResponse(NetworkResponse response) {
                // Runs on a Volley worker thread, so the JSON is parsed off the UI thread; the
                // bytes are read as UTF-8.
                CBCollagesResponse page = gson.fromJson(new String(response.data, StandardCharsets.UTF_8), CBCollagesResponse.class);
                return Response.success(page, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void deliverResponse(CBCollagesResponse page) {
                // The listener is a raw type, so it gets the parsed page without a type check.
                listener.onResponse(page);
            }
        });
    }

    /**
     * The listeners that the search suggestions answer to.
     */
    public static void registerListeners(Response.Listener listener, Response.ErrorListener errorListener) {
        suggestionListener = listener;
        suggestionErrorListener = errorListener;
    }

    public static PicUser parseProfile(String response) throws JSONException {
        // Parsing into JSONObject first makes malformed text fail with JSONException before Gson
        // sees it.
        return gson.fromJson(new JSONObject(response).toString(), PicUser.class);
    }

    public static WebPhoto parseWebPhoto(String response) throws JSONException {
        return gson.fromJson(new JSONObject(response).toString(), WebPhoto.class);
    }

    public static List<String> parseSuggestions(String response) throws JSONException {
        // Expects an object whose "suggestions" field is an array of strings; a missing field
        // throws JSONException.
        JSONArray array = new JSONObject(response).getJSONArray("suggestions");
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            suggestions.add(array.getString(i));
        }
        return suggestions;
    }

    /**
     * Rethrows a Volley error as the typed exception it stands for.
     */
    public static void handleError(VolleyError error) throws ApiException {
        if (error instanceof com.android.volley.ParseError) {
            // String.valueOf keeps a null message from failing here; it becomes the text "null".
            throw new ParseException(String.valueOf(error.getMessage()));
        }
        NetworkResponse response = error.networkResponse;
        // With no response, such as a timeout or no connection, the failure counts as a network
        // error.
        if (response == null) {
            throw new NetworkException(String.valueOf(error.getMessage()));
        }
        // Any other status is mapped the same way as in the blocking calls.
        throw toApiException(response.statusCode, new String(response.data, StandardCharsets.UTF_8));
    }

    public static void reportError(VolleyError error) {
        try {
            // handleError always throws, so every error ends up with the reporter.
            handleError(error);
        } catch (ApiException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * The exception for an error answer; an expired login is handed to its authenticator first.
     */
    static ApiException toApiException(int statusCode, String body) {
        // A body that parses as an auth error wins over the status code.
        AuthException auth = AuthException.fromJson(body);
        if (auth != null) {
            // The handler runs before the exception is returned, so an expired login is dealt with
            // even if the caller ignores it.
            new AuthErrorHandler().handle(auth);
            return auth;
        }
        // 5xx is the server's fault; every other error status, including 4xx, becomes a
        // ValidationException with the status and body in its message.
        if (statusCode >= 500) {
            return new ServerException(statusCode + ": " + body);
        }
        return new ValidationException(statusCode + ": " + body);
    }

    public static String url(String pathOrUrl, String accessToken) {
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : ApiFactory.getEndpoint() + pathOrUrl;
        if (accessToken == null) return url;
        // appendQueryParameter adds "access_token" after any query already present and encodes the
        // token.
        return Uri.parse(url).buildUpon().appendQueryParameter("access_token", accessToken).toString();
    }

    /**
     * One blocking call; a JSON body, when given, is sent with it.
     */
    public static String request(String method, String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Output is enabled only when there is a body, so GET calls write nothing.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // At 400 and above the body comes from the error stream, which may be null; readAll
            // turns null into "".
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = readAll(in);
            // Error answers throw the mapped ApiException, so callers only ever see a successful
            // body.
            if (status >= 400) throw sneakyThrow(toApiException(status, answer));
            return answer;
        } catch (IOException e) {
            // Connection and read failures become NetworkException, thrown unchecked like the
            // others.
            throw sneakyThrow(new NetworkException(e.toString()));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    static synchronized RequestQueue getQueue(Context context) {
        // The application context is used because the queue lives in a static field and must not
        // keep the caller's activity.
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        return queue;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
