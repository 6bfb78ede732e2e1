/*
 * Drives the recording library for the app. One shared manager is set from outside and read
 * through getInstance. initialize points recordings at a per-user cache directory. Each
 * doStartRecord re-runs the recorder setup, replaces the recorder's listeners with ones that
 * forward to the given RecordListener on the main thread, and then starts recording. The result
 * carries the time elapsed since that call.
 */
package com.app.base.record;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.app.base.data.app.AppDataSource;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import java.io.File;

/** Sets up the recorder and runs one recording at a time, reporting to a {@link RecordListener}. */
public class BaseServiceManager {

    /**
     * Stays null until setInstance is called. Being volatile, a manager set on one thread is seen
     * by all the others.
     */
    public static volatile BaseServiceManager instance;

    /**
     * Every RecordListener callback is posted through this handler, whatever thread the recorder
     * reports on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BaseServiceManager getInstance() {
        return instance;
    }

    public static void setInstance(BaseServiceManager manager) {
        instance = manager;
    }

    public void init(Context context) {
        RecordManager.getInstance().init((Application) context.getApplicationContext(), false);
    }

    /** Sets up the recorder with recordings kept per user. */
    public void initialize(AppDataSource userManager) {
        Context context = com.app.base.AppContext.get();
        init(context);
        // For example, a user whose mid is 42 records into <cacheDir>/record/42. user() must not
        // be null here.
        RecordManager.getInstance().changeRecordDir(
                new File(context.getCacheDir(), "record/" + userManager.user().getMid()).getPath());
    }

    /** Starts recording; {@link RecordManager#stop()} ends it and the file comes to {@code listener}. */
    public void doStartRecord(Context context, RecordListener listener) {
        // The setup runs again before every recording, so recording does not depend on initialize
        // having run.
        init(context);
        RecordManager recorder = RecordManager.getInstance();
        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the length.
        // For example, a start at 10,000 and a result at 25,500 give 15,500 ms.
        long started = SystemClock.elapsedRealtime();
        // Each call replaces the previous listeners, so only the latest RecordListener hears from
        // the recorder.
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                main.post(() -> listener.onStateChange(state));
            }

            @Override
            public void onError(String error) {
                main.post(() -> listener.onError(error));
            }
        });
        recorder.setRecordResultListener(file -> {
            long time = SystemClock.elapsedRealtime() - started;
            main.post(() -> listener.onResult(file, time));
        });
        // The recorder starts only after both listeners are in place, so no early state change or
        // result is missed.
        recorder.start();
    }
}
