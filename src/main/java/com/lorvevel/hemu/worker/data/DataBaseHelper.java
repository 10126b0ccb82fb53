/*
 * Manages the app's SQLite database through OrmLite. A single shared helper is handed out by
 * getHelper, tables are created on first open and on upgrade, and DAOs are cached per entity class
 * so repeated getDao calls return the same object. Table-creation failures are only logged, never
 * thrown to the caller.
 */
package com.lorvevel.hemu.worker.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorvevel.hemu.worker.entity.User;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.worker.utils.LogUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库操作类
 * 
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String TAG = LogUtil.makeLogTag(DataBaseHelper.class);
	/**
	 * Format template with one %s placeholder for building a databases directory path.
	 */
	public static final String DATABASE_PATH = "/data/data/%s/databases/";
	public static final String DATABASE_NAME = "android_zhisheng.db";

	private static final int DATABASE_VERSION = 1; // 数据库的版本号
	private static final AtomicInteger usageCounter = new AtomicInteger(0);
	private static DataBaseHelper helper = null;
	private Map<String, Dao> daos = new HashMap<String, Dao>();

	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 单例获取该Helper
	 */
	public static synchronized DataBaseHelper getHelper(Context context) {
		// Only the first caller's context builds the helper; later contexts are ignored, and
		// synchronized keeps two threads from each making one.
		if (helper == null) {
			helper = new DataBaseHelper(context);
		}
		// Every call increments the counter, including the one that created the helper.
		usageCounter.incrementAndGet();
		return helper;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// Failures are only logged, so the database still opens even if these tables were not
			// created.
			TableUtils.createTableIfNotExists(connectionSource, OrderDetailData.class);
			TableUtils.createTableIfNotExists(connectionSource, User.class);
		} catch (SQLException e) {
			LogUtil.e(TAG, e.getMessage());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// An upgrade from a version below 2 adds the User table, which onCreate makes on a fresh
		// install.
		if (oldVersion < 2) {
			try {
				TableUtils.createTable(connectionSource, User.class);
			} catch (Exception e) {
				LogUtil.e(TAG, e.getLocalizedMessage());
			}
		}

	}

	// 获取相应的Dao
	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException {
		Dao dao = null;
		// The cache key is the simple class name, so the first DAO built for a name is returned
		// for every later request with that name.
		String className = clazz.getSimpleName();
		if (!daos.containsKey(className)) {
			// Only a cache miss asks OrmLite for a DAO; the result is stored before returning.
			dao = super.getDao(clazz);
			daos.put(className, dao);
		} else
			dao = daos.get(className);
		return dao;
	}

	@Override
	public void close() {
		super.close();
		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
		}
	}

}
