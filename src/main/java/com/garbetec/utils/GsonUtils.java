package com.garbetec.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON conversion with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /** Parses json into an object of the class; null for null or empty text. */
    public static <T> T convert2Object(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String convert2JsonString(Object object) {
        return GSON.toJson(object);
    }

    /** Parses a JSON array into a list; type is a TypeToken's type of List of the element. */
    public static <T> List<T> GsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
