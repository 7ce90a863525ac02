// Stand-in for facebook-core's InAppPurchaseBillingClientWrapperV2V4 (Play Billing 2-4 wrapper of newer
// facebook-core than the served 16.3.0), with the short member names the tree's code calls. No billing
// library is on the class path here: a is null, so every query reports nothing bought (unpaid).
package com.facebook.appevents.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class InAppPurchaseBillingClientWrapperV2V4 {
    /** The companion. */
    public static final Object l = new Object();

    /** The billing client (none). */
    public Object a;
    /** The billing client's class. */
    public Class<?> b;
    /** The SKU-details listener interface. */
    public Class<?> e;
    /** The purchase-history listener interface. */
    public Class<?> f;
    /** querySkuDetailsAsync. */
    public Method i;
    /** queryPurchaseHistoryAsync. */
    public Method j;
    /** Builds the SKU-details parameters. */
    public final SkuDetailsParams k = new SkuDetailsParams();

    public static class SkuDetailsParams {
        public Object a(Object productType, ArrayList<?> skus) {
            return null;
        }
    }

    /** Answers a purchase-history query: none, then runs the completion handler. */
    public class PurchaseHistoryResponseListenerWrapper implements InvocationHandler {
        private final Object productType;
        private final Runnable completionHandler;

        public PurchaseHistoryResponseListenerWrapper(Object productType, Runnable completionHandler) {
            this.productType = productType;
            this.completionHandler = completionHandler;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            completionHandler.run();
            return null;
        }
    }

    /** Answers a SKU-details query: none, then runs the completion handler. */
    public class SkuDetailsResponseListenerWrapper implements InvocationHandler {
        private final Runnable completionHandler;

        public SkuDetailsResponseListenerWrapper(Runnable completionHandler) {
            this.completionHandler = completionHandler;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            completionHandler.run();
            return null;
        }
    }
}
