/* Stand-in for Play Billing (not served by Maven Central): the internal helper members the billing code calls. */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResult;

public final class zzb {
    private static final String[] NAMES = {"SERVICE_TIMEOUT", "FEATURE_NOT_SUPPORTED", "SERVICE_DISCONNECTED", "OK",
            "USER_CANCELED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE", "ITEM_UNAVAILABLE", "DEVELOPER_ERROR",
            "ERROR", "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED"};

    /** Logs a warning. */
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    /** The result an intent's extras carry (RESPONSE_CODE, DEBUG_MESSAGE). */
    public static BillingResult zzi(Intent intent, String tag) {
        Bundle extras = intent.getExtras();
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = extras.getInt("RESPONSE_CODE", 0);
        builder.debugMessage = extras.getString("DEBUG_MESSAGE", "");
        return builder.build();
    }

    /** The purchases a bundle carries (parallel data and signature lists), or null when it has none. */
    public static List<Purchase> zzm(Bundle extras) {
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null) {
            zzo("BillingHelper", "Couldn't find purchase lists.");
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size() && i < signatures.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures.get(i)));
            } catch (JSONException e) {
                zzo("BillingHelper", "Got an exception trying to decode the purchase: " + e);
            }
        }
        return purchases;
    }

    /** The readable name of a response code. */
    public static String zzl(int responseCode) {
        if (responseCode == 12) return "NETWORK_ERROR";
        return responseCode >= -3 && responseCode <= 8 ? NAMES[responseCode + 3] : "RESPONSE_CODE_UNSPECIFIED";
    }
}
