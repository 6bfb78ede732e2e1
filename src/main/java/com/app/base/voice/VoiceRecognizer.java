package com.app.base.voice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the speech recognition service (an outside service): listening starts and ends as
 * asked (a stop while not listening reports nothing), and since nothing is recognized the end is
 * followed by the "no data" error (10118).
 */
public class VoiceRecognizer {

    /** The recognizer's code for "no speech data". */
    public static final int ERROR_NO_DATA = 10118;

    public static volatile VoiceRecognizer instance;

    public interface RecognitionListener {
        void onBeginOfSpeech();

        void onVolumeChanged(int volume, byte[] data);

        void onRecordResult(StringBuffer result);

        void onEndOfSpeech();

        void onError(int code);
    }

    private RecognitionListener listener;
    private boolean listening;

    public static VoiceRecognizer getInstance() {
        return instance;
    }

    public static void setInstance(VoiceRecognizer recognizer) {
        instance = recognizer;
    }

    public void initialize(Context context) {
        Log.d("VoiceRecognizer", "initialize");
    }

    public void startListening(Context context) {
        startListening(listener);
    }

    public void startListening(RecognitionListener listener) {
        this.listener = listener;
        listening = true;
        if (listener != null) {
            listener.onBeginOfSpeech();
        }
    }

    public void stopListening() {
        RecognitionListener l = listener;
        if (l != null && listening) {
            listening = false;
            l.onEndOfSpeech();
            l.onError(ERROR_NO_DATA);
        }
    }
}
