/*
 * Defers one of three load steps for a web view paragraph; each step is forwarded with the
 * captured paragraph and custom web view.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import it.mediaset.rtiuikitcore.model.graphql.util.IWebViewParagraph;

import kotlin.jvm.functions.Function0;

// Web view paragraph loading; mode selects which load step runs.
public final class WebViewParagraphLambda implements Function0 {
    public final int mode;
    public final IWebViewParagraphSubHelper.CustomWebView view;
    public final IWebViewParagraph paragraph;

    /**
     * The two-argument form always picks mode 0, the fully-loaded step. Use the three-argument
     * form to reach the other steps.
     */
    public WebViewParagraphLambda(final IWebViewParagraph paragraph, final IWebViewParagraphSubHelper.CustomWebView view) {
        this.mode = 0;
        this.view = view;
        this.paragraph = paragraph;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return IWebViewParagraphSubHelper.loadWhenFullyLoaded(paragraph, view);

            case 1:
                return IWebViewParagraphSubHelper.loadParagraphHtmlWhenLoaded(paragraph, view);

            default:
                // Any mode other than 0 and 1 calls loadParagraphHtml, including negative values.
                return IWebViewParagraphSubHelper.loadParagraphHtml(paragraph, view);
        }
    }

    public WebViewParagraphLambda(final IWebViewParagraph paragraph, final IWebViewParagraphSubHelper.CustomWebView view, final int mode) {
        this.mode = mode;
        this.paragraph = paragraph;
        this.view = view;
    }

}
