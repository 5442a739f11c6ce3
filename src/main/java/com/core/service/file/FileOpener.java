/*
 * Opens a local file in another app by wrapping it in a FileProvider content URI, choosing a MIME
 * type from the extension and starting ACTION_VIEW, with a toast when nothing can handle it.
 */
package com.core.service.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.common.utils.ToastUtils;

import java.io.File;

/**
 * 用能查看该类型文件的应用打开文件（经 FileProvider 授权读取）
 */
public class FileOpener {

    public static void openFile(Context context, File file, String fileType) {
        // The authority is the package name plus ".fileprovider" and must match the declared
        // provider; a file outside its configured paths makes getUriForFile throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType(fileType))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以打开该文件的应用");
        }
    }

    static String mimeType(String fileType) {
        switch (fileType == null ? "" : fileType) {
            case "doc":
            case "docx":
            case "wps":
                return "application/msword";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            case "ppt":
            case "pptx":
                return "application/vnd.ms-powerpoint";
            case "txt":
                return "text/plain";
            default:
                return "*/*";
        }
    }
}
