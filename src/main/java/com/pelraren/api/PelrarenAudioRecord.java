/*
 * Singleton front for a native audio recorder whose functions live in the library loaded by the
 * static block. startRecording first stops any running session, then starts a new one. Callers
 * size a buffer with getBufferSize and pull data with read or readWet, which go to two different
 * native readers, and stopRecording ends the session.
 */
package com.pelraren.api;

public class PelrarenAudioRecord {

    //record
    private final native int native_start();
    private final native boolean native_is_running();
    private final native int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes,boolean blocking);
    private final native void native_stop();
    private final native int native_get_buffer_size();

    private final native int native_read_in_byte_array_2(byte[] audioData, int offsetInBytes, int sizeInBytes,boolean blocking);

    private static PelrarenAudioRecord sPelrarenAudioRecord;

    private PelrarenAudioRecord() {}

    public static PelrarenAudioRecord getInstance() {
        if (sPelrarenAudioRecord == null) {
            sPelrarenAudioRecord = new PelrarenAudioRecord();
        }
        return sPelrarenAudioRecord;
    }

    public int startRecording() {
        if (isRecordRunning()) {
            native_stop();
        }
        return native_start();
    }

    public void stopRecording() {
        native_stop();
    }

    public int getBufferSize() {
        return native_get_buffer_size();
    }

    public int read(byte[] audioData) {
        return native_read_in_byte_array(audioData,0,0,true);
    }
    public int readWet(byte[] audioData) {
        return native_read_in_byte_array_2(audioData,0,0,true);
    }
    private boolean isRecordRunning() {
        return native_is_running();
    }

    static {
        // If loading fails, the error is only printed and the class still loads; the first native
        // call then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("xgimiaudiorecord_jni.pelraren");
        } catch (UnsatisfiedLinkError ule) {
            System.err.println("Cannot load xgimiaudiorecord_jni library:\n" + ule.toString());
        }
    }
}
