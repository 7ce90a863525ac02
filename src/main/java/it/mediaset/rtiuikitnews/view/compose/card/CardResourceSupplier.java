/*
 * Zero-argument factory that returns one of thirty values chosen by kind. The values come from
 * card, header, comments, property and paragraph helpers, fixed messages, formatters built with
 * toFormatter, Android asset access, empty placeholder images and a Kodein scope registry. Any
 * kind past 28, or a negative one, lands in the last branch.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import android.content.Context;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ImageBitmapKt;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.veldevik.tgcom.ui.main.adtargeting.AdTargetingManager;

import it.mediaset.rtiuikitcore.view_provider.ViewProviderWrapper;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSimpleExtKt;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.view.compose.util.PropertyExtKt;
import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PodcastParagraphSubHelper;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PollParagraphSubHelper;
import it.mediaset.rtiuikitnews.view.wigets.CSectionCollectionTagsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.UtcOffsetJvmKt;
import kotlinx.datetime.YearMonthJvmKt;
import kotlinx.datetime.d;

import org.jetbrains.compose.resources.AndroidContextProvider;
import org.jetbrains.compose.resources.DefaultAndroidResourceReader;
import org.jetbrains.compose.resources.ImageResourcesKt;
import org.jetbrains.compose.resources.ResourceEnvironmentKt;
import org.jetbrains.compose.resources.ResourceReaderKt;
import org.kodein.di.bindings.StandardScopeRegistry;
import org.kodein.di.bindings.WeakContextScope;

public final class CardResourceSupplier implements Function0 {
    public final int kind;

    public CardResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TeamReportCardItemExtKt.newReportState();
            case 1:
                return TeamReportCardItemExtKt.newReportFlag();
            case 2:
                return HeaderSimpleExtKt.newToggleState();
            case 3:
                return HeaderSimpleExtKt.newBooleanState();
            case 4:
                return HeaderSimpleExtKt.newIntState();
            case 5:
                return CommentsExtKt.noopCommentsEvent();
            case 6:
                return CommentsExtKt.noSubtitle();
            case 7:
                return CommentsExtKt.noopPreviewCallback();
            case 8:
                return CommentsExtKt.noopCommentsCallback();
            case 9:
                return PropertyExtKt.isSportBrand();
            case 10:
                return PropertyExtKt.isNewsBrand();
            case 11:
                return NewsLazyListItemProvider.notManagedViewMessage();
            case 12:
                return PodcastParagraphSubHelper.returnUnit();
            case 13:
                return PollParagraphSubHelper.newPollState();
            case 14:
                return AdTargetingManager.slotsNullMessage();
            case 15:
                return ViewProviderWrapper.noViewProvidersMessage();
            case 16:
                {
                    // reading the field initializes its holder class
                    Lazy lazyFormat = UtcOffsetJvmKt.a;
                    // The three formatter kinds start from the same case-insensitive builder. Kind
                    // 17 appends the offset id directly, while kinds 16 and 18 pass the builder
                    // through helpers before calling toFormatter.
                    return kotlinx.datetime.c_2.A(d.t().parseCaseInsensitive()).toFormatter();
                }
            case 17:
                {
                    Lazy lazyFormat = UtcOffsetJvmKt.a;
                    return d.t().parseCaseInsensitive().appendOffsetId().toFormatter();
                }
            case 18:
                {
                    Lazy lazyFormat = UtcOffsetJvmKt.a;
                    return d.C(d.t().parseCaseInsensitive()).toFormatter();
                }
            case 19:
                return YearMonthJvmKt.a();
            case 20:
                return "Invalid timezone format";
            case 21:
                {
                    DefaultAndroidResourceReader reader = DefaultAndroidResourceReader.a;
                    Context context = AndroidContextProvider.a;
                    // The context comes from a static holder that must be set before this kind
                    // runs. A null context throws IllegalStateException with a hint for Preview
                    // mode, rather than failing later inside getAssets.
                    if (context == null) {
                        throw new IllegalStateException("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.");
                    }
                    return context.getAssets();
                }
            case 22:
                {
                    Lazy lazyImage = ImageResourcesKt.a;
                    return ImageBitmapKt.a(1, 1, 0, 28);
                }
            case 23:
                {
                    Lazy lazyImage = ImageResourcesKt.a;
                    float size;
                    // The assignment inside the argument list lets the same value 1 fill both of
                    // the first two size arguments. The vector is named emptyImageVector, and d()
                    // gives the result.
                    return new ImageVector.Builder("emptyImageVector", size = 1, size, 1.0F, 1.0F, 0L, 0, false, 224).d();
                }
            case 24:
                // Kotlin's Lazy computes the value on its first getValue and reuses it afterward.
                // That value is cast to ImageBitmap and wrapped in a new BitmapPainter on each
                // call.
                return new BitmapPainter((ImageBitmap) ImageResourcesKt.a.getValue());
            case 25:
                return ResourceEnvironmentKt.a;
            case 26:
                return ResourceReaderKt.a;
            case 27:
                {
                    // The scope value is read before a new StandardScopeRegistry is returned; the
                    // registry does not receive it.
                    int scopeValue = WeakContextScope.c;
                    return new StandardScopeRegistry();
                }
            case 28:
                return CSectionCollectionTagsKt.previewSelectedLambda();
            // Kind 28 gives the selected preview lambda; every other unmatched kind gives the
            // unselected one.
            default:
                return CSectionCollectionTagsKt.previewUnselectedLambda();
        }
    }
}
