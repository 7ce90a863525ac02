/*
 * Holds three string constants: a store name and two keys for bundle info.
 */
package it.mediaset.lab.widget.kit.internal;

public interface ConstantsBundleInfo {
  String BUNDLE_INFO_SHARED_PREF_NAME = "rti-lab-widget-kit-bundle-info";
  String BUNDLE_INFO_URL = "bundleInfoUrl";
  String BUNDLE_INFO_PATH = "bundleFilePath";
}
