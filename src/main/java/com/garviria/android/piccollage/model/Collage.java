package com.garviria.android.piccollage.model;

import android.content.Context;
import android.content.Intent;

import com.garviria.android.piccollage.activities.PhotoProtoActivity;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The collage being edited: a new one, or an echo of a collage of the feed. Its data is the
 * layout of its photos, as the editor last saved it.
 */
public class Collage implements Serializable {
    private String echoOf;
    private String echoSource;
    private String echoJson;
    private String data;

    /**
     * An intent that opens the editor on an echo of the collage: its id, where the echo started,
     * and the collage's JSON.
     */
    public static Intent newIntent(Context context, String collageId, String echoSource, String json) {
        Intent intent = new Intent(context, PhotoProtoActivity.class);
        intent.putExtra("collage_id", collageId);
        intent.putExtra("echo_source", echoSource);
        intent.putExtra("collage_json", json);
        return intent;
    }

    public static Collage fromIntent(Intent intent) {
        Collage collage = new Collage();
        collage.echoOf = intent.getStringExtra("collage_id");
        collage.echoSource = intent.getStringExtra("echo_source");
        collage.echoJson = intent.getStringExtra("collage_json");
        return collage;
    }

    public boolean isEcho() {
        return echoOf != null;
    }

    public String getEchoOf() {
        return echoOf;
    }

    public String getEchoSource() {
        return echoSource;
    }

    /** The image of the echoed collage, which the echo starts from. */
    public String getEchoImageUrl() {
        return echoJson == null ? null : new Gson().fromJson(echoJson, WebPhoto.class).getLargeImageUrl();
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
