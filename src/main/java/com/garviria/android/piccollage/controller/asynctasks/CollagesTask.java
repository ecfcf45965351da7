/*
 * Base for background tasks that fetch a CBCollagesResponse with an access token and hand it to a
 * CollagesListener. doInBackground passes the first parameter as the token to the subclass's
 * fetchCollages, and any exception is stored in a field instead of being thrown. onPostExecute
 * then calls deliverResult on the UI thread, which reports the stored error if there is one, or
 * else the data if it is not null. Subclasses can be built by class name through create, which
 * needs a constructor taking a CollagesListener and a String array.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

import java.lang.ref.SoftReference;

public abstract class CollagesTask extends ExecutorAsyncTask<String, Void,
        CBCollagesResponse> {
    private CollagesListener listener;
    private Exception exception;
    private SoftReference<Fragment> fragmentRef;
    protected String[] args;

    /**
     * Instantiates a subclass by its fully qualified name; the class needs a public
     * (CollagesListener, String[]) constructor, and any lookup, cast or construction failure
     * becomes an IllegalArgumentException carrying only the cause's message.
     */
    public static CollagesTask create(String className,
                                      CollagesListener collagesListener,
                                      String[] args) {
        CollagesTask task = null;
        try {
            Class c = Class.forName(className);
            task = (CollagesTask) c.getConstructor(
                    CollagesListener.class, String[].class)
                    .newInstance(collagesListener, args);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        return task;
    }

    /**
     * args is kept for subclasses to read in fetchCollages and may be null.
     */
    protected CollagesTask(CollagesListener listener, String[] args) {
        this.listener = listener;
        this.args = args;
    }

    public void setListener(CollagesListener listener) {
        this.listener = listener;
    }

    @Override
    protected CBCollagesResponse doInBackground(String... params) {
        return runFetch(params);
    }

    protected void onPostExecute(CBCollagesResponse collages) {
        deliverResult(collages);
    }

    /**
     * Needs at least one parameter, the token; any further parameters are ignored.
     */
    protected CBCollagesResponse runFetch(String... accessToken) {
        String token = accessToken[0];
        CBCollagesResponse data = null;
        try {
            data = fetchCollages(token);
        } catch (Exception e) {
            // The error is kept for deliverResult and null is returned, so the exception field,
            // not the data, tells failure apart.
            exception = e;
        }
        return data;
    }

    protected void deliverResult(CBCollagesResponse data) {
        super.onPostExecute(data);
        // A cancelled task or one whose listener was cleared through setListener reports nothing.
        if (isCancelled() || listener == null) return;
        if (exception != null) {
            listener.onCollagesError(exception);
            return;
        }

        // A null result with no exception reaches neither callback.
        if (data != null) {
            listener.onCollagesLoaded(data);
        }
    }

    abstract public CBCollagesResponse fetchCollages(String token);

    /**
     * Held through a SoftReference, so the task does not keep the fragment reachable by itself.
     */
    public void setFragment(Fragment fragment) {
        fragmentRef = new SoftReference<Fragment>(fragment);
    }
}
