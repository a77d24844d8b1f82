/*
 * A bottom-sheet dialog that runs speech recognition while it is shown and offers a grid of
 * suggested commands. show(data, ...) stores three script callbacks that the click handlers,
 * dismiss and the recognition events use, then calls show(), which starts the recognizer.
 * Recognized or tapped text goes to jsCallback, the add button to addCallback, and errors or an
 * unsuccessful close to cancelCallback. isSuccess decides whether dismiss reports a manual cancel;
 * the add button and the delayed close after onAsrExit set it first. destroy releases the
 * recognizer.
 */
package com.pelraren.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.bridge.JSCallback;
import com.pelraren.speech.core.recog.MyRecognizer;
import com.pelraren.speech.core.recog.RecogResult;
import com.pelraren.speech.core.recog.listener.ChainRecogListener;
import com.pelraren.speech.core.recog.listener.IRecogListener;
import com.pelraren.speech.uiasr.params.CommonRecogParams;
import com.pelraren.speech.uiasr.params.OnlineRecogParams;
import com.pelraren.widget.adapter.SmartCommandAdapter;

import java.util.List;
import java.util.Map;

public class VoiceBottomDialog extends BottomSheetDialog implements IRecogListener, View.OnClickListener, SmartCommandAdapter.OnItemClickListener {


    private WaveView waveView;
    private final String TAG = "VoiceBottomDialog";
    private final CommonRecogParams apiParams;
    private Activity context;
    /**
     * Recognition events reach this dialog through this chain, to which initSpeech adds it as a
     * listener.
     */
    private ChainRecogListener chainRecogListener;
    private MyRecognizer myRecognizer;
    /**
     * True when the coming dismiss should not report a cancel; reset on each show with data.
     */
    private boolean isSuccess = false;
    private TextView tvContent;
    /**
     * Screen metrics, filled from the activity's display and handed to the wave view when
     * recognition is ready.
     */
    private DisplayMetrics dm = new DisplayMetrics();
    protected int status;
    private JSCallback jsCallback;
    private JSCallback addCallback;
    private JSCallback cancelCallback;
    private boolean isDark = true;
    /**
     * Holds the delayed close queued by onAsrExit so that show can drop it.
     */
    private final Handler exitHandler = new Handler();

    public VoiceBottomDialog(Context context, boolean isDark) {
        super(context);
        // The cast requires an Activity context, whose window manager supplies the display
        // metrics.
        this.context = (Activity) context;
        apiParams = new OnlineRecogParams();
        apiParams.initSamplePath(context);

        this.isDark = isDark;
        if (isDark) {
            setContentView(R.layout.dialog_fragment);
        } else {
            setContentView(R.layout.dialog_fragment_light);
        }

        // Clears the background of the sheet container so only the inflated layout draws.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        this.context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        initView();

        initSpeech();
    }

    /**
     * Re-inflates the layout only when the theme actually changes, then rebinds the views and
     * builds a new adapter; the recognizer is kept.
     */
    public void setTheme(boolean isDark) {
        if (this.isDark == isDark) {
            return;
        }
        this.isDark = isDark;
        if (isDark) {
            setContentView(R.layout.dialog_fragment);
        } else {
            setContentView(R.layout.dialog_fragment_light);
        }

        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        this.context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        initView();
    }

    private RecyclerView rvSmart;
    private SmartCommandAdapter adapter;

    private void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        waveView = (WaveView) findViewById(R.id.wave_view);
        findViewById(R.id.iv_add).setOnClickListener(this);

        rvSmart = (RecyclerView) findViewById(R.id.rv_smart);
        adapter = new SmartCommandAdapter(context, isDark);
        // Two rows that scroll horizontally.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        rvSmart.setLayoutManager(layoutManager);
        rvSmart.setAdapter(adapter);
        adapter.setListener(this);

        emptyView = findViewById(R.id.fl_empty);

        findViewById(R.id.tv_empty).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add || v.getId() == R.id.tv_empty) {
            // The add button and the empty-state text both hand control to addCallback and close
            // the dialog as a success, so no cancel is reported.
            addCallback.invoke(new JSONObject());
            isSuccess = true;
            dismiss();
        }
        // Tracking runs for every click, not only the two handled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(int postion, String text) {
        // A tapped suggestion is sent as non-voice text and listening stops, but the dialog stays
        // open and isSuccess is unchanged.
        JSONObject params = new JSONObject();
        params.put("text", text);
        params.put("isVoice", false);
        jsCallback.invoke(params);
        tvContent.setText(text);
        myRecognizer.cancel();
    }

    private Map<String, Object> fetchParams() {
        // Recognizer parameters are read from the default shared preferences through the online
        // parameter set.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, Object> params = apiParams.fetch(sp);
        return params;
    }

    private View emptyView;

    public void show(List<String> data, JSCallback jsCallback, JSCallback addCallback, JSCallback cancelCallback) {
        this.jsCallback = jsCallback;
        this.addCallback = addCallback;
        this.cancelCallback = cancelCallback;
        isSuccess = false;
        // Each show with data makes the list visible again and hides the empty view.
        rvSmart.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.setData(data);
        show();
    }

    @Override
    public void show() {
        // Drops a close still pending from an earlier onAsrExit so that it cannot dismiss the
        // newly shown dialog.
        exitHandler.removeCallbacksAndMessages(null);
        super.show();
        tvContent.setText("正在听..");

        Map<String, Object> params = fetchParams();

        Log.i(TAG, "设置的start输入参数：" + params);
        myRecognizer.start(params);
    }

    @Override
    public void dismiss() {
        // Unless marked a success, closing reports manual_cancel through cancelCallback.
        if (!isSuccess) {
            JSONObject params = new JSONObject();
            params.put("cancel_reason", "manual_cancel");
            cancelCallback.invoke(params);
        }
        super.dismiss();
        waveView.stop();
        myRecognizer.cancel();
    }

    private void initSpeech() {
        chainRecogListener = new ChainRecogListener();
        chainRecogListener.addListener(this);
        myRecognizer = new MyRecognizer(context, chainRecogListener);
    }

    public void destroy() {
        myRecognizer.release();
    }


    @Override
    public void onAsrReady() {
        // The wave view is initialized 300 ms after the recognizer reports ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waveView.initialize(dm);
            }
        }, 300);
    }

    @Override
    public void onAsrBegin() {
        waveView.speechStarted();
    }

    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {

    }

    @Override
    public void onAsrEnd() {

    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        // Only the first candidate is shown while speech is still coming in.
        tvContent.setText(results[0]);
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {

    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        tvContent.setText(results[0]);

        JSONObject params = new JSONObject();
        params.put("text", results[0]);
        params.put("isVoice", true);
        // The final text goes to jsCallback with isVoice true; the dialog is not closed here.
        jsCallback.invoke(params);
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        waveView.speechEnded();
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        JSONObject params = new JSONObject();
        // Only sub-error 3101 is labelled timeout_cancel; every error passes its sub-code and
        // message.
        if (subErrorCode == 3101) {
            params.put("cancel_reason", "timeout_cancel");
        }
        params.put("err_no", subErrorCode);
        params.put("err_msg", descMessage);
        cancelCallback.invoke(params);

        waveView.speechEnded();
    }

    @Override
    public void onAsrLongFinish() {
        waveView.speechEnded();
    }

    @Override
    public void onAsrVolume(int volumePercent, int volume) {

    }

    @Override
    public void onAsrExit() {
        // When recognition exits, the dialog closes 800 ms later as a success, so dismiss sends no
        // manual cancel.
        exitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSuccess = true;
                dismiss();
            }
        }, 800);

    }

    @Override
    public void onOfflineLoaded() {

    }

    @Override
    public void onOfflineUnLoaded() {

    }

}
