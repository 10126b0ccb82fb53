/*
 * Loading indicator and toast callbacks shared by the screen interfaces below.
 */
package com.lorvevel.hemu.worker.mvp.view;

public interface BaseView {
    void showLoading(int type);
    void hideLoading();
    void showToast(String msg);
}
