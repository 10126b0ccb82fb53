/*
 * Gives add, delete, update and lookup access to OrderDetailData records through an ORMLite DAO
 * taken from the app's DataBaseHelper. The DAO is obtained once in the constructor and then used
 * by every method. Each database call is wrapped so that a SQLException is only printed. Callers
 * therefore never see an exception; they get null or an empty list instead of a result.
 */
package com.lorvevel.hemu.worker.main.order;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.lorvevel.hemu.worker.data.DataBaseHelper;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecentOrderDao {

    // 数据库帮助类
    private DataBaseHelper helper;

    //操作类的Dao对象，主要通过这个类完成数据的增删改查
    private Dao<OrderDetailData, Integer> orderDetailData;

    private Context context;

    public RecentOrderDao(Context context) {
        this.context = context;
        try {
            // If either step throws, the error is only printed and orderDetailData stays null.
            helper = DataBaseHelper.getHelper(context);
            orderDetailData = helper.getDao(OrderDetailData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加一条
     */
    public void add(OrderDetailData data) {
        try {
            // createIfNotExists checks the record's id first, so adding an order that is already
            // stored leaves the existing row unchanged instead of overwriting it.
            orderDetailData.createIfNotExists(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***
     * 删除一条
     */
    public void delete(OrderDetailData order) {
        try {
            // The row to remove is matched by the record's id.
            orderDetailData.delete(order);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***
     * 删除所有
     */
    public void deleteAll(List<OrderDetailData> orders) {
        // Deletes one at a time, so a failure on one order is printed and the remaining orders are
        // still tried.
        for (OrderDetailData order : orders) {
            delete(order);
        }
    }

    /***
     * 更新
     */
    public void update(OrderDetailData order) {
        try {
            // Writes every column to the row with the same id; a record with no stored row changes
            // nothing.
            orderDetailData.update(order);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***
     * 通过id查找
     */
    public OrderDetailData queryForId(int id) {
        // Null is returned both when no row has this id and when the query fails.
        OrderDetailData order = null;
        try {
            order = orderDetailData.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return order;
    }

    /***
     * 查找所有数据
     */
    public List<OrderDetailData> queryForAll() {
        // Starts as an empty list, so a failed query returns empty rather than null.
        List<OrderDetailData> orders = new ArrayList<OrderDetailData>();
        try {
            orders = orderDetailData.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return orders;
    }

    /***
     * 根据条件查找
     */
    public List<OrderDetailData> queryForEq(String fieldName, Object value) {
        // Matches rows whose column fieldName equals value, and returns an empty list on failure.
        List<OrderDetailData> orders = new ArrayList<>();
        try {
            orders = orderDetailData.queryForEq(fieldName, value);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return orders;
    }

}
