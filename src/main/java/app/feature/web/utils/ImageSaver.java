package app.feature.web.utils;

import android.app.Activity;

import com.common.utils.ToastUtils;

/**
 * 保存网页图片到相册（由媒体模块接入，未接入时提示）
 */
public class ImageSaver {

    public void save(Activity activity, String url) {
        ToastUtils.show("暂不支持保存图片");
    }
}
