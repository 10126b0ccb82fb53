/*
 * Shows the given images full-screen in a pager, lets the user delete the current one after a
 * confirm dialog, and reports the remaining list back. images, read from the intent, is both the
 * pager's data and the returned result, so each delete changes what the caller receives. The title
 * shows the 1-based position and the total, refreshed on every page change and delete.
 */
package com.lorvevel.hemu.worker.main.picview.ui;

import android.os.Bundle;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.main.picview.ImagePicker;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;
import com.lorvevel.hemu.worker.widget.BaseDialog;

import java.util.ArrayList;

/**
 * Pages through EXTRA_IMAGE_ITEMS from "selected_image_position". With "extra_del_image" set the
 * shown image can be deleted. Leaving always finishes with ImagePicker.RESULT_CODE_BACK and the
 * remaining images in EXTRA_IMAGE_ITEMS; deleting the last one leaves at once.
 */
public class ImagePreviewDelActivity extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<ImageItem> images;
    private ViewPager viewPager;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_image_preview);
        // This same list is edited by deleteCurrent and put into the result by onBackPressed.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        title = (TextView) findViewById(R.id.picker_preview_title);
        findViewById(R.id.picker_preview_back).setOnClickListener(this);
        View btnDel = findViewById(R.id.picker_preview_del);
        btnDel.setVisibility(getIntent().getBooleanExtra(ImagePicker.EXTRA_DEL_IMAGE, false) ? View.VISIBLE : View.GONE);
        btnDel.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.picker_preview_pager);
        viewPager.setAdapter(new PreviewPagerAdapter());
        // Jumps without animation before the listener is added, so the explicit updateTitle below
        // sets the first title.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        updateTitle();
    }

    private void updateTitle() {
        // Position is shown 1-based: page index 2 of 5 images shows 3 and 5.
        title.setText(getString(R.string.picker_preview_count, viewPager.getCurrentItem() + 1, images.size()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picker_preview_back) {
            // Goes through onBackPressed, so the back button returns the list the same way as the
            // system back key.
            onBackPressed();
        } else if (id == R.id.picker_preview_del) {
            BaseDialog dialog = new BaseDialog(this, R.style.NiceDialog);
            dialog.create();
            dialog.setMessage(getString(R.string.picker_delete_confirm));
            dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck() {
                    // Runs only when the dialog's confirm callback fires; closing the dialog any
                    // other way deletes nothing.
                    deleteCurrent();
                }
            });
            dialog.show();
        }
    }

    private void deleteCurrent() {
        // Removes by the current index; for example removing index 4 of 5 leaves 4 images, and
        // after the refresh the pager settles on index 3.
        images.remove(viewPager.getCurrentItem());
        if (images.isEmpty()) {
            // Nothing is left to page through, so it leaves at once, returning the empty list.
            onBackPressed();
            return;
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // The total has changed, and the current page may have changed with it.
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        // A custom code, not RESULT_OK, so callers check ImagePicker.RESULT_CODE_BACK.
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }

    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Each page loads its image at the full screen size and fits it inside the view.
            ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this,
                    images.get(position).path, imageView, dm.widthPixels, dm.heightPixels);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds every page after a delete, so no page keeps a removed image.
            return POSITION_NONE;
        }
    }
}
