/*
 * Stand-in for the Facebook SDK's Request: a graph request answered by the session's graph (the
 * collage server replacement), with its callback run on the UI thread.
 */
package com.facebook;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class Request {
    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final String graphPath;
    private final Callback callback;

    private Request(Session session, String graphPath, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
        return new Request(session, graphPath, callback);
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", new Callback() {
            @Override
            public void onCompleted(Response response) {
                GraphObject object = response.getGraphObject();
                callback.onCompleted(object == null ? null : new GraphData(object.getInnerJSONObject()), response);
            }
        });
    }

    public void executeAsync() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response response = execute();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompleted(response);
                    }
                });
            }
        }).start();
    }

    private Response execute() {
        String url = Uri.parse(session.getGraphUrl() + "/" + graphPath).buildUpon()
                .appendQueryParameter("access_token", session.getAccessToken()).toString();
        try {
            // Any I/O failure, HTTP status of 400 or more, or body that is not a JSON object
            // becomes a FacebookRequestError that only wraps the exception. The SDK's own error
            // also carries the graph error code, type and message, none of which this stub fills.
            return new Response(new GraphData(new JSONObject(Session.get(url))), null);
        } catch (IOException | JSONException e) {
            return new Response(null, new FacebookRequestError(e));
        }
    }

    /** A graph answer, read as a user where one is asked for. */
    static class GraphData implements GraphUser {
        private final JSONObject json;

        GraphData(JSONObject json) {
            this.json = json;
        }

        @Override
        public JSONObject getInnerJSONObject() {
            return json;
        }

        @Override
        public String getId() {
            return json.optString("id");
        }

        @Override
        public String getName() {
            return json.optString("name");
        }
    }
}
