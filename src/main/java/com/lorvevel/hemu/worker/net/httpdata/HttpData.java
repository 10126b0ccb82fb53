/*
 * Exposes the app's server calls as one method per endpoint, each forwarding its arguments to the
 * shared Retrofit-built MovieService proxy, applying the SwitchSchedulers.toMainThread()
 * transformer and subscribing the caller's BaseObserver. No method returns a value; results and
 * errors reach the caller only through the observer it passed in. Callers reach the single
 * instance through getInstance(). The instance holds no state of its own, so every call goes
 * through the one static service. Most methods pass arguments straight through, but a few reorder
 * them, add fixed values, or pick an endpoint by a flag.
 */
package com.lorvevel.hemu.worker.net.httpdata;

import com.lorvevel.hemu.worker.activity.PayQRCodeData;
import com.lorvevel.hemu.worker.application.GApplication;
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
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.api.MovieService;
import com.lorvevel.hemu.worker.net.api.SwitchSchedulers;
import com.lorvevel.hemu.worker.net.retrofit.RetrofitUtils;
import com.lorvevel.hemu.worker.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpData extends RetrofitUtils {

    /**
     * Built once, when HttpData is first initialized, from the Retrofit instance that
     * RetrofitUtils.getRetrofit() returns. Retrofit's create() produces a proxy that implements
     * MovieService. Because the field is static and final and never reassigned, every method here
     * and any subclass shares this one proxy, with whatever Retrofit configuration existed at
     * class initialization.
     */
    protected static final MovieService service = getRetrofit().create(MovieService.class);

    /**
     * Uses the holder idiom: SingletonHolder is initialized only when this method first reads
     * INSTANCE. The JVM's class-initialization rules ensure exactly one HttpData is created even
     * if several threads call this at once, with no explicit locking.
     */
    public static HttpData getInstance(){
        return HttpData.SingletonHolder.INSTANCE;
    }
    private static class SingletonHolder{
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * This shows the pattern every request method below repeats. The MovieService call returns an
     * Rx stream, compose applies the shared scheduler transformer, and subscribe starts it. With
     * Retrofit's Rx adapter the HTTP call is made on subscription, so nothing is sent until
     * subscribe runs, and each call of this method sends a fresh request. The form map is passed
     * through unchanged.
     */
    public void postMobile(Map<String, String> map,BaseObserver<IsOk> observer){
        service.postMobile(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getCode(Map<String, String> map,BaseObserver<IsOk> observer){
        service.getCode(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void submitCode(Map<String, String> map,BaseObserver<IsOk> observer){
        service.submitCode(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void submitNewPwd(Map<String, String> map,BaseObserver<IsOk> observer){
        service.submitNewPwd(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void postLoginPwd(Map<String, String> map,BaseObserver<LoginEntity> observer){
        service.postLoginPwd(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void submitAddClient(Map<String, String> map,BaseObserver<IsOk> observer){
        service.submitAddClient(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void search(Map<String, String> map,BaseObserver<ChooseClientData> observer){
        service.search(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void searchSite(Map<String, String> map,BaseObserver<SiteData> observer){
        service.searchSite(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * Argument order is swapped: the caller passes page first, but the service receives
     * customer_id first and page second. The service's parameter order, not this signature,
     * decides which value fills which request field. For example, productCats("1", "42", obs)
     * calls service.productCats("42", "1").
     */
    public void productCats(String page, String customer_id, BaseObserver<ChooseProductData> observer){
        service.productCats(customer_id,page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The swap is the same as in productCats: customer_id goes first to the service and page goes
     * second.
     */
    public void getProductByCustomer(String page, String customer_id, final BaseObserver<RightData> baseObserver){
        service.getProductByCustomer(customer_id,page).compose(SwitchSchedulers.toMainThread()).subscribe(baseObserver);
    }

    /**
     * No swap here: id and product_id are forwarded in the order received.
     */
    public void getProductInfoByCustomer(String id, String product_id, final BaseObserver<ProductDetailData> baseObserver){
        service.getProductInfoByCustomer(id,product_id).compose(SwitchSchedulers.toMainThread()).subscribe(baseObserver);
    }

    /**
     * Another swap: catId goes to the service first and page second, so getProductDetail("2", "7",
     * obs) calls service.getProductDetail("7", "2"). The result type, RightData, matches
     * getProductByCustomer's, so one observer type can handle either listing.
     */
    public void getProductDetail(String page, String catId, final BaseObserver<RightData> baseObserver){
        service.getProductDetail(catId,page).compose(SwitchSchedulers.toMainThread()).subscribe(baseObserver);
    }

    public void getCompanyServices(String page, final BaseObserver<CompanyServiceData> baseObserver){
        service.getCompanyServices(page).compose(SwitchSchedulers.toMainThread()).subscribe(baseObserver);
    }

    /**
     * contentId and page keep the caller's order, as do productId and page in
     * getCompanyMalfunctions.
     */
    public void getCompanyModes(String contentId, String page, final BaseObserver<CompanyModesData> baseObserver){
        service.getCompanyModes(contentId,page).compose(SwitchSchedulers.toMainThread()).subscribe(baseObserver);
    }

    public void getCompanyMalfunctions(String productId, String page, final BaseObserver<MalfunctionData> baseObserver){
        service.getCompanyMalfunctions(productId,page).compose(SwitchSchedulers.toMainThread()).subscribe(baseObserver);
    }

    public void createOrder(Map<String, String> map,BaseObserver<IsOk> observer){
        service.createOrder(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The service's second argument is fixed to "index"; callers choose only the page, so this
     * method cannot send any other value for that parameter.
     */
    public void getOrderList(String page,BaseObserver<HomeBean> observer){
        service.getOrderList(page,"index").compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public  void getUserInfo(BaseObserver<LoginUserInfo> observer){
        service.getUserInfo().compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public  void getPlatform(BaseObserver<PlatformData> observer){
        service.getPlatform().compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The caller supplies url along with the page. This call and getStarOrder both deliver
     * OrderListData, so the same observer type serves both.
     */
    public  void getOrder(String url,String page,BaseObserver<OrderListData> observer){
        service.getOrder(url,page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public  void getOrderDetail(String orderId,BaseObserver<OrderDetailData> observer){
        service.getOrderDetail(orderId).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * This overload adds msg_id. Both overloads deliver OrderDetailData, so the same result
     * handling works whether or not a message id is supplied.
     */
    public  void getOrderDetail(String id,String msg_id,BaseObserver<OrderDetailData> observer){
        service.getOrderDetail(id,msg_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public  void getSupport(String page,BaseObserver<SupportData> observer){
        service.getSupport(page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void handleOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.handleOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getThirdList(String page,BaseObserver<ThirdListData> observer){
        service.getThirdList(page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void postWorkerRepwd(Map<String, String> map,BaseObserver<LoginEntity> observer){
        service.postWorkerRepwd(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The flag chooses the endpoint: -1 calls service.dispatchOrder, and 1 calls
     * service.dispatchOrderToThird with the same orderId and map. Any other value, such as 0,
     * sends no request and only shows a toast. The observer is then never subscribed, so code that
     * relies on its callbacks receives none.
     */
    public void dispatchOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer,int flag){
        if(flag ==-1){
            service.dispatchOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
        }else if(flag ==1){
            service.dispatchOrderToThird(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
        }else {
            // Uses the application context from GApplication.getInstance(), so the toast does not
            // depend on the caller's Activity.
            ToastUtil.showToast(GApplication.getInstance(),"参数错误");
        }

    }

    /**
     * Uses the same flag scheme as dispatchOrder, except that -1 goes to
     * service.restDispatchOrder. Flag 1 reaches the same dispatchOrderToThird endpoint as
     * dispatchOrder, so for that case the two methods send identical requests. Any other flag
     * again sends nothing and leaves the observer unsubscribed.
     */
    public void restDispatchOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer,int flag){
        if(flag == -1) {
            service.restDispatchOrder(orderId, map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
        }else if(flag ==1){
            service.dispatchOrderToThird(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
        }else {
            ToastUtil.showToast(GApplication.getInstance(),"参数错误");
        }
    }

    /**
     * assignOrder and resetAssignOrder take no flag; each always calls its own endpoint.
     */
    public void assignOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.assignOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void resetAssignOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.resetAssignOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void bookOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.bookOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void cancelOrder(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.cancelOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void startService(String orderId,BaseObserver<IsOk> observer){
        service.startService(orderId).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void deleteOrder(String orderId,BaseObserver<IsOk> observer){
        service.deleteOrder(orderId).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void starOrder(String orderId,BaseObserver<IsOk> observer){
        service.starOrder(orderId).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void delStarOrder(String orderId,BaseObserver<IsOk> observer){
        service.delStarOrder(orderId).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * orderId and page keep the caller's order here and in getServiceProject.
     */
    public void getPartList(String orderId,String page,BaseObserver<PartListData> observer){
        service.getPartList(orderId ,page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void applyParts(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.applyParts(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getServiceProject(String orderId,String page,BaseObserver<ServiceItemData> observer){
        service.getServiceProject(orderId ,page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void applyProject(String orderId,Map<String, String> map,BaseObserver<IsOk> observer){
        service.applyProject(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getCompanyFee(String page,BaseObserver<OtherFeeData> observer){
        service.getCompanyFee(page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The final modifier on map only stops this method from reassigning the parameter. It does not
     * make the map immutable; the same map object is handed to the service.
     */
    public void applyFee(String orderId,final Map<String, String> map,BaseObserver<IsOk> observer){
        service.applyFee(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void confirmPart(String orderId,final Map<String, String> map,BaseObserver<IsOk> observer){
        service.confirmPart(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void confirmFee(String orderId,final Map<String, String> map,BaseObserver<IsOk> observer){
        service.confirmFee(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void confirmProject(String orderId,final Map<String, String> map,BaseObserver<IsOk> observer){
        service.confirmProject(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * From here a part_id takes the place of the orderId used above. workerConfirmPart,
     * backConfirm, workerConfirm and delPart each forward that id, and only workerConfirmPart adds
     * a form map.
     */
    public void workerConfirmPart(String part_id,final Map<String, String> map,BaseObserver<IsOk> observer){
        service.workerConfirmPart(part_id,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void backConfirm(String part_id,BaseObserver<IsOk> observer){
        service.backConfirm(part_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void workerConfirm(String part_id,BaseObserver<IsOk> observer){
        service.workerConfirm(part_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void delPart(String part_id,BaseObserver<IsOk> observer){
        service.delPart(part_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void postFeedback(final Map<String, String> map,BaseObserver<IsOk> observer){
        service.postFeedback(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getSysInfo(BaseObserver<SysInfo> observer){
        service.getSysInfo().compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * delProject and delFee take a project or fee id rather than an order id, and send no form
     * map.
     */
    public void delProject(String project_id,BaseObserver<IsOk> observer){
        service.delProject(project_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void delFee(String fee_id,BaseObserver<IsOk> observer){
        service.delFee(fee_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The observer is typed on a plain List<String>, so the result reaches it as a list of strings
     * rather than a dedicated entity class.
     */
    public void getCompanyExpress(BaseObserver<List<String>> observer){
        service.getCompanyExpress().compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getStarOrder(String page,BaseObserver<OrderListData> observer){
        service.getStarOrder(page).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * Arguments are reordered: productId goes first, then page, then type. For example,
     * getInstallMethod("1", "9", "2", obs) calls service.getInstallMethod("9", "1", "2").
     */
    public void getInstallMethod(String page, String productId, String type, final BaseObserver<InstallMethodData> observer){
        service.getInstallMethod(productId,page,type).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * Unlike the other confirm calls, this one delivers ConfirmOrderData instead of IsOk.
     */
    public void confirmOrder(String orderId, final Map<String, String> map, BaseObserver<ConfirmOrderData> observer){
        service.confirmOrder(orderId,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * Every value arrives already wrapped as an okhttp RequestBody, so callers must build each
     * body, including the plain values, before calling. photos carries one body per key, which
     * lets several images go in one call. The result is delivered as a List<ImageUploadData>.
     */
    public void uploadPic(RequestBody id, Map<String, RequestBody> photos, RequestBody type, RequestBody isInspect, RequestBody object, RequestBody isPublic, BaseObserver<List<ImageUploadData>> observer){
        service.uploadPic(id,photos,type,isInspect,object,isPublic).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getTrack(String orderId,BaseObserver<TrackDataModelRoot> observer){
        service.getTrack(orderId).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getEditOrder(String id,BaseObserver<EditOrderData> observer){
        service.getEditOrder(id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void postEditOrder(String id,Map<String, String> map,BaseObserver<IsOk> observer){
        service.postEditOrder(id,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void searchOrder(Map<String, String> map,BaseObserver<WorkBenchData> observer){
        service.searchOrder(map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * page and type keep the caller's order.
     */
    public void getMsg(String page,String type,BaseObserver<SystemMsgData> observer){
        service.getMsg(page,type).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getPayQR(String order_id,Map<String, String> map,BaseObserver<PayQRCodeData> observer){
        service.getPayQR(order_id,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * request_no goes first and order_id second, matching this signature.
     */
    public void getPayResult(String request_no,String order_id,BaseObserver<IsOk> observer){
        service.getPayResult(request_no,order_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void getMessageList(String order_id,BaseObserver<MessageListData> observer){
        service.getMessageList(order_id).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    public void postMessage(String order_id,Map<String, String> map,BaseObserver<IsOk> observer){
        service.postMessage(order_id,map).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }

    /**
     * The first service argument is fixed to "android"; only the channel varies between calls.
     */
    public void getUpgrade(String channel,BaseObserver<UpgradeData> observer){
        service.getUpgrade("android", channel).compose(SwitchSchedulers.toMainThread()).subscribe(observer);
    }
}
