/*
 * Holds one page of the collage feed as read by its custom deserializer, which maps the server's
 * data, paging.next and promotion fields. addMoreCollage merges later pages into the first, so one
 * instance grows across paging. The downloaded date is set by callers and is never read from JSON.
 */
package com.garviria.android.piccollage.model.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One page of collages: the photos, the URL of the next page and the feed's promotion.
 */
public class CBCollagesResponse {
    private List<WebPhoto> photos = new ArrayList<>();
    private String nextPageUrl;
    private String promotion;
    /**
     * Transient, so Gson skips it; it is filled in only by setDownloadedDate.
     */
    private transient Date downloadedDate;

    public List<WebPhoto> getPhotos() {
        return photos;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public Date getDownloadedDate() {
        return downloadedDate;
    }

    public void setDownloadedDate(Date downloadedDate) {
        this.downloadedDate = downloadedDate;
    }

    /**
     * Takes in a later page: the photos not listed yet, and its next-page URL.
     */
    public void addMoreCollage(CBCollagesResponse more) {
        // contains relies on WebPhoto's equals, so a photo that repeats across pages is kept once,
        // at its first position.
        for (WebPhoto photo : more.photos) {
            if (!photos.contains(photo)) photos.add(photo);
        }
        // Always replaced, even with null, so merging the last page ends paging; the promotion and
        // date are left as they were.
        nextPageUrl = more.nextPageUrl;
    }

    /**
     * Reads the server's page: {"data": [photos], "paging": {"next": url}, "promotion": text}.
     */
    public static class CBCollagesResponseDeserializer implements JsonDeserializer<CBCollagesResponse> {
        /**
         * The TypeToken keeps the List element type for Gson.
         */
        private static final Type PHOTO_LIST = new TypeToken<List<WebPhoto>>() {}.getType();

        @Override
        public CBCollagesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            CBCollagesResponse response = new CBCollagesResponse();
            if (object.has("data")) {
                // Without a data key the list stays the empty one made at construction; a fresh
                // Gson means no custom adapters apply to the photos.
                response.photos = new Gson().fromJson(object.get("data"), PHOTO_LIST);
            }
            JsonElement paging = object.get("paging");
            // A missing paging object, a missing next, or a JSON null all leave nextPageUrl null.
            if (paging != null && paging.isJsonObject() && paging.getAsJsonObject().has("next")) {
                JsonElement next = paging.getAsJsonObject().get("next");
                response.nextPageUrl = next.isJsonNull() ? null : next.getAsString();
            }
            JsonElement promotion = object.get("promotion");
            if (promotion != null && !promotion.isJsonNull()) {
                response.promotion = promotion.getAsString();
            }
            return response;
        }
    }
}
