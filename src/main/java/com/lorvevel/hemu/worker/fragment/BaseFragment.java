/*
 * Base for the app's fragments. onAttach saves the context and the application singleton.
 * onCreateView builds the root through initView, binds its views with ButterKnife, and on later
 * calls reuses that root after taking it out of its old parent. The loading and toast helpers
 * forward to the host activity when it is a BaseActivity and do nothing otherwise.
 */
package com.lorvevel.hemu.worker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.application.GApplication;

/**
 * The root view is built and bound once and kept; setListener and initData run on every
 * onCreateView, so isFirstCreate tells a subclass whether the view is new.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context context;
    protected GApplication gApplication;
    protected boolean isFirstCreate = true;
    private View rootView;

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void setListener();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so initView, setListener and initData can already use
        // context and gApplication.
        this.context = context;
        gApplication = GApplication.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root may still sit in the container from the previous creation, and Android
        // refuses to add a view that already has a parent, so it is removed before being returned.
        if (rootView == null) {
            rootView = initView(inflater, container);
            ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        setListener();
        initData();
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Loading overlay and toasts are the host activity's.
     */
    public void showLoading(int type) {
        // Any other host type is ignored silently, and so is a fragment not yet attached, where
        // getActivity gives null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(type);
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showToast(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(msg);
        }
    }
}
