package com.ixvobex.studyedge.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.ActivityImageViewerBinding;
import com.ixvobex.studyedge.util.ImageAsExtraUtil;
import com.ixvobex.studyedge.viewmodel.activity.BaseActivityViewModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows one image full screen: the URL in the extra "imgUrl", or, with "is_base64" set, the base64
 * image left in ImageAsExtraUtil. The close button finishes it.
 */
public class ImageViewerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeDataBindingAndViewModel();
        // WebViewActivity shows its next image only after an OK result, so every way out is OK.
        setResult(RESULT_OK);
        getBinding().btnClose.setOnClickListener(v -> finish());

        if (getIntent().getBooleanExtra("is_base64", false)) {
            showBase64Image(ImageAsExtraUtil.getImage());
        } else {
            showImageUrl(getIntent().getStringExtra("imgUrl"));
        }
    }

    @Override
    protected void onDestroy() {
        // The image stays for a viewer recreated on rotation and is freed once the viewer closes.
        if (isFinishing()) {
            ImageAsExtraUtil.removeImage();
        }
        super.onDestroy();
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer);
    }

    @Override
    protected ActivityImageViewerBinding getBinding() {
        return (ActivityImageViewerBinding) mBinding;
    }

    /**
     * There is no view model.
     */
    @Override
    protected BaseActivityViewModel getViewModel() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    private void showImageUrl(String url) {
        ImageLoader.getInstance().displayImage(url, getBinding().imgvDetailedImage,
                App.getOptionsNoPlaceholder(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        getBinding().progressPhoto.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        getBinding().progressPhoto.setVisibility(View.GONE);
                        showToast(R.string.msg_err_unexpected);
                    }
                });
    }

    /**
     * A data URI carries its base64 payload after the first comma; a bare payload is used as is.
     */
    private void showBase64Image(String image) {
        String encoded = image.startsWith("data:") ? image.substring(image.indexOf(',') + 1) : image;
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        getBinding().imgvDetailedImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        getBinding().progressPhoto.setVisibility(View.GONE);
    }
}
