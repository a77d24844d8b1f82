/*
 * Lets the user tap a tag to write one of three NDEF payloads, chosen by the writeType extra that
 * onCreate reads and that also sets the screen title. Each tag delivered to onNewIntent is stored
 * in currentTag and passed to writePelraRenNdefMessage. That method wraps the tag in an
 * NfcReaderDevice, checks it against PASSWORD and calls the write method for the current type. The
 * music and cast writes read the DeviceInfo parsed from AppPreference JSON in onCreate. Each write
 * method reports success or failure through the state title, icon and content text.
 */
package com.pelraren.superapp.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.app.AppPreference;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.NfcOperateResult;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.NfcReaderDevice;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.impl.AndroidPhoneOperateIface;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageParam;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageUtils;
import com.pelraren.zhushou.devices.nfc.PwdUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.superapp.R;
import com.pelraren.zhushou.devices.nfc.BaseNfcActivity;
import com.pelraren.superapp.app.MyPandoraEntryActivity;
import com.pelraren.zhushou.devices.nfc.entity.DeviceInfo;

public class NFCWriteActivity extends BaseNfcActivity implements View.OnClickListener {

    private static final String TAG = "NFCWriteActivity";
    /**
     * Values for the writeType extra; any other value keeps the layout's title and makes a tapped
     * tag produce no write at all.
     */
    public static final int WRITE_TYPE_MUSIC = 10001;       // 一碰就听
    public static final int WRITE_TYPE_MIRROR = 10002;      // 一碰就看
    public static final int WRITE_TYPE_PACKAGE_NAME = 10003;      // 恢复标签

    /**
     * password
     */
    private final static String PASSWORD = PwdUtils.encryption("0f1e1eee");
    /**
     * Name given to NdefMessageParam.Builder when writeLeBoCast builds its parameter record.
     */
    private static final String LE_BO_CAST = "leboCast";

    /**
     * Set once in getExtraIntent, then read by initView for the title and by
     * writePelraRenNdefMessage to pick the payload.
     */
    private int writeType = 0;
    /**
     * 获取设备信息
     */
    private DeviceInfo deviceInfo = null;
    /**
     * Latest tag from onNewIntent; each new tap replaces it just before a write is attempted on
     * it.
     */
    private Tag currentTag = null;


    // UI
    private TextView tvStateTitle, tvStateContent, tvTitle;
    private ImageView ivState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_f_c);
        // writeType must be read before initView, whose switch picks the title from it.
        getExtraIntent();
        // The stored device info is optional; when it is empty, deviceInfo stays null and the
        // music write reports failure without writing.
        if (!TextUtils.isEmpty(AppPreference.getInstance().getDeviceInfo())) {
            LogUtil.d(TAG, AppPreference.getInstance().getDeviceInfo());
            deviceInfo = new Gson().fromJson(AppPreference.getInstance().getDeviceInfo(), DeviceInfo.class);
        }
        initView();
    }

    private void getExtraIntent() {
        // Falls back to WRITE_TYPE_MUSIC when the launching intent carries no writeType extra.
        writeType = getIntent().getIntExtra("writeType", WRITE_TYPE_MUSIC);
    }

    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvStateTitle = findViewById(R.id.tv_state_title);
        tvStateContent = findViewById(R.id.tv_state_content);
        ivState = findViewById(R.id.iv_write_state);
        switch (writeType) {
            case WRITE_TYPE_MUSIC:
                tvTitle.setText("一碰就听");
                break;
            case WRITE_TYPE_MIRROR:
                tvTitle.setText("一碰就看");
                break;
            case WRITE_TYPE_PACKAGE_NAME:
                tvTitle.setText("恢复标签");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When isAndroidDeviceSupportNfc reports false, the intent is dropped and currentTag is
        // left as it was.
        if (!isAndroidDeviceSupportNfc()) {
            Log.e(TAG, "onNewIntent() this device does not has nfc r/w device! ");
            return;
        }

        // Intents without a Tag extra are ignored, so only real tag discoveries reach the write
        // step.
        final Tag newTagDetected = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (newTagDetected == null) {
            Log.e(TAG, "onNewIntent() detectedTag is null! ");
            return;
        }

        Log.d(TAG, "onNewIntent() getTechList():");
        String[] techList = newTagDetected.getTechList();
        for (String t : techList) {
            Log.d(TAG, "one tech:" + t);
        }

        // Each tap starts a fresh write attempt at once; nothing is queued, and a later tap simply
        // overwrites currentTag.
        currentTag = newTagDetected;
        writePelraRenNdefMessage();
    }

    private void launchToUni() {
        Intent it = new Intent(this, MyPandoraEntryActivity.class);
        startActivity(it);
        // finish removes this screen, so going back from the launched page does not return here.
        finish();
    }


    /**
     * 配对蓝牙
     *
     * @param nfcReaderDevice
     */
    private void writeMusicBtAddress(NfcReaderDevice nfcReaderDevice) {
        // Uses the stored Bluetooth name and MAC; reports failure without writing if deviceInfo is null.
        if (deviceInfo == null) {
            tvStateTitle.setText("一碰就听设置失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            return;
        }
        // Builds the Bluetooth NDEF message from the stored name and MAC and writes it with
        // PASSWORD.
        NdefMessage ndefMessage = NdefMessageUtils.createBluetoothNdefMessage(deviceInfo.getDeviceBtName(), deviceInfo.getDeviceMac());
        NfcOperateResult nfcOperateResult = nfcReaderDevice.writeNdefMessage(ndefMessage, PASSWORD);
        LogUtil.d(TAG, "nfcOperateResult=" + nfcOperateResult);
        if (nfcOperateResult.isOk()) {
            tvStateTitle.setText("一碰就听设置成功");
            ivState.setImageResource(R.drawable.ic_write_success);
            tvStateContent.setText("下次使用只需手机NFC触碰标签\n即可自动蓝牙连接投影仪\n第一次连接需要配对确认");
        } else {
            tvStateTitle.setText("一碰就听设置失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            tvStateContent.setText("请再次紧贴「碰传贴」直到设置成功");
        }
    }

    /**
     * lebo投屏
     *
     * @param nfcReaderDevice
     */
    private void writeLeBoCast(NfcReaderDevice nfcReaderDevice) {
        // The Android Application Record names the package that Android should open when the tag
        // is scanned.
        NdefRecord ndefRecordAAR = NdefRecord.createApplicationRecord("com.pelraren.zhushou");
        NdefRecord ndefRecordMime = null;
        try {
            // Packs uid, Bluetooth MAC and device name into one record; a null deviceInfo or a
            // builder failure lands in the catch, which shows a toast and writes nothing.
            ndefRecordMime = new NdefMessageParam.Builder(LE_BO_CAST)
                    .add("uid", deviceInfo.getDeviceLeBoUid(), 30)
                    .add("btmac", deviceInfo.getDeviceMac(), 20)
                    .add("devicename", deviceInfo.getDeviceName(), 10)
                    .build().getNdefRecord();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to build param record!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The AAR comes first, then the parameter record; the byte length and a hex dump are
        // logged before the write.
        NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{ndefRecordAAR, ndefRecordMime});
        LogUtil.d(TAG, "写入信息长度： " + ndefMessage.getByteArrayLength());
        NdefMessageUtils.dumpNdefMessageHex(ndefMessage);

        NfcOperateResult nfcOperateResult = nfcReaderDevice.writeNdefMessage(ndefMessage, PASSWORD);
        Log.d(TAG, "nfcOperateResult=" + nfcOperateResult);
        if (nfcOperateResult.isOk()) {
            tvStateTitle.setText("一碰就看设置成功");
            ivState.setImageResource(R.drawable.ic_write_success);
            tvStateContent.setText("下次使用只需手机与投影仪连接同一WIFI\n触碰NFC标签即可自动投屏");
        } else {
            tvStateTitle.setText("一碰投屏设置失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            tvStateContent.setText("请再次紧贴「碰传贴」直到设置成功");
        }
    }

    private void writeSupperApp(NfcReaderDevice nfcReaderDevice) {
        NdefRecord ndefRecordAAR = NdefRecord.createApplicationRecord("com.pelraren.zhushou");
        // Restores the tag to an AAR plus an external-type record with domain "shortcut" and type
        // "nfc" that carries no payload bytes.
        NdefRecord ndefRecordNfc = NdefRecord.createExternal("shortcut", "nfc", "".getBytes());
        NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{ndefRecordAAR, ndefRecordNfc});
        NdefMessageUtils.dumpNdefMessageHex(ndefMessage);
        NfcOperateResult nfcOperateResult = nfcReaderDevice.writeNdefMessage(ndefMessage, PASSWORD);
        LogUtil.d(TAG, "nfcOperateResult=" + nfcOperateResult);
        if (nfcOperateResult.isOk()) {
            tvStateTitle.setText("标签恢复成功");
            ivState.setImageResource(R.drawable.ic_write_success);
            tvStateContent.setText("");

            launchToUni();// 恢复成功时启动 UNI 页面
        } else {
            tvStateTitle.setText("标签恢复失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            tvStateContent.setText("请再次紧贴「碰传贴」直到设置成功");
        }

    }

    /**
     * Opens currentTag, confirms it answers to PASSWORD, then routes to the write method for
     * writeType; an unmatched writeType does nothing.
     */
    private void writePelraRenNdefMessage() {
        // create nfc reader device
        AndroidPhoneOperateIface androidPhoneOperateIface = null;
        // A tag the interface cannot open ends the attempt, and the user is asked to tap again.
        try {
            androidPhoneOperateIface = new AndroidPhoneOperateIface(currentTag);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "请再次紧贴「碰传贴」直到设置成功", Toast.LENGTH_LONG).show();
            return;
        }
        // The reader device gets null as its first argument and the phone interface for this tag
        // as its second.
        final NfcReaderDevice nfcReaderDevice = new NfcReaderDevice(null, androidPhoneOperateIface);
        // Only a tag for which isLockedWithPwd(PASSWORD) returns ok is written; any other tag gets
        // just the toast.
        if (nfcReaderDevice.isLockedWithPwd(PASSWORD).isOk()) {
            if (writeType == WRITE_TYPE_MUSIC) {
                writeMusicBtAddress(nfcReaderDevice);
            } else if (writeType == WRITE_TYPE_MIRROR) {
                writeLeBoCast(nfcReaderDevice);
            } else if (writeType == WRITE_TYPE_PACKAGE_NAME) {
                writeSupperApp(nfcReaderDevice);
            }
        } else {
            Toast.makeText(this, "您使用的标签不是xigmi标签", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
        // Click tracking runs for every click, including after finish has been called for the
        // close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
