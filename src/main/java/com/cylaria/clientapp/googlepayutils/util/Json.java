/*
 * Reads a JSON array from an asset file or from a raw resource. Both entry points open the stream
 * in try-with-resources so it is closed, then hand it to a shared parser. Any failure, such as a
 * missing file, a read error or malformed JSON, yields an empty array, so callers cannot tell a
 * failure from empty content.
 */
package com.cylaria.clientapp.googlepayutils.util;

import android.content.Context;

import java.util.stream.Collectors;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class Json {

    public static JSONArray readFromFile(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return readFromInputStream(inputStream);
        } catch (Exception e) {
            // Swallow exceptions
        }
        return new JSONArray();
    }

    public static JSONArray readFromResources(Context context, int id) {
        try (InputStream inputStream = context.getResources().openRawResource(id)) {
            return readFromInputStream(inputStream);
        } catch (Exception e) {
            // Swallow exceptions
        }
        return new JSONArray();
    }

    private static JSONArray readFromInputStream(InputStream inputStream) throws JSONException {
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        // Lines are joined with no separator, which is fine because JSON needs no line breaks
        // between tokens. The reader decodes with the platform default charset.
        String content = br.lines().collect(Collectors.joining());
        return new JSONArray(content);
    }
}
