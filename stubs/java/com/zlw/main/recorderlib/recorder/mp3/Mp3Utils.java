/* Stand-in for ZlwAudioRecorder's Mp3Utils (not served by any registry): reads an audio file's length. */
package com.zlw.main.recorderlib.recorder.mp3;

import android.media.MediaMetadataRetriever;

public class Mp3Utils {

    /** The duration of the audio file at [path] in milliseconds, or -1 if it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
