/*
 * Sends the order detail screen's server requests and hands each result back to an
 * OrderDetailView. Every public method makes one call on the HttpData singleton with a
 * BaseObserver. On success, the observer passes the parsed body to exactly one finish callback on
 * the view. On failure it only defers to BaseObserver's default handling, so the view receives no
 * callback. Results arrive asynchronously, in no guaranteed order relative to the calls. A request
 * still in flight keeps the view and context reachable.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class OrderDetailModel {

    /**
     * Package-private: results go to whatever view this field holds when the response arrives.
     */
    OrderDetailView view;
    private Context context;

    public OrderDetailModel(OrderDetailView view, Context context) {
        this.view = view;
        this.context = context;
    }


    //查看订单详情，有消息id时一并传入
    public void getOrderDetail(String id, String msg_id) {
        // TextUtils.isEmpty is true for both null and "", so a msg_id of "" sends the same request
        // as getOrderDetail(id); only a non-empty value such as "7" selects the overload that also
        // sends the message id.
        if (TextUtils.isEmpty(msg_id)) {
            HttpData.getInstance().getOrderDetail(id, new BaseObserver<OrderDetailData>(context) {
                @Override
                public void onSuccess(OrderDetailData models) {
                    view.finishData(models);
                }

                @Override
                public void onFailure(int httpCode, String errorMessage) {
                    // Only delegates to BaseObserver; no view method runs on failure, so the
                    // screen learns nothing from a failed load.
                    super.onFailure(httpCode, errorMessage);
                }
            });
        } else {
            HttpData.getInstance().getOrderDetail(id, msg_id, new BaseObserver<OrderDetailData>(context) {
                @Override
                public void onSuccess(OrderDetailData models) {
                    view.finishData(models);
                }

                @Override
                public void onFailure(int httpCode, String errorMessage) {
                    super.onFailure(httpCode, errorMessage);
                }
            });
        }

    }

    //查看订单详情
    public void getOrderDetail(String id) {
        // Matches the empty-message branch of the two-argument overload; both report through
        // finishData.
        HttpData.getInstance().getOrderDetail(id, new BaseObserver<OrderDetailData>(context) {
            @Override
            public void onSuccess(OrderDetailData models) {
                view.finishData(models);
            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    /**
     * Both assignOrder and resetAssignOrder report through finishDataAppoint, so the view cannot
     * tell from the callback which request produced the result.
     */
    public void assignOrder(String orderId, Map<String, String> params) {
        HttpData.getInstance().assignOrder(orderId, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {
                view.finishDataAppoint(models);
            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    public void resetAssignOrder(String orderId, Map<String, String> params) {
        HttpData.getInstance().resetAssignOrder(orderId, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {
                view.finishDataAppoint(models);

            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    /**
     * The params map is passed unchanged to HttpData; this class adds no keys and does no checks.
     */
    public void bookOrder(String orderId, Map<String, String> params) {
        HttpData.getInstance().bookOrder(orderId, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {
                view.finishDataBook(models);

            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    public void confirmOrder(String orderId, Map<String, String> params) {
        // Unlike the other actions, this one parses a ConfirmOrderData body rather than IsOk and
        // delivers it through finishConfirm.
        HttpData.getInstance().confirmOrder(orderId, params, new BaseObserver<ConfirmOrderData>(context) {
            @Override
            public void onSuccess(ConfirmOrderData models) {
                view.finishConfirm(models);
            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }


    /**
     * The view learns of the deletion only through finishDataDelete; no local state is changed
     * here.
     */
    public void deleteOrder(String orderId) {
        HttpData.getInstance().deleteOrder(orderId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {

                view.finishDataDelete(models);

            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    //收藏
    public void starOrder(String orderId) {
        // Starring and unstarring share finishDataStar, so the view must remember which one it
        // requested to know the new starred state.
        HttpData.getInstance().starOrder(orderId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {

                view.finishDataStar(models);

            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    public void delStarOrder(String orderId) {
        HttpData.getInstance().delStarOrder(orderId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {

                view.finishDataStar(models);

            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    /**
     * Reports through its own callback, finishDataStartService, which no other request uses.
     */
    public void startService(String orderId) {
        HttpData.getInstance().startService(orderId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {
                view.finishDataStartService(models);
            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        });
    }

    public void dispatchOrder(String id, Map<String, String> params, int flag) {
        // The flag is passed through as HttpData's last argument, after the observer; how it
        // changes the request is decided there.
        HttpData.getInstance().dispatchOrder(id, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {
                view.finishDataAllot(models);
            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        }, flag);
    }

    /**
     * Reports through finishDataAllot like dispatchOrder, so the view sees the same callback for
     * both dispatch requests.
     */
    public void restDispatchOrder(String id, Map<String, String> params, int flag) {
        HttpData.getInstance().restDispatchOrder(id, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk models) {
                view.finishDataAllot(models);
            }

            @Override
            public void onFailure(int httpCode, String errorMessage) {
                super.onFailure(httpCode, errorMessage);
            }
        }, flag);
    }
}
