/*
 * Downloads files on the shared OkHttp client. download records the call under the target file's
 * path, which rejects a second download to the same file, then streams the body into a .part file
 * that is renamed to the target when complete. Every ending, whether success, error or cancel,
 * goes through finish, which frees the path and posts the report to the main thread.
 */
package com.core.net.http.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.base.network.retrofit.RetrofitHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：先写到 .part 文件，完成后改名为 fileName；按地址暂停（停止）进行中的下载
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The calls running, by target file. */
    private final Map<String, Call> running = new HashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 是否开始下载；同一文件正在下载时为 false
     */
    public synchronized boolean download(Context context, String url, String dir, String fileName, DownloadListener listener) {
        File file = new File(dir, fileName);
        if (running.containsKey(file.getPath())) {
            return false;
        }
        Call download = RetrofitHelper.client().newCall(new Request.Builder().url(url).build());
        running.put(file.getPath(), download);
        // This callback runs directly on the caller's thread, before the request is queued.
        listener.onStartDownload();
        download.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // isCanceled separates a pause from a real error, and a null exception message is
                // reported as "null".
                finish(file, call.isCanceled() ? listener::onPauseDownload : () -> listener.onFail(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File part = new File(dir, fileName + ".part");
                    // OkHttp gives -1 when the length is unknown, and that value reaches
                    // onProgress unchanged.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            // The running total is copied into a final local so the lambda can use
                            // it: reads of 8192 and then 3000 bytes post 8192 and then 11192.
                            long progress = done += n;
                            main.post(() -> listener.onProgress(progress, total));
                        }
                    }
                    // The rename runs only after both streams have closed, so the target file
                    // appears only once it is complete.
                    if (!part.renameTo(file)) {
                        throw new IOException("rename failed: " + file);
                    }
                    finish(file, () -> listener.onFinishDownload(file.getPath()));
                } catch (IOException e) {
                    // A read broken off by pause also lands here, and because the call is canceled
                    // it reports a pause rather than a failure.
                    onFailure(call, e);
                }
            }
        });
        return true;
    }

    /** Stops the downloads of that address; each reports a pause. */
    public synchronized void pause(String url) {
        HttpUrl address = HttpUrl.parse(url);
        for (Call call : running.values()) {
            // Parsed URLs are compared, and every running call to that address is canceled,
            // whatever file it writes to.
            if (call.request().url().equals(address)) {
                call.cancel();
            }
        }
    }

    private void finish(File file, Runnable report) {
        synchronized (this) {
            // The path is freed before the report is posted, so a listener may start the same file
            // again from inside its callback.
            running.remove(file.getPath());
        }
        main.post(report);
    }
}
