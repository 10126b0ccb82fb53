/*
 * Shows one install-method entry, received as a serialized bean in the "install" extra: its title
 * goes in the title bar and its content is parsed as HTML into the text view. A video button
 * appears only when the entry has a video URL, and tapping it opens WebViewActivity with the title
 * and that URL.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.activity.WebViewActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class InstallDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.content)
    TextView textContent;
    @BindView(R.id.watch_video_btn)
    TextView watchVideoBtn;
    InstallMethodData.InstallBean listBean;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        // Callers must supply the "install" extra, because initLogic and the click handler use
        // listBean without a null check.
        listBean = (InstallMethodData.InstallBean) intent.getSerializableExtra("install");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_install_detail);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(this);
    }

    @Override
    public void initLogic() {
        titleBar.setHeaderTitle(listBean.title);
        textContent.setText(Html.fromHtml(listBean.content));

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the button,
        // and the click handler never runs without a URL.
        if (!TextUtils.isEmpty(listBean.video_url)) {
            watchVideoBtn.setVisibility(View.VISIBLE);
        } else {
            watchVideoBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initRefPush() {

    }

    @OnClick(R.id.watch_video_btn)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("title",listBean.title);
        intent.putExtra("url",listBean.video_url);
        startActivity(intent);
    }
}
