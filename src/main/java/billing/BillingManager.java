/*
 * Keeps all billing state in static fields, so every manager instance and static helper share one
 * client, one set of loaded product details and one purchase list. Construction creates the client
 * once and, when it is not ready, starts a connection. Success triggers asynchronous loads of
 * details, purchases and history for both product types. These complete in any order, so
 * getProductPrice, getProductDetails and subscribe see empty lists until their query returns.
 * Purchases made through subscribe come back through onPurchasesUpdated, which records and
 * acknowledges completed ones. Every failure is mapped by errorType and passed to ErrorReporter.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ErrorType;
import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ProductPriceInfo;

import java.util.ArrayList;
import java.util.List;

import errors.ErrorReporter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * The app's Play Billing wrapper. One client for the app (MyApplication creates the first
 * manager, then fills the product-id lists): it connects, loads the subscription and in-app
 * product details, the purchases and the purchase history, launches subscription flows and
 * reports every failure through ErrorReporter to the listener.
 */
public final class BillingManager {
    /**
     * Read only when setup finishes, so ids added after construction but before the connection
     * completes are still queried; ids added later are not queried while the client stays ready.
     */
    public static final Lazy<List<String>> subscriptionProductIds = LazyKt.lazy(ArrayList::new);
    public static final Lazy<List<String>> productIds = LazyKt.lazy(ArrayList::new);
    public static final Lazy<List<PurchaseHistoryRecord>> purchaseHistory = LazyKt.lazy(ArrayList::new);
    /**
     * Replaced as a whole on each successful details query, so a failed query keeps the previous
     * contents.
     */
    public static final List<ProductDetails> subscriptionDetails = new ArrayList<>();
    public static final List<ProductDetails> productDetails = new ArrayList<>();
    /**
     * Filled both by purchase queries, which add purchases in any state, and by
     * onPurchasesUpdated, which adds only completed ones.
     */
    public static final List<Purchase> purchases = new ArrayList<>();
    public static boolean initialized;
    public static BillingClient billingClient;
    public static ErrorReporter listener;

    public BillingManager(Context context) {
        if (billingClient == null) {
            // Built once with the application context, so the shared static client holds no
            // Activity; later constructions reuse it and use their context for nothing else.
            billingClient = BillingClient.newBuilder(context.getApplicationContext())
                    .setListener(this::onPurchasesUpdated)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        // A later manager (the premium screen's) connects again if the first attempt failed.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    // On failure nothing is queried, so the detail lists stay empty until a later
                    // manager connects successfully.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        log("Billing client setup failed: " + result.getDebugMessage());
                        ErrorReporter.report(errorType(result.getResponseCode()));
                        return;
                    }
                    log("Billing client connected");
                    // Four independent asynchronous requests; none waits for another.
                    queryProducts(BillingClient.ProductType.SUBS, subscriptionProductIds.getValue(), subscriptionDetails);
                    queryProducts(BillingClient.ProductType.INAPP, productIds.getValue(), productDetails);
                    queryPurchases(BillingClient.ProductType.SUBS);
                    queryPurchases(BillingClient.ProductType.INAPP);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only reports the loss; recovery relies on a later constructor call finding
                    // isReady false.
                    log("Billing service disconnected");
                    ErrorReporter.report(ErrorType.SERVICE_DISCONNECTED);
                }
            });
        }
    }

    public final void log(String message) {
        Log.d("BillingManager", message);
    }

    /**
     * Maps Play response codes to the app's ErrorType; any code not listed, OK included, becomes
     * BILLING_ERROR.
     */
    static ErrorType errorType(int responseCode) {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED: return ErrorType.USER_CANCELED;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE: return ErrorType.SERVICE_UNAVAILABLE;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: return ErrorType.BILLING_UNAVAILABLE;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE: return ErrorType.ITEM_UNAVAILABLE;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR: return ErrorType.DEVELOPER_ERROR;
            case BillingClient.BillingResponseCode.ERROR: return ErrorType.ERROR;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: return ErrorType.ITEM_ALREADY_OWNED;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: return ErrorType.ITEM_NOT_OWNED;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED: return ErrorType.SERVICE_DISCONNECTED;
            default: return ErrorType.BILLING_ERROR;
        }
    }

    void queryProducts(String type, List<String> ids, List<ProductDetails> into) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        // With no ids, no request is sent and into keeps its contents.
        if (products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (result, list) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                ErrorReporter.report(errorType(result.getResponseCode()));
                return;
            }
            // Cleared before adding, so the list mirrors the latest successful response for this
            // type.
            into.clear();
            into.addAll(list);
        });
    }

    /**
     * Sends two independent asynchronous requests for the type: current purchases go to purchases
     * and history goes to purchaseHistory. Results are added to the shared lists without clearing
     * them.
     */
    void queryPurchases(String type) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, list) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                purchases.addAll(list);
            }
        });
        billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(type).build(), (result, list) -> {
            // A null history list is skipped even when the result is OK.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                purchaseHistory.getValue().addAll(list);
            }
        });
    }

    /**
     * Registered as the client's purchase listener, so it receives the outcome of every flow
     * launched by subscribe.
     */
    void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // A cancelled flow reports USER_CANCELED. An OK result with a null list also lands here
        // and maps to BILLING_ERROR, because errorType has no OK case.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            ErrorReporter.report(errorType(result.getResponseCode()));
            return;
        }
        for (Purchase purchase : list) {
            // Pending and unspecified purchases are skipped: they are neither stored nor
            // acknowledged.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            purchases.add(purchase);
            // Only unacknowledged purchases get a request. A failed acknowledgement is reported,
            // but the purchase stays in purchases.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> {
                    if (ack.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        ErrorReporter.report(ErrorType.ACKNOWLEDGE_ERROR);
                    }
                });
            }
        }
    }

    /** True when an owned, paid purchase holds productId. */
    public static boolean isPurchased(String productId) {
        // The state check is needed because queryPurchases can add purchases in any state. For
        // example, a PENDING purchase holding productId gives false.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    public final ProductDetails getProductDetails(String id, String type) {
        // A type of INAPP searches in-app details; any other value, null included, searches
        // subscriptions. The first matching id wins, and the result is null when nothing has
        // loaded.
        for (ProductDetails details : BillingClient.ProductType.INAPP.equals(type) ? productDetails : subscriptionDetails) {
            if (details.getProductId().equals(id)) {
                return details;
            }
        }
        return null;
    }

    /** The offer of basePlanId's own base plan (no offer id) in details, or null. */
    static ProductDetails.SubscriptionOfferDetails basePlan(ProductDetails details, String basePlanId) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                // Requiring a null offer id skips promotional offers on the same base plan. For
                // example, a base plan "monthly" carrying both a trial offer and its plain offer
                // yields only the plain one.
                if (basePlanId.equals(offer.getBasePlanId()) && offer.getOfferId() == null) {
                    return offer;
                }
            }
        }
        return null;
    }

    /**
     * Searches every loaded subscription for the base plan and builds price info from the first
     * product that has it.
     */
    public final ProductPriceInfo getProductPrice(String basePlanId) {
        for (ProductDetails details : subscriptionDetails) {
            ProductDetails.SubscriptionOfferDetails offer = basePlan(details, basePlanId);
            if (offer != null) {
                // The first pricing phase of the offer supplies both the formatted price and the
                // billing period.
                ProductDetails.PricingPhase phase = offer.getPricingPhases().getPricingPhaseList().get(0);
                ProductPriceInfo priceInfo = new ProductPriceInfo();
                priceInfo.setTitle(details.getTitle());
                priceInfo.setType(details.getProductType());
                priceInfo.setSubsKey(details.getProductId());
                priceInfo.setProductBasePlanKey(basePlanId);
                priceInfo.setProductOfferKey("");
                priceInfo.setPrice(phase.getFormattedPrice());
                priceInfo.setDuration(phase.getBillingPeriod());
                return priceInfo;
            }
        }
        // Reached when no loaded subscription has the base plan, including before the subscription
        // details have loaded.
        log("SUBS Product Price not found because product is missing");
        ErrorReporter.report(ErrorType.PRODUCT_NOT_EXIST);
        return null;
    }

    public final void subscribe(Activity activity, String basePlanId) {
        // Null only when no manager has been constructed yet.
        if (billingClient == null) {
            log("Billing client null while purchases SUBS");
            ErrorReporter.report(ErrorType.SERVICE_DISCONNECTED);
            return;
        }
        // Launches the flow for the first subscription offering the base plan, using that offer's
        // token; the result arrives in onPurchasesUpdated.
        for (ProductDetails details : subscriptionDetails) {
            ProductDetails.SubscriptionOfferDetails offer = basePlan(details, basePlanId);
            if (offer != null) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details).setOfferToken(offer.getOfferToken()).build();
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(params)).build());
                log("Buying SUBS : " + basePlanId);
                return;
            }
        }
        // Reached when the details are not loaded yet or no subscription carries the base plan.
        log("Billing client can not launch billing flow because SUBS product details are missing");
        ErrorReporter.report(ErrorType.PRODUCT_NOT_EXIST);
    }
}
