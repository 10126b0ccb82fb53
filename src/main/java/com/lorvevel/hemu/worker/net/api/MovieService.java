package com.lorvevel.hemu.worker.net.api;

import com.lorvevel.hemu.worker.activity.PayQRCodeData;
import com.lorvevel.hemu.worker.entity.HttpResult;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.entity.SysInfo;
import com.lorvevel.hemu.worker.entity.UpgradeData;
import com.lorvevel.hemu.worker.main.home.HomeBean;
import com.lorvevel.hemu.worker.main.home.msg.SystemMsgData;
import com.lorvevel.hemu.worker.main.home.search.WorkBenchData;
import com.lorvevel.hemu.worker.main.order.add.CompanyModesData;
import com.lorvevel.hemu.worker.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.worker.main.order.add.EditOrderData;
import com.lorvevel.hemu.worker.main.order.add.MalfunctionData;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;
import com.lorvevel.hemu.worker.main.order.allot.ThirdListData;
import com.lorvevel.hemu.worker.main.order.appoint.AppointData;
import com.lorvevel.hemu.worker.main.order.client.ChooseClientData;
import com.lorvevel.hemu.worker.main.order.detail.ConfirmOrderData;
import com.lorvevel.hemu.worker.main.order.detail.ImageUploadData;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.worker.main.order.fee.OtherFeeData;
import com.lorvevel.hemu.worker.main.order.handle.SupportData;
import com.lorvevel.hemu.worker.main.order.install.InstallMethodData;
import com.lorvevel.hemu.worker.main.order.item.ServiceItemData;
import com.lorvevel.hemu.worker.main.order.message.MessageListData;
import com.lorvevel.hemu.worker.main.order.parts.PartListData;
import com.lorvevel.hemu.worker.main.order.product.ChooseProductData;
import com.lorvevel.hemu.worker.main.order.product.ProductDetailData;
import com.lorvevel.hemu.worker.main.order.product.RightData;
import com.lorvevel.hemu.worker.main.order.track.TrackDataModelRoot;
import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.main.work.PlatformData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @description: retrofit api
 */
public interface MovieService {

    //发送短信验证码
    @FormUrlEncoded
    @POST("api/v1/auth/sms")
    Observable<HttpResult<IsOk>> getCode(@FieldMap Map<String, String> maps);

    //提交短信验证码
    @FormUrlEncoded
    @POST("api/v1/auth/code")
    Observable<HttpResult<IsOk>> submitCode(@FieldMap Map<String, String> maps);

    //重置管理员密码
    @FormUrlEncoded
    @POST("api/v1/auth/repwd")
    Observable<HttpResult<IsOk>> submitNewPwd(@FieldMap Map<String, String> maps);

    //手机验证码登录
    @FormUrlEncoded
    @POST("api/v1/auth/mobile")
    Observable<HttpResult<IsOk>> postMobile(@FieldMap Map<String, String> maps);

    //忘记密码重置管理员密码
    @FormUrlEncoded
    @POST("api/v1/user/repwd")
    Observable<HttpResult<LoginEntity>> postWorkerRepwd(@FieldMap Map<String, String> maps);

    //服务商登录
    @FormUrlEncoded
    @POST("api/v1/auth/login")
    Observable<HttpResult<LoginEntity>> postLoginPwd(@FieldMap Map<String, String> maps);

    //服务提交会员地址
    @FormUrlEncoded
    @POST("api/v1/customer/create")
    Observable<HttpResult<IsOk>> submitAddClient(@FieldMap Map<String, String> maps);

    //获取产品列表
    @GET("api/v1/company/productcats")
    Observable<HttpResult<ChooseProductData>> productCats(@Query("customer_id") String id, @Query("page") String page);

    //获取服务项目
    @GET("api/v1/company/{orderId}/service-project")
    Observable<HttpResult<ServiceItemData>> getServiceProject(@Path("orderId") String id, @Query("page") String page);

    //利润分成方式
    @GET("api/v1/company/services")
    Observable<HttpResult<CompanyServiceData>> getCompanyServices(@Query("page") String page);

    //安装
    @GET("api/v1/company/{contentId}/modes")
    Observable<HttpResult<CompanyModesData>> getCompanyModes(@Path("contentId") String id, @Query("page") String page);

    //根据客户ID获取设备列表
    @GET("api/v1/customer/{customerId}/products")
    Observable<HttpResult<RightData>> getProductByCustomer(@Path("customerId") String id, @Query("page") String page);

    //根据产品类别获取产品列表
    @GET("api/v1/company/{catId}/products")
    Observable<HttpResult<RightData>> getProductDetail(@Path("catId") String id, @Query("page") String page);

    //根据客户ID与产品ID获取产品基本详细信息
    @GET("api/v1/customer/{id}/productinfo")
    Observable<HttpResult<ProductDetailData>> getProductInfoByCustomer(@Path("id") String id, @Query("product_id") String product_id);

    //根据服务商订单提交
    @FormUrlEncoded
    @POST("api/v1/order/create")
    Observable<HttpResult<IsOk>> createOrder(@FieldMap Map<String, String> maps);
    //页面配置项
    @GET("api/v1/user/platform")
    Observable<HttpResult<PlatformData>> getPlatform();

    //根据服务商获取工单
    @GET()
    Observable<HttpResult<OrderListData>> getOrder(@Url String id, @Query("page") String page);

    //获取工单详情
    @GET("api/v1/order/{id}")
    Observable<HttpResult<OrderDetailData>> getOrderDetail(@Path("id") String id);

    //获取工单详情
    @GET("api/v1/order/{id}")
    Observable<HttpResult<OrderDetailData>> getOrderDetail(@Path("id") String id, @Query("msg_id") String msg_id);

    //删除工单
    @GET("api/v1/order/{id}/del")
    Observable<HttpResult<IsOk>> deleteOrder(@Path("id") String id);

    //删除订单标星星
    @GET("api/v1/order/{id}/delstar")
    Observable<HttpResult<IsOk>> delStarOrder(@Path("id") String id);

    //增加订单标星星
    @GET("api/v1/order/{id}/star")
    Observable<HttpResult<IsOk>> starOrder(@Path("id") String id);

    //服务商订单，订单处理审核
    @FormUrlEncoded
    @POST("api/v1/order/{id}/handle")
    Observable<HttpResult<IsOk>> handleOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //已标星订单列表
    @GET("api/v1/orders/starlists")
    Observable<HttpResult<OrderListData>> getStarOrder(@Query("page") String page);

    //服务商-编辑工单详情
    @GET("api/v1/order/{id}/edit")
    Observable<HttpResult<EditOrderData>> getEditOrder(@Path("id") String id);

    //服务商-编辑工单提交
    @FormUrlEncoded
    @POST("api/v1/order/{id}/edit")
    Observable<HttpResult<IsOk>> postEditOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //获取订单配件列表
    @GET("api/v1/parts/{orderId}")
    Observable<HttpResult<PartListData>> getPartList(@Path("orderId") String id, @Query("page") String page);

    //增加订单配件
    @FormUrlEncoded
    @POST("api/v1/part/{id}/apply")
    Observable<HttpResult<IsOk>> applyParts(@Path("id") String id, @FieldMap Map<String, String> maps);

    //删除订单配件
    @GET("api/v1/part/{id}/del")
    Observable<HttpResult<IsOk>> delPart(@Path("id") String id);

    //配件确认 服务商确认
    @POST("api/v1/part/{id}/worker-confirm")
    Observable<HttpResult<IsOk>> workerConfirm(@Path("id") String id);

    //配件确认 客服确认
    @FormUrlEncoded
    @POST("api/v1/part/{id}/back")
    Observable<HttpResult<IsOk>> workerConfirmPart(@Path("id") String id, @FieldMap Map<String, String> maps);

    //退件确认
    @POST("api/v1/part/{id}/back-confirm")
    Observable<HttpResult<IsOk>> backConfirm(@Path("id") String id);

    //增加订单服务项目
    @FormUrlEncoded
    @POST("api/v1/project/{id}/apply")
    Observable<HttpResult<IsOk>> applyProject(@Path("id") String id, @FieldMap Map<String, String> maps);

    //删除订单服务项目
    @GET("api/v1/project/{id}/del")
    Observable<HttpResult<IsOk>> delProject(@Path("id") String id);

    //配件收费类别 确认 取消
    @FormUrlEncoded
    @POST("api/v1/part/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmPart(@Path("id") String id, @FieldMap Map<String, String> maps);

    //服务项目收费类别 确认 取消
    @FormUrlEncoded
    @POST("api/v1/project/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmProject(@Path("id") String id, @FieldMap Map<String, String> maps);

    //获取技术支持列表
    @GET("api/v1/company/service-technicals")
    Observable<HttpResult<SupportData>> getSupport(@Query("page") String page);

    //根据服务商获取工单
    @GET("api/v1/user/home")
    Observable<HttpResult<HomeBean>> getOrderList(@Query("page") String page, @Query("type") String type);

    //审核工单项目收费
    @FormUrlEncoded
    @POST("api/v1/order/{id}/confirm")
    Observable<HttpResult<ConfirmOrderData>> confirmOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //审核订单项目收费信息
    @FormUrlEncoded
    @POST("api/v1/fee/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmFee(@Path("id") String id, @FieldMap Map<String, String> maps);

    //获取配置
    @GET("api/v1/auth/sysinfo")
    Observable<HttpResult<SysInfo>> getSysInfo();

    //增加工单收费
    @FormUrlEncoded
    @POST("api/v1/fee/{id}/apply")
    Observable<HttpResult<IsOk>> applyFee(@Path("id") String id, @FieldMap Map<String, String> maps);

    //删除工单项目收费明细
    @GET("api/v1/fee/{id}/del")
    Observable<HttpResult<IsOk>> delFee(@Path("id") String id);

    //获取公司的费用项目
    @GET("api/v1/company/fees")
    Observable<HttpResult<OtherFeeData>> getCompanyFee(@Query("page") String page);

    //工单列表
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<HttpResult<WorkBenchData>> searchOrder(@FieldMap Map<String, String> maps);

    //获取全部服务类别
    @GET("api/v1/company/{productCatsId}/malfunctions")
    Observable<HttpResult<MalfunctionData>> getCompanyMalfunctions(@Path("productCatsId") String id, @Query("page") String page);

    //取消订单
    @FormUrlEncoded
    @POST("api/v1/order/{id}/cancel")
    Observable<HttpResult<IsOk>> cancelOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //图片上传
    @Multipart
    @POST("api/v1/file/upload")
    Observable<HttpResult<List<ImageUploadData>>> uploadPic(@Part("id") RequestBody id, @PartMap Map<String, RequestBody> partMap, @Part("type") RequestBody type, @Part("is_inspect") RequestBody isInspect, @Part("object") RequestBody object, @Part("is_public") RequestBody isPublic);

    //订单处理进度
    @GET("api/v1/order/{orderId}/processing")
    Observable<HttpResult<TrackDataModelRoot>> getTrack(@Path("orderId") String id);

    //订单留言
    @FormUrlEncoded
    @POST("api/v1/order/{id}/message")
    Observable<HttpResult<IsOk>> postMessage(@Path("id") String id, @FieldMap Map<String, String> maps);

    //获取订单留言
    @GET("api/v1/order/{id}/message")
    Observable<HttpResult<MessageListData>> getMessageList(@Path("id") String id);

    //获取快递公司列表
    @GET("api/v1/company/expresses")
    Observable<HttpResult<List<String>>> getCompanyExpress();

    //订单处理，分配
    @FormUrlEncoded
    @POST("api/v1/order/{id}/assign")
    Observable<HttpResult<IsOk>> assignOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //订单处理，重新分配
    @FormUrlEncoded
    @POST("api/v1/order/{id}/reset-assign")
    Observable<HttpResult<IsOk>> resetAssignOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //订单处理转分单
    @FormUrlEncoded
    @POST("api/v1/order/{id}/dispatch")
    Observable<HttpResult<IsOk>> dispatchOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //订单处理重新转分单
    @FormUrlEncoded
    @POST("api/v1/order/{id}/reset-dispatch")
    Observable<HttpResult<IsOk>> restDispatchOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //客户搜索
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<HttpResult<ChooseClientData>> search(@FieldMap Map<String, String> maps);

    //预约工单
    @FormUrlEncoded
    @POST("api/v1/order/{id}/booking")
    Observable<HttpResult<IsOk>> bookOrder(@Path("id") String id, @FieldMap Map<String, String> maps);

    //转第三方维修
    @FormUrlEncoded
    @POST("api/v1/order/{id}/dispatch-third")
    Observable<HttpResult<IsOk>> dispatchOrderToThird(@Path("id") String id, @FieldMap Map<String, String> maps);

    //网点搜索
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<HttpResult<SiteData>> searchSite(@FieldMap Map<String, String> maps);

    //第三方网点
    @GET("api/v1/company/third-services")
    Observable<HttpResult<ThirdListData>> getThirdList(@Query("page") String page);

    //工人搜索
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<HttpResult<AppointData>> searchWorker(@FieldMap Map<String, String> maps);

    //工单获取付款二维码
    @FormUrlEncoded
    @POST("api/v1/order/{id}/payment")
    Observable<HttpResult<PayQRCodeData>> getPayQR(@Path("id") String id, @FieldMap Map<String, String> maps);

    //获取订单支付状态
    @GET("api/v1/order/payment/polling")
    Observable<HttpResult<IsOk>> getPayResult(@Query("request_no") String id, @Query("order_id") String orderId);

    //获取产品说明书/临时图
    @GET("api/v1/company/{productId}/docs")
    Observable<HttpResult<InstallMethodData>> getInstallMethod(@Path("productId") String id, @Query("page") String page, @Query("type") String type);

    //工作意见
    @FormUrlEncoded
    @POST("api/v1/feedback")
    Observable<HttpResult<IsOk>> postFeedback(@FieldMap Map<String, String> maps);

    //获取系统消息
    @GET("api/v1/msgs")
    Observable<HttpResult<SystemMsgData>> getMsg(@Query("page") String page, @Query("msg_type") String msg_type);

    //获取系统升级
    @GET("api/v1/auth/upgrade")
    Observable<HttpResult<UpgradeData>> getUpgrade(@Query("device_os") String device_os, @Query("channel") String channel);

    //获取服务商信息
    @GET("api/v1/user/info")
    Observable<HttpResult<LoginUserInfo>> getUserInfo();

    //点击确认开始服务
    @GET("api/v1/order/{id}/start")
    Observable<HttpResult<IsOk>> startService(@Path("id") String id);
}
