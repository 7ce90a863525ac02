/*
 * Fourteen deferred actions and message builders share three untyped slots. Mode, passed last to
 * the constructor, decides how each slot is cast and which target runs. Modes 0 to 7 forward to
 * paragraph helpers and view model factories. Modes 8 and 9 build ad targeting messages, mode 10
 * builds a field-assignment conflict message, and modes 11 and 12 forward to okhttp certificate
 * pinning and connection code. Every other mode builds an updateUser JavaScript string. Branches
 * that call methods whose results are not passed on return Unit.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import android.graphics.Point;
import android.view.View;

import androidx.compose.runtime.State;

import com.veldevik.tgcom.ui.main.adtargeting.AdTargetingManager;

import it.mediaset.lab.player.kit.internal.EngineParams;
import it.mediaset.rtiuikitcore.model.graphql.engineparams.GPTEngineParams;
import it.mediaset.rtiuikitcore.model.graphql.engineparams.IMAEngineParams;
import it.mediaset.rtiuikitcore.model.graphql.other.AdditionalAdvSlot;
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.TagCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BoxNewsMiniCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.FotoLookViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.VideoHighlightCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.TagCardViewModelFactory;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.internal.format.parser.AssignableField;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

// Deferred actions and messages over three captured values; mode selects which one runs.
public final class ParagraphFactoryLambda implements Function0 {
    /**
     * Values above 12 or below 0 all run the JavaScript string builder, not an error.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return PodcastParagraphSubHelper.launchShareNavigation((CoroutineScope) first, (PodcastParagraphSubHelper) second, (PodcastCardViewModel) third);

            case 1:
                ((PollParagraphSubHelper) first).scrollToView((View) second, (Point) third);
                return Unit.INSTANCE;

            case 2:
                // Modes 2 and 3 take the factory, a listing collection view model and a Compose
                // State, in that order.
                return BoxNewsMiniCollectionViewModelFactory.mergeAdvWithItems((BoxNewsMiniCollectionViewModelFactory) first, (ListingCollectionViewModel) second, (State) third);

            case 3:
                return FotoLookViewModelFactory.buildDisplayLists((FotoLookViewModelFactory) first, (ListingCollectionViewModel) second, (State) third);

            case 4:
                // Mode 4 puts the State first and the view model last, the reverse of modes 2 and
                // 3.
                return VideoHighlightCollectionViewModelFactory.navigateToCardLink((State) first, (FactoryHelper) second, (VideoHighlightCollectionViewModel) third);

            case 5:
                return HeadingLeafCardViewModelFactory.shareModel((CoroutineScope) first, (FactoryHelper) second, (HeadingLeafCardViewModel) third);

            case 6:
                PollCardViewModelFactory.smoothScrollToView((ItemViewFactoryArguments) first, (View) second, (Point)third);
                return Unit.INSTANCE;

            case 7:
                return TagCardViewModelFactory.navigateToTag((String) first, (FactoryHelper) second, (TagCardViewModel) third);

            case 8:
                // Modes 8 and 9 differ only in the types of the first two slots: GPT and IMA
                // engine params here, two player engine params in mode 9. Both take an additional
                // advertising slot third.
                return AdTargetingManager.gptParamsMessage((GPTEngineParams) first, (IMAEngineParams) second, (AdditionalAdvSlot) third);

            case 9:
                return AdTargetingManager.engineParamsMessage((EngineParams) first, (EngineParams) second, (AdditionalAdvSlot) third);

            case 10:
                // Only the third slot must be an AssignableField; first and second may be any
                // objects and are rendered by string concatenation, so null prints as null.
                AssignableField field = (AssignableField) third;
                // For values 1 and 2 and a field named hour, the message reads: Attempting to
                // assign conflicting values '1' and '2' to field 'hour'.
                return "Attempting to assign conflicting values '" + first + "' and '" + second + "' to field '" + field.getName() + "'";

            case 11:
                // The slots are cast to CertificatePinner, List and String, and the result is
                // returned as it is.
                return CertificatePinner.a((CertificatePinner) first, (List) second, (String) third);

            case 12:
                // Here the first slot is again a CertificatePinner, followed by a Handshake and an
                // Address.
                return ConnectPlan.a((CertificatePinner) first, (Handshake) second, (Address) third);

            default:
                // The segments set is appended in its own toString form, followed by a closing
                // parenthesis, before the text is finished with toString.
                return androidx.compose.ui.graphics.vector.a_2.q("JAVASCRIPT: updateUser(userId = ", (String) first, ", sessionId = ", (String) second, ", segments = ").append(((Set) third)).append(")").toString();
        }
    }

    /**
     * Mode is the last parameter here, unlike the paragraph lambdas that take it first.
     */
    public ParagraphFactoryLambda(final Object first, final Object second, final Object third, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
