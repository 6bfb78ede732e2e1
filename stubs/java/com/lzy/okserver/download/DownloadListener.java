/* Stand-in for OkServer's DownloadListener (com.lzy.net:okserver, not served by any registry). */
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;
import java.io.File;

/**
 * Unlike OkServer, there is no onRemove callback.
 */
public abstract class DownloadListener {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);
}
