/*
 * Declares a log tag, a static instance field and an application field, with no methods using
 * them.
 */
package com.lorvevel.hemu.worker.dbutils;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.utils.LogUtil;

public class UserDBUtil {
	private static final String TAG = LogUtil.makeLogTag(UserDBUtil.class);
	private static UserDBUtil instance;
	private GApplication application;

}
