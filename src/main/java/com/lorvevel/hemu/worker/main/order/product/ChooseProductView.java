/*
 * Contract between presenter, model and screen. It has two getters the presenter pulls ids from
 * and three callbacks the model pushes replies into.
 */
package com.lorvevel.hemu.worker.main.order.product;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ChooseProductView extends BaseView {
    String getCustomId();
    String getCatId();
    void finishData(ChooseProductData data);
    void finishDataRight(RightData data);
    void finishDataDetail(ProductDetailData data);
}
