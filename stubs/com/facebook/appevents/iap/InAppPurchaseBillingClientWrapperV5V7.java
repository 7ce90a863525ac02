// Stand-in for facebook-core's InAppPurchaseBillingClientWrapperV5V7 (Play Billing 5-7 wrapper of newer
// facebook-core than the served 16.3.0), with the short member names the tree's code calls. No billing
// library is on the class path here: a is null and e(...) gives no parameters, so every query reports
// nothing bought (unpaid).
package com.facebook.appevents.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class InAppPurchaseBillingClientWrapperV5V7 {
    /** The companion. */
    public static final Object G = new Object();

    /** The billing client (none). */
    public Object a;
    /** The billing client's class. */
    public Class<?> b;
    /** QueryPurchaseHistoryParams and its builder's classes. */
    public Class<?> i;
    public Class<?> k;
    /** The product-details and purchase-history listener interfaces. */
    public Class<?> n;
    public Class<?> o;
    /** queryPurchaseHistoryAsync, newBuilder, setProductType, build, queryProductDetailsAsync. */
    public Method q;
    public Method r;
    public Method s;
    public Method t;
    public Method v;

    /** The product-details query parameters for the SKUs (none: there is no billing library). */
    public Object e(Object productType, ArrayList<?> skus) {
        return null;
    }

    /** Answers a query: none, then runs the completion handler given among the arguments. */
    public class ListenerWrapper implements InvocationHandler {
        private final Object[] wrapperArgs;

        public ListenerWrapper(Object[] wrapperArgs) {
            this.wrapperArgs = wrapperArgs;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            for (Object arg : wrapperArgs) {
                if (arg instanceof Runnable) {
                    ((Runnable) arg).run();
                }
            }
            return null;
        }
    }
}
