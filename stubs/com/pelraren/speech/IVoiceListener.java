// Stand-in for the speech-recognition SDK wrapper (not in the sources, not served by a registry):
// the callbacks that a recognition session reports to its listener.
package com.pelraren.speech;

public interface IVoiceListener {
    void onAsrReady();

    void onAsrBegin();

    void onAsrEnd();

    void onAsrPartialResult(String[] results, VoiceResult voiceResult);

    void onAsrOnlineNluResult(String nluResult);

    void onAsrFinalResult(String[] results, VoiceResult voiceResult);

    void onAsrFinish(VoiceResult voiceResult);

    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, VoiceResult voiceResult);

    void onAsrLongFinish();

    void onAsrVolume(int volumePercent, int volume);

    void onAsrAudio(byte[] data, int offset, int length);

    void onAsrExit();

    void onOfflineLoaded();

    void onOfflineUnLoaded();
}
