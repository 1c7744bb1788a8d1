// Stand-in for the LQR ImagePicker (com.lqr.imagepicker.ImagePicker, vendored by the chat SDK's kit, not served by
// Maven Central): picks one image through ui.ImageGridActivity, which returns EXTRA_RESULT_ITEMS, a list of
// bean.ImageItem carrying the file path.
package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lqr.imagepicker.ui.ImageGridActivity;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SHOW_CAMERA = "extra_show_camera";

    private boolean showCamera;

    public static ImagePicker picker() {
        return new ImagePicker();
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public void pick(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class).putExtra(EXTRA_SHOW_CAMERA, showCamera), requestCode);
    }
}
