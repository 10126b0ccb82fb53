/*
 * The discover tab, a WebView with JavaScript and in-view navigation. Its address is taken from
 * the logged-in user's info on each onCreateView. Nothing is loaded when there is no login info,
 * no info part, or an empty find_url.
 */
package com.lorvevel.hemu.worker.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.fragment.BaseFragment;

/**
 * The discover tab: shows the page at the worker info's find_url, when the server gave one.
 */
public class FindFragment extends BaseFragment {

    @BindView(R.id.webview_find)
    WebView webViewFind;

    public FindFragment() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the base class returns it from onCreateView and the container
        // attaches it.
        return inflater.inflate(R.layout.frag_find, null);
    }

    @Override
    protected void setListener() {
        webViewFind.getSettings().setJavaScriptEnabled(true);
        webViewFind.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Runs on every onCreateView, so the page is loaded again each time the tab's view is
        // recreated.
        LoginUserInfo userInfo = gApplication.getLoginUserInfo();
        if (userInfo != null && userInfo.info != null && !TextUtils.isEmpty(userInfo.info.find_url)) {
            webViewFind.loadUrl(userInfo.info.find_url);
        }
    }
}
