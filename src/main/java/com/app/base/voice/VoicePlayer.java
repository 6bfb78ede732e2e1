package com.app.base.voice;

import android.content.Context;

/** Stand-in for the speech service's voice player (an outside service): it never listens or speaks. */
public class VoicePlayer {

    public static volatile VoicePlayer instance;

    private boolean listening;

    public void initialize(Context context) {
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }

    public void stop() {
        listening = false;
    }
}
