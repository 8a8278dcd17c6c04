/*
 * Shows the privacy policy page in a WebView under a custom toolbar. createIntent lets the caller
 * hide the accept button with a boolean extra; a plain intent without the extra, as LoginActivity
 * sends, leaves it visible. Views are bound through ButterKnife before the page loads and the
 * toolbar is configured. The back image and the accept button both just close the screen through
 * onBackPressed.
 */
package com.cydeno.zainhr.view.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wvTermsAndConditions)
    WebView wvTermsAndConditions;
    @BindView(R.id.btnAcceptAndContinue)
    Button btnAcceptAndContinue;
    @BindView(R.id.toolbar_Back_ImageView)
    ImageView imgBack;
    @BindView(R.id.toolbar_notifications_ImageView)
    ImageView imgNotifications;
    @BindView(R.id.toolbar_title_TextView)
    TextView tvTitle;
    @BindView(R.id.toolbar_NumberOfNotifications_TextView)
    TextView tvNumOfNotifications;

    static String showButtonExtra = "showButton";


    public static Intent createIntent(Context context, boolean showButton) {
        return new Intent(context, PrivacyPolicyActivity.class)
                .putExtra(showButtonExtra, showButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        // Only an explicit false hides the button; INVISIBLE keeps its space in the layout.
        if(getIntent().hasExtra(showButtonExtra)){
            if(!getIntent().getBooleanExtra(showButtonExtra, true)){
                btnAcceptAndContinue.setVisibility(View.INVISIBLE);
            }
        }
        loadPolicyPage();

        setupToolbar();
    }

    private void loadPolicyPage() {
        // The client is set before loading, so links followed from the page stay inside this
        // WebView.
        wvTermsAndConditions.setWebViewClient(new UrlOverrideWebViewClient());
        wvTermsAndConditions.loadUrl("https://hrconnect.example/data/policy.html");
    }

    private void setupToolbar() {
        setupToolbar(R.id.toolbar, 0, null, true, null);
        // Reads "appLanguage" with default "en": English gets the left-pointing back arrow, and
        // any other value gets the right-pointing one.
        if (prefs.getString("appLanguage", "en").equals("en"))
            imgBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_white_left));
        else
            imgBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_white_right));
        // The notification count and icon are hidden on this screen.
        tvNumOfNotifications.setVisibility(View.INVISIBLE);
        imgNotifications.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.privacy_policy));

        setupClickListeners();
    }

    private void setupClickListeners() {
        imgBack.setOnClickListener(this);
        btnAcceptAndContinue.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        onBackPressed();
    }


    /**
     * in case user hits a url link, this keeps loading it inside the webview
     */
    private class UrlOverrideWebViewClient extends WebViewClient {
        /**
         * Returning true tells the WebView the app handled the URL, and the explicit loadUrl opens
         * it in place instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }
}
