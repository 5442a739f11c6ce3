package app.feature.web.utils;

import android.app.Activity;
import android.os.Environment;

import com.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.base.network.retrofit.RetrofitHelper;
import app.feature.web.callback.DownloadCallback;
import app.lib.common.utils.manager.ResourceManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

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

    private static final Map<String, Call> RUNNING = new ConcurrentHashMap<>();

    public static int access(String path) {
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            return ACCESS_NOT_FOUND;
        }
        return file.canRead() && file.canWrite() ? ACCESS_OK : ACCESS_DENIED;
    }

    /**
     * 下载 url 为 name；showNotification 为 1 时完成时提示
     */
    public static void download(Activity activity, String url, String name, int showNotification, DownloadCallback callback) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(dir == null ? activity.getFilesDir() : dir, name);
        Call call;
        try {
            call = RetrofitHelper.client().newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            callback.onError(url, e.getMessage());
            return;
        }
        Runnable stop = call::cancel;
        RUNNING.put(url, call);
        ResourceManager.getInstance().add(stop);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(url, stop);
                if (c.isCanceled()) {
                    callback.onPause(url);
                } else {
                    callback.onError(url, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = r.body().contentLength();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                callback.onProgress(url, (int) (done * 100 / total));
                            }
                        }
                    }
                    finish(url, stop);
                    callback.onComplete(url, target.getAbsolutePath());
                    if (showNotification == 1) {
                        activity.runOnUiThread(() -> ToastUtils.show("已下载：" + name));
                    }
                } catch (IOException e) {
                    onFailure(c, e);
                }
            }
        });
    }

    public static void pause(String url) {
        Call call = RUNNING.get(url);
        if (call != null) {
            call.cancel();
        }
    }

    private static void finish(String url, Runnable stop) {
        RUNNING.remove(url);
        ResourceManager.getInstance().remove(stop);
    }
}
