/*
 * Shows one WebView whose page and behaviour are picked from the launching Intent's extras: a
 * sign-in page whose redirect code is returned to the caller, a bundled asset page (openDesmos), a
 * token-authenticated test page, a custom sign-in link, or a plain document or web link. onCreate
 * binds the layout and calls getExtras before initializeWebView, because the user agent,
 * orientation and choice of loader all depend on the flags it sets. The inner WebViewClient
 * watches navigation for completion URLs and sets the activity result. WebAppInterface is
 * reachable from page script as "Android" and returns images, sessions or errors. Purchase flows
 * log start, success and failure analytics events across openLink, onPageStarted, the error
 * callbacks and onDestroy.
 */
package com.ixvobex.studyedge.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.VideosRequestServices;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.ActivityWebViewBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.BasicSE;
import com.ixvobex.studyedge.model.login.Data;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.ImageAsExtraUtil;
import com.ixvobex.studyedge.util.SessionParserUtil;
import com.ixvobex.studyedge.viewmodel.activity.WebActivityViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.json.JSONException;

public class WebViewActivity extends BaseActivity implements WebActivityViewModel.WebViewActivityEvents{

    private static final String TAG = "WebViewActivity";

    /**
     * Intent extra keys that callers set; getExtras reads each one, and onResume turns each true
     * flag into a screen-view log.
     */
    public static final String IS_OPENSTAX_BOOK = "isOpenStaxBook";
    public static final String IS_PDF = "isPDF";
    public static final String IS_TY = "isTestYourself";
    public static final String IS_CYU = "isCyu";
    public static final String IS_WEB_LINK = "isWebLink";
    public static final String IS_LANDSCAPE = "isLandscape";

    /**
     * Created on the thread that builds the activity; only the content poll in onCreate uses it,
     * and that runnable reposts itself here.
     */
    private final Handler handler = new Handler();

    private String mPostUrl, mToken, mCleverID;
    private boolean mShowDesmos = false, mIsClever, mIsTokenURL;
    private boolean mHideToolbar = false;
    /**
     * Both are 0 when the "folder_id" or "VideoId" extra is missing, since getIntExtra defaults to
     * 0; openWithToken uses one of them as the page id.
     */
    private int mTYFolderID, mVideoId;
    private boolean mIsOnRamp, mIsTYByVideo, mIsDesmosURL;

    private boolean isOpenStaxRegister, isOpenStaxBook, isPDF, isTy, isCyu, isWebLink, isLandscape;
    /**
     * Gate for callbackHandler: set false when the image viewer is launched, and set back to true
     * only when that viewer returns RESULT_OK with request code 76, so messages arriving meanwhile
     * are ignored.
     */
    private boolean isImageShown = true;
    private boolean isToPurchase;
    /**
     * Set in onPageStarted when a purchase reaches a completion URL; onDestroy,
     * onReceivedHttpError and tokenError log a failure only while it is still false.
     */
    private boolean wasPurchaseSuccessful;
    /**
     * Set by initializeWebView when classLinkUrl is non-empty; it makes shouldOverrideUrlLoading
     * treat app-scheme redirects as a finished sign-in.
     */
    private boolean isClassLink;
    private String classLinkUrl = "";

    private AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and view model must exist before any getBinding call below, since getBinding
        // only casts the mBinding assigned there.
        initializeDataBindingAndViewModel();

        analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(this));

        getBinding().toolbar.setTitle("");
        // Must run before initializeWebView, which reads the flags set here to build the user
        // agent, set orientation and pick the page loader.
        getExtras(this.getIntent());
        initializeWebView();
        setSupportActionBar(getBinding().toolbar);
        // With the app bar hidden, the separate close button is shown so the screen still has a
        // visible way out.
        if (mHideToolbar) {
            getBinding().appBarLayout.setVisibility(View.GONE);
            getBinding().btnClose.setVisibility(View.VISIBLE);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        getBinding().webView.setOnLongClickListener(view -> true);
        getBinding().webView.setLongClickable(false);
        changeToolbarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is switched on only for builds whose manifest marks
            // them debuggable.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // For the registration flow onPageFinished injects CSS instead of revealing the page, so
        // this poll is what hides the progress view. Every 2000 ms it checks getContentHeight; the
        // first positive height scrolls to the top and shows the WebView, otherwise it reposts.
        // Example: height 0 at 2 s and 850 at 4 s reveals the page at about 4 s.
        if (isOpenStaxRegister) {
            getBinding().toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimaryDarkOx),
                    PorterDuff.Mode.SRC_ATOP);
            final WebView webView = getBinding().webView;
            // Poll until the page has content, then reveal it
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (webView.getContentHeight() > 0) {
                        webView.scrollTo(0, 0);
                        handler.removeCallbacks(this);
                        getBinding().llProgress.setVisibility(View.GONE);
                        getBinding().webView.setVisibility(View.VISIBLE);
                    }  else {
                        handler.postDelayed(this, 2000);
                    }
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        // Several flags can be true together, and each true flag logs its own screen name on every
        // resume, not only the first.
        super.onResume();
        if (isOpenStaxRegister) {
            analyticsManager.logScreen(this, "s_register_ox");
        }
        if (isOpenStaxBook) {
            analyticsManager.logScreen(this, "s_book_content");
        }
        if (isPDF) {
            analyticsManager.logScreen(this, "s_document_pdf");
        }
        if (isTy) {
            analyticsManager.logScreen(this, "s_testyourself");
        }
        if (isCyu) {
            analyticsManager.logScreen(this, "s_check_your_understanding");
        }
        if (mIsDesmosURL) {
            analyticsManager.logScreen(this, "s_desmos");
        }
        if (isWebLink) {
            analyticsManager.logScreen(this, "s_document_link");
        }
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // setContentView inflates the layout and returns its binding; the view model is then
        // attached to the layout as its handler variable.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        mHandler = new ViewModelProvider(this).get(WebActivityViewModel.class);
        getBinding().setMHandler(getViewModel());
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    protected ActivityWebViewBinding getBinding() {
        return (ActivityWebViewBinding) mBinding;
    }

    @Override
    protected WebActivityViewModel getViewModel() {
        return (WebActivityViewModel) mHandler;
    }

    @Override
    public void onBackPressed() {
        // if you can go back
        if(getBinding().webView.canGoBack()){
            // go back
            getBinding().webView.goBack();
            setResult(Activity.RESULT_CANCELED);
        } else {
            // With no page history left, the openDesmos flow ends as cancelled with a not-saved
            // toast; this overwrites any OK result handleScreenshot set earlier. Other flows use
            // the default back behaviour.
            if (mShowDesmos) {
                Toast.makeText(this,R.string.msg_changes_not_saved, Toast.LENGTH_SHORT).show();

                setResult(Activity.RESULT_CANCELED);
                finish();
            } else
                super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow always closes with RESULT_CANCELED, whatever the flow.
            case android.R.id.home:
                finish();
                setResult(Activity.RESULT_CANCELED);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the WebView's back/forward list across recreation; onRestoreInstanceState hands it
        // back to the same WebView.
        getBinding().webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getBinding().webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // 76 is the request code callbackHandler uses for ImageViewerActivity, and only
            // RESULT_OK re-enables image messages. Other codes, including 95 from openFileChooser,
            // reach only the superclass.
            if (76 == requestCode) {
                isImageShown = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A purchase flow that started but never reached a completion URL is counted as failed
        // when the activity is destroyed.
        if (isToPurchase && !wasPurchaseSuccessful && analyticsManager != null) {
            analyticsManager.logEvent("user_subscribe_failure", null);
        }
    }

    private void openClever() {
        // The redirect URI embeds the app_code string, and the district comes from the "cleverID"
        // extra; shouldOverrideUrlLoading then watches for the app-scheme redirect that ends the
        // flow.
        mPostUrl = "https://clever.com/oauth/authorize?response_type=code&client_id=" +
                "YOUR_CLEVER_CLIENT_ID" +
                "&redirect_uri=https://web.learning-portal.example/authentication%2Foauth%2Fmobile%2F" +
                getString(R.string.app_code) + "&district_id=" + mCleverID;
        // Clearing history, cache and cookies first means the sign-in starts with no earlier
        // session left in this WebView.
        cleanWebView();
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.loadUrl(mPostUrl);
    }

    private void openClassLink() {
        cleanWebView();

        getBinding().webView.loadUrl(classLinkUrl);
    }

    private void openDesmos(){
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        // Loads a bundled asset page and exposes WebAppInterface to it as "Android", which
        // provides handleScreenshot and closeDesmos.
        getBinding().webView.loadUrl("file:///android_asset/desmos.html");
        getBinding().webView.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    private void openWithToken() {
        // Forces landscape and blocks focus for the WebView and all its children, so no view
        // inside it can take focus.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getBinding().webView.setFocusable(false);
        getBinding().webView.setFocusableInTouchMode(false);
        getBinding().webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (mIsOnRamp) {
            mPostUrl = "https://web.learning-portal.example/ortan/#/token/" + mToken;
        } else {
            // Test pages use the video id when opened from a video and the folder id otherwise;
            // the inherited isSe or isOx flags choose which string template formats that id and
            // the token.
            int Id = mIsTYByVideo ? mVideoId : mTYFolderID;
            mPostUrl = isSe || isOx ? getString(R.string.test_yourself_link_se, Id,
                    mToken) : getString(R.string.test_yourself_link_an, Id,
                    mToken);
        }
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.loadUrl(mPostUrl);
        getBinding().webView.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    private void openLink() {
        String title = getIntent().getStringExtra("titlePdf");
        if (!TextUtils.isEmpty(title)) {
            getBinding().toolbar.setTitle(title);
        }
        String url = getIntent().getStringExtra("pdf_url");
        if (!TextUtils.isEmpty(url)) {
            // A PDF link is wrapped in an embedded viewer URL so the WebView can render it; when
            // isSe is set the opening is also reported through recordDocument.
            mPostUrl = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
            if (isSe)
                recordDocument();
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("key_url"))) {
            if (mIsDesmosURL) {
                getBinding().webView.getSettings().setDomStorageEnabled(true);
            }
            mPostUrl = getIntent().getStringExtra("key_url");
        }

        // A purchase overrides whatever URL was chosen above, building the buy link from the token
        // and logging the start of the subscription flow.
        if (isToPurchase) {
            mPostUrl = getString(R.string.buy_tokens_link, mToken);
            analyticsManager.logEvent("user_subscribe_start", null);
        }
        getBinding().webView.loadUrl(mPostUrl);
        getBinding().webView.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    private void setUpUserAgent() {
        // Parsing "6.46" and multiplying by 1000 gives 6460; the int cast truncates, so the agent
        // carries a whole-number version.
        Integer version = (int) (Double.parseDouble("6.46") * 1000);
        // The template is filled with the OS release, brand, model, the app's user_agent string,
        // that version, and an "x" suffix when isOx is set.
        String newUserAgent = getString(R.string.user_agent_string,
                Build.VERSION.RELEASE,
                Build.BRAND,
                Build.MODEL,
                getString(R.string.user_agent),
                version,
                isOx ? "x" : "");
        getBinding().webView.getSettings().setUserAgentString(newUserAgent);
    }

    private void initializeWebView() {
        setUpUserAgent();

        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // These are the inner WebViewClient and WebChromeClient classes below, whose names shadow
        // the android.webkit ones.
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.setWebChromeClient(new WebChromeClient());
        getBinding().webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setUseWideViewPort(true);
        getBinding().webView.getSettings().setAllowFileAccess(true);
        getBinding().webView.getSettings().setSupportZoom(true);
        getBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, HTTPS pages may also load HTTP subresources.
            getBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getBinding().webView.getSettings().setSafeBrowsingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= 27) {
            // Safe Browsing starts asynchronously; a failed start is only logged and loading
            // continues.
            WebView.startSafeBrowsing(this, success -> {
                if (!success) {
                    Log.e(TAG, "Unable to initialize Safe Browsing!");
                }
            });
        }

        // Only one loader runs, by priority: mIsClever, then mShowDesmos, then mIsTokenURL, then a
        // non-empty "customUrl" extra, otherwise openLink. Example: cleverLogin and showDesmos
        // both true runs only openClever.
        if (mIsClever) {
            openClever();
        } else {
            if (mShowDesmos) {
                openDesmos();
            } else if (mIsTokenURL) {
                openWithToken();
            } else if (classLinkUrl != null && !classLinkUrl.isEmpty()) {
                isClassLink = true;
                openClassLink();
            } else {
                openLink();
            }
        }
    }

    private void cleanWebView() {
        getBinding().webView.clearHistory();
        getBinding().webView.clearFormData();
        getBinding().webView.clearCache(true);
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // just this one.
        CookieManager.getInstance().removeAllCookie();
    }

    private void recordDocument() {
        // The document id is 0 when the "pdf_id" extra is missing.
        VideosRequestServices.getInstance().recordDocument(getIntent().getIntExtra("pdf_id",0), this);
    }

    private void getExtras(Intent intent) {
        mShowDesmos = intent.getBooleanExtra("showDesmos", false);
        mIsClever = intent.getBooleanExtra("cleverLogin", false);
        mIsTokenURL = intent.getBooleanExtra("is_token_url", false);
        mIsOnRamp = intent.getBooleanExtra("is_on_ramp", false);
        mIsTYByVideo = intent.getBooleanExtra("is_testyourself_by_video", false);
        mIsDesmosURL = intent.getBooleanExtra("is_desmos", false);
        mCleverID = intent.getStringExtra("cleverID");
        mTYFolderID = intent.getIntExtra("folder_id",0);
        mToken = intent.getStringExtra("token");
        mVideoId = intent.getIntExtra("VideoId",0);
        mHideToolbar = intent.getBooleanExtra("hide_toolbar", false);
        isOpenStaxRegister = intent.getBooleanExtra("openStaxRegister", false);
        isToPurchase = intent.getBooleanExtra("isToPurchase", false);
        isOpenStaxBook = intent.getBooleanExtra(IS_OPENSTAX_BOOK, false);
        isPDF = intent.getBooleanExtra(IS_PDF, false);
        isTy = intent.getBooleanExtra(IS_TY, false);
        isCyu = intent.getBooleanExtra(IS_CYU, false);
        isWebLink = intent.getBooleanExtra(IS_WEB_LINK, false);
        isLandscape = intent.getBooleanExtra(IS_LANDSCAPE, false);
        // Null when the extra is absent, which is why initializeWebView checks for null before
        // isEmpty.
        classLinkUrl = intent.getStringExtra("customUrl");
    }

    private void changeToolbarColor() {
        // A zero in either color counts as not configured, and the toolbar then keeps its layout
        // colors.
        if (mBgToolbarColor != 0 && mTxtToolbarColor != 0) {
            getBinding().toolbar.setBackgroundColor(mBgToolbarColor);
            getBinding().toolbar.setTitleTextColor(mTxtToolbarColor);
            if(getBinding().toolbar.getNavigationIcon() != null)
                getBinding().toolbar.getNavigationIcon().setColorFilter(mTxtToolbarColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Its fields keep the last parsed host and one result Intent that is reused to carry the auth
     * code back to the caller.
     */
    private class WebViewClient extends android.webkit.WebViewClient {

        /**
         * Makes the mIsClever branch store and return the code only once, even if more app-scheme
         * URLs arrive before finish takes effect.
         */
        boolean mAuthComplete = false;
        String mHost, mAuthCode;
        Intent mResultIntent = new Intent();

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facicon) {
            super.onPageStarted(view, url, facicon);
            // Any started URL containing "profile", or the account completion address, ends the
            // activity with RESULT_OK; during a purchase it also marks success, so onDestroy then
            // logs no failure.
            if (url.contains("profile") || url.contains("https://accounts.openstax.org/i/done")) {
                if (isToPurchase) {
                    analyticsManager.logEvent("user_subscribe_success", null);
                    wasPurchaseSuccessful = true;
                }
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);
            mHost = uri.getHost();

            if (isClassLink && url.contains(getString(R.string.scheme) + "://")) {
                mResultIntent.putExtra("auth_code", mHost);
                setResult(Activity.RESULT_OK, mResultIntent);
                finish();
            } else if (mIsClever && (url.contains(getString(R.string.scheme) + "://"))
                        && !mAuthComplete) {
                mAuthComplete = true;
                mAuthCode = mHost;
                mResultIntent.putExtra("auth_code", mAuthCode);
                setResult(Activity.RESULT_OK, mResultIntent);
                finish();
            } else if (url.contains(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            } else {
                view.loadUrl(url);
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (getBinding()!=null) {
                // The page title replaces the toolbar title only for isOx pages outside the
                // purchase, registration and PDF flows.
                if (!isToPurchase && !isOpenStaxRegister && isOx && !isPDF) {
                    getBinding().toolbar.setTitle(view.getTitle());
                }
                // Registration pages stay hidden here; the poll in onCreate reveals them once they
                // have content.
                if (isOpenStaxRegister) {
                    injectCSS();
                } else {
                    getBinding().llProgress.setVisibility(View.GONE);
                    getBinding().webView.setVisibility(View.VISIBLE);
                }
            }
            super.onPageFinished(view, url);
        }

        private void injectCSS() {
            try {
                InputStream inputStream = getAssets().open("ox-register.css");
                // The buffer is sized from available(), and the bytes are Base64-encoded with
                // NO_WRAP so the CSS sits on one line inside a single-quoted JS string;
                // window.atob decodes it in the page before it is appended to head as a style
                // element.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                getBinding().webView.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()");
            } catch (IOException e) {
                // If the asset cannot be read, the page keeps its own styles, and the onCreate
                // poll still reveals it.
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                              String host, String realm) {
            // Credentials come from the user through showDialog, which passes them to this
            // handler.
            showDialog(handler);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only the exact reason phrase "Access Denied" opens an error dialog, whose button
                // closes the activity; getReasonPhrase needs API 21, hence the version check.
                if (Objects.equals(errorResponse.getReasonPhrase(), "Access Denied")) {
                    AlertDialog.Builder builder = DialogAlertUtil.create("Error", errorResponse.getReasonPhrase(), WebViewActivity.this);
                    builder.setNegativeButton(getString(R.string.text_ok), (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
                    DialogAlertUtil.show(builder);
                }
            }
            // WebView reports HTTP errors for each resource it loads, so during an isOx purchase
            // that has not yet succeeded a single flow can log this failure event several times.
            if (isOx && isToPurchase && !wasPurchaseSuccessful) {
                analyticsManager.logEvent("user_subscribe_failure", null);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onSafeBrowsingHit(final WebView view, WebResourceRequest request, int threatType, final SafeBrowsingResponse callback) {
            // backToSafety(true) reports the hit and navigates away from the flagged page; the
            // toast then tells the user why.
            callback.backToSafety(true);

            Toast.makeText(view.getContext(), "Unsafe web page blocked.", Toast.LENGTH_LONG).show();
        }
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {
        /**
         * Hold the fullscreen video view and the window state saved just before showing it, so
         * onHideCustomView can put everything back.
         */
        protected FrameLayout mFullscreenContainer;
        private CustomViewCallback mCustomViewCallback;
        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.e("CompetitionActivity", "Progress:  " + newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert is shown as a native dialog and the JsResult is confirmed at once, so the
            // page's script carries on without waiting for the user.
            AlertDialog.Builder builder = DialogAlertUtil.create(getString(R.string.title_heads_up), message, WebViewActivity.this);
            builder.setPositiveButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
            DialogAlertUtil.show(builder);
            result.confirm();
            return true;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster is supplied only while a fullscreen view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback viewCallback) {
            // A second show request while a view is already displayed hides the current view
            // instead of replacing it.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Saved before anything changes, so onHideCustomView can return the window to exactly
            // this state.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = viewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Gson model for messages sent to callbackHandler, mapped from the JSON keys "link" and
     * "image"; the plain new Gson() used there fills both fields.
     */
    static class PostMessage {
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("image")
        private String image;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    private class WebAppInterface {
        Context mContext;
        String errorMessage;
        // Instantiate the interface and set the context
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void openFileChooser() {
            Intent takePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
            takePictureIntent.setType("image/*");
            try {
                // Request code 95; onActivityResult passes that result only to the superclass.
                startActivityForResult(takePictureIntent, 95);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder builder = DialogAlertUtil.create(getString(R.string.msg_err_title_file_chooser),getString(R.string.msg_err_install_file_explorer), mContext);
                builder.setNegativeButton(R.string.text_cancel, (dialog, which) -> dialog.dismiss());
                DialogAlertUtil.show(builder);
                finish();
            }
        }

        @JavascriptInterface
        public void tokenError(String type) {
            // Each known type string picks its own message, and any other value gets the generic
            // try-again text; the dialog's only button closes the activity.
            switch (type) {
                case "onRampTokenError":
                    errorMessage = getString(R.string.msg_on_ramp_error);
                    break;
                case "testYourselfTokenError":
                    errorMessage = getString(R.string.msg_test_yourself_error);
                    break;
                default:
                    errorMessage = getString(R.string.msg_try_again);

            }
            AlertDialog.Builder builder = DialogAlertUtil.create(getString(R.string.title_heads_up), errorMessage, mContext);
            builder.setNegativeButton(R.string.text_ok, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            if (isOx && isToPurchase && !wasPurchaseSuccessful) {
                analyticsManager.logEvent("user_subscribe_failure", null);
            }
            DialogAlertUtil.show(builder);
        }

        @JavascriptInterface
        public void callbackHandler(String message) {
            // Gson returns null for null or empty input, so such messages are only logged.
            // Example: {"image":"<base64>"} opens ImageViewerActivity, {"link":"..."} opens an
            // external viewer, and a message carrying both uses the link.
            PostMessage postMessage = new Gson().fromJson(message, PostMessage.class);
            if (postMessage != null) {
                if (isImageShown) {
                    String link = postMessage.getLink();
                    String image = postMessage.getImage();
                    if (link != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(intent);
                    } else if (image != null) {
                        Intent imageViewerIntent = new Intent(WebViewActivity.this, ImageViewerActivity.class);
                        // The Base64 image is stored through ImageAsExtraUtil instead of being put
                        // in the Intent, and the "is_base64" extra is set on the viewer's Intent.
                        ImageAsExtraUtil.saveImage(postMessage.getImage());
                        imageViewerIntent.putExtra("is_base64", true);
                        startActivityForResult(imageViewerIntent, 76);
                        // Blocks further messages until the viewer returns RESULT_OK to
                        // onActivityResult.
                        isImageShown = false;
                    } else {
                        showToast(R.string.msg_err_unexpected);
                    }
                }
            }
            Log.d(TAG, "callbackHandler: " + postMessage);
        }

        @JavascriptInterface
        public void handleScreenshot(String base64ImageData) {
            // The activity stays open here; the result carrying "desmosImg" is delivered when it
            // later finishes, for example through closeDesmos.
            if (base64ImageData == null) {
                Toast.makeText(mContext, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("desmosImg", base64ImageData);
                setResult(Activity.RESULT_OK, intent);
            }
        }

        @JavascriptInterface
        public void closeDesmos() {
            finish();
        }

        @JavascriptInterface
        public void closeWebView() {
            finish();
        }

        @JavascriptInterface
        public void backToApp(String session) {
            // A null session ends with RESULT_CANCELED and a registration-cancel analytics event.
            if(session == null) {
                setResult(Activity.RESULT_CANCELED);
                analyticsManager.logEvent("user_register_ox_cancel", null);
            } else {
                try {
                    // The parsed session's config, user info, membership, subjects, notification
                    // options and slt are copied into a Session that SessionManager stores as
                    // JSON. Null data stores nothing, and a JSONException is only printed; the
                    // result is RESULT_OK in both cases.
                    BasicSE<Data> sessionResponse = SessionParserUtil.parseUsSession(session);
                    Gson gson = new GsonBuilder().create();
                    Data data = sessionResponse.getData();
                    if (data!= null) {
                        Session sessionData = new Session();
                        sessionData.setConfig(data.getConfig());
                        sessionData.setUserInfo(data.getUserInfo());
                        sessionData.setMembershipInfo(data.getMembershipInfo());
                        sessionData.setSubjects(data.getSubjects());
                        sessionData.setNotificationOptions(data.getNotificationOptions());
                        sessionData.setSlt(data.getSlt());

                        SessionManager.getInstance().saveLogInData(gson.toJson(sessionData));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setResult(Activity.RESULT_OK);
            }
            // Every call ends the activity, whatever the session held.
            finish();
        }
    }

    /**
     * Asks the user for HTTP basic-auth credentials for the handler; the dialog is not cancelable,
     * so the user must choose OK or Cancel.
     */
    public void showDialog(final HttpAuthHandler handler) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_basic_auth, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);

        final EditText etBasicUsername = (EditText) v.findViewById(R.id.et_basic_username);
        final EditText etBasicPassword = (EditText) v.findViewById(R.id.et_basic_password);

        builder.setTitle("Authentication").setCancelable(false)
                .setPositiveButton(getString(R.string.text_ok),
                        (dialog, which) -> {
                            String username = etBasicUsername.getText().toString();
                            String password = etBasicPassword.getText().toString();
                            // Both fields must be non-empty to proceed; otherwise an error dialog
                            // offers Retry, which opens this dialog again for the same handler.
                            if(!TextUtils.isEmpty(username)&& !TextUtils.isEmpty(password)) {
                                handler.proceed(username, password);
                            } else {
                                String message = getString(R.string.text_fill_fields) + " \n \n" +
                                        getString(R.string.text_please_try_again);
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(WebViewActivity.this);
                                builder1.setTitle(R.string.text_error);
                                builder1.setMessage(message);
                                builder1.setPositiveButton(R.string.text_cancel, null);
                                builder1.setNegativeButton(R.string.text_retry, (dialog1, which1) -> showDialog(handler));
                                builder1.create().show();
                            }
                        }
                )
                .setNegativeButton(getString(R.string.text_cancel),
                        (dialog, id) -> {
                            dialog.dismiss();
                            finish();
                        }
                );

        builder.create().show();
    }
}
