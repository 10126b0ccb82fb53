/*
 * Shows an about screen with the app version, a rounded launcher icon and a phone row that opens
 * the dialer with a fixed number. Listeners are attached in `setListener`, and `initLogic` fills
 * the version text and loads the icon through Glide. The title bar's left button is routed to the
 * base activity's click handling.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.utils.GUtil;
import com.lorvevel.hemu.worker.widget.CornersTransformation;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.imageview_launcher)
    ImageView imageViewLauncher;
    @BindView(R.id.textview_version)
    TextView textviewVersion;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        // Returning true enables the base class's swipe-to-go-back for this screen.
        return true;
    }

    @Override
    public void setListener() {
        // Passing `this` sends the back button to the base activity's click handler.
        gtitlebarTitle.setOnLeftClickListener(this);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 调用系统呼叫功能
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "010-55501234");
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initLogic() {
        // The version string gets a "V" prefix; a returned "1.2.0" shows as "V1.2.0".
        textviewVersion.setText("V" + GUtil.getCurrentVersion(context));
        textviewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The icon is first center-cropped to the view's bounds and then given the corner
        // transformation with argument 10, in array order. The `pic_empty` drawable is shown if
        // loading fails. `DiskCacheStrategy.ALL` keeps both the source and the transformed result
        // on disk.
        Glide.with(context)
                .load(R.mipmap.ic_launcher)
                .error(R.drawable.pic_empty)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new CornersTransformation(context, 10)})
                .into(imageViewLauncher);
    }

    @Override
    public void initRefPush() {

    }
}
