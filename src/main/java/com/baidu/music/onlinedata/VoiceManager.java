/*
 * Wraps a speech recognition client. start configures and launches a recognition session, and an
 * internal status listener turns the client's callbacks into calls on two listeners set by the
 * caller. On finish, the first result string is parsed as nested JSON. A music-domain result with
 * a search or play intent is reduced to scene, song and singer for the scene listener. A setting
 * intent instead matches the raw result strings against play, pause, next and previous for the
 * command listener. The asrWorking flag makes start ignore calls until a finish carrying a list or
 * an error clears it. initVoice must run before start or stopVoice, since it creates the engine
 * and the lists they use.
 */
package com.baidu.music.onlinedata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.music.util.LogUtil;
import com.baidu.utils.CollectionUtil;
import com.baidu.voicerecognition.android.VoiceRecognitionClient;
import com.baidu.voicerecognition.android.VoiceRecognitionConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceManager {

    private static VoiceManager instance = null;

    /**
     * Holds only the context from the first getVoiceManagerInstance call; later calls ignore their
     * context argument.
     */
    private Context mContext = null;

    /**
     * 语音识别引擎
     */
    private VoiceRecognitionClient mASREngine;
    /**
     * Set when start begins a session. It is cleared on a start failure, on a finish whose payload
     * is a List, or on onError. While it is true, start does nothing.
     */
    private boolean asrWorking = false;
    /**
     * 语音识别结果
     */
    private ArrayList<String> mResultList;

    private String tag = VoiceManager.class.getSimpleName();

    /**
     * Receives recording, speech and final search events. Each use in the status callback and in
     * voiceSearch checks it for null, so leaving it unset only drops those events.
     */
    private SceneSearchVoiceStatusChangeListener mSceneSearchVoiceStatusChangeListener;

    /**
     * Receives playback commands. checkOutCommand proceeds only when this is set, but voicePlay
     * calls it directly.
     */
    private VoiceCommandListener mVoiceCommandListener;

    /**
     * Same double-checked pattern as the other managers: the unlocked check returns a built
     * instance, and the locked check stops a second construction.
     */
    public static VoiceManager getVoiceManagerInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (VoiceManager.class) {
            if (instance == null) {
                instance = new VoiceManager(context);
            }
        }

        return instance;
    }

    private VoiceManager(Context context) {
        mContext = context;
    }

    /**
     * Must run before start or stopVoice, which use mASREngine without a null check. It must also
     * run before a finish arrives, because the finish handler clears mResultList.
     */
    public void initVoice() {
        Log.d(tag, "initVoice....");
        mASREngine = VoiceRecognitionClient.getInstance(mContext);
        mResultList = new ArrayList<String>();
        mExtendCommandList = new ArrayList<String>();
    }

    /**
     * Clears both listeners before stopping the client, so any later callbacks reach neither. Both
     * must be set again to receive events after a restart.
     */
    public void stopVoice() {
        mSceneSearchVoiceStatusChangeListener = null;
        mVoiceCommandListener = null;
        mASREngine.stopVoiceRecognition();
        VoiceRecognitionClient.releaseInstance();
    }

    /**
     * The flag is set before the engine is called, so a repeated start is ignored. A nonzero
     * return code resets it so that a later start can try again.
     */
    public void start() {
        if (!asrWorking) {
            asrWorking = true;

            // 语音相关配置
            VoiceRecognitionConfig config = new VoiceRecognitionConfig(1542);
            config.setSearchUrl("http://voice-test.example:8187/echo.fcgi");
            config.setInputUrl("http://voice-test.example:8187/echo.fcgi");
            config.setProp(10005);
            config.setResourceType(9);
            config.enableNLU();
            config.setFixApp("com.baidu.music.sdkdemo");
            config.enableVoicePower(true);
            config.setSampleRate(8000);
            // 开始语音识别
            int code = mASREngine.startVoiceRecognition(
                    mVoiceClientStatusChangeListener, config);
            if (code != 0) {
                Log.w(tag, "asr engine start fail:" + code);
                asrWorking = false;
            }
        }
    }

    private VoiceRecognitionClient.VoiceClientStatusChangeListener mVoiceClientStatusChangeListener = new VoiceRecognitionClient.VoiceClientStatusChangeListener() {

        // beginTime is recorded only on status 0 while a scene listener is set. Otherwise it keeps
        // its earlier value, 0 at first, and the elapsed time logged on finish is measured from
        // that.
        private long beginTime;

        private long endTime;

        @Override
        public void onClientStatusChange(int changeStatus, Object object) {
            switch (changeStatus) {
            case 0:
                // 录音中
                if (mSceneSearchVoiceStatusChangeListener != null) {
                    beginTime = System.currentTimeMillis();
                    LogUtil.i(tag, "state_recording...beginTime:" + beginTime);

                    mSceneSearchVoiceStatusChangeListener.recording();
                }
                break;
            case 2:
                // 用户开始讲话
                if (mSceneSearchVoiceStatusChangeListener != null) {
                    LogUtil.i(tag, "state_speech_start...");
                    mSceneSearchVoiceStatusChangeListener.speechStart();
                }
                break;
            case 4:
                // 用户讲话结束
                if (mSceneSearchVoiceStatusChangeListener != null) {
                    LogUtil.i(tag, "state_speech_end...");
                    mSceneSearchVoiceStatusChangeListener.speechEnd();
                }
                break;
            case 5:
                // 语音识别完成，显示引擎识别结果
                endTime = System.currentTimeMillis();
                LogUtil.i(tag, "state_finish...endTime:" + endTime);
                LogUtil.i(tag, "endTime - beginTime = : "
                        + (endTime - beginTime));
                // Only a List payload is processed, and only inside this branch is asrWorking
                // cleared.
                if (object != null && object instanceof List<?>) {
                    LogUtil.d(tag,
                            "mResultList : " + String.valueOf(mResultList));
                    // The list is replaced in full, not appended to, so checkOutCommand sees only
                    // this session's strings.
                    mResultList.clear();
                    mResultList.addAll((List<String>) object);
                    List<?> results = (List<?>) object;
                    // Only the first string is parsed as JSON; all strings stay in mResultList for
                    // command matching.
                    if (results.size() > 0) {
                        String tempStr = results.get(0).toString();
                        LogUtil.i(tag, "temp_str : " + tempStr);
                        try {
                            // result.json_res is itself a JSON string that holds
                            // merged_res.semantic_form.results[0]. A missing key anywhere along
                            // the getJSONObject and getJSONArray chain throws JSONException, which
                            // skips dispatch. asrWorking is still cleared after the catch.
                            JSONObject json = new JSONObject(tempStr);
                            String strJsonRes = json.getJSONObject("result")
                                    .optString("json_res");
                            JSONObject jsonRes = new JSONObject(strJsonRes);
                            JSONObject merged_res = jsonRes
                                    .getJSONObject("merged_res");
                            JSONObject semantic_form = merged_res
                                    .getJSONObject("semantic_form");
                            JSONArray resultsJson = semantic_form
                                    .getJSONArray("results");
                            JSONObject jsonResult = resultsJson
                                        .getJSONObject(0);

                            String domain = jsonResult.optString("domain");
                            // Only the exact domain "music" is acted on; any other domain ends
                            // without a callback.
                            if (domain != null && domain.equals("music")) {
                                // 原始指令
                                String raw_text = semantic_form
                                        .optString("raw_text");
                                // 意图
                                String intent = jsonResult.optString("intent");
                                // object is fetched with getJSONObject even for music_setting,
                                // which does not use it. A setting result without it throws and
                                // fires no command.
                                JSONObject objectJson = jsonResult
                                        .getJSONObject("object");

                                // music_search and music_play both go to voiceSearch, so the scene
                                // listener cannot tell them apart. An unrecognized intent does
                                // nothing.
                                if("music_setting".equals(intent)){
                                    checkOutCommand();
                                }else if("music_search".equals(intent)){
                                    voiceSearch(objectJson, raw_text);
                                }else if ("music_play".equals(intent)) {
                                    voiceSearch(objectJson, raw_text);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    asrWorking = false;
                }
                break;
            default:
                break;
            }
        }

        @Override
        public void onError(int errorType, int errorCode) {
            // Reported only to the scene listener; clearing the flag below lets a new session
            // start.
            LogUtil.i(tag, "state_error...errorType:" + errorType
                    + "errorCode:" + errorCode);

            if (mSceneSearchVoiceStatusChangeListener != null) {
                mSceneSearchVoiceStatusChangeListener.onError(errorType,
                        errorCode);
            }

            asrWorking = false;
        }

        @Override
        public void onNetworkStatusChange(int status, Object object) {
            // Only forwards the change; it does not touch asrWorking.
            LogUtil.i(tag, "state_new_work_change...status:" + status);

            if (mSceneSearchVoiceStatusChangeListener != null) {
                mSceneSearchVoiceStatusChangeListener.onNetworkStatusChange(
                        status, object);
            }
        }
    };
    
    private boolean mLocked = false;

    /**
     * Ignores objectJson and calls onPlay directly, so the command listener must be set first.
     */
    public void voicePlay(JSONObject objectJson) {
        mVoiceCommandListener.onPlay();
    }

    /**
     * Reads song and singer from the top level, and genre, emotion and status from an optional
     * tags object. Each missing key leaves its value as an empty string.
     */
    public void voiceSearch(JSONObject objectJson, String raw_text) {
        try {
            String singer = "";
            String song = "";
            /** 音乐场景 */
            String scene = "";

            /** 音乐类型 */
            String type = "";
            /** 音乐情感 */
            String emotion = "";
            /** 音乐状态 */
            String status = "";

            if (objectJson.has("song")) {
                song = objectJson.optString("song");
            }

            if (objectJson.has("singer")) {
                singer = objectJson.optString("singer");
            }

            if (objectJson.optJSONObject("tags") != null) {
                JSONObject tagstJson = objectJson.optJSONObject("tags");
                if (tagstJson.has("genre")) {
                    type = tagstJson.optString("genre");
                }

                if (tagstJson.has("emotion")) {
                    emotion = tagstJson.optString("emotion");
                }

                if (tagstJson.has("status")) {
                    status = tagstJson.optString("status");
                }
            }

            // The scene is the first non-empty value among genre, emotion and status. For example,
            // tags {"emotion":"sad","status":"work"} give scene "sad". With no tags, all three are
            // empty and scene stays "".
            if (type != null && type.length() != 0) {
                scene = type;
            } else if (emotion != null && emotion.length() != 0) {
                scene = emotion;
            } else if (status != null && status.length() != 0) {
                scene = status;
            }

            // Without a scene listener the parsed values are dropped; raw_text is passed through
            // as received.
            if (mSceneSearchVoiceStatusChangeListener != null) {
                mSceneSearchVoiceStatusChangeListener.finish(scene, song,
                        singer, raw_text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static interface SceneSearchVoiceStatusChangeListener {
        /**
         * 识别完成
         */
        void finish(String scene, String song, String singer, String rawText);

        /**
         * 正在录音
         */
        void recording();

        /**
         * 出现错误
         * 
         * @param errorType
         * @param errorCode
         */
        void onError(int errorType, int errorCode);

        /**
         * 网络状态变化
         * 
         * @param changeStatus
         * @param object
         */
        void onNetworkStatusChange(int changeStatus, Object object);

        /**
         * 语音检测到结束录音
         */
        void speechEnd();

        /**
         * SDK检测到用户开始说话
         */
        void speechStart();

    }

    /**
     * stopVoice also resets this to null, so it must be set again after each stop.
     */
    public void setSceneSearchVoiceStatusChangeListener(
            SceneSearchVoiceStatusChangeListener sceneSearchVoiceStatusChangeListener) {
        this.mSceneSearchVoiceStatusChangeListener = sceneSearchVoiceStatusChangeListener;
    }

    public interface VoiceCommandListener {
        /**
         * 播放
         */
        void onPlay();

        /**
         * 暂停
         */
        void onPause();

        /**
         * 下一首
         */
        void onNext();

        /**
         * 上一首
         */
        void onPrev();

        /**
         * 退出
         */
        void onStop();
    }

    private ArrayList<String> mExtendCommandList;

    /**
     * stopVoice resets this to null, so it must be set again before setting commands can fire.
     */
    public void setmCommandListener(VoiceCommandListener mCommandListener) {
        this.mVoiceCommandListener = mCommandListener;
    }

    /**
     * Walks the result strings in order and stops at the first one that matches, so at most one
     * command fires per finish.
     */
    private void checkOutCommand() {
        if (mVoiceCommandListener != null
                && !CollectionUtil.isEmpty(mResultList)) {
            for (String ret : mResultList) {
                if (checkCommand(ret)) {
                    break;
                }
            }
        }
    }

    /**
     * Tests substrings in a fixed order: pause, play, pre_song, next_song. The first match wins,
     * so a string holding both "pause" and "play" fires only onPause. A null or empty string
     * matches nothing.
     */
    private boolean checkCommand(String command) {
        if (TextUtils.isEmpty(command))
            return false;
        if (command.contains("pause")) {
            mVoiceCommandListener.onPause();
            return true;
        } else if (command.contains("play")) {
            mVoiceCommandListener.onPlay();
            return true;
        } else if (command.contains("pre_song")) {
            mVoiceCommandListener.onPrev();
            return true;
        } else if (command.contains("next_song")) {
            mVoiceCommandListener.onNext();
            return true;
        }
        return false;
    }

}
