/*
 * Configures an RTIWebView from string resources and loads one page into it. This activity is the
 * view's listener, so the view's back action ends here. Pause and resume are forwarded to the
 * view, and every exit finishes with the reverse slide animation.
 */
package it.obvara.tgcom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.AnalyticsManager;
import it.mediaset.rtisdk.view.webview.RTIWebView;
import it.mediaset.rtisdk.view.webview.listener.RTIWebviewListener;

import java.util.Map;

/**
 * Activity that shows a single URL, passed in the "url" extra, inside an RTIWebView with no
 * read-later or share handling of its own.
 */
public class LinkedWebViewActivity extends ConnectionActivity implements RTIWebviewListener {

    /**
     * WebViewActivity sets this same value, so both screens present one user agent.
     */
    public static final String WEBVIEW_USER_AGENT = "TGCom24";

    private RTIWebView mView;

    private static final float ALPHA = 0.8f; //valore tra 0 e 1
    private static final String COLORFOOTER = "#FF00203F"; //ARGB

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkedwebview);
        mView = (RTIWebView) findViewById(R.id.myweb);
        // Registered before the page is loaded so the view's callbacks reach this activity from
        // the start.
        mView.setmRTIWebviewListener(this);
        mView.setTheme(0);
        mView.setUserAgent(WEBVIEW_USER_AGENT);
        mView.hideReadLaterButton(true);
        mView.setScreenTrackingEnabled(true);
        mView.setCloseButtonStyle(12);
        mView.setColorToolbar(getString(R.string.toolbarcolor));
        mView.setColorBack(getString(R.string.color_back));
        mView.setColorIcon(getString(R.string.color_icon));
        mView.setColorFooter(getString(R.string.color_footer));

        // Only the screen name is given; the other three screen properties are null.
        Map screenProperties = AnalyticsManager.getScreenProperties("webview", null, null, null);
        mView.setScreenProperties(screenProperties);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Concatenating with "" turns a missing extra into the literal text "null" instead of
        // passing a null reference to setUrl.
        mView.setUrl(url + "");
    }

    /**
     * Called by the web view itself; it finishes without calling close on the view, whereas
     * onBackPressed does.
     */
    @Override
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.back_activity_slide_in, R.anim.back_activity_slide_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view is paused after the activity's own onPause and resumed after its onResume.
        mView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button reuses onBackPressed, so it also closes the web view.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press arriving before onCreate has assigned the view.
        if(mView != null)
            mView.close();

        // Finishing with the reverse slide animation matches the onBack path, so toolbar close and
        // hardware back leave the same way.
        finish();
        overridePendingTransition(R.anim.back_activity_slide_in, R.anim.back_activity_slide_out);
    }
}
