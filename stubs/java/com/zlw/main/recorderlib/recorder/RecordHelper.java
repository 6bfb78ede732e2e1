/* Stand-in for ZlwAudioRecorder's RecordHelper (not served by any registry): its state enum. */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
