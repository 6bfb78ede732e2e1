/*
 * Stand-in for ZlwAudioRecorder's RecordManager (JitPack only, not served by any registry):
 * records the microphone with AudioRecord (16 kHz, mono, 16 bit) into a WAV file in the record
 * directory and hands the file to the result listener when stopped.
 */
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecordManager {

    private static final int SAMPLE_RATE = 16000;
    private static final RecordManager INSTANCE = new RecordManager();

    private String recordDir;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private volatile boolean recording;
    private Thread thread;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored in this stub, so nothing is logged; in ZlwAudioRecorder the flag turns
     * the library's logging on or off.
     */
    public void init(Application application, boolean showLog) {
        if (recordDir == null) {
            recordDir = new File(application.getCacheDir(), "record").getPath();
        }
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    @SuppressLint("MissingPermission")
    public synchronized void start() {
        if (recording) {
            return;
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            error("cannot record: " + e.getMessage());
            return;
        }
        File dir = new File(recordDir);
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        recording = true;
        state(RecordHelper.RecordState.RECORDING);
        thread = new Thread(() -> record(audioRecord, file, bufferSize), "RecordManager");
        thread.start();
    }

    public synchronized void stop() {
        recording = false;
    }

    private void record(AudioRecord audioRecord, File file, int bufferSize) {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            long dataSize = 0;
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataSize += read;
                }
            }
            out.seek(0);
            out.write(wavHeader(dataSize));
        } catch (IOException e) {
            error(e.toString());
            return;
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
        state(RecordHelper.RecordState.FINISH);
        RecordResultListener listener = resultListener;
        if (listener != null) {
            listener.onResult(file);
        }
    }

    private static byte[] wavHeader(long dataSize) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        putString(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataSize));
        putString(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1;                // PCM
        h[22] = 1;                // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2;                // block align
        h[34] = 16;               // bits per sample
        putString(h, 36, "data");
        putInt(h, 40, (int) dataSize);
        return h;
    }

    private static void putString(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private void state(RecordHelper.RecordState state) {
        RecordStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChange(state);
        }
    }

    private void error(String message) {
        recording = false;
        RecordStateListener listener = stateListener;
        if (listener != null) {
            listener.onError(message);
        }
    }
}
