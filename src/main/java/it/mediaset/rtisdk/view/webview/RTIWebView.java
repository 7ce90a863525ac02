package it.mediaset.rtisdk.view.webview;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import it.mediaset.rtisdk.R;
import it.obvara.tgcom.module.appindex.FirebaseAppIndexManager;
import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook;
import it.mediaset.rtisdk.view.webview.listener.RTIWebviewListener;
import it.mediaset.rtisdk.view.webview.listener.ReadLaterButtonListener;
import it.mediaset.rtisdk.view.webview.listener.ShareButtonListener;
import it.mediaset.rtisdk.view.webview.listener.UrlLoadingListener;
import it.mediaset.rtisdk.view.webview.share.SocialItem;
import it.mediaset.rtisdk.view.webview.share.SocialListViewAdapter;
import it.obvara.tgcom.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTIWebView extends RelativeLayout implements NetworkAvailable.NetworkAvailableListner {
    private static final String TAG = "RTISdkWebView";
    private static final String VERSION = "v1.2.1";
    private NetworkAvailable mReceiver;

    private int theme=-1;

    public static final int THEME_CUSTOM = 0;
    public static final int THEME_TGCOM = 1;

    private boolean isConnected=true;
    private boolean isLater = false; //se l'articolo è da "leggere più tardi"

    private Context mContext;   // Contesto chiamante
    private WebView mWebView;  //Vista della webview
    private ProgressBar progressbar; //Barra di progresso
    private TextView head; //Header
    private TextView load;
    private ImageView float_share;

    //FOOTER
    private LinearLayout footer;
    private LinearLayout footerContainer;
    private ImageView share;
    private ImageView refresh;
    private ImageView left;
    private ImageView right;
    private ImageView readLater;

    private ImageView back;
    private ImageView close;  //pulsante
    private RelativeLayout retry; //Contenitore della gestione degli errori
    private CustomTextView errorMessage; //Testo messaggio di errore

    private RTIWebChromeClient mClient;
    private View mCustomView;   //Vista in fullscreen
    private android.webkit.WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FrameLayout mFullScreenView;   //Contenitore fullscreen
    private UrlLoadingListener mListener;
    private RTIWebviewListener mRTIWebviewListener;
    private LayoutInflater mInflater;   //Infla il layout

    private String mKeywords=null;   //mKeywords dell'articolo
    private Toolbar toolbar;
    private String currentUrl=null;    //url corrente
    private boolean initialized=false; //true se è stato chiamato il metodo init
    private boolean loading = false; //true mentre sta caricando
    private boolean redirect = false;
    private boolean webviewSuccess = true; //Caricamento nella WebView riuscito
    private boolean firstLoad = true; //Primo caricamento
    private Dialog mDialogSocial = null; //Dialogo per la condivisione
    private Map<String,String> screenPropertiesDefault=null;   //Proprietà inviate a FB
    public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";
    public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";
    public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
    public static final String EVENT_PARAM_DESCRIPTION = "fb_description";
    private static final String CONTENT_TYPE = "ContentType";
    private static final String CONTENTID = "ContentId";
    private static final String SECTION = "Section";
    private static final String KEYWORDS = "Keywords";
    private static final String URL = "URL";
    private static final String TYPE_ARTICLE = "notizia";
    private static final String TITLE = "Title";


    private int closeButtonStyle=10;    //Stile pulsante chiusura
    public static final int CLOSE_BUTTON_STYLE_NONE=10;   //No pulsante
    public static final int CLOSE_BUTTON_STYLE_X=11;  //Pulsante a X
    public static final int CLOSE_BUTTON_STYLE_BACK=12;   //Pulsante back
    private boolean hideToolbar = false;    //Nasconde la toolbar
    private boolean hideTitle = false;  //Nasconde il titolo
    private String defaultTitle=null;   //Titolo di default
    private boolean hideNavigationButtons= false;  //Nasconde i pulsanti di navigazione
    private boolean hideFooter= false;  //Nasconde il footer
    private boolean showFooterOnlyIfHistory=false; //Mostra il footer solo se c'è history
    private boolean hideButtonShare= false; //Nasconde il pulsante di share
    private boolean hideButtonRefresh=false; //Nasconde il pulsante di refresh
    private boolean hideButtonReadLater=false; //Nasconde il pulsante "Read later"
    private int buttonOpacity=50;  //Opacità dei pulsanti
    private ShareButtonListener shareListener=null;    //Listener sulla condivisione
    private ReadLaterButtonListener readLaterListener = null;  //Listener sull'articolo leggi più tardi
    private boolean screenTrackingEnabled=true;    //Abilita il tracking delle screeen su GA e FB
    private int readLaterSelectedColor = 0xFFFF0000; //Colore icona readLater accesa
    private int readLaterUnSelectedColor = 0xFFFFFFFF;    //Colore icona readLater spenta
    private FirebaseAppIndexManager appIndex = new FirebaseAppIndexManager(); //Manager per l'indicizzazione

    private UrlCallback currentUrlCallback = null;  //Callback chiamata quando è stata trovata la url della pagina (og:url)

    private boolean isFullScreen = false; //true se la webview è in fullscreen

    /**
     * Dimensioni (in dp) del menu flottante e delle sue azioni
     */
    private static final int MENU_DIM = 55;
    private static final int ACTION_DIM = 45;
    private FloatingActionMenu bottomMenu;

    // -------------------------------- COSTRUTTORI ------------------------------------------------------

    /**
     * Costruttore O
     *
     * @param context contesto chiamante
     */
    public RTIWebView(Context context) {
        super(context);
        mContext = context;
    }    // Costruttore 0

    /**
     * Costruttore 1
     *
     * @param context     contesto chiamante
     * @param attributeSet
     */
    public RTIWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;

        setAttribute(context, attributeSet);
    }   // Costruttore 1

    /**
     * Costruttore 2
     *
     * @param context   contesto chiamante
     * @param attrs
     * @param defStyle
     */
    public RTIWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        setAttribute (context, attrs);
    }   // Costruttore 2

    /**
     * Costruttore per LOLLIPOP (Api 21)
     *
     * @param context   contesto chiamante
     * @param attrs
     * @param defStyle
     * @param defStyleRes
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RTIWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;

        setAttribute(context, attrs);
    } // Costruttore 3

    /**
     * Legge i parametri cablati via XML e li assegna alla webview
     *
     * @param context     contesto chiamante
     * @param attributeSet
     */
    private void setAttribute(Context context, AttributeSet attributeSet){
        //Recovery theme attribute. May be empty.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RTIWebView, 0, 0);
        //Read all set attributes
        try {
            if (ta.hasValue(R.styleable.RTIWebView_webViewTheme)){
                // The theme is read first because it inflates the layout. The setters below that
                // touch the toolbar, footer, icons or WebView (user agent, colours, opacity) find
                // nothing to change if no theme attribute is given.
                setTheme(ta.getInt(R.styleable.RTIWebView_webViewTheme, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_closeButtonStyle)){
                setCloseButtonStyle(ta.getInt(R.styleable.RTIWebView_closeButtonStyle, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_userAgent)){
                setUserAgent(ta.getString(R.styleable.RTIWebView_userAgent));
            }
            if (ta.hasValue(R.styleable.RTIWebView_defaultTitle)){
                setDefaultTitle(ta.getString(R.styleable.RTIWebView_defaultTitle));
            }
            if (ta.hasValue(R.styleable.RTIWebView_titleVisibility)){
                // Value 1 means hide. The same convention applies to every visibility attribute
                // below except footerVisibilityIfHistory.
                hideTitle(ta.getInt(R.styleable.RTIWebView_titleVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_toolbarVisibility)){
                hideToolbar(ta.getInt(R.styleable.RTIWebView_toolbarVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_refreshButtonVisibility)){
                hideRefreshButton(ta.getInt(R.styleable.RTIWebView_refreshButtonVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_shareButtonVisibility)){
                hideShareButton(ta.getInt(R.styleable.RTIWebView_shareButtonVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_readLaterButtonVisibility)){
                hideReadLaterButton(ta.getInt(R.styleable.RTIWebView_readLaterButtonVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_navigationButtonsVisibility)){
                hideNavigationButtons(ta.getInt(R.styleable.RTIWebView_navigationButtonsVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_footerVisibility)){
                hideFooter(ta.getInt(R.styleable.RTIWebView_footerVisibility, 0)==1);
            }
            if (ta.hasValue(R.styleable.RTIWebView_footerVisibilityIfHistory)){
                // Inverted convention: 0 turns on "show footer only when there is history".
                // Missing or 1 leaves it off.
                showFooterOnlyIfHistory(ta.getInt(R.styleable.RTIWebView_footerVisibilityIfHistory, 1)==0);
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorToolbar)){
                setColorToolbar(ta.getColor(R.styleable.RTIWebView_colorToolbar, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorFooter)){
                setColorFooter(ta.getColor(R.styleable.RTIWebView_colorFooter, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorIcons)){
                setColorIcon(ta.getColor(R.styleable.RTIWebView_colorIcons, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorBackIcon)){
                setColorBack(ta.getColor(R.styleable.RTIWebView_colorBackIcon, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorProgressBar)){
                setProgressBarColor(ta.getColor(R.styleable.RTIWebView_colorProgressBar, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorTitle)){
                setColorTitle(ta.getColor(R.styleable.RTIWebView_colorTitle, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorSelectedReadLater)){
                setColorReadLaterSelected(ta.getColor(R.styleable.RTIWebView_colorSelectedReadLater, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_colorUnSelectedReadLater)){
                setColorReadLaterUnselected(ta.getColor(R.styleable.RTIWebView_colorUnSelectedReadLater, 0));
            }
            if (ta.hasValue(R.styleable.RTIWebView_toolbarOpacity)){
                // Opacity attributes are floats from 0 to 1. The 0.22f fallback is never used,
                // because hasValue has already been checked.
                setToolbarOpacity(ta.getFloat(R.styleable.RTIWebView_toolbarOpacity, 0.22f));
            }
            if (ta.hasValue(R.styleable.RTIWebView_footerOpacity)){
                setFooterOpacity(ta.getFloat(R.styleable.RTIWebView_footerOpacity, 0.22f));
            }
            if (ta.hasValue(R.styleable.RTIWebView_iconsOpacity)){
                setButtonsOpacity(ta.getFloat(R.styleable.RTIWebView_iconsOpacity, 0.22f));
            }


        } finally {
            // TypedArray must be recycled even if a setter throws, hence the finally block.
            ta.recycle();
        }
    }

    // -------------------------------- GESTIONE DELLA LAYOUT -------------------------------------------

    /**
     * INIT CUSTOM
     * generale
     * inizializzazione delle componenti grafiche
     */
    private void customInit () {
        registerNetworkAvailable();
        // Navigation and refresh start dimmed until the first onPageFinished decides whether they
        // can be used.
        right.setAlpha(50);
        left.setAlpha(50);
        refresh.setAlpha(50);

        progressbar.setVisibility(View.GONE);
        load.setVisibility(View.GONE);

        if (hideToolbar) {
            toolbar.setVisibility(View.GONE);
            ((CoordinatorLayout.LayoutParams) footerContainer.getLayoutParams()).setBehavior(new QuickReturnFooterBehavior());
            footerContainer.requestLayout();
        } else {
            if (!hideTitle && defaultTitle != null) {
                head.setVisibility(VISIBLE);
                head.setText(defaultTitle);
            }
        }

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings ().setJavaScriptEnabled (true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void  onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("Load", url);
                loading=true;
                progressbar.setVisibility(View.VISIBLE);//Mostro la progressBar
                progressbar.setProgress(0);
                refresh.setAlpha(buttonOpacity);//disattivo il tasto refresh

                //gestione della visualizzazione dell'header
                if (!(hideTitle || defaultTitle != null)){
                    load.setVisibility(View.VISIBLE);       //rendo visibile la label "Load..."
                    head.setVisibility(View.GONE);      //non faccio vedere il titolo
                }

                showHeader(); //rendo visibile l'header

                //gestisco la visualizzazione del footer
                //Check del footer
                if (!hideFooter || (showFooterOnlyIfHistory && hasHistory())){
                    showFooter(); //rendo visibile il footer
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressbar.setVisibility(View.GONE);   //nascondo la progressBar
                //----------------------------------------------------------------------------------
                if (isConnected) {
                    refresh.setAlpha(255); //attivazione del pulsante refresh

                    //gestione dello stato dei pulsanti Avanti/Indietro
                    if (mWebView.canGoForward())    //se ci sono pagine "andate e tornate" riattivo il pulsante
                        right.setAlpha(255);
                    else
                        right.setAlpha(buttonOpacity); //se non ci sono disattivo il pulsante

                    if (mWebView.canGoBack())   //se ci sono pagine "andate e tornate" riattivo il pulsante
                        left.setAlpha(255);
                    else
                        left.setAlpha(buttonOpacity); //se non ci sono disattivo il pulsante

                    //gestione della visualizzazione dell'header
                    if (!(hideTitle || defaultTitle != null)){
                        load.setVisibility(View.GONE);          //nascondo la scritta "load..."
                        head.setText(view.getTitle());                //inserisco il titolo della pagina corrente
                        head.setVisibility(View.VISIBLE);           //mostro il titolo
                    }


                    //gestisco la visualizzazione del footer
                    if (!hideFooter) {
                        //Mostro icone quando sopra la navbar quando c'è possibilità di navigazione
                        if(hasHistory()){
                            left.setVisibility(View.VISIBLE);                  //mostro i pulsanti di navigazione
                            right.setVisibility(View.VISIBLE);
                            footer.setVisibility(View.VISIBLE);
                        }
                    }

                    // currentUrl is updated only when no main-frame error was reported since the
                    // last load started. Retry and refresh then reload the last page that loaded,
                    // not the failing one.
                    if (webviewSuccess)
                        currentUrl = url;

                    //Controllo che la pagina sia stata caricata e non sia una pagina di errore
                    if (view.getTitle() != null && !view.getTitle().equals("")) {
                        if (firstLoad) {
                            firstLoad = false;
                        }

                        //check sul tracking e sul caricamento (se l'url viene caricata ma non va su)
                        if (webviewSuccess && screenTrackingEnabled && loading) {
                            Log.d("URL", currentUrl);

                            sendScreenToAnalytics();
                            indexContent();
                        }
                    }
                } else {
                    //gestisco, se non c'è connessione, la gestione dell'errore
                    mWebView.setVisibility(View.GONE);
                    load.setVisibility(View.GONE);
                    head.setVisibility(View.GONE);
                    retry.setVisibility(View.VISIBLE);
                }

                // Cleared after the tracking check, so contentRefresh can start a new load.
                loading=false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "errore(old) " + errorCode + ": " + description);

                mWebView.setVisibility(View.GONE);  //Nascondo la webview
                load.setVisibility(View.GONE);
                head.setVisibility(View.GONE);
                retry.setVisibility(View.VISIBLE);  //mostro la view d'errore

                Log.e(TAG,description);
                // Stays false until the next setUrl, navigate or refresh sets it back to true.
                // Until then onPageFinished neither saves the URL nor tracks it.
                webviewSuccess = false;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG, "errore " + error.getErrorCode() + ": " + error.getDescription());

                // Only main-frame failures replace the page with the error view. A failing
                // sub-resource such as an image or script leaves the page visible.
                if (request.isForMainFrame()) {
                    Log.d(TAG, "mainframe error");
                    mWebView.setVisibility(View.GONE);  //Nascondo la webview
                    load.setVisibility(View.GONE);
                    head.setVisibility(View.GONE);
                    errorMessage.setText(mContext.getString(R.string.error_message));
                    retry.setVisibility(View.VISIBLE);  //mostro la view d'errore

                    Log.e(TAG, error.toString());
                    webviewSuccess = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(mListener!=null){
                    mListener.onNewLink(url);
                    // Returning true keeps the WebView from loading the link itself. When a
                    // listener is set, every link followed from the page is handed to the host app
                    // instead.
                    return true;
                }else
                    return false;
            }

        });     //Fine WebViewClient

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //WebChromeClient per la progress bar e gli alert JS
        mWebView.setWebChromeClient(new RTIWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressbar.setProgress(progress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("LogTag", message);
                onAlertCreated(message);
                // confirm() releases the page's JS alert. Returning true stops the WebView from
                // showing its own dialog, so the alert acts only as a message to the app.
                result.confirm();
                return true;
            }
        });

        //configurazione del pulsante di chiusura in base allo stile scelto
        if(!hideToolbar) {
            switch (closeButtonStyle){
                case CLOSE_BUTTON_STYLE_NONE:
                    close.setVisibility(View.INVISIBLE);
                    back.setVisibility(View.INVISIBLE);
                    close.setVisibility(INVISIBLE);
                    back.setVisibility(INVISIBLE);
                    break;
                case CLOSE_BUTTON_STYLE_X:
                    back.setVisibility(View.INVISIBLE);
                    close.setVisibility(View.VISIBLE);
                    close.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            close();
                        }
                    });
                    break;
                case CLOSE_BUTTON_STYLE_BACK:
                    close.setVisibility(View.INVISIBLE);
                    back.setVisibility(View.VISIBLE);
                    back.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            close();
                        }
                    });
                    break;
                default:
                    close.setVisibility(View.INVISIBLE);
                    back.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        if(hideButtonShare) {
            share.setVisibility(GONE);
        }else {
            share.setVisibility(VISIBLE);
            share.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    shareContent();
                }
            });
        }


        if(hideButtonRefresh) {
            refresh.setVisibility(GONE);
        }else {
            refresh.setVisibility(VISIBLE);
            refresh.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentRefresh();
                }
            });
        }

        if(hideButtonReadLater) {
            readLater.setVisibility(GONE);
        }else {
            readLater.setVisibility(VISIBLE);
            readLater.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only toggles the flag and tells the listener. The icon changes
                    // only when the host calls setIconReadLater.
                    if (isLater) {
                        isLater = false;
                        if(readLaterListener!=null)
                            readLaterListener.onReadLater(isLater);
                    } else {
                        isLater = true;
                        if (readLaterListener != null)
                            readLaterListener.onReadLater(isLater);
                    }
                }
            });
        }

        if(hideNavigationButtons){
            left.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
        }

        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentGoBack();
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                contentGoForward();
            }
        });
        // Clicks on the footer background do nothing.
        footer.setOnClickListener(null);

        // The footer starts hidden when it is disabled or limited to history. onPageFinished shows
        // it once history exists.
        if(hideFooter||showFooterOnlyIfHistory)
            footer.setVisibility(GONE);

        ((Button)findViewById(R.id.reload)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Reload needs a connection. While offline, pressing it only logs.
                if (mWebView != null && isConnected) {
                    setUrl(currentUrl);
                    mWebView.setVisibility(View.VISIBLE);
                    retry.setVisibility(GONE);
                } else {
                    Log.e(TAG, "no connection");
                }
            }
        });

        initialized = true;

    }

    /**
     * INIT TGCOM
     * generale
     * inizializzazione delle componenti grafiche
     */
    private void tgcomInit () {
        Log.v(TAG, "Version " + VERSION);
        registerNetworkAvailable();

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading=true;

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isConnected) {
                    if (webviewSuccess)
                        currentUrl = url;

                    //Controllo che la pagina sia stata caricata e non sia una pagina di errore
                    if (view.getTitle() != null && !view.getTitle().equals("")) {
                        if (firstLoad) {
                            firstLoad = false;
                        }
                        //check sul tracking e sul caricamento (se l'url viene caricata ma non va su)
                        if (webviewSuccess && screenTrackingEnabled && loading) {
                            Log.d("URL", currentUrl);
                            sendScreenToAnalytics();
                            indexContent();
                        }
                    }
                } else {
                    mWebView.setVisibility(View.GONE);  //Nascondo la webview
                    retry.setVisibility(View.VISIBLE);  //mostro la view d'errore
                }

                loading=false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "errore(old) " + errorCode + ": " + description);

                mWebView.setVisibility(View.GONE);  //Nascondo la webview
                if(retry!=null) {
                    errorMessage.setText(mContext.getString(R.string.error_message));
                    retry.setVisibility(View.VISIBLE);  //mostro la view d'errore
                }
                webviewSuccess = false;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    mWebView.setVisibility(View.GONE);  //Nascondo la webview
                    if(retry!=null) {
                        errorMessage.setText(mContext.getString(R.string.error_message));
                        retry.setVisibility(View.VISIBLE);  //mostro la view d'errore
                    }
                    webviewSuccess = false;
                }
                Log.e(TAG,error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(mListener!=null){
                    mListener.onNewLink(url);
                    return true;
                }else
                    return false;
            }

        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //WebChromeClient per gli alert JS
        mWebView.setWebChromeClient(new RTIWebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("LogTag", message);
                onAlertCreated(message);
                result.confirm();
                return true;
            }
        });

        if (readLater != null) {
            readLater.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLater) {
                        isLater = false;
                        if(readLaterListener!=null)
                            readLaterListener.onReadLater(isLater);
                    } else {
                        isLater = true;
                        if (readLaterListener != null)
                            readLaterListener.onReadLater(isLater);
                    }
                    // bottomMenu exists only in the TGCOM layout, which is the only one that calls
                    // this.
                    bottomMenu.close(true);
                }
            });
        }

        if (float_share != null) {
            float_share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareContent();
                    bottomMenu.close(true);
                }
            });
        }

        ((Button)findViewById(R.id.reload)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (mWebView != null && isConnected) {
                    // TGCOM retries with navigate, which resets mListener to null because the
                    // rebuilt request has no listener.
                    navigate(currentUrl);
                    mWebView.setVisibility(View.VISIBLE);
                    retry.setVisibility(GONE);
                } else {
                    Log.e(TAG, "no connection");
                }
            }
        });

        initialized = true;
    }

    /**
     * Setta il tema di default
     * @param theme: THEME_CUSTOM / THEME_TGCOM
     */
    @Deprecated
    public void setTheme(int theme){
        // mInflater is created here and used only by the drawView methods. setTheme must therefore
        // run before any load. Calling it twice inflates the layout twice.
        mInflater = LayoutInflater.from(mContext);  //recupero activity chiamante
        if(theme==RTIWebView.THEME_TGCOM) {
            drawViewTgcom();
        } else {
            drawViewCustom();
        }
        this.theme=theme;
    }

    /**
     * Recupera le componenti della vista custom
     */
    private void drawViewCustom(){
        try {
            // addViewInLayout attaches the inflated tree without triggering a layout request while
            // the view is still being built.
            addViewInLayout(mInflater.inflate(R.layout.main, null), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            mFullScreenView = (FrameLayout) findViewById(R.id.wv_fullscreen_view);
            mWebView = (WebView) findViewById(R.id.webView);

            //TOOLBAR
            //--------
            load = (TextView) findViewById(R.id.toolbar_load);
            head = (TextView) findViewById(R.id.toolbar_title);
            back = (ImageView) findViewById(R.id.toolbar_back);
            close = (ImageView) findViewById(R.id.toolbar_close);

            //FOOTER
            //--------
            share = (ImageView) findViewById(R.id.footer_share);
            readLater = (ImageView) findViewById(R.id.footer_readLater);
            refresh = (ImageView) findViewById(R.id.footer_refresh);
            left = (ImageView) findViewById(R.id.footer_left);
            right = (ImageView) findViewById(R.id.footer_right);

            retry = (RelativeLayout) findViewById(R.id.loading_error);  //recupero la view di "error"
            errorMessage = (CustomTextView) findViewById(R.id.error_body);

            toolbar = (Toolbar) findViewById(R.id.toolbar);    //recupero la view della toolbar
            footer = (LinearLayout) findViewById(R.id.footer);  //recupero la view del footer
            footerContainer = (LinearLayout) findViewById(R.id.footer_container);  //recupero il contenitore del footer
            progressbar = (ProgressBar) findViewById(R.id.progressbar);    //recupero la progressBar
            mWebView.setOnKeyListener(new OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event ) {
                    if( keyCode == KeyEvent.KEYCODE_BACK) {    //se premo indietro
                        if(mWebView.canGoBack()) {             //se la webview ha una pagina su cui andare
                            // When the page has history, BACK is consumed here and only clears
                            // focus. The key does not reach the Activity while back history
                            // exists.
                            mWebView.clearFocus();             //tolgo il focus e consumo l'evento
                            return true;
                        }
                    }
                    return false;
                }
            });

        }  catch (InflateException ix) {
            Log.e(TAG,"InflateException message: "+ix.getMessage());
        }
    }

    /**
     * Recupera le componenti della vista tgcom
     */
    private void drawViewTgcom(){
        try {
            mInflater.inflate(R.layout.tgcom,this,true);

            mFullScreenView = (FrameLayout) findViewById(R.id.wv_fullscreen_view);
            mWebView = (WebView) findViewById(R.id.webView);

            retry = (RelativeLayout) findViewById(R.id.loading_error);  //recupero la view di "error"
            errorMessage = (CustomTextView) findViewById(R.id.error_body);  //recupero la view di "error"

            // The casts require mContext to be an Activity. With any other Context the TGCOM
            // layout throws ClassCastException, which the InflateException catch does not handle.
            ImageView iconBubble = new ImageView((Activity)mContext);
            iconBubble.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_horiz_white_24dp));

            // Size in pixels is the dp size times the display density factor. With a factor of 3,
            // 55 dp gives 165 px and 45 dp gives 135 px.
            int mdodpi = MENU_DIM * Utils.getDisplayDensity((Activity)mContext);
            FrameLayout.LayoutParams lpMenu = new FrameLayout.LayoutParams(mdodpi, mdodpi);
            lpMenu.setMargins(0, 0, Utils.getDisplayDensity((Activity)mContext)*20, Utils.getDisplayDensity((Activity)mContext)*20);
            FloatingActionButton centralIcon = new FloatingActionButton.Builder((Activity)mContext).setTheme(0).setBackgroundDrawable(R.drawable.layer).build();
            centralIcon.setLayoutParams(lpMenu);
            centralIcon.setPosition(4, lpMenu);

            int adodpi = ACTION_DIM * Utils.getDisplayDensity((Activity)mContext);
            FrameLayout.LayoutParams lpAction = new FrameLayout.LayoutParams(adodpi, adodpi);
            readLater = new ImageView(mContext);
            float_share = new ImageView(mContext);
            readLater.setLayoutParams(lpAction);
            float_share.setLayoutParams(lpAction);
            float_share.setImageDrawable(getResources().getDrawable(R.drawable.ic_condividi_attiva));

            // Sub-actions open on an arc from -135 to -180 degrees. Share is added first, then
            // read-later.
            bottomMenu = new FloatingActionMenu.Builder((Activity)mContext).setStartAngle(-135).setEndAngle(-180).addSubActionView(float_share).addSubActionView(readLater).attachTo(centralIcon).build();

        }  catch (InflateException ix) {
            Log.e(TAG,"InflateException message: "+ix.getMessage());
        }
    }

    // -------------------------------- METODI ----------------------------------------

    /**
     * Effettua il caricamento del contenuto cliccato da parte dell'utente
     *
     * @param url    url dell'articolo da caricare
     */
    @Deprecated
    public void setUrl(String url){
        // Views are wired lazily on the first load. The theme must already be set (through the XML
        // attribute or setTheme); otherwise mWebView is null and nothing is loaded. Here only
        // THEME_CUSTOM and THEME_TGCOM initialise; the default -1 does not.
        if(!initialized) {
            if(theme==THEME_CUSTOM)
                customInit();
            else if(theme==THEME_TGCOM)
                tgcomInit();
        }
        if (mWebView == null) {
            Log.e(TAG, "Initialize the WebView with your theme");
        } else {
            if(url!=null && !url.isEmpty()) {
                currentUrl = url;
                mWebView.loadUrl(currentUrl);
                webviewSuccess = true;
            }else{
                Log.e(TAG, "url missing");
            }
        }

    }
    /**
     * Effettua il caricamento del contenuto cliccato da parte dell'utente
     *
     * @param url    url dell'articolo da caricare
     * @param listener listener sui link aperti nella pagina
     */
    @Deprecated
    public void setUrl(String url, UrlLoadingListener listener){
        setUrl(url);
        mListener=listener;
    }

    /**
     * Effettua il caricamento del contenuto cliccato da parte dell'utente
     *
     * @param url    url dell'articolo da caricare
     */
    @Deprecated
    public void navigate(String url){
        navigate(RTIRequest.url(url).method(MethodRequest.GET));
    }

    /**
     * Effettua il caricamento del contenuto cliccato da parte dell'utente
     *
     * @param url    url dell'articolo da caricare
     * @param listener listener sui link aperti nella pagina
     */
    @Deprecated
    public void navigate(String url, UrlLoadingListener listener){
        navigate(RTIRequest.url(url).method(MethodRequest.GET));
        mListener=listener;
    }

    /**
     * Effettua il caricamento del contenuto cliccato da parte dell'utente
     *
     * @param request oggetto contente tutti i parametri utili alla navigazione
     */
    public void navigate(RTIRequest request){

        if (request==null || TextUtils.isEmpty(request.getUrl())) {
            Log.e(TAG, "Navigation aborted for empty url");
            return;
        }
        // The listener is replaced on every navigate call. A request without a listener therefore
        // turns link interception off.
        mListener=request.getListener();

        if(!initialized && mWebView != null) {
            // Unlike setUrl, every drawn theme other than THEME_TGCOM goes through customInit.
            // Without a drawn layout nothing is initialised and the error below is logged.
            if(theme!=THEME_TGCOM)
                customInit();
            else
                tgcomInit();
        }

        if (mWebView == null) {
            Log.e(TAG, "Theme isn't setted with XML attributes");
            return;
        }

        // NONE is handled like GET. Any other method loads nothing and leaves currentUrl
        // unchanged.
        if(request.getMethod()==MethodRequest.GET || request.getMethod()==MethodRequest.NONE){
            // currentUrl includes the query string even for POST. A retry through
            // navigate(currentUrl) re-sends the parameters as a GET in the URL.
            currentUrl = request.getUrl()+request.getParamsString();
            mWebView.loadUrl(request.getUrl()+request.getParamsString());
            webviewSuccess = true;
        }else if(request.getMethod()==MethodRequest.POST){
            currentUrl = request.getUrl()+ request.getParamsString();
            // For POST, the parameters travel in the body as bytes and the URL is loaded without
            // the query string.
            mWebView.postUrl(request.getUrl(),request.getParamsByte());
            webviewSuccess = true;
        }
    }

    private void registerNetworkAvailable(){
        // Registration happens at most once. onResume after init does nothing until onPause or
        // close has unregistered.
        if(mReceiver==null) {
            mReceiver = new NetworkAvailable();
            mReceiver.addRemoteListener(this);
            mContext.registerReceiver(this.mReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    private void unregisterNetworkAvailable(){
        // The null check and reset make repeated calls, from onPause and then close, unregister
        // only once.
        if(mReceiver!=null) {
            mReceiver.removeNetworkListener(this);
            mContext.unregisterReceiver(this.mReceiver);
            mReceiver=null;
        }
    }

    @Override
    public void networkOff() {
        Log.e(TAG, "connection off");
        isConnected = false;
        mWebView.setVisibility(View.GONE);  //Nascondo la webview
        if (head != null)
            head.setVisibility(View.GONE);
        if (refresh != null)
            refresh.setVisibility(View.GONE);
        if (share != null)
            share.setVisibility(View.GONE);
        if (left != null && right != null){
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        }
        errorMessage.setText(mContext.getString(R.string.error_network));
        retry.setVisibility(View.VISIBLE);  //mostro la view d'errore
    }

    @Override
    public void networkOn() {
        isConnected = true;
        //controllo che la webview sia stata precedentemente inizializzata
        if (mWebView != null && currentUrl!=null) {
            if (mWebView.getVisibility() != View.VISIBLE) {
                mWebView.setVisibility(View.VISIBLE);
                if (head != null)
                    head.setVisibility(View.VISIBLE);
                // retry is not null-checked here; both layouts define it.
                retry.setVisibility(GONE);
                // Goes through setUrl, so the listener set through navigate stays in place and
                // webviewSuccess is reset.
                setUrl(currentUrl); //carico la pagina temporaneamente salvata
                if (refresh != null && !hideButtonRefresh)
                    refresh.setVisibility(View.VISIBLE);
                if (share != null && !hideButtonShare)
                    share.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Setta il listener chiamato alla chiusura della webview
     *
     * @param listener listener sulla chiusura
     */
    public void setmRTIWebviewListener(RTIWebviewListener listener){
        mRTIWebviewListener = listener;
    }

    /**
     * Chiude la webview: ferma l'indicizzazione, distrugge la webview e avvisa il listener
     */
    public void close(){
        // Teardown order: stop indexing, stop listening for connectivity, destroy the WebView,
        // then tell the host. After destroy the WebView must not be used again.
        appIndex.onStopActivity();

        unregisterNetworkAvailable();

        if(mWebView!=null)
            mWebView.destroy();

        if(mRTIWebviewListener!=null) {
            mRTIWebviewListener.onBack();
        }
    }

    /**
     * Change read later icon
     * @Param boolean: leggi più tardi articolo
     */
    public void setIconReadLater (boolean isLater){
        if (readLater == null){
            Log.e(TAG,"readLater not set");
        }else{
            this.isLater = isLater;
            // TGCOM swaps drawables. The custom theme tints the same icon with the configured
            // colours. With any other theme only the flag changes.
            if(theme==THEME_TGCOM) {
                if (isLater)
                    readLater.setImageDrawable(getResources().getDrawable(R.drawable.ic_leggi_dopo_accesa));
                else
                    readLater.setImageDrawable(getResources().getDrawable(R.drawable.ic_leggi_dopo_attiva));
            }else if(theme==THEME_CUSTOM){
                if (isLater)
                    readLater.setColorFilter(readLaterSelectedColor);
                else
                    readLater.setColorFilter(readLaterUnSelectedColor);
            }
        }
    }

    /**
     *
     * @return "true" se sono presenti pagine andate e tornate
     */
    private boolean hasHistory() {
        // History means pages reachable either back or forward. With no WebView there is none.
        return (mWebView!=null && (mWebView.canGoBack()||mWebView.canGoForward()));
    }

    /**
     * Pulsante refresh: ricarico il contenuto
     */
    private void contentRefresh(){
        // Ignored while a load is running, so quick repeated taps do not stack reloads. loading is
        // cleared in onPageFinished.
        if((currentUrl!= null) && !loading) {    //se ci sono contenuti da ricaricare in dipendenza della webview
            loading = true;
            WebViewAnalytics.contentRefresh(mWebView.getTitle());
            mWebView.loadUrl(currentUrl);
            webviewSuccess = true;
        }
    }

    /**
     * Pulsante back agisce sulla webview
     */
    private void contentGoBack(){
        if(mWebView.canGoBack()) {    //se è possibile tornare indietro
            WebViewAnalytics.contentGoBack(mWebView.getTitle());
            mWebView.goBack();
        }
    }
    
    /**
     * Pulsante forward agisce sulla webview
     */
    private void contentGoForward(){
        if(mWebView.canGoForward()) {    //se è possibile andare avanti
            WebViewAnalytics.contentGoForward(mWebView.getTitle());
            mWebView.goForward();
        }
    }

    // ------------------------------ METODI GA/FB ------------------------------------------------

    /**
     * Permette di disabilitare o abilitare il tracking automatico delle screenView
     * @param screenTrackingEnabled: booleano enable/not enable
     */
    public void setScreenTrackingEnabled (boolean screenTrackingEnabled){
        this.screenTrackingEnabled = screenTrackingEnabled;
    }

    /**
     * Ad ogni accesso a un'articolo, questo metodo setta i parametri per l'invio di Screen per FA/FB
     *
     * @param screenPropertiesDefault:  dettagli dell'articolo
     */
    public void setScreenProperties (Map<String,String> screenPropertiesDefault){
        this.screenPropertiesDefault=screenPropertiesDefault;
        // This overload also clears keywords from the previous article, so stale keywords are not
        // sent.
        this.mKeywords= null;
    }

    /**
     * Ad ogni accesso a un'articolo, questo metodo setta i parametri per l'invio di Screen per FA/FB
     *
     * @param screenPropertiesDefault: dettagli dell'articolo
     * @param keywords:         stringa contenente le parole chiave per l'articolo
     */
    public void setScreenProperties (Map<String,String> screenPropertiesDefault, String keywords){
        this.screenPropertiesDefault=screenPropertiesDefault;
        this.mKeywords=keywords;
    }

    /**
     * Gestisce i messaggi inviati dalla pagina tramite alert (share, og:url, canonical)
     *
     * @param message message dell'alert
     */
    private void onAlertCreated(String message) {
        Log.d(TAG,message);
        // Alerts are the page-to-app channel. The "share:", "ogurl:" and "canonicalurl:" prefixes
        // are produced only by the scripts this class injects. Any other alert text is logged and
        // ignored.
        if(message.startsWith("share:")) {
            if (shareListener!=null) {
                // Removing the prefix leaves the og:image URL. It is an empty string when the page
                // has no og:image.
                String imageUrl = message.replace("share:", "");

                getUrlFromPage(new UrlCallback() {
                    @Override
                    public void onUrlFound(String url) {
                        shareListener.onShareContent(url, mWebView.getTitle(),imageUrl);
                    }
                });
            }
        }else if(message.startsWith("ogurl:")) {
            // An empty value means the page has no og:url meta tag. In that case the canonical
            // link is tried next instead of calling back.
            String url = message.replace("ogurl:", "");

            if(!url.isEmpty()) {
                if (currentUrlCallback != null) {
                    currentUrlCallback.onUrlFound(url);
                }
            }else{
                // Pre-KitKat fallback when og:url is empty: a second alert round-trip asks the
                // page for its canonical link. The script always prefixes "canonicalurl:", so the
                // reply lands in the branch below even when the page has no canonical link.
                mWebView.loadUrl("javascript:alert((function() { var canonical = document.querySelector('link[rel=canonical]');return 'canonicalurl:'+((canonical != undefined) ? canonical.getAttribute('href') : '' );})())");
            }

        }else if(message.startsWith("canonicalurl:")) {
            String url = message.replace("canonicalurl:", "");

            if(currentUrlCallback!=null){
                // Last fallback in the chain og:url, then canonical, then the URL of the last
                // load.
                currentUrlCallback.onUrlFound(url.isEmpty()?currentUrl:url);
            }
        }
    }

    /**
     * Recupera l'url della pagina: og:url, poi canonical, infine l'url corrente
     */
    private void getUrlFromPage(final UrlCallback callback){
        // evaluateJavascript exists only from KitKat on. Older devices use the alert round-trip
        // handled by onAlertCreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("(function() { var url=document.querySelector(\"meta[property='og:url']\");return ((url != undefined)? url.content : ''); })();", new ValueCallback<String>() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onReceiveValue(String url) {
                    // evaluateJavascript returns the result JSON-encoded, so a string arrives
                    // wrapped in quotes. Removing the quotes turns a missing tag ('') into an
                    // empty string.
                    url = url.replace("\"", "");
                    if(!url.isEmpty()) {
                        callback.onUrlFound(url);
                    }else{
                        mWebView.evaluateJavascript("(function() { var canonical = document.querySelector('link[rel=canonical]'); return ((canonical != undefined) ? canonical.getAttribute('href') : '' );})()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String cUrl) {
                                cUrl = cUrl.replace("\"", "");
                                // Same fallback chain as the alert path: if both og:url and
                                // canonical are empty, the URL of the last load is used.
                                callback.onUrlFound(cUrl.isEmpty() ? currentUrl : cUrl);
                            }
                        });
                    }
                }
            });
        } else {
            // The callback is kept in a field because the result comes back asynchronously through
            // onJsAlert, not as a return value. Only one lookup can be pending at a time: a later
            // call replaces the earlier callback.
            currentUrlCallback = callback;
            // Pre-KitKat path. There is no evaluateJavascript, so the page returns the og:url
            // through a JS alert tagged "ogurl:". onJsAlert catches it and sends it to
            // onAlertCreated, which then calls currentUrlCallback.
            mWebView.loadUrl("javascript:alert((function() { var url = document.querySelector(\"meta[property='og:url']\"); return 'ogurl:'+((url != undefined)? url.content : ''); })())");
        }
    }

    /**
     * Receives the URL resolved by getUrlFromPage, or by the alert chain on pre-KitKat devices.
     */
    private interface UrlCallback{
        void onUrlFound(String url);
    }

    /**
     * Setta i parametri e l'url corrente nell'Index di Firebase,
     * la quale verrà aggiornata con l'url otetnuta dal metodo 'getUrlFromPage'
     */
    private void indexContent(){
        getUrlFromPage(new UrlCallback() {
            @Override
            public void onUrlFound(String url) {
                // The Firebase index entry uses the resolved page URL, not necessarily the loaded
                // one.
                appIndex.onStartActivity(url, mWebView.getTitle());
            }
        });
    }

    /**
     * Invia la screen tramite 'sendScreen', poi crea l'oggetto "Bundle" con i parametri
     * precedentemente settati e lo invia a FB.
     * Per l'url viene chiamato il metodo 'getUrlFromPage' per recuperare l'url corretta
     */
    private void sendScreenToAnalytics(){

        getUrlFromPage(new UrlCallback() {
            @Override
            public void onUrlFound(String url) {
                final String title = mWebView.getTitle();
                sendScreen(title,url);

                // The screen is sent through WebViewAnalytics before this check. Only the Facebook
                // event is limited to tracked domains.
                if(!WebViewAnalytics.isTrackDomains(url)){
                    Log.w(TAG,"This url is not in witheList. Send screen FB aborted");
                    return;
                }

                if(TextUtils.isEmpty(url)||TextUtils.isEmpty(title)) {
                    Log.e(TAG, "url or title are missing");
                }else {
                    //proprietà vuote se setScreenProperties non è stato chiamato
                    Map<String,String> properties = screenPropertiesDefault != null ? screenPropertiesDefault : new HashMap<String,String>();
                    Bundle bundle = new Bundle();

                    //LOG SCREEN
                    if(!TextUtils.isEmpty(properties.get("tipologia")))
                        bundle.putString(CONTENT_TYPE,properties.get("tipologia"));
                    else
                        bundle.putString(CONTENT_TYPE,properties.get("webview"));
                    if(!TextUtils.isEmpty(properties.get("sezione")))
                        bundle.putString(SECTION,properties.get("sezione").toLowerCase());

                    if(!TextUtils.isEmpty(title))
                        bundle.putString(TITLE,title);

                    if(!TextUtils.isEmpty(mKeywords))
                        bundle.putString(KEYWORDS,mKeywords.toLowerCase());

                    if(!TextUtils.isEmpty(url))
                        bundle.putString(URL,url.toLowerCase());

                    if(!TextUtils.isEmpty(properties.get("contentId")))
                        bundle.putString(CONTENTID,properties.get("contentId"));

                    // The Facebook event is sent only when that SDK is initialised; otherwise it
                    // is dropped with a warning.
                    if(RTISdkFacebook.isInitialized()) {
                        RTISdkFacebook.logEvent(EVENT_NAME_VIEWED_CONTENT, 1, bundle);

                        Log.d(TAG, String.format("Facebook Analytics (event name: %s):" + "\n" +
                                        CONTENT_TYPE + ":   %s " + "\n" +
                                        SECTION + ":       %s " + "\n" +
                                        TITLE + ":         %s " + "\n" +
                                        KEYWORDS + ":      %s " + "\n" +
                                        URL + ":           %s " + "\n" +
                                        CONTENTID + ":     %s "
                                , EVENT_NAME_VIEWED_CONTENT, bundle.getString(CONTENT_TYPE), bundle.getString(SECTION), bundle.getString(TITLE), bundle.getString(KEYWORDS), bundle.getString(URL), bundle.getString(CONTENTID)));
                    }else{
                        Log.w(TAG,"RTIFacebookSdk not initialized");
                    }
                }
            }
        });
    }

    private void sendScreen(String title, String url){
        Log.d(TAG,"title: "+title+" url: "+url);
        WebViewAnalytics.sendScreen(title,url,screenPropertiesDefault);
    }

    // ------------------------------ METODI PER CONDIVISIONE ------------------------------------------------

    /**
     * Setta il listener sulla condivisione
     *
     * @param shareListener listener che avvisa l'App del contenuto da condividere
     *                      (url, titolo e immagine della pagina)
     */
    public void setShareButtonListener (ShareButtonListener shareListener){
        this.shareListener = shareListener;
    }

    /**
     * Metodo chiamato alla pressione del pulsante di condivisione del contenuto. Traccia l'evento
     * di condivisione, poi mostra il riquadro con i canali social disponibili sul device oppure,
     * se presente, delega la condivisione al listener.
     */
    private void shareContent() {
        WebViewAnalytics.shareContent(mWebView.getTitle());
        // Without a listener, the built-in chooser dialog is shown. With a listener, the page URL
        // and og:image are collected and handed to the host.
        if(shareListener==null) {
            openShareDialog();
        }else{
            shareWithOgImage();
        }
    }

    private void shareWithOgImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mWebView.evaluateJavascript("(function() { var image=document.querySelector(\"meta[property='og:image']\");return ((image != undefined)? image.content : ''); })();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // Removes the JSON quotes; an empty string means there is no og:image.
                    final String imageUrl = value.replace("\"","");

                    getUrlFromPage(new UrlCallback() {
                        @Override
                        public void onUrlFound(String url) {
                            shareListener.onShareContent(url,mWebView.getTitle(),imageUrl);
                        }
                    });
                }
            });
        } else {
            // Pre-KitKat share path. The og:image comes back as a "share:"-prefixed alert.
            // onAlertCreated handles it and then asks for the page URL before notifying
            // shareListener.
            mWebView.loadUrl("javascript:alert((function() { var image = document.querySelector(\"meta[property='og:image']\"); return 'share:'+((image != undefined)? image.content : ''); })())");
        }
    }

    /**
     * Costruisce la serie di riquadri contenenti i canali utilizzabili per la condivisione. Qualora
     * la lista sia vuota, solo un testo informativo verrà mostrato. Recupera la grandezza del device
     * e setta alla modal un 85% della grandezza dello schermo attuale. Per ogni canale social utilizzabile
     * viene usata l'icona fornita dall'app corrispondente.
     * Alla selezione su un canale social chiama "shareOnSocial", che termina il dialog
     */
    public void openShareDialog(){
        // At most one share dialog exists. The field is cleared on cancel or after a channel is
        // chosen, so another can be opened.
        if(mDialogSocial!=null)
            return;

        mDialogSocial = new Dialog(mContext, R.style.cust_dialog);
        mDialogSocial.setTitle(R.string.share_title);

        //Define position on screen
        final Window window = mDialogSocial.getWindow();
        // These bounds are overwritten when the dialog is laid out; the real size comes from the
        // layout params below.
        window.getDecorView().setTop(100);
        window.getDecorView().setLeft(50);
        window.getDecorView().setRight(50);
        window.getDecorView().setBottom(100);

        //Recover screen size
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;

        //Remove title separator line
        final int res = mDialogSocial.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = mDialogSocial.findViewById(res);
        if (titleDivider != null)
            titleDivider.setBackgroundColor(Color.TRANSPARENT);

        //Define dialog size in dependence to screen
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 85% of the screen in each direction; for example 1080×1920 px gives
        // 918×1632.
        lp.width = (int)(screenWidth * 0.85d);
        lp.height = (int)(screenHeight * 0.85d);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F0FFFFFF")));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        PackageManager pm = mContext.getPackageManager();
        // Every activity that accepts ACTION_SEND text/plain is a candidate channel.
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

        Map<String,String> addedSocial = new HashMap<>();
        final List<SocialItem> listSocial = new ArrayList<>();
        if(!activityList.isEmpty()) {
            for (ResolveInfo app : activityList) {
                if(app != null && app.activityInfo != null) {
                    String label = app.activityInfo.applicationInfo.loadLabel(pm).toString();
                    Resources resources;
                    try {
                        resources = pm.getResourcesForApplication(app.activityInfo.applicationInfo);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        resources = null;
                    }

                    // The activity's own label, when it has one, replaces the app label. A failed
                    // lookup keeps the app label.
                    if (resources != null && app.activityInfo.labelRes != 0)
                        try {
                            label = resources.getString(app.activityInfo.labelRes);
                        } catch (Exception ex) {
                        }

                    // Channels are de-duplicated by label, so an app with several share activities
                    // under the same name appears once.
                    if (label != null && !label.isEmpty() && !addedSocial.containsKey(label)) {
                        Drawable icon = app.loadIcon(pm);
                        listSocial.add(new SocialItem(icon, label, app.activityInfo.packageName));
                        addedSocial.put(label, label);
                    }
                }

            }

            final SocialListViewAdapter adapter = new SocialListViewAdapter(mContext, R.layout.item_gridview_social, listSocial);
            final ListView list = new ListView(mContext);
            list.setDivider(null);
            mDialogSocial.setContentView(list);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Items are read from listSocial by position, which matches the order given to
                    // the adapter.
                    SocialItem item = listSocial.get(position);
                    if (item != null)
                        shareOnSocial(item.getTitle(), item.getPackageName());
                }
            });
        }else{
            final TextView info = new TextView(mContext);
            info.setText("No social installed!");
            mDialogSocial.setContentView(info);
        }

        mDialogSocial.setCancelable(true);

        //Set callback for close dialog
        mDialogSocial.setOnCancelListener(new Dialog.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDialogSocial = null;
            }
        });

        //Build the dialog before showing it on API 21+
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
            mDialogSocial.create();

        mDialogSocial.show();
    }

    /**
     * Viene costruito un intent dal package name selezionato e viene fatto partire.
     * Se la dialog di selezione è ancora visibile viene terminata.
     */
    private void shareOnSocial(String title, final String packageName) {
        // A missing package name or WebView skips the share. The dialog is still closed and the
        // field reset below.
        if(packageName!=null && !packageName.equalsIgnoreCase("") && mWebView!=null) {
            WebViewAnalytics.shareOnSocial(title);
            getUrlFromPage(new UrlCallback() {
                @Override
                public void onUrlFound(String url) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The shared text is the page title, three spaces, then the URL from the
                    // og:url, canonical or current fallback.
                    intent.putExtra(Intent.EXTRA_TEXT, mWebView.getTitle()+"   "+url);
                    intent.setType("text/plain");
                    intent.setPackage(packageName);
                    // setPackage sends the intent straight to the chosen app, without the system
                    // chooser.
                    mContext.startActivity(intent);
                }
            });
        }

        if(mDialogSocial!=null && mDialogSocial.isShowing())
            mDialogSocial.dismiss();

        mDialogSocial = null;
    }

    // ------------------------------ METODO PER leggi dopo ------------------------------------------------

    /**
     * Setta il listener sull'archiviazione temporanea dell'articolo
     */
    public void setReadLaterButtonListener (ReadLaterButtonListener readLaterListener){
        this.readLaterListener = readLaterListener;
    }


    /**
     * Both lifecycle methods need a drawn theme, because mWebView is not null-checked.
     * Unregistering while paused stops connectivity callbacks from touching views.
     */
    public void onPause(){
        mWebView.onPause();
        unregisterNetworkAvailable();
    }

    public void onResume(){
        mWebView.onResume();
        // Registers again only if onPause or close removed the receiver.
        registerNetworkAvailable();
    }

    /**
     * Riporta in vista il footer con un'animazione
     */
    private void showFooter(){
        final View view = footerContainer;
        // Cancels any hidden offset, for example one set by the quick-return behaviour, by sliding
        // back to 0 over 200 ms.
        ViewPropertyAnimator animator = view.animate().translationY(0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces the final position in case the animation ended early.
                ViewCompat.setTranslationY(view, 0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Riporta in vista la toolbar con un'animazione
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showHeader(){
        final View view = toolbar;
        ViewPropertyAnimator animator = view.animate().translationY(0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewCompat.setTranslationY(view, 0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
    }

    // ---------------------------------------- CLASS CLIENT ----------------------------------------------

    class RTIWebChromeClient extends WebChromeClient{
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The WebView supplies this view for HTML5 fullscreen video. It is shown in the
            // dedicated container in front of the page until onHideCustomView.
            mCustomViewCallback = callback;
            mFullScreenView.addView(view);
            // Kept so closeFullscreen can remove exactly this view.
            mCustomView = view;
            mFullScreenView.setVisibility(VISIBLE);
            mFullScreenView.bringToFront();
            isFullScreen=true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cmsg){
            String consoleMessage = TextUtils.isEmpty(cmsg.message()) ? "Errore non riconosciuto" : cmsg.message();
            Log.i(TAG,"Message from WebView: \n" + consoleMessage);

            return super.onConsoleMessage(cmsg);
        }

        @Override
        public void onHideCustomView() {
            closeFullscreen();
        }
    }

    private void closeFullscreen(){
        // Nothing to close if fullscreen was never entered or was already closed.
        if(mCustomView == null)
            return;

        if (isFullScreen) {
            mCustomView.setVisibility(View.GONE); //fullscreen view off
            mFullScreenView.removeView(mCustomView);  //remove fullscreen view
            mCustomView = null; //set null the fullscreen view
            mFullScreenView.setVisibility(View.GONE); //fullscreen container off
            // The WebView must be told that the custom view is gone, after it is removed, so
            // playback can return inline.
            mCustomViewCallback.onCustomViewHidden(); //call callback
            isFullScreen = false; //notify webview is closed
        }
    }

    // ------------------------------------ METODI DI IMPOSTAZIONE --------------------------

    /**
     * Setta il titolo di default
     *
     * @param defaultTitle titolo di default
     */
    public void setDefaultTitle(String defaultTitle){
        this.defaultTitle=defaultTitle;
    }

    /**
     * Setta il UserAgent della WebView, appendendolo in coda a quello corrente.
     *
     * @param userAgent userAgent da settare
     *
     */
    public void setUserAgent(String userAgent){
        if(mWebView==null)
            Log.e(TAG,"The WebView is not initialized");
        else{
            if(TextUtils.isEmpty(userAgent))
                Log.w(TAG,"UserAgent is default");
            else{
                String webSettings = mWebView.getSettings().getUserAgentString();
                // The suffix is appended to the current user agent. Each call appends again, and
                // it only works after a theme has created the WebView.
                mWebView.getSettings().setUserAgentString(webSettings+" RTIWebview - "+userAgent);

                Log.d(TAG,mWebView.getSettings().getUserAgentString());
            }
        }
    }

    /**
     * Setta lo stile del pulsante di chiusura [default: CLOSE_BUTTON_STYLE_NONE]
     *
     * @param closeButtonStyle: stile della pulsante [CLOSE_BUTTON_STYLE_NONE/CLOSE_BUTTON_STYLE_X/CLOSE_BUTTON_STYLE_BACK]
     */
    public void setCloseButtonStyle(int closeButtonStyle){
        this.closeButtonStyle=closeButtonStyle;
    }

    /**
     * Setta l'opacità dei pulsanti inferiori opzionali [default: 50] (solo tema default)
     * va da 0 a 255
     *
     * @param alpha: opacità del pulsante
     */
    @Deprecated
    public void setButtonsOpacity(int alpha){
        // Values outside 0 to 255 are ignored without logging.
        if(alpha>=0 && alpha<=255) {
            buttonOpacity = alpha;
        }
    }

    /**
     * Setta l'opacità dei pulsanti inferiori opzionali (solo tema default)
     * va da 0 a 1.0f
     *
     * @param alpha: opacità del pulsante
     */
    private void setButtonsOpacity(float alpha){
        if(alpha>=0f && alpha<=1f) {
            // 1.0 is mapped to 255 directly because floor(256×1.0) = 256 would leave the range.
            // For example 0.5 gives 128 and 0.22 gives 56.
            if (alpha == 1f)
                buttonOpacity = 255;
            else
                buttonOpacity = (int)Math.floor(256*alpha);
        }else{
            Log.e(TAG,"buttonsOpacity recived a wrong value.");
        }
    }

    /**
     * Setta l'opacità della toolbar (solo tema default)
     * va da 0 a 1.0f
     *
     * @param alpha: opacità della toolbar
     */
    private void setToolbarOpacity(float alpha){
        if(toolbar!=null)
            toolbar.setAlpha(alpha);
    }

    /**
     * Setta l'opacità del footer (solo tema default)
     * va da 0 a 1.0f
     *
     * @param alpha: opacità del footer
     */
    private void setFooterOpacity(float alpha){
        if(footer!=null)
            footer.setAlpha(alpha);
    }

    /**
     * Oscura il titolo di default al caricamento del contenuto [default: false]
     *
     * @param hideTitle: booleano hide/not hide
     */
    public void hideTitle(boolean hideTitle){
        this.hideTitle=hideTitle;
    }

    /**
     * Nasconde la toolbar (include nascondi Titolo) [default: false] (solo tema default)
     *
     * @param hideToolbar: booleano hide/not hide
     */
    public void hideToolbar(boolean hideToolbar){
        this.hideToolbar=hideToolbar;
    }

    /**
     * Nasconde il pulsante refresh [default: false]
     *
     * @param hideButtonRefresh: booleano hide/not hide
     */
    public void hideRefreshButton (boolean hideButtonRefresh){
        this.hideButtonRefresh=hideButtonRefresh;
    }

    /**
     * Nasconde il pulsante share [default: false]
     *
     * @param hideButtonShare: booleano hide/not hide
     */
    public void hideShareButton (boolean hideButtonShare){
        this.hideButtonShare=hideButtonShare;
    }

    /**
     * Nasconde il pulsante "Leggi più tardi" [default: false]
     *
     * @param hideButtonReadLater: booleano hide/not hide
     */
    public void hideReadLaterButton (boolean hideButtonReadLater){
        this.hideButtonReadLater=hideButtonReadLater;
    }

    /**
     * Nasconde i pulsanti avanti e indietro [default: false] (solo tema default)
     *
     * @param hideNavigationButtons: booleano hide/not hide
     */
    public void hideNavigationButtons(boolean hideNavigationButtons){
        this.hideNavigationButtons=hideNavigationButtons;
    }

    /**
     * Nasconde il footer [default: false]
     *
     * @param hideFooter: booleano hide/not hide
     */
    public void hideFooter(boolean hideFooter){
        this.hideFooter=hideFooter;
    }

    /**
     * Mostra il footer solo se esiste storico [default: false] (solo tema default)
     *
     * @param showFooterOnlyIfHistory: booleano show/not show
     */
    public void showFooterOnlyIfHistory(boolean showFooterOnlyIfHistory){
        this.showFooterOnlyIfHistory=showFooterOnlyIfHistory;
    }

    /**
     * Setta colore icone "custom" (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorIcon(String color){
        // Color.parseColor throws IllegalArgumentException on a badly formed string. The same
        // applies to every String colour setter.
        setColorIcon(Color.parseColor(color));
    }
    /**
     * Setta colore icone "custom" (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorIcon(int color){
        if(back!=null)
            back.setColorFilter(color);
        if(close!=null)
            close.setColorFilter(color);
        if(share!=null)
            share.setColorFilter(color);
        if(refresh!=null)
            refresh.setColorFilter(color);
        if(left!=null)
            left.setColorFilter(color);
        if(right!=null)
            right.setColorFilter(color);
        if(readLater!=null)
            readLater.setColorFilter(color);
    }

    /**
     * Setta colore Toolbar (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorToolbar(String color) {
        setColorToolbar(Color.parseColor(color));
    }

    /**
     * Setta colore Toolbar (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorToolbar(int color) {
        if (toolbar != null)
            toolbar.setBackgroundColor(color);
    }

    /**
     * Setta colore Toolbar (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     * @param alpha: opacità della toolbar
     */
    @Deprecated
    public void setColorToolbar(String color,float alpha){
        if(toolbar!=null) {
            toolbar.setBackgroundColor(Color.parseColor(color));
            toolbar.setAlpha(alpha);
        }
    }

    /**
     * Setta colore Footer (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorFooter(String color){
        if(footer!=null)
            footer.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Setta colore Footer (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorFooter(int color){
        if(footer!=null)
            footer.setBackgroundColor(color);
    }

    /**
     * Setta colore Footer (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     * @param alpha: opacità del footer
     */
    @Deprecated
    public void setColorFooter(String color,float alpha){
        if(footer!=null) {
            footer.setBackgroundColor(Color.parseColor(color));
            footer.setAlpha(alpha);
        }
    }

    /**
     * Setta colore freccia back Toolbar (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorBack(String color){
        setColorBack(Color.parseColor(color));
    }

    /**
     * Setta colore freccia back Toolbar (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorBack(int color){
        if(back!=null)
            back.setColorFilter(color);
    }

    /**
     * Setta colore Barra di progresso (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setProgressBarColor(String color){
        setProgressBarColor(Color.parseColor(color));
    }

    /**
     * Setta colore Barra di progresso (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setProgressBarColor(int color){
        if(progressbar!=null)
            progressbar.getProgressDrawable().setColorFilter(color,PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Setta colore del titolo e della scritta di caricamento
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorTitle(String color){
        setColorTitle(Color.parseColor(color));
    }

    /**
     * Setta colore del titolo e della scritta di caricamento
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorTitle(int color){
        if(head!=null)
            head.setTextColor(color);
        if(load!=null)
            load.setTextColor(color);
    }


    /**
     * Setta colore icona "Leggi più tardi" accesa [default: #FF0000] (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorReadLaterSelected(String color){
        setColorReadLaterSelected(Color.parseColor(color));
    }

    /**
     * Setta colore icona "Leggi più tardi" accesa [default: #FF0000] (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorReadLaterSelected(int color){
        readLaterSelectedColor=color;
    }

    /**
     * Setta colore icona "Leggi più tardi" spenta [default: #FFFFFF] (solo tema default)
     *
     * @param color colore stringa formato "#FFFFFFF"
     */
    @Deprecated
    public void setColorReadLaterUnselected(String color){
        setColorReadLaterUnselected(Color.parseColor(color));
    }

    /**
     * Setta colore icona "Leggi più tardi" spenta [default: #FFFFFF] (solo tema default)
     *
     * @param color colore formato Color.parse(...)
     */
    private void setColorReadLaterUnselected(int color){
        readLaterUnSelectedColor=color;
    }

    /**
     * esclude il testo dalla selezione
     */
    public void setTextSelectOff() {
        if (mWebView == null) {
            Log.w(TAG, "view is null");
            return;
        }
        // Needs a drawn theme; before that the call only logs a warning.
        mWebView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long click stops the WebView from starting text selection.
                return true;
            }
        });
        mWebView.setLongClickable(false);
    }

    /**
     * Recupera la versione della libreria
     * @return VERSION
     */
    public String version(){
        return VERSION;
    }

}
