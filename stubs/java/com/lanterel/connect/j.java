/*
 * Stand-in for the Kaixin connect SDK's reply checker, which the SDK ships under the obfuscated
 * name com.lanterel.connect.j (no registry serves it): c(reply) is the KaixinError that a JSON
 * error reply ({"error", "error_description", "error_uri"}) carries, or null for any other reply.
 */
package com.lanterel.connect;

import com.lanterel.connect.exception.KaixinError;

import org.json.JSONException;
import org.json.JSONObject;

public class j {

    public static KaixinError c(String reply) {
        try {
            JSONObject json = new JSONObject(reply);
            if (json.has("error")) {
                String error = json.getString("error");
                return new KaixinError(error, json.optString("error_description", error),
                        json.optString("error_uri", null));
            }
        } catch (JSONException e) {
            // not a JSON object: no error reply
        }
        return null;
    }
}
