/*
 * Collects a new client's name, mobile number, region and street address, and asks the presenter
 * to submit them when the title bar's right button is tapped. The region comes back from a region
 * picker started for a result and is kept in three fields. The other getters read the text boxes
 * at the moment they are called. When the request succeeds, finishData shows a toast and closes
 * the form.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.activity.RegionSelectActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class AddClientActivity extends BaseMvpActivity<AddClientView, AddClientPresenter>
        implements AddClientView {
    @BindView(R.id.add_client_name_et)
    EditText addClientNameEt;
    @BindView(R.id.add_client_mobile_et)
    EditText addClientMobileEt;
    @BindView(R.id.add_client_address)
    TextView addClientAddress;
    @BindView(R.id.add_client_address_layout)
    RelativeLayout addClientAddressLayout;
    @BindView(R.id.add_client_detail_address_et)
    EditText addClientDetailAddressEt;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    private static final int REQUEST_CITY = 0x1001;
    /**
     * These three stay null until a region is picked, so the presenter's area check turns down a
     * submit made before picking.
     */
    private String city;
    private String province;
    private String area;

    @Override
    public AddClientPresenter initPresenter() {
        // The activity serves as both the Context and the view that the presenter and its model
        // report to.
        return new AddClientPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_add_client);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and the request both live in the presenter; a failed check leaves the
                // form open with a toast.
                presenter.submitAddClient();
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @OnClick(R.id.add_client_address_layout)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), RegionSelectActivity.class);
        // Started for a result, so the picked region arrives in onActivityResult under
        // REQUEST_CITY.
        startActivityForResult(intent, REQUEST_CITY);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a non-OK result and leaves any earlier region untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CITY) {
                city = data.getStringExtra("region_city");
                province = data.getStringExtra("region_province");
                area = data.getStringExtra("region_area");
                addClientAddress.setText(province + " " + city + " " + area);
            }
        }
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getArea() {
        return area;
    }

    @Override
    public String getName() {
        // Read fresh and trimmed on each call, so input made only of spaces counts as empty to the
        // presenter.
        return addClientNameEt.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return addClientMobileEt.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return addClientDetailAddressEt.getText().toString().trim();
    }

    @Override
    public void finishData(IsOk isOk) {
        // Reached from the model's success callback.
        showToast("添加客户成功");
        finish();
    }
}
