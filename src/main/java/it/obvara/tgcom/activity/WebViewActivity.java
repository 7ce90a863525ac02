/*
 * Shows one piece of content in an RTIWebView, either an article fetched by id through
 * ContentService or a plain URL taken from the launching intent. onCreate reads the extras and
 * styles the view, then either starts the fetch (showing a spinner until handleArticle or
 * onDataError) or loads the URL directly. handleArticle loads the fetched body, records the
 * shareable URL and builds mEvt, which onReadLater needs before it can add or remove the item.
 * Delayed handlers in onStart and onResume send push-notification analytics and run a one-time
 * automatic share. Links tapped inside the page reach onNewLink, which sends video pages to an app
 * link.
 */
package it.obvara.tgcom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.snackbar.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.AnalyticsManager;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.DialogManager;
import it.obvara.tgcom.manager.ErrorManager;
import it.obvara.tgcom.manager.ReadLaterManager;
import it.obvara.tgcom.service.content.ContentService;
import it.obvara.tgcom.service.content.ContentServiceListener;
import it.obvara.tgcom.service.readlater.ReadLaterActionListener;
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;
import it.obvara.tgcom.util.LoadProgress;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.appindex.FirebaseAppIndexManager;
import it.mediaset.rtisdk.modules.login.RTIGigyaLoginManager;
import it.mediaset.rtisdk.modules.login.RTIPermissionException;
import it.mediaset.rtisdk.view.webview.RTIWebView;
import it.mediaset.rtisdk.view.webview.listener.RTIWebviewListener;
import it.mediaset.rtisdk.view.webview.listener.ReadLaterButtonListener;
import it.mediaset.rtisdk.view.webview.listener.ShareButtonListener;
import it.mediaset.rtisdk.view.webview.listener.UrlLoadingListener;
import it.elnelia.model.ddg.DDGPhotogalleryContent;
import it.elnelia.model.ddg.DDGRicettaContent;
import it.elnelia.model.ddg.DDGVideoContent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class WebViewActivity extends ConnectionActivity implements ReadLaterButtonListener, UrlLoadingListener, ShareButtonListener, RTIWebviewListener {

    public static final String URL = "url";
    public static final String ID = "idArticolo";
    public static final String ID_RICETTA = "idRicetta";
    public static final String TYPE = "type";
    public static final String SHARE = "shareAction";

    private static final String TAG = "WebView";
    public static final String MATCH = ".*\\/video\\/.+\\.shtml\\?vid=(\\d+)";
    public static final String ARTICOLO = "articolo";

    private RTIWebView mView;
    private String mType;
    private String mDDGContentID;
    private FirebaseAppIndexManager mFirebaseIndex;
    private boolean isReadLaterON;
    /**
     * Stays null until handleArticle gets a non-empty article, so in plain-URL mode onReadLater
     * returns without doing anything.
     */
    private ReadLaterEvent mEvt;
    private RelativeLayout main;
    private LoadProgress mProgress;
    /**
     * When this equals "1", ignoring case, onResume shares the page once and then clears the
     * field.
     */
    private String shareAction;
    /**
     * URL used by every share path; it comes from the intent URL or from the article's ddgUrl, and
     * stays null until one of these is set.
     */
    private String mWebUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        String contentUrl = intent.getStringExtra(URL);
        mType = intent.getStringExtra(TYPE);
        mDDGContentID = intent.getStringExtra(ID);
        shareAction = intent.getStringExtra(SHARE);
        isReadLaterON = ReadLaterManager.getInstance().findContent(ARTICOLO, mDDGContentID);
        main = (RelativeLayout) findViewById(R.id.mainWebview);

        // set up rtiwebview
        mView = (RTIWebView) findViewById(R.id.myweb);
        mView.setTheme(0);
        mView.hideTitle(true);
        mView.setCloseButtonStyle(12);
        mView.setColorToolbar(getString(R.string.toolbarcolor));
        mView.setColorReadLaterSelected(getString(R.string.readlater_select));
        mView.setColorIcon(getString(R.string.color_icon));
        mView.setColorFooter(getString(R.string.color_footer));
        mView.setColorBack(getString(R.string.color_back));
        mView.setColorReadLaterUnselected(getString(R.string.readlater_unselect));
        mView.setReadLaterButtonListener(this);
        mView.setShareButtonListener(this);
        mView.setmRTIWebviewListener(this);

        // firebase index
        mFirebaseIndex = new FirebaseAppIndexManager();

        // A non-empty id takes precedence: the intent URL is then ignored, and mWebUrl waits for
        // handleArticle.
        if (mDDGContentID != null && !mDDGContentID.isEmpty()) {
            // The spinner is removed by handleArticle or onDataError; the other callbacks leave it
            // in place.
            showProgress(true);
            ContentService service = new ContentService(new ContentServiceListener() {

                @Override
                public void onArticleReady(String data, String category, String subcategory, String title, String section, String ddgUrl, String image, String partpublished) {
                    handleArticle(data, category, subcategory, title, section, ddgUrl, image, partpublished);
                }

                @Override
                public void onRicettaReady(String data, String category, String subcategory, String title, String section, String ddgUrl, String image, String partpublished, DDGRicettaContent domainModel) {
                    handleArticle(data, category, subcategory, title, section, ddgUrl, image, partpublished);
                }

                @Override
                public void onPhotogalleryReady(DDGPhotogalleryContent domainModel) {

                }

                @Override
                public void onVideoReady(DDGVideoContent video) {

                }

                @Override
                public void onMetaData(String data) {

                }

                @Override
                public void onVideoURL(String videoUrl) {

                }

                @Override
                public void onMetaDataError() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onDataError(int error) {
                    showProgress(false);
                    DialogManager.getInstance().showLatestDataError(WebViewActivity.this, ErrorManager.getErrorMessage(error));
                }
            });
            // A type of exactly "r" selects request code 4, while any other value, including null,
            // selects 2; the id is passed as the second argument with an empty third.
            service.execute(mType != null && mType.equals("r") ? 4 : 2, mDDGContentID, "");
        } else if (contentUrl != null && contentUrl.length() > 0) {
            mWebUrl = contentUrl;
            mView.setUrl(contentUrl);
        }

        // For a logged-out user the read-later icon is forced off, whatever the stored state.
        if (!RTIGigyaLoginManager.isAccountLogged())
            mView.setIconReadLater(false);
    }

    private void handleArticle(String data, String category, String subcategory, String title, String section, String ddgUrl, String image, String partpublished) {

        // Empty data or URL hides the progress spinner and returns without loading the article.
        if (data == null || data.length() == 0 || ddgUrl == null || ddgUrl.length() == 0) {
            showProgress(false);
            return;
        }

        showProgress(false);

        // Keeps the article's own URL so that sharing uses it rather than the fetched body.
        mWebUrl = ddgUrl;

        // Category, subcategory and section are lowercased before the screen properties are built,
        // together with the intent's type.
        Map<String, String> screenProperties = AnalyticsManager.getScreenProperties(category.toLowerCase(), subcategory.toLowerCase(), section.toLowerCase(), mType);
        mView.setScreenProperties(screenProperties, partpublished);

        if (RTIGigyaLoginManager.isAccountLogged()) {
            // The stored read-later state is checked again here, because the icon shown in
            // onCreate reflects only the logged-out case.
            boolean found = ReadLaterManager.getInstance().findContent(ARTICOLO, mDDGContentID);
            mView.setIconReadLater(found);
        }

        // Loads the fetched data, not ddgUrl, with this activity passed as the second argument.
        mView.setUrl(data, this);
        mView.setUserAgent(LinkedWebViewActivity.WEBVIEW_USER_AGENT);

        mEvt = new ReadLaterEvent();
        mEvt.setType(ARTICOLO);
        mEvt.setId(mDDGContentID);
        // The key joins type and id, so article id 12345 yields "articolo#12345".
        mEvt.setEvtKey(ARTICOLO + "#" + mDDGContentID);
        mEvt.setReaded(false);
        // The configured article URL pattern is formatted with the content id, which gives the
        // read-later entry its own link.
        mEvt.setDdgUrl(String.format(ConfigurationManager.getRTIArticoloURL(), mDDGContentID));
        mEvt.setCategory(category);
        mEvt.setSubcategory(subcategory);
        mEvt.setTitle(title);
        mEvt.setImage(image);

        // Paired with onStopActivity in onStop; it runs only after a successful article load.
        mFirebaseIndex.onStartActivity(ddgUrl, title, image);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After 2000 ms the launching intent is checked for notification data. Because this runs
        // on every onStart and the intent does not change, a notification launch is reported again
        // each time the activity restarts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                verifyEvent(intent);
            }
        }, 2000);
    }

    private void verifyEvent(Intent intent) {
        String event_type = intent.getStringExtra("e_t");
        String notification_type = intent.getStringExtra("n_t");
        String notification_subtype = intent.getStringExtra("n_st");
        String notification_id = intent.getStringExtra("n_id");
        String notification_appname = intent.getStringExtra("a_n");

        boolean is_notify = intent.getBooleanExtra("is_notify", false);
        // Nothing happens unless the is_notify extra is true, since it defaults to false when
        // absent.
        if (is_notify) {
            //Salvataggio del dato della notifica
            App.savePersistentData("cs4", "notifica push");

            // The persistent flag above is saved for any notification launch, but the analytics
            // event is sent only when an event type is present. The other values go into the map
            // as they are, nulls included.
            if (!TextUtils.isEmpty(event_type)) {
                Map<String, String> data = new HashMap<String, String>();
                data.put("notificationType", notification_type);
                data.put("notificationSubtype", notification_subtype);
                data.put("notificationId", notification_id);
                data.put("appName", notification_appname);
                RTIAnalytics.event(event_type, data);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.onResume();
        // The share waits 3000 ms and then sends whatever mWebUrl holds at that moment. Clearing
        // shareAction afterwards keeps later resumes from sharing again.
        if (!TextUtils.isEmpty(shareAction) && shareAction.equalsIgnoreCase("1")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.shareContent(mWebUrl, WebViewActivity.this);
                    shareAction = "";
                }
            }, 3000);
        }
    }

    @Override
    protected void onStop() {
        // Index tracking stops before the superclass handles onStop.
        mFirebaseIndex.onStopActivity();
        super.onStop();
    }

    @Override
    public void onReadLater(final boolean readLaterON) {
        try {
            // canPerformAction can throw RTIPermissionException, which the catch below turns into
            // a dialog. A plain false return ends the method silently.
            if(!RTIGigyaLoginManager.canPerformAction("READ_LATER"))
                return;
            if(mEvt == null)
                return;
            // The icon changes at once, before the server replies. Only the add path restores it
            // if sending fails.
            mView.setIconReadLater(readLaterON);
            if (readLaterON) {
                // Add new event to read later list
                onAddContent();
                // The local read-later list and the home section change only after the server
                // confirms the add.
                ReadLaterManager.getInstance().sendAddAction(mEvt, new ReadLaterActionListener() {
                    @Override
                    public void onSendCompleted() {
                        Log.d(TAG, "onReadLater() sendAddAction.onSendCompleted()");
                        ReadLaterManager.getInstance().addAction(mEvt);
                        MainActivity.getInstance().refreshViewPagerHomeSection();
                    }
                    @Override
                    public void onSendError() {
                        // undo local change
                        mView.setIconReadLater(!readLaterON);
                        Log.d(TAG, "onReadLater() sendAddAction.onSendError()");
                    }
                });
                // The analytics event fires right away and does not wait for the send result.
                AnalyticsManager.eventReadLaterON();
            } else {
                // Delete event from read later list
                onDeleteContent();
                ReadLaterManager.getInstance().sendRemoveAction(mEvt, new ReadLaterActionListener() {
                    @Override
                    public void onSendCompleted() {
                        Log.d(TAG, "onReadLater() sendRemoveAction.onSendCompleted() ");
                        // The local list drops the entry only after the server confirms the
                        // removal.
                        ReadLaterManager.getInstance().removeAction(mEvt);
                        MainActivity.getInstance().refreshViewPagerHomeSection();
                    }
                    @Override
                    public void onSendError() {
                        // TODO undo local change and add from read later
                        Log.d(TAG, "onReadLater() sendRemoveAction.onSendError() ");
                    }
                });
                AnalyticsManager.eventReadLaterOFF();
            }
        } catch (RTIPermissionException e) {
            String resp = "";
            // Each known message shows its own dialog, and the "user not logged" message offers a
            // login prompt instead of a plain dialog. An unrecognised message shows no dialog but
            // is still logged below.
            switch (e.getMessage()) {
                case "user not logged":
                    resp = App.getInstance().getResources().getString(R.string.read_later_login);
                    DialogManager.getInstance().showLoginRequiredDialog(this, App.getInstance().getResources().getString(R.string.read_later_title), resp);
                    break;
                case "action not allowed":
                    resp = App.getInstance().getResources().getString(R.string.read_later_action);
                    DialogManager.getInstance().showSimpleDialog(this, App.getInstance().getResources().getString(R.string.read_later_title), resp);
                    break;
                case "provider not allowed":
                    resp = App.getInstance().getResources().getString(R.string.read_later_provider);
                    DialogManager.getInstance().showSimpleDialog(this, App.getInstance().getResources().getString(R.string.read_later_title), resp);
                    break;
                case "user not verified":
                    resp = App.getInstance().getResources().getString(R.string.read_later_not_verified);
                    DialogManager.getInstance().showSimpleDialog(this, App.getInstance().getResources().getString(R.string.read_later_title), resp);
                    break;
                case "user registration pending":
                    resp = App.getInstance().getResources().getString(R.string.read_later_registration);
                    DialogManager.getInstance().showSimpleDialog(this, App.getInstance().getResources().getString(R.string.read_later_title), resp);
                    break;
            }
            Log.e(TAG, "handleReadLaterClick() " + e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button takes the same route as the back key.
        if (id == android.R.id.home) {
            onBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish runs before the reverse slide animation is applied, and the superclass back
        // handling is not called.
        finish();
        overridePendingTransition(R.anim.back_activity_slide_in, R.anim.back_activity_slide_out);
    }

    @Override
    public void onBack() {
        // The web view's own back action reuses onBackPressed, so both paths close the activity
        // with the same animation.
        onBackPressed();
    }

    @Override
    public void onNewLink(String url) {
        if (url != null && url.length() > 0) {
            if(Pattern.matches(MATCH,url)){
                if(url.contains("vid=")){
                    String id_video = url.substring(url.lastIndexOf("vid=") + 4);
                    Log.d(TAG,"onNewLink("+id_video+")");
                    String videoUrl = "tgcom24://app.newsportal.example/video?" +"idVideo="+id_video+"&url=";
                    RTIApplinks.navigateTo(videoUrl);
                }else{
                    Log.e(TAG,"No find id");
                }
            }else{
                // Any non-video link, including other pages on the same site, goes to RTIApplinks
                // unchanged.
                RTIApplinks.navigateTo(url);
            }
        } else{
            Log.e(TAG, "url is null");
        }
    }

    public void showNotificationSnackBar(String message, int color) {
        // The snackbar is attached to the root layout found in onCreate, so it must not be called
        // before that layout exists.
        Snackbar bar = Snackbar.make(main, message, Snackbar.LENGTH_LONG);
        bar.getView().setBackgroundColor(color);
        bar.show();
    }

    public void onAddContent() {
        // Shown as soon as the user toggles the item on, before the server confirms.
        showNotificationSnackBar(getResources().getString(R.string.read_later_add_message), getResources().getColor(R.color.read_later_new));
    }

    public void onDeleteContent() {
        // Shown as soon as the user toggles the item off, before the server confirms.
        showNotificationSnackBar(getResources().getString(R.string.read_later_delete_message), getResources().getColor(R.color.read_later_removed));
    }

    @Override
    public void onShareContent(String url, String shareTitle, String shareSocial) {
        // The url passed by the web view is ignored in favour of mWebUrl, so the share link
        // matches the one used by the automatic share.
        Utils.shareContent(mWebUrl,this);
    }

    private void showProgress(boolean val) {
        if (val) {
            // Repeated show calls add only one indicator. It is 200 by 200 pixels and centred in
            // the root layout.
            if (mProgress == null) {
                mProgress = new LoadProgress(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                main.addView(mProgress, params);
            }
        } else {
            if (mProgress != null) {
                main.removeView(mProgress);
                // Clearing the reference lets the next show call build a fresh indicator, and lets
                // a repeated hide call do nothing.
                mProgress = null;
            }
        }
    }

}
