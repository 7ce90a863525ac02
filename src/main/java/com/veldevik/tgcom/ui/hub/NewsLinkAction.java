/*
 * Builds a navigation link to a dated news page and hands it to linkCallback. The path is
 * InteropHelpers.concatWithValue of "/notizie-del-" and the held date rendered by the held
 * SimpleDateFormat. The Link also carries a fixed site base, URL type, SELF target and browsepage
 * reference.
 */
package com.veldevik.tgcom.ui.hub;

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;
import it.mediaset.rtiuikitcore.type.LinkTarget;
import it.mediaset.rtiuikitcore.type.LinkType;
import it.mediaset.rtiuikitcore.type.ReferenceType;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NewsLinkAction implements Function0 {
    public final int kind;
    public final Function1 linkCallback;
    public final SimpleDateFormat formatter;
    public final Date date;

    public NewsLinkAction(SimpleDateFormat simpleDateFormat, Date date, Function1 linkCallback, int kind) {
        this.kind = kind;
        this.formatter = simpleDateFormat;
        this.date = date;
        this.linkCallback = linkCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both kinds build the same Link. The date is formatted on each call, so the path
                // follows the formatter's pattern and time zone at that moment, and the final two
                // Link arguments are null.
                this.linkCallback.invoke(new Link("https://www.dailynews.example", LinkType.URL, LinkTarget.SELF, ReferenceType.browsepage, InteropHelpers.concatWithValue("/notizie-del-", this.formatter.format(this.date)), null, null));
                return Unit.INSTANCE;
            default:
                this.linkCallback.invoke(new Link("https://www.dailynews.example", LinkType.URL, LinkTarget.SELF, ReferenceType.browsepage, InteropHelpers.concatWithValue("/notizie-del-", this.formatter.format(this.date)), null, null));
                return Unit.INSTANCE;
        }
    }
}
