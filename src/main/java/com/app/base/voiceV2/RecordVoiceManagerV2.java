package com.app.base.voiceV2;

/**
 * Stand-in for the speech recognition of the voice chat (an outside service): a recording that is
 * stopped hands back an empty text, since nothing is recognized.
 */
public class RecordVoiceManagerV2 {

    public interface RecordCallback {
        void onRecordResult(String result);

        void onBeginOfSpeech();

        void onEndOfSpeech();

        void onVolumeChanged(int volume);
    }

    /** The recognized text of one recording. */
    public interface ResultCallback {
        void onResult(String result);
    }

    private static final RecordVoiceManagerV2 INSTANCE = new RecordVoiceManagerV2();

    private ResultCallback resultCallback;
    private boolean active;
    private boolean finished;

    public static RecordVoiceManagerV2 getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        finished = false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void startRecord(ResultCallback callback) {
        resultCallback = callback;
        finished = false;
    }

    public void stopRecord() {
        ResultCallback callback = resultCallback;
        resultCallback = null;
        if (callback != null && !finished) {
            finished = true;
            callback.onResult("");
        }
    }
}
