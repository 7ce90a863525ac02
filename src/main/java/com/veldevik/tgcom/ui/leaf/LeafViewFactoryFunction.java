/*
 * Wraps a PageHost in a Function1 whose classId chooses what it builds. Case 0 returns factory
 * arguments that hold the host. Any other value treats the input as a Context and creates a
 * CustomWebView for that host.
 */
package com.veldevik.tgcom.ui.leaf;

import android.content.Context;

import it.mediaset.rtiuikitcore.view.host.PageHost;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleGenericModelViewFactoryArguments;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper;

import kotlin.jvm.functions.Function1;

public final class LeafViewFactoryFunction implements Function1 {
    public final int classId;
    public final PageHost pageHost;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ViewModelFactory it = (ViewModelFactory) obj;
                return new SimpleGenericModelViewFactoryArguments(this.pageHost);
            default:
                // obj must be a Context here, and any other type fails the cast with
                // ClassCastException.
                return new IWebViewParagraphSubHelper.CustomWebView((Context) obj, this.pageHost);
        }
    }

    public LeafViewFactoryFunction(PageHost pageHost, int classId) {
        this.classId = classId;
        this.pageHost = pageHost;
    }
}
