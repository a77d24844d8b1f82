/*
 * Screen that writes an NDEF message to a tapped NFC tag and shows whether the write worked. The
 * writeType intent extra is read once in onCreate and picks both the title and which of three
 * writers runs. Each tag then arrives through onNewIntent, which stores it in currentTag and calls
 * writePelraRenNdefMessage. That method wraps the tag and checks it against PASSWORD through
 * NfcReaderDevice. Only if that check succeeds does it hand the reader to the writer for the type,
 * which builds the message, writes it with the same password and updates the status views. A
 * successful restore also opens the main screen and closes this one.
 */
package com.pelraren.zhushou.devices.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelraren.api.compat.util.LogUtils;
import com.pelraren.control.device.DeviceManager;
import com.pelraren.database.bean.device.DeviceInfo;
import com.pelraren.frame.base.application.App;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.nfc.entity.NfcOperateResult;
import com.pelraren.zhushou.devices.nfc.impl.AndroidPhoneOperateIface;
import com.pelraren.zhushou.devices.nfc.utils.NdefMessageParam;
import com.pelraren.zhushou.devices.nfc.utils.NdefMessageUtils;
import com.pelraren.zhushou.devices.nfc.utils.NfcReaderDevice;

/**
 * 写入页面，
 * 此页面会检测是否是合法标签，如果是则写入并在页面上显示写入结果
 */
public class NFCWriteActivity extends BaseNfcActivity implements View.OnClickListener {

    private static final String TAG = "NFCWriteActivity";


    /*写入标签的密码*/
    private final static String PASSWORD = PwdUtils.encryption("0f1e1eee");

    /*写入内容类型*/
    public static final int WRITE_TYPE_MUSIC = 10001;   // 一碰就听
    public static final int WRITE_TYPE_MIRROR = 10002;  // 一碰就看
    public static final int WRITE_TYPE_PACKAGE_NAME = 10003;  // 恢复标签


    /*一碰就看leboCast字段*/
    private static final String LE_BO_CAST = "leboCast";

    /*标题*/
    private TextView tvTitle;
    /**
     * Title, icon and message of the latest write attempt, set by the three writers after each tag
     * is tapped.
     */
    private TextView tvStateTitle;
    private TextView tvStateContent;
    private ImageView ivState;

    /*写入类型*/
    private int writeType = 0;

    // 设备信息
    private DeviceInfo deviceInfo = null;

    // 当前检测的标签
    private Tag currentTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_f_c);
        // getExtraIntent has to run before initView, because initView picks the title from
        // writeType.
        getExtraIntent();
        // deviceInfo is fetched once here and reused for every tag tapped while the screen stays
        // open.
        deviceInfo = DeviceManager.INSTANCE.getDeviceInfo();
        initView();
    }

    /**
     * 获取传递进来的类型
     */
    private void getExtraIntent() {
        // A launch without the extra falls back to WRITE_TYPE_MUSIC, so the listen-on-tap write is
        // the default.
        writeType = getIntent().getIntExtra("writeType", WRITE_TYPE_MUSIC);
    }


    /**
     * 初始化控件
     */
    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvStateTitle = findViewById(R.id.tv_state_title);
        tvStateContent = findViewById(R.id.tv_state_content);
        ivState = findViewById(R.id.iv_write_state);

        // 根据不同类型设置不同标题
        switch (writeType) {
            // A writeType matching none of these cases leaves tvTitle untouched.
            case WRITE_TYPE_MUSIC:
                tvTitle.setText("一碰就听");
                break;
            case WRITE_TYPE_MIRROR:
                tvTitle.setText("一碰就看");
                break;
            case WRITE_TYPE_PACKAGE_NAME:
                tvTitle.setText("恢复标签");
                break;
        }
    }


    /**
     * 当标签扫描后此处会被调用，此处会记录扫描到的标签，
     * 然后按写入类型向标签写入数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On a phone that isAndroidDeviceSupportNfc rejects, nothing is written and the user sees
        // no message; only the log records it.
        if (!isAndroidDeviceSupportNfc()) { // 不支持NFC
            Log.e(TAG, "onNewIntent() this device does not has nfc r/w device! ");
            return;
        }
        // An intent without a Tag under NfcAdapter.EXTRA_TAG ends at the null check below, and
        // nothing is written.
        Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (detectedTag == null) {
            Log.e(TAG, "onNewIntent() detectedTag is null! ");
            return;
        }
        Log.d(TAG, "onNewIntent() getTechList():");
        // The tech list is only logged; the write path does not branch on it.
        String[] techs = detectedTag.getTechList();
        for (String one : techs) {
            Log.d(TAG, "one tech:" + one);
        }

        // The tag is kept in a field because writePelraRenNdefMessage reads it from there rather than
        // taking it as an argument.
        currentTag = detectedTag;                       // 记录检测到的标签并写入
        writePelraRenNdefMessage();
    }

    /**
     * 启动主界面
     */
    private void launchToMainActivity() {
        // Opens the main screen with no transition animation, then finishes this screen so Back
        // does not return to the write page.
        ARouter.getInstance().build("/MAIN/MainActivity")
                .withTransition(0, 0).navigation(this);
        finish();
    }

    /**
     * 一碰就听 写入
     */
    private void writeMusicBtAddress(NfcReaderDevice reader) {

        // The record carries the projector's Bluetooth name and MAC address; without deviceInfo
        // the write is reported as failed.
        if (deviceInfo == null) {
            tvStateTitle.setText("一碰就听设置失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            return;
        }
        // NdefMessageUtils builds the message from the Bluetooth name and MAC address; it is then
        // written with the same PASSWORD used for the lock check.
        NdefMessage ndefMsg = NdefMessageUtils.createBluetoothNdefMessage(
                deviceInfo.getBluetoothName(), deviceInfo.getBluetoothMacAddress());
        NfcOperateResult nfcOperateResult = reader.writeNdefMessage(ndefMsg, PASSWORD);
        LogUtils.dTag(TAG, "nfcOperateResult=" + nfcOperateResult);
        if (nfcOperateResult.isOk()) {  // 成功
            tvStateTitle.setText("一碰就听设置成功");
            ivState.setImageResource(R.drawable.ic_write_success);
            tvStateContent.setText("下次使用只需手机NFC触碰标签\n即可自动蓝牙连接投影仪\n第一次连接需要配对确认");
        } else {  // 写入失败
            tvStateTitle.setText("一碰就听设置失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            tvStateContent.setText("请再次紧贴「碰传贴」直到设置成功");
        }
    }

    /**
     * 一碰就看 写入
     */
    private void writeLeBoCast(NfcReaderDevice reader) {

        // The application record goes first in the message, followed by the parameter record;
        // Android uses an application record to choose which package handles the tag when a phone
        // reads it.
        NdefRecord recordPkg = NdefRecord.createApplicationRecord(App.Companion.getApplicationId());
        NdefRecord paramsRecord;
        try {
            // The Builder gets the record name LE_BO_CAST and three key/value fields with the
            // numbers 30, 20 and 10 as passed. Any exception while building ends the write with a
            // toast and leaves the status views unchanged.
            paramsRecord = new NdefMessageParam.Builder(LE_BO_CAST)
                    .add("uid", deviceInfo.getLeboNfcUid(), 30)     // 标签uid
                    .add("btmac", deviceInfo.getBluetoothMacAddress(), 20)    // 设备蓝牙mac
                    .add("devicename", deviceInfo.getDeviceName(), 10) // 设备name
                    .build()
                    .getNdefRecord();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NFCWriteActivity.this, "Failed to build param record!", Toast.LENGTH_SHORT).show();
            return;
        }

        NdefMessage ndefMsg = new NdefMessage(new NdefRecord[]{recordPkg, paramsRecord});
        LogUtils.dTag(TAG, "写入信息长度： " + ndefMsg.getByteArrayLength());
        NdefMessageUtils.dumpNdefMessageHex(ndefMsg);
        NfcOperateResult nfcOperateResult = reader.writeNdefMessage(ndefMsg, PASSWORD);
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

    /**
     * 恢复标签：写入应用包名和快捷方式记录，成功后进入主界面
     */
    private void writeSupperApp(NfcReaderDevice reader) {

        // The package name comes from App.instance here, while writeLeBoCast uses
        // App.Companion.getApplicationId().
        NdefRecord recordPkg = NdefRecord.createApplicationRecord(App.instance.getPackageName());
        // External-type record whose type is shortcut:nfc and whose payload is empty; it follows
        // the application record in the message.
        NdefRecord recordPath = NdefRecord.createExternal("shortcut", "nfc", "".getBytes());
        NdefMessage ndefMsg = new NdefMessage(recordPkg, recordPath);

        NdefMessageUtils.dumpNdefMessageHex(ndefMsg);
        NfcOperateResult nfcOperateResult = reader.writeNdefMessage(ndefMsg, PASSWORD);
        LogUtils.dTag(TAG, "nfcOperateResult=" + nfcOperateResult);
        if (nfcOperateResult.isOk()) {
            tvStateTitle.setText("标签恢复成功");
            ivState.setImageResource(R.drawable.ic_write_success);
            tvStateContent.setText("");
            // Only a successful restore leaves this screen: the status is set first, but the
            // activity finishes right after it launches the main screen.
            launchToMainActivity();
        } else {
            tvStateTitle.setText("标签恢复失败");
            ivState.setImageResource(R.drawable.ic_write_fail);
            tvStateContent.setText("请再次紧贴「碰传贴」直到设置成功");
        }

    }

    /**
     * 执行写入
     */
    private void writePelraRenNdefMessage() {
        AndroidPhoneOperateIface fi;
        try {
            // If the tag cannot be wrapped, for example because it left the field, the failure is
            // printed and the user is asked to tap the tag again.
            fi = new AndroidPhoneOperateIface(currentTag);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NFCWriteActivity.this, "请再次紧贴「碰传贴」直到设置成功", Toast.LENGTH_LONG).show();
            return;
        }

        NfcReaderDevice reader = new NfcReaderDevice(null, fi);
        // This check is the gate: any result other than RESULT_OK, whatever its code, stops here
        // with the not-a-valid-tag toast and nothing is written.
        NfcOperateResult nfcOperateResult = reader.isLockedWithPwd(PASSWORD);

        // 如果不是合法标签
        if (!nfcOperateResult.isOk()) {
            Toast.makeText(NFCWriteActivity.this, "您使用的标签不是xigmi标签", Toast.LENGTH_LONG).show();
            return;
        }

        // 根据不同类型进行写入
        switch (writeType) {
            // A writeType matching none of the cases passes the check but writes nothing.
            case WRITE_TYPE_MUSIC:          //一碰就听 写入
                writeMusicBtAddress(reader);
                break;
            case WRITE_TYPE_MIRROR:         //一碰就看 写入
                writeLeBoCast(reader);
                break;
            case WRITE_TYPE_PACKAGE_NAME:   //恢复标签
                writeSupperApp(reader);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener in initView, so this check makes up
        // the whole handler.
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }
}
