/*
 * Exercises the billing library's broadcast path and small value types under Robolectric. Intents
 * go straight to the manager's receiver, and its listener records each BillingResult and purchase
 * list into two parallel lists that the tests inspect. JUnit builds a fresh instance per test, so
 * every test starts with a new manager and empty lists. The last test checks BillingResult's text,
 * ProductOffer's JSON parsing and equality, and that flow parameters keep the values set on their
 * builders.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** B7: the broadcast receiver and its manager, BillingResult text, ProductOffer from JSON, flow params. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these library parts need no app set-up
public class BillingLibraryTest {
    /**
     * These are the two action strings handed to the receiver. Only secondUnregisterOnlyLogs
     * registers the receiver with the system; the other tests call onReceive directly.
     */
    private static final String UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    private static final String ALTERNATIVE = "com.android.vending.billing.ALTERNATIVE_BILLING";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The listener fills both lists on each call, so index i of results and index i of lists
     * belong to the same delivery; an intent that reaches no listener adds to neither.
     */
    private final List<BillingResult> results = new ArrayList<>();
    private final List<List<Purchase>> lists = new ArrayList<>();
    /**
     * This is built in a field initializer, so each test gets its own manager. The lambda is the
     * purchases-updated listener that the receiver calls.
     */
    private final BillingBroadcastManager manager = new BillingBroadcastManager(context, (result, purchases) -> {
        results.add(result);
        lists.add(purchases);
    });

    @Test
    public void purchaseUpdateReachesListener() {
        // The data list and the signature list line up by index. Here they give one Purchase whose
        // product list is [weekly], because Purchase reads productId from the JSON.
        Intent intent = new Intent(UPDATED).putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of("{\"productId\":\"weekly\"}")))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of("sig")));
        // Calling onReceive directly needs no registration and no looper idling.
        manager.receiver.onReceive(context, intent);
        assertEquals(0, results.get(0).responseCode);
        assertEquals(List.of("weekly"), lists.get(0).get(0).getProducts());
        // a first-party purchase is only logged
        manager.receiver.onReceive(context, intent.putExtra("IS_FIRST_PARTY_PURCHASE", true));
        // The count is still one from the first call, so the flagged intent reached no listener.
        assertEquals(1, results.size());
    }

    @Test
    public void errorsReachListener() {
        // This UPDATED intent has no extras at all.
        manager.receiver.onReceive(context, new Intent(UPDATED));
        manager.receiver.onReceive(context, new Intent(ALTERNATIVE).putExtra("RESPONSE_CODE", 3));
        manager.receiver.onReceive(context, new Intent(ALTERNATIVE).putExtra("RESPONSE_CODE", 0));
        // The expected codes are 6, 3 and 6. A bare UPDATED gives 6, ALTERNATIVE with 3 passes 3
        // through, and ALTERNATIVE with 0 still reports 6 rather than success.
        assertEquals(List.of(6, 3, 6), List.of(results.get(0).responseCode, results.get(1).responseCode, results.get(2).responseCode));
        // A missing purchase list reaches the listener as null for UPDATED, while both ALTERNATIVE
        // deliveries give empty lists.
        assertNull(lists.get(0));
        assertTrue(lists.get(1).isEmpty() && lists.get(2).isEmpty());
    }

    @Test
    public void secondUnregisterOnlyLogs() {
        // The receiver is registered for real and the flag is set by hand, since register() is not
        // used here; unregister is expected to clear the flag.
        context.registerReceiver(manager.receiver, new IntentFilter(UPDATED), Context.RECEIVER_NOT_EXPORTED);
        manager.receiver.isRegistered = true;
        manager.unregister();
        assertFalse(manager.receiver.isRegistered);
        manager.unregister(); // unregistering an unknown receiver again would throw
        // After unregistering, a real UPDATED broadcast must not reach the listener, so results
        // stays empty.
        context.sendBroadcast(new Intent(UPDATED));
        assertTrue(results.isEmpty());
    }

    @Test
    public void resultTextOfferAndFlowParams() throws Exception {
        // Only responseCode is set. toString renders code 7 by its name and prints nothing after
        // the debug-message label.
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = 7;
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: ", builder.build().toString());

        // The three offers differ only in offerToken. An absent token and an empty token both
        // leave offerToken null, so those two compare and hash equal. A non-empty token makes the
        // offer distinct and appears in toString.
        ProductOffer noToken = new ProductOffer(new JSONObject("{\"productId\":\"p\",\"productType\":\"subs\"}"));
        ProductOffer emptyToken = new ProductOffer(new JSONObject("{\"productId\":\"p\",\"productType\":\"subs\",\"offerToken\":\"\"}"));
        ProductOffer withToken = new ProductOffer(new JSONObject("{\"productId\":\"p\",\"productType\":\"subs\",\"offerToken\":\"t\"}"));
        assertNull(emptyToken.offerToken);
        assertEquals(noToken, emptyToken);
        assertEquals(noToken.hashCode(), emptyToken.hashCode());
        assertNotEquals(noToken, withToken);
        assertEquals("{id: p, type: subs, offer token: t}", withToken.toString());

        // ProductDetailsParams takes its fields from the builder, and the same ProductDetails
        // reference is expected back, not a copy.
        BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder pb = new BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder();
        pb.productDetails = new ProductDetails("p", "subs");
        pb.offerToken = "t";
        BillingFlowParams.ProductDetailsParams params = new BillingFlowParams.ProductDetailsParams(pb);
        assertSame(pb.productDetails, params.productDetails);
        assertEquals("t", params.offerToken);
        // A SubscriptionUpdateParams made with the no-argument constructor has replacementMode 0.
        assertEquals(0, new BillingFlowParams.SubscriptionUpdateParams().replacementMode);
    }
}
