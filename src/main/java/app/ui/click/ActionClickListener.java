/*
 * Handles view clicks by switching on actionType and casting target and payload to what that
 * action needs. Action 0 hands the EditText and clicked view to DeveloperActivationActivity.a.
 * Action 1 opens a store link from the version wall screen. Action 2 and every other value report
 * the image button's or text view's action to an interaction listener. A target or payload of the
 * wrong type throws ClassCastException on click.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers;

import com.solraren.android.analytics.internal.features.clientmode.ui.developer.DeveloperActivationActivity;
import com.veldevik.tgcom.ui.version_wall.VersionWallActivity;

import it.mediaset.lab.player.kit.internal.skin.PlayerElementInteractionListener;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabImageButton;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabTextView;

import kotlin.Result;
import kotlin.ResultKt;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values other than 0, 1 and 2 fall through to the text-view branch.
     */
    public final int actionType;

    /**
     * The object upon which to perform the click.
     */
    public final KeyEvent.Callback target;

    /**
     * Its type depends on actionType: an EditText, an AppCompatButton, or a
     * PlayerElementInteractionListener.
     */
    public final Object payload;

    public ActionClickListener(KeyEvent.Callback target, Object payload, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                DeveloperActivationActivity.a((DeveloperActivationActivity) target, (EditText) payload, view);
                break;

            case 1:
                final VersionWallActivity versionWallActivity = (VersionWallActivity) target;
                final AppCompatButton button = (AppCompatButton) payload;
                String action = versionWallActivity.getIntent().getStringExtra("link_store_bundle_key");
                String uriString;
                if (action != null) {
                    // Turning an empty extra into null sends it to the same package-name fallback
                    // as a missing one.
                    if(action.length() <= 0) action = null;
                    uriString = action != null ? action : InteropHelpers.concatWithValue("market://details?id=", button.getContext().getPackageName());
                } else {
                    uriString = InteropHelpers.concatWithValue("market://details?id=", button.getContext().getPackageName());
                }

                Uri appStoreUri = Uri.parse(uriString);

                Intent intent = new Intent(Intent.ACTION_VIEW, appStoreUri);
                // NO_HISTORY keeps the opened activity out of the history stack once the user
                // leaves it. NEW_DOCUMENT together with MULTIPLE_TASK opens it in a new task each
                // time.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                // Any Throwable from startActivity, such as ActivityNotFoundException when nothing
                // handles the URI, is caught. The failure Result is discarded, so the click ends
                // without a further reaction.
                try {
                    Result.Companion companion = Result.Companion;

                    versionWallActivity.startActivity(intent);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(th);
                }
                break;

            case 2:
                // The view's own action field is reported, not the clicked View passed to onClick.
                RTILabImageButton imageButton = (RTILabImageButton) target;
                ((PlayerElementInteractionListener) payload).onInteraction(imageButton.action);
                break;


            default:
                RTILabTextView textView = (RTILabTextView) target;
                ((PlayerElementInteractionListener) payload).onInteraction(textView.action);
                break;

        }
    }
}
