/*
 * Wraps a list of VideoProduct entries. Its nested Deserializer builds the list from a JSON object
 * whose values are products, keeping the values and dropping the keys. Each value is handed back
 * to the active Gson context, so VideoProduct's own field mapping, including its nested
 * I18nEntries, applies to every entry.
 */
package com.valnezo.pnp.network.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoList {

    private List<VideoProduct> mVideoProducts;

    /**
     * Starts with an empty ArrayList, so add works at once.
     */
    public VideoList() {
        super();
        mVideoProducts = new ArrayList<VideoProduct>();
    }

    /**
     * Keeps the caller's list reference without copying it. Later calls to add change the caller's
     * list, and a null argument makes add throw NullPointerException.
     */
    public VideoList(List<VideoProduct> videoProducts) {
        super();
        mVideoProducts = videoProducts;
    }

    public List<VideoProduct> getVideos() {
        return mVideoProducts;
    }

    public void setVideos(List<VideoProduct> videoProducts) {
        this.mVideoProducts = videoProducts;
    }

    public void add(VideoProduct videoProduct) {
        mVideoProducts.add(videoProduct);
    }

    public static class Deserializer implements JsonDeserializer<VideoList> {
        @Override
        public VideoList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Throws IllegalStateException when the JSON is not an object, for example an array.
            // An empty object gives an empty list.
            JsonObject jsonObject = json.getAsJsonObject();
            VideoList videoList = new VideoList();
            // Entries are added in the order the object's entry set iterates them. A JSON null
            // value may add a null entry.
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                VideoProduct videoProduct = context.deserialize(entry.getValue(), VideoProduct.class);
                videoList.add(videoProduct);
            }
            return videoList;
        }
    }
}
