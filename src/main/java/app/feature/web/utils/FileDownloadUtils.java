/*
 * Checks, downloads and pauses files for web pages. Each download registers a pause task with
 * ResourceManager so closing the page stops it. The task is removed when the download fails,
 * pauses or finishes, or when starting it throws. Progress and results reach the page through
 * DownloadCallback.
 */
package app.feature.web.utils;

import android.app.Activity;
import android.os.Environment;

import com.common.utils.ToastUtils;

import com.core.net.http.download.DownloadListener;
import com.core.net.http.download.DownloadManager;

import java.io.File;

import app.feature.web.callback.DownloadCallback;
import app.lib.common.utils.manager.ResourceManager;

/**
 * 网页的文件：检查、下载（到应用的下载目录）、暂停下载。网页关闭时进行中的下载一并停止
 */
public class FileDownloadUtils {
    /** 文件存在且可读写 */
    public static final int ACCESS_OK = 0;
    /** 文件不存在 */
    public static final int ACCESS_NOT_FOUND = -1;
    /** 文件存在但不可读写 */
    public static final int ACCESS_DENIED = -2;

    /**
     * A null path is checked as "" and reported as not found. Directories are also not found,
     * because only regular files count.
     */
    public static int access(String path) {
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            return ACCESS_NOT_FOUND;
        }
        return file.canRead() && file.canWrite() ? ACCESS_OK : ACCESS_DENIED;
    }

    /**
     * 下载 url 为 name（经 DownloadManager，回调在主线程）；showNotification 为 1 时完成时提示
     */
    public static void download(Activity activity, String url, String name, int showNotification, DownloadCallback callback) {
        // Saves to the app's external Downloads directory, or to internal storage when external
        // storage is unavailable. Neither needs a storage permission.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The same Runnable instance is added and later removed, so removal finds exactly this
        // download's task.
        Runnable stop = () -> pause(url);
        ResourceManager.getInstance().add(stop);
        try {
            DownloadManager.getInstance().download(activity, url, (dir == null ? activity.getFilesDir() : dir).getPath(), name, new DownloadListener() {
                @Override
                public void onStartDownload() {
                }

                @Override
                public void onProgress(long currentProgress, long maxProgress) {
                    // Progress is skipped when the total size is unknown. Multiplying before
                    // dividing keeps precision: 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
                    if (maxProgress > 0) {
                        callback.onProgress(url, (int) (currentProgress * 100 / maxProgress));
                    }
                }

                @Override
                public void onFail(String error) {
                    ResourceManager.getInstance().remove(stop);
                    callback.onError(url, error);
                }

                @Override
                public void onPauseDownload() {
                    ResourceManager.getInstance().remove(stop);
                    callback.onPause(url);
                }

                @Override
                public void onCancelDownload() {
                }

                @Override
                public void onFinishDownload(String path) {
                    ResourceManager.getInstance().remove(stop);
                    callback.onComplete(url, path);
                    // The completion toast appears only when the page asked for it with
                    // showNotification set to 1.
                    if (showNotification == 1) {
                        ToastUtils.show("已下载：" + name);
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            ResourceManager.getInstance().remove(stop);
            callback.onError(url, e.getMessage());
        }
    }

    public static void pause(String url) {
        DownloadManager.getInstance().pause(url);
    }
}
