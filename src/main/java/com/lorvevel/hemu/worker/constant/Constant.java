/*
 * Holds app-wide constants (status bar alpha, an external storage folder path, a base service URL,
 * a date format and a push-exit key) and maps Chinese order-status names to numeric codes.
 */
package com.lorvevel.hemu.worker.constant;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constant {
	public final static int STATUS_BAR_ALPHA = 50; // 沉浸状态栏透明度
	public static final String SDCARD_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/android_zhisheng";
	public static final String HOME_URL = "https://service.example/";
	public static final SimpleDateFormat DATEFORMAT_FULLTIME_TURN = new SimpleDateFormat(
			"mm:ss:HH dd-MM-yyyy", Locale.ENGLISH);// 返回完整时间
	/**
	 * 推出
	 */
	public static final String ZHISHENG_PUSH_EXIT = "ZHISHENG_PUSH_EXIT";

	/**
	 * 获取状态返回
	 */
	public static int getStateCode(String name) {
		int code = 0;
		// Each known name maps to its code, e.g. 服务中 gives 40; 待受理 and any unknown name fall
		// through to 0, and a null name throws NullPointerException from the string switch.
		switch (name){
			case "待指派":
				code = 10;
				break;
			case "待预约":
				code = 20;
				break;
			case "服务中":
				code = 40;
				break;
			case "已关闭":
				code = 60;
				break;
			case "待受理":
			default:
				break;
		}
		return code;
	}

}
