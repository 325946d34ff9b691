/*
 * A mutable holder for one product's display data, filled field by field through its setters.
 * Every field is a plain string that stays null until it is set. Only price has a getter, so other
 * readers use the public fields directly.
 */
package com.evvabex.easy.photo.compress.advertisement.ads.billing.model;

/** The price of one product or base plan, as the premium screen shows it. */
public final class ProductPriceInfo {
    public String title;
    public String type;
    public String subsKey;
    public String productBasePlanKey;
    public String productOfferKey;
    public String price;
    /**
     * The duration is stored exactly as given, with no parsing and no unit.
     */
    public String duration;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubsKey(String subsKey) {
        this.subsKey = subsKey;
    }

    public void setProductBasePlanKey(String productBasePlanKey) {
        this.productBasePlanKey = productBasePlanKey;
    }

    public void setProductOfferKey(String productOfferKey) {
        this.productOfferKey = productOfferKey;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
