/*
 * Collects the CallProduct values of a JSON object into a list. The nested Deserializer walks
 * every entry, deserializes its value, appends it and drops the key. It takes effect only when it
 * is registered as a type adapter on the Gson instance that does the parsing.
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

/**
 * This entity is needed because the list returned from the web service is not a real list, but a map of calls.
 */
public class CallList {

    private List<CallProduct> mCallProducts;

    public CallList() {
        mCallProducts = new ArrayList<CallProduct>();
    }

    /**
     * Keeps the given list by reference, so add mutates the caller's list; passing null makes a
     * later add throw NullPointerException.
     */
    public CallList(List<CallProduct> callProducts) {
        mCallProducts = callProducts;
    }

    public List<CallProduct> getCalls() {
        return mCallProducts;
    }

    public void settCalls(List<CallProduct> callProducts) {
        mCallProducts = callProducts;
    }

    public void add(CallProduct callProduct) {
        mCallProducts.add(callProduct);
    }

    public static class Deserializer implements JsonDeserializer<CallList> {

        @Override
        public CallList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            CallList callList = new CallList();

            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                CallProduct callProduct = context.deserialize(entry.getValue(), CallProduct.class);
                callList.add(callProduct);
            }
            return callList;
        }
    }
}
