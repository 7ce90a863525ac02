/*
 * Pairs a widget URL with a bundle file path; UnzipUtility builds one pointing at main.jsbundle
 * inside the extraction folder.
 */
package it.mediaset.lab.widget.kit.internal;

public class WidgetBundleInfo {

    final String url;
    final String bundleFilePath;

    public WidgetBundleInfo(String url, String filePath) {
        this.url = url;

        this.bundleFilePath = filePath;
    }

    public String getBundleFilePath() {
        return bundleFilePath;
    }

    public String getUrl() {
        return url;
    }
}
