package com.lorvevel.hemu.worker.mvp.presenter;

import android.content.Context;

import com.lorvevel.hemu.worker.application.GApplication;

/**
 * context is the application, already set while a subclass constructor runs.
 */
public class BasePresenter<V> {

    protected Context context = GApplication.getInstance();
}
