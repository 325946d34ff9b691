/*
 * Returns BillingManager's shared in-app details list itself, so callers see later loads, and any
 * change they make alters the shared list.
 */
package catalog;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import billing.BillingManager;

/** The in-app products whose details BillingManager has loaded. */
public final class ProductCatalog {
    public static List<ProductDetails> getProducts() {
        return BillingManager.productDetails;
    }
}
