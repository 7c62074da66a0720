/* Stand-in for Play Billing (not served by Maven Central): a purchase read from its JSON, only the members the app calls. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public List<String> getProducts() {
        // Without productId this gives [""], where Play Billing gives an empty list.
        return Collections.singletonList(json.optString("productId"));
    }
}
