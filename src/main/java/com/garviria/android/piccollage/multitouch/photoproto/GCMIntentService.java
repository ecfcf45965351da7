/*
 * Runs on the IntentService worker thread. It reads a collage id from the incoming intent, fetches
 * that collage synchronously and posts a notification that opens it. Intents are handled one at a
 * time off the main thread, so the blocking fetch does not freeze the UI. Any failure while
 * fetching or notifying is reported, and that message is dropped.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.garviria.android.piccollage.activities.PublicCollageActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.util.ErrorReporter;

/**
 * Handles a push message (the push service itself is not rebuilt here): a message naming a
 * collage ("collage_id") fetches it and notifies with it.
 */
public class GCMIntentService extends IntentService {
    static final String CHANNEL = "collages";

    public GCMIntentService() {
        super("GCMIntentService");
    }

    /** The collage id and the access token to fetch it with. */
    String[] getCollageParams(String collageId) {
        // The id comes first and the token second; the token is read at the moment of the call.
        return new String[]{collageId, AuthManager.getInstance().getAccessToken()};
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String collageId = intent.getStringExtra("collage_id");
        // A message without a collage id is ignored.
        if (collageId == null) return;
        try {
            WebPhoto photo = new CollageFetchTask(this, collageId).fetchWebPhoto();
            notifyCollage(photo);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    private void notifyCollage(WebPhoto photo) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not reset it, so it is safe to run this
        // before every notification.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        // The id's hash serves as both the request code and the notification id. A second push for
        // the same collage replaces its notification and, through FLAG_UPDATE_CURRENT, its intent,
        // while different collages get separate entries.
        PendingIntent open = PendingIntent.getActivity(this, photo.getId().hashCode(), PublicCollageActivity.newIntent(this, photo.getId()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(photo.getUser().getDisplayName())
                .setContentText(photo.getCaption())
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(photo.getId().hashCode(), notification);
    }
}
