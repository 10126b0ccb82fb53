/*
 * Wraps one private SharedPreferences file as a singleton with typed getters and setters for
 * tokens, client and device ids, a user info string, permissions, screen size and several flags.
 * Every setter writes through the one Editor created in the constructor and calls commit right
 * away, so each value is persisted before the setter returns. Defaults differ by key: some getters
 * return null, some an empty string, 0 or a flag that starts as true or false.
 */
package com.lorvevel.hemu.worker.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 做轻量的存储
 * 
 */
public class SharedPreferencesUtil {
	private SharedPreferences mPref;
	/**
	 * A single Editor is reused for all writes; each setter pairs its put with an immediate commit
	 * so edits never pile up uncommitted.
	 */
	private SharedPreferences.Editor mEditor;
	private static SharedPreferencesUtil mSharedPreferencesUtil;
	private static final String ACCESS_TOKEN = "access_token";
	private static final String REF_ACCESS_TOKEN = "ref_access_token";
	private static final String CLIENT_ID = "client_id";
	private static final String USER_INFO = "user_info";
	private static final String UPD_PIC = "upd_pic";
	private static final String DEVICE_ID = "DEVICE_ID";
	private static final String Permission = "Permission";
	private static final String FIRST_OPEN = "FIRST_OPEN";
	private static final String FIRST_STAR = "FIRST_STAR";
	private static final String FIRST_DEL_STAR = "FIRST_DEL_STAR";

	private static final String SCREEN_WIDTH = "screen_width";
	private static final String SCREEN_HEIGHT = "screen_height";
	

	public SharedPreferencesUtil(Context context) {
		// The file name is fixed, so every instance reads and writes the same store.
		mPref = context.getSharedPreferences("GolfSharedPreferences",
				Context.MODE_PRIVATE);
		mEditor = mPref.edit();
	}

	public static SharedPreferencesUtil getInstance(Context context) {
		// Only the first context passed in is used; later calls ignore their argument and return
		// the existing instance.
		if (mSharedPreferencesUtil == null) {
			mSharedPreferencesUtil = new SharedPreferencesUtil(context);
		}
		return mSharedPreferencesUtil;
	}


	/**
	 * 返回保存accesstoken
	 */
	public String getAccessToken() {
		// Returns null when no token has been saved, unlike getRefAccessToken, which returns an
		// empty string.
		return mPref.getString(ACCESS_TOKEN, null);
	}

	public void setAccessToken(String accesstoken) {
		mEditor.putString(ACCESS_TOKEN, accesstoken);
		// commit writes synchronously and its boolean success result is discarded.
		mEditor.commit();
	}
	public String getRefAccessToken() {
		return mPref.getString(REF_ACCESS_TOKEN, "");
	}

	public void setRefAccessToken(String accesstoken) {
		mEditor.putString(REF_ACCESS_TOKEN, accesstoken);
		mEditor.commit();
	}

	public void setScreenWidth(int screenWidth) {
		mEditor.putInt(SCREEN_WIDTH, screenWidth);
		mEditor.commit();
	}

	public int getScreenWidth() {
		// Returns 0 when no width has been stored, so callers can tell an unset value from a real
		// one.
		return mPref.getInt(SCREEN_WIDTH,0);
	}

	public void setScreenHeight(int screenHeight) {
		mEditor.putInt(SCREEN_HEIGHT, screenHeight);
		mEditor.commit();
	}

	public int getScreenHeight() {
		return mPref.getInt(SCREEN_HEIGHT,0);
	}

	/**
	 * 返回保存clientId
	 */
	public String getClientId() {
		return mPref.getString(CLIENT_ID, null);
	}

	public void setClientId(String clientId) {
		mEditor.putString(CLIENT_ID, clientId);
		mEditor.commit();
	}

	public String getGsonUserInfo() {
		return mPref.getString(USER_INFO, null);
	}


	/**
	 * 返回UpdPic
	 */
	public String getUpdPic() {
		return mPref.getString(UPD_PIC, "");
	}

	public void setUpdPic(String updPic) {
		mEditor.putString(UPD_PIC, updPic);
		mEditor.commit();
	}

	public void setGsonUserInfo(String userInfo) {
		mEditor.putString(USER_INFO, userInfo);
		mEditor.commit();
	}

	public String getDeviceId() {
		return mPref.getString(DEVICE_ID, "");
	}
	public void setDeviceId(String deviceId) {
		mEditor.putString(DEVICE_ID, deviceId);
		mEditor.commit();
	}

	public boolean getIsVoice() {
		// These keys are inline literals rather than named constants; both flags default to false.
		return mPref.getBoolean("isVoice", false);
	}
	public void setIsVoice(boolean isVoice) {
		mEditor.putBoolean("isVoice", isVoice);
		mEditor.commit();
	}
	public boolean getIsPush() {
		return mPref.getBoolean("isPush", false);
	}
	public void setIsPush(boolean isPush) {
		mEditor.putBoolean("isPush", isPush);
		mEditor.commit();
	}

	/**
	 * 获取是否点击过五星
	 */
	public boolean getFirstStar() {
		// Defaults to true until setFirstStar runs, which only ever stores false, so once cleared
		// the flag never returns to true through this class.
		return mPref.getBoolean(FIRST_STAR, true);
	}

	public void setFirstStar() {
		mEditor.putBoolean(FIRST_STAR, false);
		mEditor.commit();
	}

	/**
	 * 获取第一次点击删除五星标题
	 */
	public boolean getDelFirstStar() {
		// Same one-way rule as getFirstStar: true until setDelFirstStar stores false.
		return mPref.getBoolean(FIRST_DEL_STAR, true);
	}

	public void setDelFirstStar() {
		mEditor.putBoolean(FIRST_DEL_STAR, false);
		mEditor.commit();
	}

	public String getPermission() {
		return mPref.getString(Permission, "");
	}

	public void setPermission(String permission) {
		mEditor.putString(Permission, permission);
		mEditor.commit();
	}

	public boolean getIsFirstOpen() {
		// Defaults to true; unlike the star flags, setIsFirstOpen stores whatever value it is
		// given.
		return mPref.getBoolean(FIRST_OPEN, true);
	}
	public void setIsFirstOpen(boolean isFirst) {
		mEditor.putBoolean(FIRST_OPEN, isFirst);
		mEditor.commit();
	}
}
