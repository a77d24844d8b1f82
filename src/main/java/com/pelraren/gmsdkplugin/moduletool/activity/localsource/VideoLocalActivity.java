/*
 * Shows one locally stored video, picked by an index passed in the launching intent, and on
 * creation asks the connected device to play it from a URL on the phone's own HTTP server.
 * onCreate binds the views, then initView runs a fixed order: key command, intent, gif, top bar,
 * playback. initIntent must run before initTopBar and playOnTv, because both read mVideoInfo and
 * do nothing while it is null. When the screen finishes, a back-key command is sent to the device
 * so it leaves playback.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.activity.base.ABaseClickActivity;
import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.SaveData;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoLocalActivity extends ABaseClickActivity {
    ImageView mIvSendToTvVideoLocalActivity;
    /**
     * This is the intent extra key, not an index; the index is read from the string stored under
     * it.
     */
    String position = "position";
    /**
     * Stays -1 when no index could be read, so no video is looked up.
     */
    private int mPlayIndex = -1;
    private VideoInfo mVideoInfo;
    private String TAG = "HttpServer_TransferVideo";
    TextView mTvTitleVideoLocalActivity;
    ImageView mIvReturnVideoLocalActivity;
    /**
     * Created in initGiMiDevice before anything else runs and reused by stopTouPing when the
     * screen finishes.
     */
    private GMKeyCommand gmKeyCommand;
    public String title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_video_local);
        findView();
        initView();
    }

    private void findView() {
        mTvTitleVideoLocalActivity = (TextView) findViewById(R.id.tv_title_video_local_activity);
        mIvReturnVideoLocalActivity = (ImageView) findViewById(R.id.iv_return_video_local_activity);
        mIvSendToTvVideoLocalActivity = (ImageView) findViewById(R.id.iv_send_to_tv_video_local_activity);
    }

    /**
     * The order matters: initIntent fills mVideoInfo, which initTopBar and playOnTv then read.
     */
    private void initView() {
        isShowFloatActionButton(false);
        initGiMiDevice();
        initIntent();
        initGif();
        initTopBar();
        playOnTv();
    }

    private void initGiMiDevice() {
        gmKeyCommand = new GMKeyCommand();
    }

    private void initTopBar() {
        AllUtils.getInstance().setTextBold(mTvTitleVideoLocalActivity);
        mIvReturnVideoLocalActivity.setOnClickListener(this);
        if (mVideoInfo != null) {
            // The assignment inside the test also stores the video title in the public title
            // field, even before the empty check decides whether to show it.
            if (!TextUtils.isEmpty(title = mVideoInfo.title)) {
                mTvTitleVideoLocalActivity.setText("" + title);
            }
        }

    }

    private void initGif() {
        PictureManager.getInstance().loadGIFFromLocal(mIvSendToTvVideoLocalActivity, R.drawable.a_activity_video_local_send_to_file);
    }

    private void initIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // The extra is a string, so a missing or non-numeric value throws here; the catch
                // below swallows it and mVideoInfo stays null.
                mPlayIndex = Integer.valueOf(intent.getStringExtra(position));
            }
            if (mPlayIndex != -1) {
                if (SaveData.getInstance().myVideoInfo != null) {
                    // An index beyond the saved list also throws and is swallowed the same way,
                    // leaving the screen without a title and without playback.
                    if (SaveData.getInstance().myVideoInfo.get(mPlayIndex) != null) {
                        mVideoInfo = SaveData.getInstance().myVideoInfo.get(mPlayIndex);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.iv_return_video_local_activity) {
            this.finish();
        }
    }


    /**
     * Builds the media URL from the video id and phone IP; for id 42 the path is "/video-item-42",
     * followed by "#" and the title. That URL is the only value set in the single PlayList entry.
     */
    public void playOnTv() {
        if (mVideoInfo == null) return;
        // When no device is connected, nothing is sent and the user only sees the disconnected
        // tip.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            String sMdeiaId = "video-item-" + mVideoInfo.id;
            String url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + sMdeiaId + "#" + mVideoInfo.title;
            List<PlayList> myServer = new ArrayList<PlayList>();
            PlayList play = new PlayList(null, null, null, null, null, url, null);
            myServer.add(play);
            XGIMILOG.D("send file to tv for cast video " + myServer.get(0));
            try {
                // Any failure while building or serializing the command is printed and the user
                // is shown a short message.
                VcontrolCmd vcontrolCmd = new VcontrolCmd(30200, "2", null, null, new CustomPlay(0, 0, null, myServer, 0), null, null, null, "com.pelraren.zhushou", DeviceUtils.getappVersion(this));
                // The command object is turned into JSON with the shared Gson instance and sent as
                // a plain message.
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(HttpManager.getInstance().getGson().toJson(vcontrolCmd));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.tou_ping_shi_bai, Toast.LENGTH_SHORT).show();
            }
        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void finish() {
        super.finish();
        stopTouPing();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends a back key so the device stops playing; when disconnected it shows the tip instead,
     * and any exception is only printed.
     */
    private void stopTouPing() {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                // 发送返回键，退出电视端播放
                gmKeyCommand.setKey(GMKeyCommand.GMKeyEventBack);
                GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(gmKeyCommand);
            } else {
                ToosUtil.getInstance().deviceDisconnectedTip(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
