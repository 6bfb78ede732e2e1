/* Stand-in for OkServer's OkDownload (com.lzy.net:okserver, not served by any registry). */
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.task.DownloadTask;

public class OkDownload {
    public static DownloadTask request(String tag, GetRequest<?> request) {
        return new DownloadTask(tag, request.getUrl());
    }
}
