/*
 * Abstract step that takes a string and a list and returns a list, leaving the processing to
 * subclasses.
 */
package billing;

import java.util.List;

public abstract class PurchaseUpdateHandler {
    public abstract List processPurchases(String str, List list);
}
