package it.mediaset.lab.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holder for custom-targeting key definitions.
 */
public class CustomTargeting {

    /**
     * Define lineup custom targeting keys
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
    }

    /**
     * Define welredor custom targeting map keys
     */
    public interface WelredorKeys {
    }
}
