/*
 * Drives Home's billing setup end to end. The view model's BillingClient connects with a
 * BillingSetupListener, which on success queries owned purchases and both product kinds and posts
 * the results into the view model's LiveData. The boolean given to the listener decides whether a
 * lost connection is retried. BillingClient's test hooks preset owned items or drop the next
 * connection, and reset clears them so state does not carry into the next test.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norridor.aiphotogenerator.ui.home.HomeViewModel;

import home.BillingSetupListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Home's billing flow (BillingSetupListener into HomeViewModel) against the stand-in client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the view model and client need no app set-up
public class BillingSetupListenerTest {
    /**
     * Each test gets a new view model, and its LiveData values start as null.
     */
    private final HomeViewModel viewModel = new HomeViewModel(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        BillingClient.resetForTest();
    }

    /**
     * Idling the main looper runs the listener callbacks and the posted LiveData updates before
     * any assertion. retry is passed to the listener as its reconnect permission.
     */
    private void connect(boolean retry) {
        viewModel.billingClient.startConnection(new BillingSetupListener(viewModel, retry));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setupQueriesOwnedPurchasesAndBothProducts() {
        // The owned subscription lands in the subscribed list and not the purchases list. The
        // lifetime product and the subscription product fill separate detail lists.
        BillingClient.makeOwnedForTest("com.norridor.dreamai", "subs");
        connect(true);
        assertTrue(viewModel.getListPurchases().getValue().isEmpty());
        assertEquals(List.of("com.norridor.dreamai"), viewModel.getListSubscribed().getValue().get(0).getProducts());
        assertEquals("com.norridor.dreamai.lifetime", viewModel.getProductDetails().getValue().get(0).getProductId());
        assertEquals("com.norridor.dreamai", viewModel.getSubscribeDetails().getValue().get(0).getProductId());
    }

    @Test
    public void lostConnectionReconnectsOnlyOnce() {
        // With retry allowed, the dropped first connection is followed by a reconnect that leaves
        // the client ready.
        BillingClient.loseNextConnectionForTest();
        connect(true);
        assertTrue(viewModel.billingClient.isReady());
        assertTrue(viewModel.getListSubscribed().getValue().isEmpty());

        BillingClient.loseNextConnectionForTest();
        // With retry false, the same drop leaves the client not ready.
        connect(false);
        assertFalse(viewModel.billingClient.isReady());
    }

    @Test
    public void failedSetupQueriesNothing() {
        // Calling the setup callback directly with an error result runs no query, so the LiveData
        // values stay null rather than empty.
        new BillingSetupListener(viewModel, true).onBillingSetupFinished(BillingResults.ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getListPurchases().getValue());
        assertNull(viewModel.getProductDetails().getValue());
    }
}
