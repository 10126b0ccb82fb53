/*
 * Shows preset ConfirmDialogFragment dialogs for an optional update, a forced update, logout and
 * calling support. Each one is built with the fragment's Builder and shown in the activity's
 * support fragment manager under the fragment's TAG. The listener tells buttons apart by the
 * integer passed with each label. The same number means different buttons in different dialogs, so
 * a caller must read the tag against the dialog it opened.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.fragment.ConfirmDialogFragment;

/**
 * 确认弹窗；context 须为 FragmentActivity
 */
public class ConfirmDialogUtil {

    /**
     * 版本更新：立即更新 tag 1，以后再说 tag 0
     */
    public static void showApkUpadate(Context context, String desc, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // A context that is not a FragmentActivity fails the cast at the show call with a
        // ClassCastException.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("发现新版本")
                .setTextviewContent(desc)
                .setButtonPositive("立即更新", 1)
                .setButtonNegative("以后再说", 0)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((FragmentActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * 强制更新：只有立即更新 (tag 2)，点后不关闭；返回键发 110
     */
    public static void showApkUpadateForce(Context context, String desc, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // These two string flags go into the fragment's arguments alongside the builder settings.
        Bundle args = new Bundle();
        args.putString("is_force", "1");
        args.putString("back_exit", "1");
        // There is no negative button, and back, outside-touch and auto-dismiss are all turned
        // off, so the update button is the only way to act.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("发现新版本")
                .setTextviewContent(desc)
                .setButtonPositive("立即更新", 2)
                .setArguments(args)
                .setBackCancelable(false)
                .setOutSideCancelable(false)
                .setIsDissmiss(false)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((FragmentActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * 退出登录：确定 tag 2，取消 tag 1
     */
    public static void showLogout(Context context, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // Here positive is 2 and negative is 1, unlike the optional update dialog.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("提示")
                .setTextviewContent("确定退出登录吗？")
                .setButtonPositive("确定", 2)
                .setButtonNegative("取消", 1)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((FragmentActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * 联系技术支持：呼叫 tag 1，取消 tag 2
     */
    public static void showTelSupportConfirm(Context context, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // The content line is the technicals_mobile number from GApplication's system info, so the
        // dialog text is the number itself.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("联系技术支持")
                .setTextviewContent(GApplication.getInstance().getSysInfo().technicals_mobile)
                .setButtonPositive("呼叫", 1)
                .setButtonNegative("取消", 2)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((FragmentActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }
}
