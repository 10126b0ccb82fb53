/*
 * Validates phone and password input. Each has a boolean check and a matching message method that
 * returns "" when the value passes.
 */
package com.lorvevel.hemu.worker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class GEditTextUtil {
    /**
     * The pattern is anchored, so only "1" followed by exactly ten more digits passes; 12 digits
     * or a leading +86 fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 20;

    /**
     * 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * Empty is checked first, so an empty field gets the "cannot be empty" text rather than the
     * format text.
     */
    public static String checkPhoneErro(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空";
        }
        if (!checkPhone(phone)) {
            return "请输入正确格式的手机号";
        }
        return "";
    }

    /**
     * 6 to 20 characters.
     */
    public static boolean checkPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= PASSWORD_MIN && password.length() <= PASSWORD_MAX;
    }

    /**
     * isNew names the field "新密码" in the message instead of "密码".
     */
    public static String checkPasswordErro(String password, boolean isNew) {
        String name = isNew ? "新密码" : "密码";
        if (TextUtils.isEmpty(password)) {
            return name + "不能为空";
        }
        if (!checkPassword(password)) {
            // A 3-character password gives "密码长度为6-20位".
            return name + "长度为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位";
        }
        return "";
    }
}
