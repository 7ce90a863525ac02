/*
 * Shows one article box as a page of a slider: a full-height image with its title, a tap that
 * opens the article by its content ID, and a read-later toggle icon. setSpaceBox attaches the box,
 * onViewCreated looks up the views, and onActivityCreated then calls binding, which fills the
 * views and installs both click listeners. The read-later path runs from handleReadLaterClick
 * through ReadLaterManager. It switches the icon at once and updates the local record only after
 * the send completes, while mActionInProgress blocks overlapping toggles.
 */
package it.obvara.tgcom.fragment.slider;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.AnalyticsManager;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.DialogManager;
import it.obvara.tgcom.manager.ReadLaterManager;
import it.obvara.tgcom.service.readlater.ReadLaterActionListener;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.util.Utils;
import it.obvara.tgcom.util.user.User;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class ArticleSlider extends Fragment {
    private static final String TAG = "ArticleSlider";

    /**
     * fab is the read-later icon and content is the cover image. Both are assigned in
     * onViewCreated and are null before it runs.
     */
    private ImageView fab, content;
    private TextView title;
    private FrameLayout container;
    private Button btn;

    /**
     * This field holds the box given to setSpaceBox for this instance. onActivityCreated and the
     * click handlers read it at the moment they run.
     */
    private DDGSpaceBox mBox;
    private static ArticleSlider instance;

    /**
     * True from the moment a read-later add or remove is sent until its listener reports
     * completion or error. While it is true, handleReadLaterClick only shows a notice. Only that
     * method and its two listeners change the flag.
     */
    private boolean mActionInProgress;

    public ArticleSlider() {
        mActionInProgress = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This returns a new fragment that stores box in its own field.
     */
    public static ArticleSlider setSpaceBox(DDGSpaceBox box) {
        ArticleSlider slider = new ArticleSlider();
        // The box is kept only in this field, not in the fragment arguments. A copy that the
        // system recreates through the no-argument constructor therefore has a null mBox, and
        // onActivityCreated binds nothing for it.
        slider.mBox = box;
        return slider;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        return (ViewGroup) inflater.inflate(R.layout.box_articolo_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // These lookups must happen before onActivityCreated, because binding dereferences fab,
        // content, title and container without null checks.
        this.fab = (ImageView) view.findViewById(R.id.img_bnt_small);
        this.content = (ImageView) view.findViewById(R.id.img_content);
        this.title = (TextView) view.findViewById(R.id.content_multimedia);
        this.container = (FrameLayout) view.findViewById(R.id.container_multimedia);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a box, the inflated layout stays as it is: no title, no image and no click
        // listeners.
        if (mBox == null) {
            Log.e(TAG, "No Box");
            return;
        }

        binding(mBox);
    }

    private void binding(DDGSpaceBox box) {
        // Replaces the container height from the layout file with the value Utils computes for the
        // main activity, so every slide gets that same height.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        container.setLayoutParams(params);

        // The read-later icon is always shown for article slides, unlike the photo and video
        // slides, which hide it.
        fab.setVisibility(View.VISIBLE);

        Log.d(TAG, "ARTICOLO");
        title.setText(box.getTitle());
        // The catch keeps an IllegalArgumentException raised synchronously by the Picasso load
        // from aborting binding, so the click listeners below are still installed. Asynchronous
        // load failures only reach onError and are logged.
        try {
            Picasso.with(App.getContext()).load(Utils.getLandscapeImageURL(box)).fit().into(content, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Log.e(TAG, "errore nel caricamento dell'immagine");
                }
            });
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error");
        }
        // Reads mBox when the tap happens, not when binding runs. It requires a non-empty content
        // ID, then builds the article app link with that ID as a query parameter and hands it to
        // navigateTo.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBox == null) {
                    Log.e(TAG, "box is missing");
                    return;
                }
                if (mBox.getDdgContentID() == null || mBox.getDdgContentID().isEmpty()) {
                    Log.e(TAG, "contentID null or empty");
                    return;
                }
                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/articolo?idArticolo=" + mBox.getDdgContentID());
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this slide's own icon so the toggle recolors the same view the user
                // tapped.
                handleReadLaterClick(fab, mBox);
            }
        });
    }

    /**
     * Loads the lit read-later drawable into v and tints it with ColorManager's section color for
     * category, which callers pass lowercased. For example, a box in category "Cronaca" arrives as
     * "cronaca" and gets the color stored for "cronaca". Every named case and the default do the
     * same thing, so any category except "highlighted" is tinted this way.
     */
    public void setEnabledReadAfter(String category, ImageView v) {
        Picasso.with(App.getContext()).load(R.drawable.ic_leggi_dopo_accesa_white).into(v);

        switch (category) {
            case "primo_piano":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "cronaca":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "politica":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "economia":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "mondo":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "televisione":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "spettacolo":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "donne":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "people":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "viaggi":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "motori":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "salute":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "lifestyle":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "cucina":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "cultura":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "animali":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "tgtech":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "studiolife":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            case "sport":
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
            // Highlighted boxes get no color filter from this method.
            case "highlighted":
                break;
            default:
                v.setColorFilter(ColorManager.getSectionColor(App.getContext(), category));
                break;
        }
    }

    /**
     * Loads the unlit read-later drawable into v. Highlighted boxes are tinted white, and every
     * other category shares the read_later_disabled color.
     */
    public void setDisableReadAfter(String category, ImageView v) {
        Picasso.with(App.getContext()).load(R.drawable.ic_leggi_dopo_spenta).into(v);

        switch (category) {
            case "highlighted":
                v.setColorFilter(Color.WHITE);
                break;
            default:
                v.setColorFilter(ContextCompat.getColor(App.getContext(), R.color.read_later_disabled));
                break;
        }
    }

    /**
     * Does nothing when either argument is null. A logged-out user gets the login-required dialog
     * instead of a toggle. For a logged-in user, the saved state from findContent decides between
     * an add and a remove.
     */
    public void handleReadLaterClick(ImageView v, DDGSpaceBox mSpaceBox) {
        if (v == null || mSpaceBox == null)
            return;

        if (new User(App.getContext()).isLoggedIn()) {
            Boolean isSaved = ReadLaterManager.getInstance().findContent(mSpaceBox.getDdgContent(), mSpaceBox.getDdgContentID());
            // A second tap while a send is still pending only shows a snackbar on the main
            // activity's root view, when that view exists. It leaves the icon and the manager
            // untouched.
            if(mActionInProgress) {
                //show snackbar
                View rootView = MainActivity.Companion.getInstance().getRootView();
                if (rootView != null) {
                    Snackbar.make(rootView, "operazione in corso...", Snackbar.LENGTH_LONG).show();
                }
                return;
            }

            // Not saved yet: the icon is lit before the request goes out, so the change shows
            // immediately. The box enters the local read-later record only in onSendCompleted, and
            // onSendError switches the icon back off.
            if (!isSaved && !mActionInProgress) {
                mActionInProgress = true;
                // Highlighted boxes pass "highlighted" in place of their category, so they follow
                // the highlighted tint rules in both set methods.
                if (mSpaceBox.getHighlighted()) {
                    setEnabledReadAfter("highlighted", v);
                } else {
                    setEnabledReadAfter(mSpaceBox.getCategory().toLowerCase(), v);
                }
                Log.d(TAG, "handleReadLaterClick() setEnabledReadAfter() " + mSpaceBox.getDdgContentID());

                ReadLaterManager.getInstance().sendAddAction(mSpaceBox, new ReadLaterActionListener() {
                    @Override
                    public void onSendCompleted() {
                        Log.d(TAG, "handleReadLaterClick() sendAddAction.onSendCompleted()");
                        // The local record changes only after the send succeeds, so a failed
                        // request leaves findContent reporting the old state.
                        ReadLaterManager.getInstance().addAction(mSpaceBox);
                        // Clearing the flag in both callbacks is what allows the next toggle. A
                        // listener that never fires would keep every later tap on the snackbar
                        // path.
                        mActionInProgress = false;
                    }

                    @Override
                    public void onSendError() {
                        Log.d(TAG, "handleReadLaterClick() sendAddAction.onSendError()");
                        if (mSpaceBox.getHighlighted()) {
                            setDisableReadAfter("highlighted", v);
                        } else {
                            setDisableReadAfter(mSpaceBox.getCategory().toLowerCase(), v);
                        }
                        mActionInProgress = false;
                    }
                });
                // The analytics event fires right after the request is dispatched, whatever its
                // outcome.
                AnalyticsManager.INSTANCE.eventReadLaterON();
            } else {
                // Already saved: the icon goes dark before the remove request is sent. The local
                // entry is dropped only in onSendCompleted. On error, only the flag is cleared and
                // the icon stays dark.
                mActionInProgress = true;

                if (mSpaceBox.getHighlighted()) {
                    setDisableReadAfter("highlighted", v);
                } else {
                    setDisableReadAfter(mSpaceBox.getCategory().toLowerCase(), v);
                }
                Log.d(TAG, "handleReadLaterClick() setDisableReadAfter() " + mSpaceBox.getDdgContentID());

                ReadLaterManager.getInstance().sendRemoveAction(mSpaceBox, new ReadLaterActionListener() {
                    @Override
                    public void onSendCompleted() {
                        Log.d(TAG, "handleReadLaterClick() sendRemoveAction.onSendCompleted() " + mSpaceBox.getDdgContentID());
                        ReadLaterManager.getInstance().removeAction(mSpaceBox);
                        mActionInProgress = false;
                    }

                    @Override
                    public void onSendError() {
                        mActionInProgress = false;
                        Log.d(TAG, "handleReadLaterClick() sendRemoveAction.onSendError() " + mSpaceBox.getDdgContentID());
                    }
                });
                AnalyticsManager.INSTANCE.eventReadLaterOFF();
            }
        } else {
            // The dialog is shown on the main activity with the read-later title and login message
            // taken from the string resources.
            DialogManager.getInstance().showLoginRequiredDialog(MainActivity.Companion.getInstance(), App.getInstance().getResources().getString(R.string.read_later_title), App.getInstance().getResources().getString(R.string.read_later_login));
        }
    }

    /**
     * Sets the initial icon state for a box. It lights v only when the user is logged in and
     * findContent reports the box as saved. A logged-out user or an unsaved box leaves v as it was
     * instead of switching it off.
     */
    public void setReadLeaterOnView(DDGSpaceBox mSpaceBox, ImageView v) {

        if(!new User(App.getContext()).isLoggedIn())
            return;

        Boolean isSaved = ReadLaterManager.getInstance().findContent(mSpaceBox.getDdgContent(), mSpaceBox.getDdgContentID());

        // A null result from findContent counts as not saved.
        if (isSaved == null || !isSaved)
            return;

        if (mSpaceBox.getHighlighted()) {
            setEnabledReadAfter("highlighted", v);
        } else {
            setEnabledReadAfter(mSpaceBox.getCategory().toLowerCase(), v);
        }
    }
}
