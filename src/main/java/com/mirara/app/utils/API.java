package com.mirara.app.utils;

import android.util.Base64;

import com.mirara.app.BuildConfig;

import java.nio.charset.StandardCharsets;

/**
 * Fields sent with every request: Gson writes them into the request's JSON object.
 */
public class API {

    private final String package_name = BuildConfig.APPLICATION_ID;

    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
