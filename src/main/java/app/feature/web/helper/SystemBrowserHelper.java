/*
 * Builds an intent for a URL or local path and starts whichever system app handles it.
 */
package app.feature.web.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.common.utils.ToastUtils;

import java.io.File;

/**
 * 用系统应用（浏览器、文件查看器）打开地址或本地文件；action 为空时为 ACTION_VIEW
 */
public class SystemBrowserHelper {

    public static void open(Activity activity, String action, String filePath) {
        Uri uri = Uri.parse(filePath);
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Intent.ACTION_VIEW : action);
        // A string without a scheme is treated as a file path. For example, "/sdcard/a.pdf"
        // becomes a file URI typed application/pdf from its extension. An unknown extension leaves
        // the type null.
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(filePath));
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        } else {
            // Strings with a scheme, such as https or content URIs, are passed as data with no
            // type, and the system resolves them.
            intent.setData(uri);
        }
        // Grants read access to the receiving app, which matters for content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the intent, the user sees a toast instead of a crash.
            activity.runOnUiThread(() -> ToastUtils.show("没有可以打开它的应用"));
        }
    }
}
