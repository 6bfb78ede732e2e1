package com.app.base.voiceV2;

/**
 * Stand-in for the speech recognition of the voice chat (an outside service): a recording that
 * starts tells its RecordCallback (onBeginOfSpeech), and one that is stopped hands back an empty
 * text, since nothing is recognized.
 */
public class RecordVoiceManagerV2 {

    public interface RecordCallback {
        void onRecordResult(String result);

        void onBeginOfSpeech();

        void onEndOfSpeech();

        void onVolumeChanged(int volume);
    }

    private static final RecordVoiceManagerV2 INSTANCE = new RecordVoiceManagerV2();

    private RecordCallback recordCallback;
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

    public void startRecord(RecordCallback callback) {
        recordCallback = callback;
        finished = false;
        callback.onBeginOfSpeech();
    }

    public void stopRecord() {
        RecordCallback callback = recordCallback;
        recordCallback = null;
        if (callback != null && !finished) {
            finished = true;
            callback.onRecordResult("");
        }
    }
}
