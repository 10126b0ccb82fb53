/*
 * Checks the add-client form one field at a time in a fixed order and stops at the first bad value
 * with a toast. Only when every check passes does it build the request parameters and hand them to
 * the model.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;
import com.lorvevel.hemu.worker.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class AddClientPresenter extends BasePresenter<AddClientView> {
    private Context context;
    private AddClientView addClientView;
    private AddClientModel addClientModel;

    public AddClientPresenter(Context context, AddClientView addClientView) {
        this.context = context;
        this.addClientView = addClientView;
        addClientModel = new AddClientModel(context, addClientView);
    }

    public void submitAddClient() {
        Map<String, String> params = new HashMap<>();
        String name = addClientView.getName();
        // Example: an empty name shows the name prompt and returns before the mobile is even read,
        // so no request is sent.
        if (TextUtils.isEmpty(name)) {
            addClientView.showToast("请输入姓名");
            return;
        } else {
            params.put("name", name);
        }
        String mobile = addClientView.getMobile();
        if (!GEditTextUtil.checkPhone(mobile)) {
            addClientView.showToast("请输入正确手机号码");
            return;
        } else {
            params.put("mobile", mobile);
        }
        String area = addClientView.getArea();
        // Only the area is checked; province and city go out as the view holds them, since the
        // activity sets all three from the same picker result.
        if (TextUtils.isEmpty(area)) {
            addClientView.showToast("请选择地区信息");
            return;
        } else {
            params.put("province", addClientView.getProvince());
            params.put("city", addClientView.getCity());
            // The view's area is sent under the key "district".
            params.put("district", addClientView.getArea());
        }
        String address = addClientView.getAddress();
        if (TextUtils.isEmpty(address)) {
            addClientView.showToast("请填写详细地址");
            return;
        } else {
            params.put("address", address);
        }
        addClientModel.submitAddClient(params);
    }
}
