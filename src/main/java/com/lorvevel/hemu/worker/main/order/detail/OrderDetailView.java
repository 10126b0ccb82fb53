/*
 * Contract between the order-detail screen and its presenter: finish* methods take each request's
 * result, and the getters supply the presenter's inputs read at the moment an action runs.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface OrderDetailView extends BaseView {

    //获取订单详情
    void finishData(OrderDetailData bean);

    /**
     * 标星订单完成
     */
    void finishDataStar(IsOk isOk);

    /**
     * 开始服务
     */
    void finishDataStartService(IsOk isOk);

    /**
     * 删除订单
     */
    void finishDataDelete(IsOk isOk);

    /**
     * 指派订单
     */
    void finishDataAppoint(IsOk isOk);

    /**
     * 预约订单
     */
    void finishDataBook(IsOk isOk);

    /**
     * 工程确认处理
     */
    void finishConfirm(ConfirmOrderData bean);

    /**
     * 订单分配完成
     */
    void finishDataAllot(IsOk isOk);

    /**
     * 获取订单ID
     */
    String getOrderId();

    /**
     * 获取预约时间
     */
    String getBookTime();

    /**
     * 获取处理结果
     */
    String getHandleTxt();

    /**
     * 获取分配标识
     */
    int getFlag();

    /**
     * 获取站点ID
     */
    String getSiteId();

    /**
     * 获取用户ID
     */
    String getWorkerId();

    /**
     * 获取分配人内容
     */
    String getContent();


}
