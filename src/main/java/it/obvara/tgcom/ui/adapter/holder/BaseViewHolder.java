/*
 * Provides the shared binding helpers for news-card RecyclerView holders. Subclasses call them to
 * load images through Picasso, colour text by section or brand, show media-type icons, build a
 * clickable subtitle line off the main thread and open the right screen when a card is tapped. The
 * read-later toggle is the main shared flow. setReadLeaterOnView paints the icon from
 * ReadLaterManager's stored state, and handleReadLaterClick switches the icon at once, sends an
 * add or remove request, and changes the local store only when the listener reports success. The
 * per-holder mActionInProgress flag links these steps: it blocks a second toggle until the pending
 * request's listener clears it.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.LinkedWebViewActivity;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.AnalyticsManager;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.DialogManager;
import it.obvara.tgcom.manager.ReadLaterManager;
import it.obvara.tgcom.module.login.RTIPermissionException;
import it.obvara.tgcom.service.readlater.ReadLaterActionListener;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;
import it.obvara.tgcom.util.user.User;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;
import it.elnelia.util.MyPicasso;

import java.util.Map;
import java.util.Random;

public class BaseViewHolder extends RecyclerView.ViewHolder implements DDGTags {

    /**
     * Attribute names accepted by editBoxDataForTest; each one selects which group of box fields
     * it fills.
     */
    protected static final String FIELD_APP_BRANDED = "app_brand_id";
    protected static final String FIELD_CARD = "card";
    protected static final String FIELD_SUBTITLE = "subtitle";
    private static final String TAG = "BaseViewHolder";
    /**
     * Context of the item view, used to read login state, resolve subtitle colours and start the
     * web view activity.
     */
    private Context mContext;
    /**
     * True while a read-later add or remove request is pending. It is set before the request is
     * sent and cleared in both listener callbacks, so a tap in between only shows a snackbar.
     */
    private boolean mActionInProgress = false;
    /**
     * Last subtitle task started by this holder, kept so that a rebind of the same TextView can
     * cancel it before its result overwrites newer text.
     */
    private SubTitleAsync mSubTitleTask;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Cached once here, because the read-later, subtitle and click helpers all need a context
        // but receive only views and boxes.
        mContext = itemView.getContext();
    }


    /** Fills the card's views from the box; each card holder binds its own views. */
    public void bindingCard(DDGSpaceBox box) {
    }

    /** Fills a holder whose views need no box (the advertising slot). */
    public void binding() {
    }

    /**
     * Shows the icon as saved: full opacity and the section's colour from ColorManager as tint.
     * Every named case does the same as the default except "highlighted". Because a String switch
     * is used, a null section throws NullPointerException.
     */
    public void setEnabledReadAfter(String section, ImageView img) {
        switch (section) {
            case "primo_piano":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "sport":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "cronaca":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "politica":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "spettacolo":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "lifestyle":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "cucina":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "mondo":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "people":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "televisione":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "salute":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "tgtech":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "economia":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "viaggi":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "studiolife":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            // Highlighted cards skip the section tint, so a white filter set earlier by
            // setDisableReadAfter stays and only the opacity returns to full.
            case "highlighted":
                img.setAlpha(1.0f);
                break;
            case "cultura":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "animali":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "donne":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            case "motori":
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
                break;
            default:
                img.setAlpha(1.0f);
                img.setColorFilter(ColorManager.getSectionColor(App.getContext(), section));
        }
    }

    /**
     * Shows the icon as not saved. A highlighted card gets a white tint at 70% opacity; any other
     * section name gets the read_later_disabled colour at 30%, so the section value matters only
     * for "highlighted".
     */
    public void setDisableReadAfter(String section, ImageView img) {

        switch (section) {
            case "highlighted":
                img.setAlpha(0.7f);
                img.setColorFilter(Color.WHITE);
                break;
            default:
                img.setColorFilter(ContextCompat.getColor(App.getContext(), R.color.read_later_disabled));
                img.setAlpha(0.3f);
        }
    }


    /**
     * Toggles the read-later state of box after a tap on img, and returns at once if either is
     * null. The icon changes before the server replies, while ReadLaterManager's local store is
     * updated only in onSendCompleted.
     */
    public void handleReadLaterClick(final ImageView img, final DDGSpaceBox box) {

        if (img == null || box == null) {
            return;
        }


        try {
            // When canPerformAction returns false the tap has no effect; refusals reported by
            // RTIPermissionException are turned into dialogs in the catch below.
            if (User.canPerformAction("READ_LATER")) {

                //recupero lo stato del box
                final boolean isReadLater = ReadLaterManager.getInstance().findContent(box.getDdgContent(), box.getDdgContentID());

                // A tap while a request is pending shows only a snackbar. Both branches below also
                // test the flag, so no second request is sent.
                if (mActionInProgress) {
                    // The snackbar is anchored to MainActivity's root view; if there is none, the
                    // tap is ignored without feedback.
                    View rootView = MainActivity.Companion.getInstance().getRootView();
                    if (rootView != null) {
                        Snackbar.make(rootView, "operazione in corso...", Snackbar.LENGTH_LONG).show();
                    }
                }

                //se il box non era read later devo aggiungerlo
                if (isReadLater == false && !mActionInProgress) {

                    // Set before sending so that any tap arriving before the listener fires is
                    // rejected.
                    mActionInProgress = true;

                    // Highlighted cards use the fixed highlighted style; list cards are tinted by
                    // their lower-cased category, so a null category throws here.
                    if (box.getHighlighted()) { // highlighted
                        setEnabledReadAfter("highlighted", img);

                    } else { // lista
                        setEnabledReadAfter(box.getCategory().toLowerCase(), img);
                    }

                    Log.d(TAG, "handleReadLaterClick() setEnabledReadAfter() " + box.getDdgContentID());

                    //call server action add box
                    ReadLaterManager.getInstance().
                            sendAddAction(box, new ReadLaterActionListener() {
                                @Override
                                public void onSendCompleted() {
                                    Log.d(TAG, "handleReadLaterClick() sendAddAction.onSendCompleted()");
                                    // Only a confirmed send records the box locally; the icon was
                                    // already switched on before the request.
                                    ReadLaterManager.getInstance().addAction(box);
                                    mActionInProgress = false;
                                }

                                @Override
                                public void onSendError() {
                                    Log.d(TAG, "handleReadLaterClick() sendAddAction.onSendError()");
                                    // On failure only the icon is reverted, because the local
                                    // store was never changed for this request.
                                    if (box.getHighlighted()) { // highlighted
                                        setDisableReadAfter("highlighted", img);
                                    } else { // lista
                                        setDisableReadAfter(box.getCategory().toLowerCase(), img);
                                    }
                                    mActionInProgress = false;
                                }
                            });

                    // Fires as soon as the request is handed to ReadLaterManager, whatever the
                    // outcome of the send.
                    AnalyticsManager.INSTANCE.eventReadLaterON();


                } else if (!mActionInProgress) {

                    //il box era read later quindi devo rimuoverlo
                    mActionInProgress = true;

                    // Removal mirrors addition: the icon is switched off first and the store is
                    // updated only on success.
                    if (box.getHighlighted()) { // highlighted
                        setDisableReadAfter("highlighted", img);
                    } else { // lista
                        setDisableReadAfter(box.getCategory().toLowerCase(), img);
                    }

                    Log.d(TAG, "handleReadLaterClick() setDisableReadAfter() " + box.getDdgContentID());

                    ReadLaterManager.getInstance().sendRemoveAction(box, new ReadLaterActionListener() {

                        @Override
                        public void onSendCompleted() {
                            Log.d(TAG, "handleReadLaterClick() sendRemoveAction.onSendCompleted() " + box.getDdgContentID());
                            ReadLaterManager.getInstance().removeAction(box);
                            mActionInProgress = false;
                        }

                        @Override
                        public void onSendError() {
                            // A failed removal only clears the flag. The icon keeps the disabled
                            // look set above while the local store still holds the box.
                            mActionInProgress = false;
                            Log.d(TAG, "handleReadLaterClick() sendRemoveAction.onSendError() " + box.getDdgContentID());
                        }

                    });

                    // Like the add event, this is logged before the removal outcome is known.
                    AnalyticsManager.INSTANCE.eventReadLaterOFF();
                }
            }
        }
        // CATCH PER RISOLVERE I PERMESSI RTI RELATIVI AL LOGIN, UTENTE NON VERIFICATO,
        // REGISTRAZIONE PENDENTE E PROVIDER NON ENABLED
        catch (RTIPermissionException rtiPermissionException) {


            String errMsg = rtiPermissionException.getMessage();

            // The exception message selects the dialog. The switch needs a non-null message, and a
            // message that matches no case shows no dialog.
            switch (errMsg) {
                case "user not logged":

                    // Only the not-logged-in case offers a login dialog; the other cases show a
                    // plain dialog under the same read-later title.
                    DialogManager.getInstance().showLoginRequiredDialog(MainActivity.Companion.getInstance(),
                            App.getInstance().getResources().getString(R.string.read_later_title),
                            App.getInstance().getResources().getString(R.string.read_later_login));
                    break;

                case "user not verified":

                    DialogManager.getInstance().showSimpleDialog(MainActivity.Companion.getInstance(),
                            App.getInstance().getResources().getString(R.string.read_later_title),
                            App.getInstance().getResources().getString(R.string.read_later_not_verified));
                    break;

                case "user registration pending":

                    DialogManager.getInstance().showSimpleDialog(MainActivity.Companion.getInstance(),
                            App.getInstance().getResources().getString(R.string.read_later_title),
                            App.getInstance().getResources().getString(R.string.read_later_registration));
                    break;

                case "action not allowed":

                    DialogManager.getInstance().showSimpleDialog(MainActivity.Companion.getInstance(),
                            App.getInstance().getResources().getString(R.string.read_later_title),
                            App.getInstance().getResources().getString(R.string.read_later_action));
                    break;

                case "provider not allowed":

                    DialogManager.getInstance().showSimpleDialog(MainActivity.Companion.getInstance(),
                            App.getInstance().getResources().getString(R.string.read_later_title),
                            App.getInstance().getResources().getString(R.string.read_later_provider));
                    break;


            }


            // Logged for every permission error, including messages that matched no dialog.
            Log.e(TAG, "handleReadLaterClick() " + rtiPermissionException.getMessage());
        }

    }


    /**
     * Sets the enabled look for a saved box and the disabled look for a box that is not saved or
     * for a logged-out user.
     */
    public void setReadLeaterOnView(DDGSpaceBox box, ImageView img) {

        //verifico se sono loggato
        boolean logged = new User(mContext).isLoggedIn();

        // A logged-out user gets the look of a box that is not saved.
        Boolean isReadLater = false;
        //se si procedo ad effettuare i check
        if (logged) {
            //recupero stato del box
            isReadLater = ReadLaterManager.getInstance().findContent(box.getDdgContent(), box.getDdgContentID());
        }

        if (isReadLater != null) {
            //setto lo stato del box
            if (isReadLater) {
                // Uses the same styling rules as the click handler, so the icon shown at bind time
                // matches what a tap would set.
                if (box.getHighlighted()) { // highlighted
                    setEnabledReadAfter("highlighted", img);

                } else { // lista
                    setEnabledReadAfter(box.getCategory().toLowerCase(), img);
                }

            } else if (box.getHighlighted()) { // highlighted
                setDisableReadAfter("highlighted", img);
            } else { // lista
                setDisableReadAfter(box.getCategory().toLowerCase(), img);
            }
        }

    }


    /**
     * Loads a brand logo from url. The view becomes VISIBLE when the image arrives and GONE on
     * error, so a card without a usable logo leaves no empty space.
     */
    public void setBrandedRTIImg(final ImageView img, String url) {
        setBrandedRTIImg(img, url, new Callback() {
            @Override
            public void onSuccess() {
                img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                Log.e(TAG, "errore nel caricamento dell'immagine");
                img.setVisibility(View.GONE);
            }
        });
    }


    /**
     * An empty url makes Picasso throw IllegalArgumentException synchronously; the catch hides the
     * image instead of letting binding fail.
     */
    public void setBrandedRTIImg(ImageView img, String url, Callback callback) {
        try {
            //caricare l'immagine esterna
            Picasso.with(img.getContext())
                    .load(url)
                    .priority(Picasso.Priority.HIGH)
                    .into(img, callback);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error - base");
            img.setVisibility(View.GONE);
        }
    }


    /////////////////////////////////////////////////////////////
    // UTILS METHODS FOR TEST
    ////////////////////////////////////////////////////////////


    protected DDGSpaceBox editBoxDataForTest(DDGSpaceBox box, boolean alwaysShow, String... attributeNames) {

        // Each named attribute is filled with fixed sample data on a coin toss, or every time when
        // alwaysShow is true. Unknown names are skipped, and the same box instance is modified and
        // returned.
        Random mRandom = new Random();

        for (String attributeName : attributeNames) {
            if (attributeName.equals(FIELD_CARD)) {
                //setting card data
                if (mRandom.nextBoolean() || alwaysShow) {
                    box.setCard(true);
                }

            } else if (attributeName.equals(FIELD_APP_BRANDED)) {
                //setting brand data
                if (mRandom.nextBoolean() || alwaysShow) {
                    box.setAppBrandId("sportmediaset");
                    box.setAppBrandLogo("http://www.userlogos.org/files/logos/sample.user/sportmedia_u.png");
                }
            } else if (attributeName.equals(FIELD_SUBTITLE)) {
                //setting subtitle data
                if (mRandom.nextBoolean() || alwaysShow) {
                    box.setSubtitle("Guarda il resto...");
                    box.setSubtitleLink("http://www.google.com");
                    box.setSubtitleColor("blu");
                }
            }
        }

        return box;

    }

    /**
     * Picks a media badge: "av" or "v" gives a video drawable, "af" or "f" a photo drawable.
     * setInFrontImage chooses between the overlay and the inline version. Any other type hides the
     * view with INVISIBLE, keeping its space in the layout, and a null mediaType throws.
     */
    public void setTypeIconArticle(String mediaType, ImageView image, boolean setInFrontImage){

        int img = -1;
        boolean setVisible = false;
        switch (mediaType) {

            case "av":
            case "v":
                if(setInFrontImage) {
                    img = R.drawable.icon_video;
                    setVisible = true;
                }
                else{
                    img = R.drawable.ic_video_icon;
                    setVisible = true;
                }
                break;
            case "af":
            case "f":
                if(setInFrontImage) {
                    img = R.drawable.icon_photo;
                    setVisible = true;
                }
                else{
                    img = R.drawable.ic_gallery_icon;
                    setVisible = true;
                }
                break;
            default:
                setVisible = false;
        }

        if (setVisible) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
        }

        // -1 means no drawable was chosen; loading is skipped, so the hidden view keeps whatever
        // image it had before.
        if(img!=-1)
            Picasso.with(image.getContext()).load(img).into(image);

    }

    /**
     * Sets equal margins of 2 times getDisplayDensity on every side; for example, a density of 3
     * gives 6 px. The cast requires FrameLayout layout params, and any other type throws
     * ClassCastException.
     */
    public void setMarginPubRed(ViewGroup viewGroup) {
        int margin = 2 * Utils.getDisplayDensity(MainActivity.Companion.getInstance());
        FrameLayout.LayoutParams croceRossaParams = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
        croceRossaParams.setMargins(margin, margin, margin, margin);
        viewGroup.setLayoutParams(croceRossaParams);
    }

    /**
     * Loads imgUrl through the shared MyPicasso instance. A failed download and an empty url both
     * end with the placeholder drawable in the view.
     */
    public void setImg(final ImageView img, String imgUrl) {

        try {
            MyPicasso.mPicasso.load(imgUrl).priority(Picasso.Priority.HIGH).into(img, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    MyPicasso.mPicasso.load(R.drawable.placeholder).into(img);
                }
            });
        } catch (IllegalArgumentException e) {

            Log.e(TAG, "Picasso error, url is missing or empty");
            MyPicasso.mPicasso.load(R.drawable.placeholder).into(img);

        }
    }

    /**
     * Fills subContentTextView with the title alone, or with the title plus a coloured clickable
     * subtitle built by SubTitleAsync. A pending task for the same TextView is cancelled first:
     * with cancel(false) AsyncTask skips onPostExecute, so stale text does not reach a recycled
     * view.
     */
    public void setContent(final TextView subContentTextView, final DDGSpaceBox box) {

        if (mSubTitleTask != null && mSubTitleTask.subContentTextView == subContentTextView) {
            mSubTitleTask.cancel(false);
        }
        if (!TextUtils.isEmpty(box.getSubtitle())) {

            mSubTitleTask = new SubTitleAsync(subContentTextView, box);
            mSubTitleTask.execute();

        } else {
            // Without a subtitle the whole text view is the tap target and opens the box like a
            // card tap.
            subContentTextView.setText(box.getTitle());
            subContentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onClickWithBox(box);

                }
            });
        }
    }

    /**
     * Without a brand id, the text takes the category's section colour and the line is left
     * unchanged. The two known brand ids set both text and line, with "meteo" using different
     * colours for each; any other brand id changes neither.
     */
    public void setSectionAndLineColors(DDGSpaceBox box, TextView content, View line) {
        if (TextUtils.isEmpty(box.getAppBrandId())) {
            content.setTextColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        } else {
            switch (box.getAppBrandId()) {
                case "sportmediaset":
                    content.setTextColor(App.getContext().getResources().getColor(R.color.section_sport));
                    line.setBackgroundColor(App.getContext().getResources().getColor(R.color.section_sport));
                    break;
                case "meteo":
                    content.setTextColor(App.getContext().getResources().getColor(R.color.section_primo_piano));
                    line.setBackgroundColor(App.getContext().getResources().getColor(R.color.section_meteo));
                    break;
            }
        }
    }

    /**
     * Routes a tap by space type. "v", "f" and "r" open their deep-link screens with the content
     * id, "bl" opens the box's free link, and any other type opens as an article. A null space
     * type throws in the switch.
     */
    public void onClickWithBox(final DDGSpaceBox box) {
        switch (box.getSpaceType()) {
            case "v":
                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video"
                        + "?idVideo=" + box.getDdgContentID()
                        + "&url=" + box.getDdgContentURL()
                        + "&coverVideo=" + box.getImage1288x724());
                break;
            case "f":
                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/fotogallery"
                        + "?idFotogallery=" + box.getDdgContentID()
                        + "&url=" + box.getDdgContentURL());
                break;
            case "r":
                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/ricetta"
                        + "?idRicetta=" + box.getDdgContentID()
                        + "&type=" +  box.getSpaceType());
                break;
            case "bl":
                // isBypassableHost returns a map with an app_package entry for recognised hosts.
                // If that package is installed, the link goes to RTIApplinks; otherwise it opens
                // in LinkedWebViewActivity. Hosts without a map go straight to RTIApplinks.
                Map<String, String> phoneApp = Utils.isBypassableHost(box.getLinkLiberoURL());
                if (phoneApp != null) {
                    boolean appInstalled = Utils.appInstalledOrNot(phoneApp.get("app_package"));
                    if (appInstalled) {
                        RTIApplinks.navigateTo(box.getLinkLiberoURL());
                    } else {
                        Intent webViewIntent = new Intent(mContext, LinkedWebViewActivity.class);
                        webViewIntent.putExtra("url", box.getLinkLiberoURL());
                        mContext.startActivity(webViewIntent);
                    }
                } else {
                    RTIApplinks.navigateTo(box.getLinkLiberoURL());
                }
                break;
            default:
                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/articolo"
                        + "?idArticolo=" + box.getDdgContentID()
                        + "&type=" + box.getSpaceType());
        }
    }

    /**
     * Builds the title and " | subtitle" as one spannable on a background thread, then sets it on
     * the UI thread. The title span opens the box; the subtitle span opens subtitleLink when it is
     * non-empty and the box otherwise.
     */
    private class SubTitleAsync extends AsyncTask<Void, Void, SpannableStringBuilder> {
        private TextView subContentTextView;
        private DDGSpaceBox box;

        public SubTitleAsync(TextView subContentTextView, DDGSpaceBox box) {
            this.subContentTextView = subContentTextView;
            this.box = box;
        }

        @Override
        protected SpannableStringBuilder doInBackground(Void... voids) {
            SpannableStringBuilder mSpNews = new SpannableStringBuilder();
            SpannableString ssSubtitle;

            SpannableString ssTitle = new SpannableString(box.getTitle());
            ClickableSpan clickTitleSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClickWithBox(box);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // Replaces the default link look: no underline, and the title drawn in the
                    // fixed text_apertura colour.
                    ds.setColor(itemView.getResources().getColor(R.color.text_apertura));
                }
            };

            // Spanning the full length makes every character of the title tappable.
            ssTitle.setSpan(clickTitleSpan, 0, ssTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpNews.append(ssTitle);

            int color;
            // Maps subtitleColor to a resource: "blu" and any unknown value give blue, while "red"
            // and "rosso" give red. A null colour throws in the switch.
            switch (box.getSubtitleColor()) {
                case "blu": // CLICK BLU - BLU
                    color = mContext.getResources().getColor(R.color.subtitle_color_blu);
                    break;
                case "red": // CLICK ROJO
                case "rosso":   // CLICK ROJO
                    color = mContext.getResources().getColor(R.color.subtitle_color_rosso);
                    break;
                default:
                    color = mContext.getResources().getColor(R.color.subtitle_color_blu);
                    break;
            }

            // For example, a subtitle "Watch" becomes " | Watch", so the separator shares the
            // subtitle's span, colour and click target.
            ssSubtitle = new SpannableString(String.format(" | %s", box.getSubtitle()));
            final int finalColor = color; // IT WILL BE A EFFECTIVE FINAL
            ClickableSpan clickSotTSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    if (box.getSubtitleLink() != null && !box.getSubtitleLink().isEmpty())
                        RTIApplinks.navigateTo(box.getSubtitleLink());
                    else
                        onClickWithBox(box);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(finalColor);
                }
            };

            ssSubtitle.setSpan(clickSotTSpan, 0, ssSubtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpNews.append(ssSubtitle);

            return mSpNews;
        }

        @Override
        protected void onPostExecute(SpannableStringBuilder spBuilder) {
            super.onPostExecute(spBuilder);
            // LinkMovementMethod lets the ClickableSpans receive taps; without it the spans draw
            // but do not respond.
            subContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            subContentTextView.setText(spBuilder);
        }
    }

}
