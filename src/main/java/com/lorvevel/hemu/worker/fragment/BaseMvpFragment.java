package com.lorvevel.hemu.worker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

/**
 * The presenter is created in onCreate, before the view and its listeners.
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends BaseFragment {

    protected P presenter;

    public abstract P initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }
}
