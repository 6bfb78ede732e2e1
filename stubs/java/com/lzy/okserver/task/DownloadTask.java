/* Stand-in for OkServer's DownloadTask (com.lzy.net:okserver, not served by any registry): downloads
 * the URL with OkHttp into folder/fileName, telling the registered listeners on the main thread. */
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Progress progress = new Progress();
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, String url) {
        progress.tag = tag;
        progress.url = url;
        progress.status = Progress.WAITING;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Tasks are not kept across runs here; a saved task is just ready to start. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        progress.status = Progress.LOADING;
        post(l -> l.onStart(progress));
        // Each start fetches the whole file with no Range header and rewrites it from byte zero,
        // whereas OkServer resumes a partial file.
        CLIENT.newCall(new Request.Builder().url(progress.url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(progress.folder);
                    dir.mkdirs();
                    // fileName must be set before start(); OkServer works out a name from the
                    // response when none is given.
                    File file = new File(dir, progress.fileName);
                    progress.totalSize = body.contentLength();
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            progress.currentSize += read;
                            progress.fraction = progress.totalSize > 0 ? progress.currentSize / (float) progress.totalSize : 0;
                            // One callback is posted per chunk of up to 8 KiB, while OkGo
                            // throttles progress callbacks in time.
                            post(l -> l.onProgress(progress));
                        }
                    }
                    progress.status = Progress.FINISH;
                    progress.fraction = 1f;
                    post(l -> l.onFinish(file, progress));
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(IOException e) {
        progress.status = Progress.ERROR;
        progress.exception = e;
        post(l -> l.onError(progress));
    }

    private interface Call1 {
        void on(DownloadListener listener);
    }

    private void post(Call1 call) {
        main.post(() -> {
            for (DownloadListener l : listeners) {
                call.on(l);
            }
        });
    }
}
