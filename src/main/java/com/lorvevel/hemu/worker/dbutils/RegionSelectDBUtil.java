/*
 * Loads province, city and county lists from OrmLite tables and turns each row into a RegionModel
 * carrying its id and name. The singleton's constructor fetches the three DAOs from the
 * application's database helper once. The city and county loaders filter on a parent id column
 * named pid, giving a province to city to county drill-down. Each loader returns an empty list
 * when no rows match and null when the query throws SQLException.
 */
package com.lorvevel.hemu.worker.dbutils;

import com.j256.ormlite.dao.Dao;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.Area;
import com.lorvevel.hemu.worker.entity.City;
import com.lorvevel.hemu.worker.entity.Province;
import com.lorvevel.hemu.worker.entity.RegionModel;
import com.lorvevel.hemu.worker.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 地市DB帮助类
 * 
 */
public class RegionSelectDBUtil {
	private static final String TAG = LogUtil
			.makeLogTag(RegionSelectDBUtil.class);
	private static RegionSelectDBUtil instance;
	private GApplication application;


	private Dao<Province, Integer> provinceDao;
	private Dao<City, Integer> cityDao;
	private Dao<Area, Integer> areaDao;

	/**
	 * synchronized makes the lazy creation happen once even with concurrent first calls.
	 */
	public static synchronized RegionSelectDBUtil getInstance() {
		if (instance == null)
			instance = new RegionSelectDBUtil();
		return instance;
	}

	public RegionSelectDBUtil() {
		try {
			application = GApplication.getInstance();
			// If any getDao call throws, the error is only logged, and that DAO and the ones after
			// it stay null.
			provinceDao = application.getDbHelper().getDao(Province.class);
			cityDao = application.getDbHelper().getDao(City.class);
			areaDao = application.getDbHelper().getDao(Area.class);
		} catch (SQLException e) {
			LogUtil.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * 加载省份列表，查询失败时返回null
	 */
	public List<RegionModel> loadProvinceList() {
		List<RegionModel> provinceList = null;
		try {
			provinceList = new ArrayList<RegionModel>();
			// Reads every province row with no filter.
			List<Province> infoList = provinceDao.queryBuilder().query();
			if (infoList != null && infoList.size() > 0) {
				for (Province info : infoList) {
					RegionModel model = new RegionModel();
					// The id is cast to long to fit RegionModel.
					model.setId((long) info.getId());
					model.setName(info.getName());
					provinceList.add(model);
				}
			}
		} catch (SQLException e) {
			LogUtil.e(TAG, e.getLocalizedMessage());
			// Callers get null instead of the partly filled list, so a failure is distinguishable
			// from an empty result.
			provinceList = null;
		}
		return provinceList;
	}

	public List<RegionModel> loadCityList(Long id) {
		List<RegionModel> cityList = null;
		try {
			cityList = new ArrayList<RegionModel>();
			// Returns the cities whose pid equals the given id, e.g. the id from a province's
			// RegionModel yields that province's cities.
			List<City> infoList = cityDao.queryBuilder().where().eq("pid", id).query();
			if (infoList != null && infoList.size() > 0) {
				for (City info : infoList) {
					RegionModel model = new RegionModel();
					model.setId((long) info.getId());
					model.setName(info.getName());
					cityList.add(model);
				}
			}
		} catch (SQLException e) {
			LogUtil.e(TAG, e.getLocalizedMessage());
			cityList = null;
		}
		return cityList;
	}

	public List<RegionModel> loadCountyList(Long id) {
		List<RegionModel> areaList = null;
		try {
			areaList = new ArrayList<RegionModel>();
			// Same pattern one level down: the id of a city's RegionModel selects its counties.
			List<Area> infoList = areaDao.queryBuilder().where().eq("pid", id).query();
			if (infoList != null && infoList.size() > 0) {
				for (Area info : infoList) {
					RegionModel model = new RegionModel();
					model.setId((long) info.getId());
					model.setName(info.getName());
					areaList.add(model);
				}
			}
		} catch (SQLException e) {
			LogUtil.e(TAG, e.getLocalizedMessage());
			areaList = null;
		}
		return areaList;
	}
}
