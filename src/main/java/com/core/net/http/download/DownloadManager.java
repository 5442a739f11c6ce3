package com.core.net.http.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import app.base.network.retrofit.RetrofitHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：先写到 .part 文件，完成后改名为 fileName
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> running = new HashSet<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 是否开始下载；同一文件正在下载时为 false
     */
    public synchronized boolean download(Context context, String url, String dir, String fileName, DownloadListener listener) {
        File file = new File(dir, fileName);
        if (!running.add(file.getPath())) {
            return false;
        }
        listener.onStartDownload();
        RetrofitHelper.client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(file, () -> listener.onFail(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File part = new File(dir, fileName + ".part");
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            long progress = done += n;
                            main.post(() -> listener.onProgress(progress, total));
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("rename failed: " + file);
                    }
                    finish(file, () -> listener.onFinishDownload(file.getPath()));
                } catch (IOException e) {
                    finish(file, () -> listener.onFail(String.valueOf(e.getMessage())));
                }
            }
        });
        return true;
    }

    private void finish(File file, Runnable report) {
        synchronized (this) {
            running.remove(file.getPath());
        }
        main.post(report);
    }
}
