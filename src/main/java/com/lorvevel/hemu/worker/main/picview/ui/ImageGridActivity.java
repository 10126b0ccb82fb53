/*
 * Lets the user select device images from a grid or take a camera photo, then returns the
 * selection to the caller. onCreate reads the take flag and any saved state, then either starts
 * the camera at once or loads the MediaStore images, asking for read permission first when it is
 * not yet held. Grid taps toggle items in selectedImages up to ImagePicker's select limit. The
 * camera cell and TAKE mode both go through takePicture, and a returned photo is appended to
 * selectedImages before returnResult sends the whole list. takeImageFile and selectedImages
 * survive recreation through the saved instance state.
 */
package com.lorvevel.hemu.worker.main.picview.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.main.picview.ImagePicker;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;
import com.lorvevel.hemu.worker.main.picview.util.ProviderUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Picks up to ImagePicker's select limit from the device's images, or takes a photo (at once when
 * the boolean extra "TAKE" is set, or from the camera cell when ImagePicker shows the camera).
 * Finishes with ImagePicker.RESULT_CODE_ITEMS and the picks in EXTRA_RESULT_ITEMS; back or a
 * cancelled camera in TAKE mode finishes without a result.
 */
public class ImageGridActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code of the camera intent, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1002;
    /**
     * loadImages reads each column by its index in this array, so the order matters: index 0 is
     * the name, 1 the file path and 6 the add time.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};

    private ImagePicker imagePicker;
    /**
     * True when opened to take a photo directly; a failed or cancelled camera then closes the
     * screen instead of showing the grid.
     */
    private boolean take;
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Picks in tap order; the check marks, the done button and the returned result all read this
     * one list.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Target of the pending camera shot, saved in the instance state because onActivityResult may
     * reach a recreated instance.
     */
    private File takeImageFile;
    private TextView btnDone;
    private ImageGridAdapter adapter;
    /**
     * Side of each square cell in pixels, the screen width divided by the column count; for
     * example 1080 px over 4 columns gives 270 px, also used as the load size.
     */
    private int imageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_image_grid);
        imagePicker = ImagePicker.getInstance();
        take = getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false);
        if (savedInstanceState != null) {
            // The camera app may push this screen out of memory while the photo is taken.
            takeImageFile = (File) savedInstanceState.getSerializable("takeImageFile");
            // The restored list replaces the empty one, so earlier picks stay checked and go back
            // together with a new photo.
            selectedImages = (ArrayList<ImageItem>) savedInstanceState.getSerializable("selectedImages");
        }

        findViewById(R.id.picker_grid_back).setOnClickListener(this);
        btnDone = (TextView) findViewById(R.id.picker_grid_done);
        btnDone.setOnClickListener(this);
        GridView gridView = (GridView) findViewById(R.id.picker_grid);
        imageSize = getResources().getDisplayMetrics().widthPixels / getResources().getInteger(R.integer.picker_grid_columns);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Shows the count label and disables done before anything is picked.
        refreshDone();

        if (take) {
            // Only on first creation: after a recreation the camera was already started and its
            // result arrives in onActivityResult. When the camera cannot start, the screen closes,
            // since there is no grid to fall back to.
            if (savedInstanceState == null && !takePicture()) {
                finish();
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // Once the permission is granted, loadImages runs from onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("takeImageFile", takeImageFile);
        outState.putSerializable("selectedImages", selectedImages);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults counts as denied, and the grid then stays empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, R.string.picker_no_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the device's images, newest first. A null cursor leaves the grid empty.
     */
    private void loadImages() {
        // Cleared first, so a repeated call rebuilds the list instead of appending to it.
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem imageItem = new ImageItem();
                imageItem.name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                imageItem.path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                imageItem.size = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                imageItem.width = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                imageItem.height = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                imageItem.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));
                imageItem.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[6]));
                // Rows without a file path are dropped, because the grid and the result both load
                // images by path.
                if (imageItem.path != null) {
                    images.add(imageItem);
                }
            }
            cursor.close();
        }
        // Runs even with a null cursor, so the grid still redraws, empty.
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts the camera writing to a new file under the app's external Pictures folder, shared
     * through ImagePickerProvider on Android 7 and later. Returns false when it could not start.
     */
    private boolean takePicture() {
        // Checked before any file is made; for example with a limit of 9 and 9 picks the camera is
        // not started, and in TAKE mode the false return closes the screen.
        if (selectedImages.size() >= imagePicker.getSelectLimit()) {
            showLimitToast();
            return false;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        takeImageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), takeImageFile);
        } else {
            uri = Uri.fromFile(takeImageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the granted uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // The photo, or a cancel, comes back in onActivityResult under REQUEST_CODE_TAKE.
            startActivityForResult(intent, REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.picker_no_camera, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE) {
            // A photo is taken only on RESULT_OK with a pending file; the returned intent is not
            // read because the camera wrote straight to EXTRA_OUTPUT.
            if (resultCode == RESULT_OK && takeImageFile != null) {
                // The photo joins the picks made so far and they all go back at once.
                ImageItem imageItem = new ImageItem();
                imageItem.path = takeImageFile.getAbsolutePath();
                imageItem.name = takeImageFile.getName();
                imageItem.size = takeImageFile.length();
                imageItem.mimeType = "image/jpeg";
                // MediaStore DATE_ADDED is in seconds, so milliseconds are divided by 1000 to
                // match the album items.
                imageItem.addTime = System.currentTimeMillis() / 1000;
                selectedImages.add(imageItem);
                returnResult();
            } else if (take) {
                finish();
            }
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // The list always holds at least one item here: done is enabled only while it is
        // non-empty, and the camera path has just added its photo.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selectedImages);
        // A custom code, not RESULT_OK, so callers check ImagePicker.RESULT_CODE_ITEMS.
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picker_grid_back) {
            // Leaves without setResult, so the caller sees a cancelled result.
            finish();
        } else if (id == R.id.picker_grid_done) {
            returnResult();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera cell has no ImageItem (getItem returns null for it), so it is handled before
        // any lookup.
        if (adapter.getItemViewType(position) == ImageGridAdapter.TYPE_CAMERA) {
            takePicture();
            return;
        }
        ImageItem imageItem = adapter.getItem(position);
        // A tap on an image that is already picked removes it, even when the limit is reached.
        if (selectedImages.contains(imageItem)) {
            selectedImages.remove(imageItem);
        } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
            showLimitToast();
            return;
        } else {
            selectedImages.add(imageItem);
        }
        // Redraws the check marks, then updates the done label and whether done is enabled.
        adapter.notifyDataSetChanged();
        refreshDone();
    }

    private void showLimitToast() {
        Toast.makeText(this, getString(R.string.picker_select_limit, imagePicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
    }

    private void refreshDone() {
        // Count against limit, for example 2 picked of 9 allowed.
        btnDone.setText(getString(R.string.picker_done_count, selectedImages.size(), imagePicker.getSelectLimit()));
        btnDone.setEnabled(selectedImages.size() > 0);
    }

    /**
     * The camera cell comes first when ImagePicker shows the camera, then the images.
     */
    private class ImageGridAdapter extends BaseAdapter {
        static final int TYPE_CAMERA = 0;
        static final int TYPE_IMAGE = 1;

        /**
         * 1 while the camera cell is shown, which moves every image one position to the right.
         */
        private int cameraCount() {
            return imagePicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getCount() {
            return images.size() + cameraCount();
        }

        @Override
        public ImageItem getItem(int position) {
            // With the camera shown, position 0 gives null and position 5 gives images index 4;
            // without it, positions map straight to indices.
            return position < cameraCount() ? null : images.get(position - cameraCount());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, so a recycled camera cell is never reused for an image, or the other
            // way round.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCount() ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.picker_item_camera, parent, false);
                    // Height is fixed to imageSize and the width comes from the grid column, so
                    // cells come out square.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageSize));
                }
                return convertView;
            }
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.picker_item_image, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageSize));
            }
            ImageItem imageItem = getItem(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.picker_item_image);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.picker_item_check);
            // Set on every bind, because a recycled view may still carry another image's check
            // state.
            checkBox.setChecked(selectedImages.contains(imageItem));
            // Loaded at cell size, not full size.
            imagePicker.getImageLoader().displayImage(ImageGridActivity.this, imageItem.path, imageView, imageSize, imageSize);
            return convertView;
        }
    }
}
