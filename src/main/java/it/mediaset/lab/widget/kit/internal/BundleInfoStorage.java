/*
 * Exposes widget bundle info as an RxJava Single, one value or an error.
 */
package it.mediaset.lab.widget.kit.internal;

import io.reactivex.Single;

interface BundleInfoStorage {
  Single<WidgetBundleInfo> widgetBundleInfo();
}
