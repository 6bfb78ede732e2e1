package com.app.base.record;

import com.zlw.main.recorderlib.recorder.RecordHelper;
import java.io.File;

/** What a recording reports, on the main thread: state changes, the file with its length (ms), errors. */
public interface RecordListener {
    void onStateChange(RecordHelper.RecordState state);

    void onResult(File file, long time);

    void onError(String error);
}
