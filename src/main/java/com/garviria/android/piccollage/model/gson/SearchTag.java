/*
 * A search tag reads either a JSON object or a bare string through its deserializer. Either form
 * ends up in the final Content fields, which are set only by that deserializer. A cell reads the
 * text and optional image URL through getContent.
 */
package com.garviria.android.piccollage.model.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * A search tag with what its cell shows.
 */
public class SearchTag implements Serializable {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content implements Serializable {
        private final String text;
        private final String imageUrl;

        Content(String text, String imageUrl) {
            this.text = text;
            this.imageUrl = imageUrl;
        }

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Reads a tag, {"text": ..., "image_url": ...}, or a bare string that is just its text.
     */
    public static class SearchTagDeserializer implements JsonDeserializer<SearchTag> {
        @Override
        public SearchTag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            SearchTag tag = new SearchTag();
            // A bare string such as "cats" becomes text cats with no image.
            if (json.isJsonPrimitive()) {
                tag.content = new Content(json.getAsString(), null);
            } else {
                JsonObject object = json.getAsJsonObject();
                // A missing or JSON null image_url gives a null image URL.
                JsonElement image = object.get("image_url");
                tag.content = new Content(object.get("text").getAsString(),
                        image == null || image.isJsonNull() ? null : image.getAsString());
            }
            return tag;
        }
    }
}
