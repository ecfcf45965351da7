package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.asynctasks.ExecutorAsyncTask;
import com.garviria.android.piccollage.controller.social.CollageApi;

/**
 * Deletes collages from the server in the background and tells its callback how it went.
 */
class DeleteCollageTask {
    final PublicCollageActivity activity;
    private DeleteCollageCallback callback;

    DeleteCollageTask(PublicCollageActivity activity) {
        this.activity = activity;
    }

    void setCallback(DeleteCollageCallback callback) {
        this.callback = callback;
    }

    void deleteCollages(final String[] collageIds) {
        final String token = AuthManager.getInstance().getAccessToken();
        new ExecutorAsyncTask<Void, Void, Exception>() {
            @Override
            protected Exception doInBackground(Void... params) {
                try {
                    for (String id : collageIds) CollageApi.deleteCollage(token, id);
                    return null;
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Exception error) {
                if (callback == null) return;
                if (error == null) callback.onDeleted(collageIds);
                else callback.onError(error);
            }
        }.executeParallel();
    }
}
