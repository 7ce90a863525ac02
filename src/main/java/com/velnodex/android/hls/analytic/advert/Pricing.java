package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

/**
 * Holds the price details for the advert.
 */
public class Pricing
{
    /** Gets the {@link PricingModel} of the advert */
    public final PricingModel model;
    /** Advertisement price */
    public final String value;
    /**	Currency type to be used with the price value */
    public final String currency;
    
    /**
     * An empty or null currency becomes "". The value is stored as given and may be null.
     */
    public Pricing(final String value, final String currency, final String model)
    {
        this.value = value;
        this.currency = TextUtils.isEmpty(currency) ? "" : currency;
        // An empty or null model defaults to CPC. Any other text must match a constant name
        // exactly, case included, or valueOf throws IllegalArgumentException.
        this.model = PricingModel.valueOf((TextUtils.isEmpty(model) ? "CPC" : model));        
    }
    public static enum PricingModel
    {
        CPC, //Cost per click
        CPM, //Cost per thousand impressions
        CPE, //Cost per engagement
        CPV; //cost per view
    }    
}
