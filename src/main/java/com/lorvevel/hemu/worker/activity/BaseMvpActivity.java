package com.lorvevel.hemu.worker.activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

/**
 * The presenter is created in initIntent, which BaseActivity runs before the layout, setListener
 * and initLogic. A subclass that overrides initIntent must call super.initIntent() first.
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    public P presenter;

    public abstract P initPresenter();

    @Override
    public void initIntent() {
        presenter = initPresenter();
    }
}
