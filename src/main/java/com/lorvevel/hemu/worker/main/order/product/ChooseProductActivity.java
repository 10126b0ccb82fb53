/*
 * Product picker screen with two columns: categories on the left and products on the right. On
 * start it reads customer_id from the launching intent and asks the presenter for page 1. The
 * reply fills both lists through finishData. Tapping a left row marks it selected and reloads the
 * right list. Tapping a right row either returns that row at once with flag -3, or first fetches
 * its details and returns them with flag -2. Either way the result goes back through setResult on
 * the launching intent, and then the screen finishes.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.main.order.add.CommonData;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both row listener interfaces, so each holder can cast the listener it was built with
 * to the one it needs.
 */
public class ChooseProductActivity extends BaseMvpActivity<ChooseProductView, ChooseProductPresenter>
        implements ChooseProductView, ChooseProductLeftHolder.OnItemClickListener, ChooseProductRightHolder.OnRightItemClickListener{

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.choose_product_left_recycler)
    RecyclerView chooseProductLeftRecycler;
    @BindView(R.id.choose_product_right_recycler)
    RecyclerView chooseProductRightRecycler;
    private ChooseProductLeftAdapter leftAdapter;
    private ChooseProductRightAdapter rightAdapter;

    /**
     * Filled from the intent in setListener, and null if that extra is absent. The presenter reads
     * it through getCustomId for every customer-scoped request.
     */
    String customer_id = "";
    /**
     * The same list object is handed to the left adapter, so flipping isSelect here changes what
     * the adapter draws on its next rebind.
     */
    private List<LeftData> leftDataList = new ArrayList<>();
    /**
     * The category last tapped at a position other than 0. It stays null until such a tap, and
     * getCatId reads it.
     */
    private LeftData leftData;

    @Override
    public String getCustomId() {
        return customer_id;
    }

    @Override
    public String getCatId() {
        // Null when no row past position 0 has been tapped yet. In that case a toast is shown and
        // null goes back to the presenter.
        if(leftData!=null){
            return leftData.id;
        }else {
            showToast("错误");
        }
        return null;
    }

    @Override
    public void finishDataRight(RightData data) {
        // Replaces the right list with the reply rows. Both the per-category and the per-customer
        // queries land here.
        rightAdapter.setData(data.list);
    }

    @Override
    public void finishDataDetail(ProductDetailData data) {
        // Reuses the launching intent as the result, so its original extras, such as customer_id,
        // travel back with productDetailData and flag -2.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetailData",data);
        bundle.putInt("flag", -2);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public ChooseProductPresenter initPresenter() {
        return new ChooseProductPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_choose_product);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before getProduct, because the presenter reads customer_id back through
        // getCustomId when it builds the request.
        customer_id = getIntent().getStringExtra("customer_id");
        presenter.getProduct(1);
    }

    @Override
    public void initLogic() {
        chooseProductLeftRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ChooseProductLeftAdapter(this, this);
        chooseProductLeftRecycler.setAdapter(leftAdapter);

        chooseProductRightRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new ChooseProductRightAdapter(this, this);
        chooseProductRightRecycler.setAdapter(rightAdapter);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void finishData(ChooseProductData data) {
        leftDataList = data.cat_list;
        // Needs cat_list to hold at least one entry. The first category starts selected, which
        // matches the position-0 branch of the left click that loads by customer.
        leftDataList.get(0).isSelect = true;
        leftAdapter.setData(leftDataList);
        // customer_products may be missing. The right column then keeps what it already had, which
        // is empty on first load.
        if(data.customer_products != null){
            rightAdapter.setData(data.customer_products);
        }
    }

    @Override
    public void itemClick(int position, LeftData listBean) {
        // Exactly one row ends up selected. For 5 rows and position 2, rows 0, 1, 3 and 4 get
        // false and row 2 gets true.
        for (int i = 0; i < leftDataList.size(); i++) {
            if (position == i) {
                leftDataList.get(i).isSelect = true;
            } else {
                leftDataList.get(i).isSelect = false;
            }
        }
        leftAdapter.setData(leftDataList);
        // Position 0 stands for the customer's own products. Any other position is a category, so
        // leftData is set first for getCatId to read.
        if(position == 0){
            presenter.getProductByCustomer(1);
        }else {
            leftData = listBean;
            presenter.getProductDetail(1);
        }
    }

    @Override
    public void itemClick(int position, CommonData listBean) {
        // A null or empty cat_name means the details must be fetched by id, and the reply arrives
        // in finishDataDetail. Otherwise the row itself is returned with flag -3.
        if(TextUtils.isEmpty(listBean.cat_name)){
            presenter.getProductInfoByCustomer(listBean.id);
        }else {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            // Copies id into product_id so the caller finds it under that field.
            listBean.product_id = listBean.id;
            bundle.putSerializable("productBean",listBean);
            bundle.putInt("flag", -3);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
