/*
 * Holds shared constants: four distinct integer codes, numbered 1 to 4, and a set of string keys.
 * Interface fields are implicitly public static final, so each is a compile-time constant that
 * callers read as ExtraConfig.NAME or inherit by implementing the interface.
 */
package com.veltanix.youde.app.app.config;

public interface ExtraConfig {
    int CAMERA_RESULT_CODE = 1;//拍照标识码
    int CROP_RESULT_CODE = 2;//裁剪标识码
    int PICK_IMAGE_CODE = 3; // 选择图片标识码
    int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION=4;//存储权限是否开启

    /******************拍照/裁剪图片**********************/
    String image = "image.jpg";
    String SHARE_HISTORY_SEARCH="search";// 搜索历史记录

    String EXTRA_TYPE = "type";
    String EXTRA_ID = "id";
    String EXTRA_OBJECT = "object";
    String EXTRA_ACCOUNT = "account";
    String EXTRA_MOBILE = "mobile";
    String EXTRA_FROM = "from";
    String EXTRA_DATA = "data";
    String EXTRA_CODE = "code";


    String SHARE_TOKEN = "token";
    String SHARE_USERID = "user_id";


}
