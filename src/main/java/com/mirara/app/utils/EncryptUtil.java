/*
 * Packs six payment-form fields into a JSON object and returns its text Base64-encoded as one
 * unwrapped line.
 */
package com.mirara.app.utils;

import android.util.Base64;

import org.json.JSONObject;

public class EncryptUtil {

    public static String encryptData(String name, String email, String phone,
                                     String amount, String productinfo, String returnUrl) {
        try {
            // JSONObject.put with a null value drops that key, so a null argument leaves its field
            // out of the output.
            JSONObject jsonData = new JSONObject();
            jsonData.put("name", name);
            jsonData.put("email", email);
            jsonData.put("phone", phone);
            jsonData.put("amount", amount);
            jsonData.put("productinfo", productinfo);
            jsonData.put("return_url", returnUrl);

            String jsonString = jsonData.toString();

            // Simple Base64 encoding, not actual encryption
            return Base64.encodeToString(jsonString.getBytes(), Base64.NO_WRAP);

        } catch (Exception e) {
            // Any failure returns null, so callers must check for null before using the result.
            e.printStackTrace();
            return null;
        }
    }
}
