/*
 * Turns the order-detail screen's actions into requests on OrderDetailModel: each public method
 * reads its inputs from OrderDetailView, checks any required value and builds a form-style
 * parameter map. Every method reads the order id from the view at call time, so the view must
 * already know which order it shows. The model is created once in the constructor with the same
 * view and activity, and every request goes through it. Invalid input stops at a toast on the
 * view, and no request is made.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Kept here as well as passed to the model, so the presenter can read inputs and show toasts
     * itself.
     */
    OrderDetailView view;
    Activity activity;
    OrderDetailModel model;

    public OrderDetailPresenter(Activity activity, OrderDetailView view) {
        this.view = view;
        this.activity = activity;
        model = new OrderDetailModel(view, activity);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail() {
        String id = view.getOrderId();
        model.getOrderDetail(id);
    }

    /**
     * Same as getOrderDetail() but also passes msg_id, the message the screen was opened from, to
     * the model.
     */
    public void getOrderDetail(String msg_id) {
        String id = view.getOrderId();
        model.getOrderDetail(id, msg_id);
    }

    /**
     * 标星订单
     */
    public void starOrder() {
        String id = view.getOrderId();
        model.starOrder(id);
    }

    /**
     * 取消标星订单
     */
    public void delStarOrder() {
        String id = view.getOrderId();
        model.delStarOrder(id);
    }

    /**
     * 开始服务
     */
    public void startService() {
        String id = view.getOrderId();
        model.startService(id);
    }

    /**
     * 删除订单
     */
    public void deleteOrder() {
        String id = view.getOrderId();
        model.deleteOrder(id);
    }

    /**
     * 指派订单
     */
    public void assignOrder() {
        String orderId = view.getOrderId();
        String workerId = view.getWorkerId();

        // Null or an empty string both count as "no worker chosen", so the request is skipped and
        // only the toast shows.
        if (TextUtils.isEmpty(workerId)) {
            view.showToast("请选择指派人");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", workerId);
            model.assignOrder(orderId, params);
        }
    }

    /**
     * 重新指派订单
     */
    public void resetAssignOrder() {
        String orderId = view.getOrderId();
        String workerId = view.getWorkerId();

        if (TextUtils.isEmpty(workerId)) {
            view.showToast("请选择指派人");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", workerId);
            model.resetAssignOrder(orderId, params);
        }
    }

    /**
     * 预约订单
     */
    public void bookOrder() {
        String orderId = view.getOrderId();
        String bookTime = view.getBookTime();

        if (TextUtils.isEmpty(bookTime)) {
            view.showToast("请选择预约时间");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("booked_at", bookTime);
            model.bookOrder(orderId, params);
        }
    }

    /**
     * 工程确认处理
     */
    public void confirmOrder() {
        String orderId = view.getOrderId();
        String handleTxt = view.getHandleTxt();

        Map<String, String> params = new HashMap<>();
        params.put("handle_txt", handleTxt);
        model.confirmOrder(orderId, params);
    }

    /**
     * 分配
     */
    public void dispatchOrder() {
        Map<String, String> params = new HashMap<>();
        String orderId = view.getOrderId();
        // The flag picks which field is sent: 1 sends the typed name under "content", -1 sends the
        // chosen site under "site_id", and any other value, such as 0, stops with a toast. For
        // example, flag -1 with site "12" sends {site_id=12} and passes -1 on to the model.
        int flag = view.getFlag();
        if (flag == 1) {
            String content = view.getContent();
            params.put("content", content);
        } else if (flag == -1) {
            String siteId = view.getSiteId();
            params.put("site_id", siteId);
        } else {
            view.showToast("请填写分配人");
            return;
        }
        // The flag is passed on as well, so the model can tell which of the two kinds of request
        // it is sending.
        model.dispatchOrder(orderId, params, flag);
    }

    /**
     * 重新分配
     */
    public void restDispatchOrder() {
        Map<String, String> params = new HashMap<>();
        String orderId = view.getOrderId();
        int flag = view.getFlag();
        if (flag == 1) {
            String content = view.getContent();
            params.put("content", content);
        } else if (flag == -1) {
            String siteId = view.getSiteId();
            params.put("site_id", siteId);
        } else {
            view.showToast("请填写分配人");
            return;
        }
        model.restDispatchOrder(orderId, params, flag);
    }
}
