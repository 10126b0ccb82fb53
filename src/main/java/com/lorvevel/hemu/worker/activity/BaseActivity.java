/*
 * Base screen whose onCreate runs a fixed template: subclasses supply intent parsing, layout,
 * listeners and start-up logic through abstract hooks, called in the order initIntent,
 * loadViewLayout, view binding, setListener, initLogic. Each screen is registered with the
 * application object on creation and removed from it in onDestroy, and resume and pause are
 * reported to the analytics agent. Shared helpers cover toasts, a lazily added loading overlay,
 * soft keyboard control, status bar styling and starting other screens. The back key and the left
 * frame click both end the screen through the swipe-back finish, and a RESULT_OK for request
 * RESULT_JIEDAN_PUSH calls initRefPush.
 */
package com.lorvevel.hemu.worker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.constant.Constant;
import com.lorvevel.hemu.worker.fragment.FragmentBasic;
import com.lorvevel.hemu.worker.utils.GUtil;
import com.lorvevel.hemu.worker.utils.GlideUtil;
import com.lorvevel.hemu.worker.utils.MyToast;
import com.lorvevel.hemu.worker.utils.MyToastGreen;
import com.lorvevel.hemu.worker.utils.StatusBarUtil;
import com.lorvevel.hemu.worker.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends GSwipeBackActivity implements View.OnClickListener,FragmentBasic.OnActionListener {

    /**
     * Set to this in onCreate, so it is null only before creation; subclasses use it to build
     * intents.
     */
    public Context context;
    /**
     * Created on the first showLoading call and reused afterwards; stays null until then, which
     * hideLoading checks.
     */
    LoadingView loadingView;

    /**
     * Request code checked in onActivityResult: a RESULT_OK result for it makes the screen call
     * initRefPush.
     */
    public static final int RESULT_JIEDAN_PUSH = 1924;
    GApplication application;

    /**
     * Fetched in initView during onCreate, so the keyboard helpers work only after creation;
     * closeSoftInput uses it without a null check.
     */
    private InputMethodManager inputMethodManager;

    /**
     * 是否点击左向右滑动退出
     */
    boolean isFinishScrollLeft = true;

    /**
     * Per-instance list that onCreate fills with this activity alone.
     */
    private List<Activity> activityList = new ArrayList<Activity>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    protected abstract void loadViewLayout();//载入页面

    public abstract void setListener();//事件监听

    public abstract void initIntent();//初始化Intent

    public abstract void initLogic();//启动逻辑

    public abstract void initRefPush();//刷新接收推送

    public abstract boolean getSwipeBackEnable();//右滑返回 开关

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideUtil = GlideUtil.getInstance();
        context = this;
        activityList.add(this);
        application = GApplication.getInstance();
        isFinishScrollLeft = getSwipeBackEnable();

        // Locks every screen built on this class to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initIntent();
        setSwipeBackEnable(isFinishScrollLeft);
        initView();

        initData();

        //添加activity
        application.addActivity(this);

    }

    /**
     * ButterKnife.bind must follow loadViewLayout, because the bound views only exist once the
     * subclass has set its content view.
     */
    private void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        loadViewLayout();
        ButterKnife.bind(this);
    }

    private void initData() {
        setListener();
        initLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each visible period is reported to the
        // analytics agent.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes application.addActivity from onCreate, so the application's list drops this
        // screen when it is destroyed.
        application.finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too quickly after the previous one are ignored.
        if (GUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // The left title frame acts as back: it hides the keyboard first, then ends the screen
            // with the swipe-back finish.
            case R.id.frame_left:
                closeSoftInput();
                scrollToFinishActivity();
                break;
        }
    }

    /**
     * 短弹窗
     *
     * @param shortToast
     */
    public void showToast(String shortToast) {
        MyToast.makeTextAnim(this, shortToast, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
    }

    public void showToastGreen(String shortToast) {
        MyToastGreen.makeTextAnim(this, shortToast, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
    }

    /**
     * 显示加载图
     *
     * @param loadtype
     */
    public void showLoading(int loadtype) {
        if (loadingView == null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            loadingView = new LoadingView(this);
            loadingView.setStyle(loadtype);
            getWindow().addContentView(loadingView, layoutParams);
            loadingView.setRereshListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reLoadData();
                }
            });
        } else {
            loadingView.setStyle(loadtype);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载图
     */
    public void hideLoading() {
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 重新加载数据
     */
    public void reLoadData() {

    }


    /**
     * 判断当前网络是否连接
     *
     * @return
     */
    private ConnectivityManager manager;

    /**
     * Returns false when there is no active network; otherwise it returns isAvailable of the
     * active network info, which is queried a second time for that.
     */
    public boolean checkNetworkState() {
        boolean flag = false;
        // 得到网络连接信息
        manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // 去进行判断网络是否连接
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
        return flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes through the swipe-back finish instead of the default handling, and the
            // method returns false.
            case KeyEvent.KEYCODE_BACK:
                scrollToFinishActivity();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void showSoftKeyboard(final EditText editText) {
        // The Handler is bound to the calling thread's looper, and the runnable runs 500 ms later;
        // it makes the field focusable and focused before forcing the keyboard open for it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    public void hideSoftKeyboard(EditText edit) {
        // Does nothing when the manager has not been fetched yet or the given field is not the
        // active input target.
        if (inputMethodManager != null && inputMethodManager.isActive(edit)) {
            inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    //关闭软键盘
    public void closeSoftInput() {
        // Uses the decor view's window token, so the keyboard hides whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    GlideUtil glideUtil;//glide 封装

    /**
     * 为滑动关闭页面后的Activity设置状态栏颜色
     */
    public void setColorForSwipeBack() {
        // Tints the status bar white with the shared Constant.STATUS_BAR_ALPHA.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), Constant.STATUS_BAR_ALPHA);
    }

    /**
     * 设置状态栏透明
     */
    public void setTransparentForImageView(View needOffsetView) {
        StatusBarUtil.setTransparentForImageView(this, needOffsetView);
    }

    /**
     * 使状态栏半透明
     */
    public void setTranslucentForImageView(View needOffsetView) {
        StatusBarUtil.setTranslucentForImageView(this, Constant.STATUS_BAR_ALPHA, needOffsetView);
    }


    /**
     * 页面跳转
     *
     * @param cls
     */
    public void activityShow(Class<?> cls) {
        // Starts the target screen with a bare intent carrying no extras.
        Intent intent = new Intent(BaseActivity.this, cls);
        startActivity(intent);
    }

    public void activityShowForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, cls);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void OnActionTaken(Bundle bundle, String flag) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled here, and only for RESULT_JIEDAN_PUSH; subclasses that
        // override this method call super first, as LoginMobileActivity does.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_JIEDAN_PUSH:
                    initRefPush();
                    break;
            }
        }

    }


    public void finishAllActivity() {

        for (Activity activity:
                activityList) {
        }
    }

}
