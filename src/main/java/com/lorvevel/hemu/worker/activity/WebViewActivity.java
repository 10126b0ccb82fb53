/*
 * Displays a web page inside the app. initIntent reads both extras first, so they are already set
 * when setListener puts the title in the bar and makes its left button close the screen. initLogic
 * then turns on JavaScript and loads the address.
 */
package com.lorvevel.hemu.worker.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.webview)
    WebView webView;

    private String title;
    private String url;

    @Override
    public void initIntent() {
        // getStringExtra returns null for an absent extra, so the bar and the view then receive
        // null.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_webview);
    }

    @Override
    public void setListener() {
        titleBar.setHeaderTitle(title);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view, not in the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }
}
