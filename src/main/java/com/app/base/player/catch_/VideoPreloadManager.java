package com.app.base.player.catch_;

import com.app.base.AppContext;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches media ahead of playing (list items, the first song) into {@link VideoCacheProxy}'s cache;
 * {@link #getPlayUrl} then hands the cached file, or the URL while it is not cached.
 * type: 0 video, 1 audio (both are cached the same way).
 */
public class VideoPreloadManager {

    /** The shared manager; callers create it on first use (getInstance() == null -> setInstance). */
    public static VideoPreloadManager instance;

    public static VideoPreloadManager getInstance() {
        return instance;
    }

    public static void setInstance(VideoPreloadManager manager) {
        instance = manager;
    }

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Set<String> running = ConcurrentHashMap.newKeySet();

    private VideoCacheProxy proxy() {
        return VideoCacheProxy.get(AppContext.get());
    }

    public void preload(String url, int type) {
        if (url == null || !url.startsWith("http")) return;
        if (proxy().isCached(url) || !running.add(url)) return;
        executor.execute(() -> {
            try {
                proxy().cache(url);
            } finally {
                running.remove(url);
            }
        });
    }

    public void addPreloadTask(String url, int type) {
        preload(url, type);
    }

    public String getPlayUrl(String url) {
        return proxy().getProxyUrl(url);
    }
}
