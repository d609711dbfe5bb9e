package com.veltanix.youde.app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.frame.library.utils.SDCardUtils;
import com.veltanix.youde.app.app.config.ExtraConfig;

import java.io.File;

/**
 * 拍照 / 相册: the camera writes image.jpg under SDCardUtils.getHeadPath, the gallery hands back a
 * Uri; onActivityResult passes either on as a Uri.
 */
public class ImageUtils implements ExtraConfig {

    /**
     * 打开相机. Started from the fragment when there is one, so its onActivityResult gets the
     * result.
     */
    public static void openSystemCamare(Activity activity, Fragment fragment) {
        File file = getCameraFile(activity);
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A file:// Uri may not leave the app on API 24+, so the camera gets a content Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivityForResult(intent, CAMERA_RESULT_CODE);
        } else {
            activity.startActivityForResult(intent, CAMERA_RESULT_CODE);
        }
    }

    /**
     * 打开相册
     */
    public static void choosePhoto(Activity activity) {
        activity.startActivityForResult(getPickIntent(), PICK_IMAGE_CODE);
    }

    public static void choosePhotoForFragment(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(getPickIntent(), PICK_IMAGE_CODE);
    }

    /**
     * Hands the new photo's Uri to callBack; cancelled or other results are ignored.
     */
    public static void onActivityResult(Activity activity, Fragment fragment, int requestCode, int resultCode, Intent data, ImageSetCallBack callBack) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_RESULT_CODE) {
            callBack.callBack(Uri.fromFile(getCameraFile(activity)));
        } else if (requestCode == PICK_IMAGE_CODE && data != null && data.getData() != null) {
            callBack.callBack(data.getData());
        }
    }

    /**
     * The file path behind uri, or null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }

    private static File getCameraFile(Context context) {
        return new File(SDCardUtils.getHeadPath(context), image);
    }

    private static Intent getPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    public interface ImageSetCallBack {
        void callBack(Uri uri);
    }
}
