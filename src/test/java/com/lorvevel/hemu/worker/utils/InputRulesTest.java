/*
 * Pins the validation rules the forms use: phone numbers are 11 digits starting with 1, passwords
 * 6 to 20 characters, and booking dates are normalised by DateUtils.getMyDate.
 */
package com.lorvevel.hemu.worker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone, password and date rules that login, password reset and booking rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void phoneRule() {
        assertTrue(GEditTextUtil.checkPhone("13800000001"));
        assertFalse(GEditTextUtil.checkPhone("1380000000"));
        assertFalse(GEditTextUtil.checkPhone("23800000001"));
        assertFalse(GEditTextUtil.checkPhone("1380000000a"));
        assertEquals("手机号不能为空", GEditTextUtil.checkPhoneErro(""));
        assertEquals("请输入正确格式的手机号", GEditTextUtil.checkPhoneErro("123"));
    }

    @Test
    public void passwordRule() {
        assertTrue(GEditTextUtil.checkPassword("a12345"));
        assertFalse(GEditTextUtil.checkPassword("a1234"));
        assertFalse(GEditTextUtil.checkPassword("a12345678901234567890"));
        // With a null password and true as the second argument, the message names the new
        // password.
        assertEquals("新密码不能为空", GEditTextUtil.checkPasswordErro(null, true));
        assertEquals("密码长度为6-20位", GEditTextUtil.checkPasswordErro("abc", false));
    }

    @Test
    public void bookingDateIsPaddedAndRollsOver() {
        assertEquals("2024-03-05 09:05", DateUtils.getMyDate("2024-3-5 09:05"));
        // 2024 is a leap year, so February 30 is one day past the 29th and becomes March 1; text
        // that does not parse comes back unchanged.
        assertEquals("2024-03-01 18:30", DateUtils.getMyDate("2024-2-30 18:30"));
        assertEquals("not a date", DateUtils.getMyDate("not a date"));
    }
}
