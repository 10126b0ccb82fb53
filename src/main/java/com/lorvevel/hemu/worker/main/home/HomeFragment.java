/*
 * Shows the home screen: a banner carousel, shortcut entries, a notice bar and a pageable list of
 * orders. Requests go out through the presenter with a page number, and the response comes back in
 * finishData. That method replaces the list when page is 1 and appends otherwise, then refreshes
 * the adapter and the banner. Pull-to-refresh, onResume and the order-created event reset page to
 * 1, while load-more advances it. Pushed notices arrive over EventBus, registered in onCreate and
 * dropped in onDestroy, and reveal the notice bar.
 */
package com.lorvevel.hemu.worker.main.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.activity.WebViewActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.AddOrderEvent;
import com.lorvevel.hemu.worker.entity.PushTypeData;
import com.lorvevel.hemu.worker.fragment.BaseMvpFragment;
import com.lorvevel.hemu.worker.main.home.msg.MsgActivity;
import com.lorvevel.hemu.worker.main.home.search.WorkBenchSearchActivity;
import com.lorvevel.hemu.worker.main.order.RecentOrderListActivity;
import com.lorvevel.hemu.worker.main.order.StarOrderListActivity;
import com.lorvevel.hemu.worker.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.utils.LogUtil;
import com.lorvevel.hemu.worker.utils.ToastUtil;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomeFragmentView, HomeFragmentPresenter> implements HomeFragmentView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.home_title_message)
    ImageView homeTitleMessage;
    @BindView(R.id.home_title_search)
    ImageView homeTitleSearch;
    @BindView(R.id.imageview_icon)
    ImageView imageViewIcon;
    @BindView(R.id.textview_content)
    TextView textViewContent;
    @BindView(R.id.imageview_clear)
    ImageView imageviewClear;
    @BindView(R.id.linearlayout_show_msg)
    LinearLayout linearLayoutShowMsg;
    @BindView(R.id.swipe_target)
    RecyclerView homeRecycler;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.view_empty)
    View emptyView;

    @BindView(R.id.home_add_order_layout)
    LinearLayout addOrder;
    @BindView(R.id.home_star_order_layout)
    LinearLayout starOrder;
    @BindView(R.id.home_recent_order_layout)
    LinearLayout recentOrder;

    private HomeAdapter adapter;
    private MainActivity mainActivity;
    /**
     * 1-based index of the page most recently requested; finishData reads it to decide whether a
     * response replaces or extends the list.
     */
    private int page = 1;
    /**
     * The same list object the adapter was given, so positions from adapter clicks index straight
     * into it; a first-page response swaps in the response's own list.
     */
    private List<HomeBean.OrdersBean> orderBeanList = new ArrayList<>();
    private int currentBadge;

    public HomeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only when it is MainActivity; under any other host mainActivity stays
        // null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    /**
     * Runs when the model's request succeeds. Whether the orders replace or extend the list
     * depends on page at the moment the response arrives, not on the page the request was sent
     * for. A null response changes nothing.
     */
    @Override
    public void finishData(HomeBean data) {
        if (data != null) {
            int tempCount = 0;
            if (page == 1) {
                orderBeanList = data.orders;
                currentBadge = tempCount;
            } else {
                orderBeanList.addAll(data.orders);
                currentBadge += tempCount;
            }

            // The empty view shows only when the combined list has no orders, for example after a
            // refresh returns an empty first page.
            if (orderBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            // Hands the whole list to the adapter, which rebinds every row rather than just the
            // appended page.
            adapter.setNewData(orderBeanList);

            // The banner is rebuilt on every response, load-more pages included.
            initBanner(data.banner);
        }
    }


    /**
     * Hides the banner when there are no entries. Otherwise it feeds the image URLs to the
     * carousel, which rotates every 3000 ms. A tap opens a web view with the tapped entry's title
     * and url, picked by the same position as its image.
     */
    private void initBanner(final List<HomeBean.BannerBean> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> list_path = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        for (HomeBean.BannerBean bannerBean : bannerList) {
            list_path.add(bannerBean.image);
            list_title.add(bannerBean.title);
        }
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", bannerList.get(position).title);
                intent.putExtra("url", bannerList.get(position).url);
                startActivity(intent);
            }
        }).start();
    }

    /**
     * 接收推送广播的消息
     */

    public void showSystemNotice(PushTypeData data) {
    }

    @Override
    public HomeFragmentPresenter initPresenter() {
        return new HomeFragmentPresenter(getActivity(), this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.e("asker", "home init");
        return inflater.inflate(R.layout.frag_home, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus looks up the two @Subscribe methods below when registering; the unregister in
        // onDestroy pairs with this, so events reach the fragment only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        LogUtil.e("asker", "setListener");
        // The add-order entry is shown only if the user's permissions include create_order; its
        // click listener is attached either way, but a gone view cannot be tapped.
        if (GApplication.getInstance().getUserPermissions().contains("create_order")) {
            addOrder.setVisibility(View.VISIBLE);
        }else {
            addOrder.setVisibility(View.GONE);
        }
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddOrderActivity.class);
                context.startActivity(intent);
            }
        });
        starOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StarOrderListActivity.class);
                context.startActivity(intent);
            }
        });
        recentOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecentOrderListActivity.class);
                context.startActivity(intent);
            }
        });
  }

    @Override
    protected void initData() {
        // Asks for the first page with a literal "1" rather than reading page.
        presenter.getOrderList("1");

        homeRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The divider is added only while isFirstCreate is set; it is cleared further down, so a
        // later run of initData does not add it again.
        if (isFirstCreate) {
            homeRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 20,
                    getResources().getColor(R.color.color_F4F4F4)));
        }
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // The adapter wraps orderBeanList, the same list the click handlers index by position.
        adapter = new HomeAdapter(orderBeanList);
        homeRecycler.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-enables load-more and hides the spinner at once, without waiting for
                // the response. It restarts from page 1 so that finishData replaces the list.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getOrderList("" + page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request so that finishData appends, and the footer
                // is hidden right away instead of on response. For example, after page 1 a pull-up
                // requests "2".
                page++;
                presenter.getOrderList("" + page);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        isFirstCreate = false;
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.map_icon) {
                    // The position indexes orderBeanList directly because the adapter shows that
                    // same list.
                    HomeBean.OrdersBean ordersBean = orderBeanList.get(position);
                    showMap(ordersBean);
                }
            }
        });
    }

    /**
     * Opens the order's location in the first map option found: the Amap app if its data directory
     * exists, else the Baidu Map app, else Baidu's web marker page in a browser. Baidu takes
     * latitude first in one location pair, e.g. 31.2,121.4, while Amap takes lat and lon
     * separately. The full address is URI-encoded as the label. Any exception from building or
     * starting the intent, such as no app handling it, ends in a toast.
     */
    private void showMap(HomeBean.OrdersBean orderDetailData) {
        try {
            if (new File("/data/data/com.autonavi.minimap").exists()) {  // 高德地图客户端
                Intent amapIntent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("androidamap://viewMap?sourceApplication=示例应用" + "&poiname="
                                + Uri.encode(orderDetailData.full_address) + "&lat="
                                + orderDetailData.order_lat + "&lon="
                                + orderDetailData.order_lng + "&dev=0"));
                amapIntent.addCategory("android.intent.category.DEFAULT");
                context.startActivity(amapIntent);
            } else if (new File("/data/data/com.baidu.BaiduMap").exists()) {  // 百度地图客户端
                Intent baiduIntent = new Intent();
                baiduIntent.setData(Uri
                        .parse("baidumap://map/marker?location="
                                + orderDetailData.order_lat + ","
                                + orderDetailData.order_lng + "&title="
                                + "目的地" + "&content=" + Uri.encode(orderDetailData.full_address)
                                + "&traffic=on" + "&coord_type=gcj02&src=示例应用"));
                context.startActivity(baiduIntent);

            } else {
                Uri webpage = Uri
                        .parse("http://api.map.baidu.com/marker?location="
                                + orderDetailData.order_lat + ","
                                + orderDetailData.order_lng + "&title="
                                + "目的地" + "&content=" + Uri.encode(orderDetailData.full_address)
                                + "&coord_type=gcj02&src=示例应用" + "&output=html");
                Intent webIntent = new Intent("android.intent.action.VIEW", webpage);
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }
    }

    /**
     * Banner calls this once per image. The path is cast to String because initBanner supplies the
     * image URLs as strings, and Glide loads each one into its slide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Opens the detail screen for the given order, passing its id under orderId, the same extra
     * that onItemClick sends.
     */
    public void itemClick(int position, HomeBean.OrdersBean data) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", data.id);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch views directly: it shows the notice bar with
     * the pushed content, replacing any previous text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PushTypeData event) {
        linearLayoutShowMsg.setVisibility(View.VISIBLE);
        textViewContent.setText(event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(AddOrderEvent event) {
        page = 1;
    }

    /**
     * Every resume reloads the first page and replaces the list, so changes made on screens opened
     * from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        presenter.getOrderList("" + page);
    }

    /**
     * The message icon and the notice bar both open MsgActivity, the bar adding the flag notice;
     * the clear icon only hides the bar.
     */
    @OnClick({R.id.home_title_message, R.id.home_title_search, R.id.imageview_clear, R.id.linearlayout_show_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_title_message:
                Intent intent = new Intent(getActivity(), MsgActivity.class);
                startActivity(intent);
                break;
            case R.id.home_title_search:
                Intent intent2 = new Intent(getActivity(), WorkBenchSearchActivity.class);
                startActivity(intent2);
                break;
            case R.id.linearlayout_show_msg:
                Intent intent3 = new Intent(getActivity(), MsgActivity.class);
                intent3.putExtra("flag", "notice");
                startActivity(intent3);
                break;
            case R.id.imageview_clear:
                linearLayoutShowMsg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rows index orderBeanList by position because the adapter holds that same list; the order id
     * is passed under orderId.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderBeanList.get(position).id);
        startActivity(intent);
    }
}
