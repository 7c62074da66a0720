/*
 * Single no-argument callback that signals a purchase event without carrying any data about it.
 */
package billing;

public interface PurchaseEventListener {
    void onPurchaseEvent();
}
