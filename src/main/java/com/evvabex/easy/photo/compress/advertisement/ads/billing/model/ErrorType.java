/*
 * A plain set of billing failure and warning kinds with no fields. ordinal() follows the written
 * order, so inserting a constant in the middle shifts every later ordinal.
 */
package com.evvabex.easy.photo.compress.advertisement.ads.billing.model;

/** The billing errors BillingManager reports (the order app/billing/ui/BillingErrorMapping maps). */
public enum ErrorType {
    CLIENT_NOT_READY,
    CLIENT_DISCONNECTED,
    PRODUCT_NOT_EXIST,
    BILLING_ERROR,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED,
    SERVICE_DISCONNECTED,
    ACKNOWLEDGE_ERROR,
    ACKNOWLEDGE_WARNING,
    OLD_PURCHASE_TOKEN_NOT_FOUND,
    CONSUME_ERROR
}
