/*
 * Tabbed screen with two pages of method entries for the product id taken from the "productId"
 * extra. initLogic makes one InstallMethodFragment per tab, typed "1" and "2", gives each the
 * product id before the pager attaches it, and hands both to a FragmentPagerAdapter linked to the
 * tab layout. titleList and fragList are filled in the same order, so index i gives a page's label
 * and its fragment.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

public class InstallMethodActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.install_tab)
    TabLayout installTab;
    @BindView(R.id.install_vp)
    ViewPager installVp;
    /**
     * Must stay as long as fragList, because the adapter counts pages by titleList but fetches
     * them from fragList.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragList = new ArrayList<>();
    private InstallMethodFragment installFrag;
    private InstallMethodFragment repairFrag;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_install_method);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {
        String productId = getIntent().getStringExtra("productId");

        titleList.add("安装方法");
        titleList.add("维修方法");

        // Fixed mode spreads the tabs over the full width instead of letting them scroll.
        installTab.setTabMode(TabLayout.MODE_FIXED);

        installFrag = new InstallMethodFragment();
        installFrag.setType("1");
        installFrag.setProductId(productId);
        repairFrag = new InstallMethodFragment();
        repairFrag.setType("2");
        repairFrag.setProductId(productId);
        fragList.add(installFrag);
        fragList.add(repairFrag);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so these tabs are
        // replaced by the same labels.
        for (int i = 0; i < titleList.size(); i++) {
            installTab.addTab(installTab.newTab().setText(titleList.get(i)));
        }

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        installVp.setAdapter(pagerAdapter);
        installTab.setupWithViewPager(installVp);

    }

    @Override
    public void initRefPush() {

    }

    /**
     * FragmentPagerAdapter reuses fragments the FragmentManager already holds, so after recreation
     * the pager may show restored fragments instead of the ones made in initLogic. The fragment's
     * saved type and product id cover that case.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
