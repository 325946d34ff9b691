/*
 * Builds a lookup table from the ordinal of each ErrorType constant to a fixed case number from 1
 * to 17. The table is filled once when the class is initialized and exposed through a single
 * public static array. Each entry is written in its own try block, so a constant the loaded
 * ErrorType lacks raises NoSuchFieldError and is skipped, and the other entries are still set.
 */
package app.billing.ui;

import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ErrorType;

public abstract class BillingErrorMapping {
    public static final int[] $SwitchMap$com$evvabex$easy$photo$compress$advertisement$ads$billing$model$ErrorType;

    static {
        // Sized by the enum's current constant count, so any constant not listed below keeps the
        // default 0, which matches none of the case numbers 1 to 17.
        int[] map = new int[ErrorType.values().length];
        try {
            map[ErrorType.CLIENT_NOT_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.CLIENT_DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.PRODUCT_NOT_EXIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.BILLING_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.USER_CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.SERVICE_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.BILLING_UNAVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.ITEM_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.DEVELOPER_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.ITEM_ALREADY_OWNED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.ITEM_NOT_OWNED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.SERVICE_DISCONNECTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.ACKNOWLEDGE_ERROR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.ACKNOWLEDGE_WARNING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ErrorType.CONSUME_ERROR.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry is written; final guards only the reference, so the
        // array's contents stay mutable.
        $SwitchMap$com$evvabex$easy$photo$compress$advertisement$ads$billing$model$ErrorType = map;
    }
}
