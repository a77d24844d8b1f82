package com.pelraren.zhushou.devices.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelraren.control.device.DeviceManager;
import com.pelraren.database.bean.device.DeviceInfo;
import com.pelraren.zhushou.devices.databinding.ActivityNfcReadBinding;
import com.pelraren.zhushou.devices.nfc.utils.NdefMessageParam;

public class NFCRecordActivity extends BaseNfcActivity implements View.OnClickListener {

    /*一碰就看 标签参数的类型*/
    private static final String LE_BO_CAST = "leboCast";

    private ActivityNfcReadBinding binding;
    private DeviceInfo deviceInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNfcReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(this);
        binding.rlMirror.setOnClickListener(this);
        binding.rlMusic.setOnClickListener(this);
        binding.rlEmpty.setOnClickListener(this);
        binding.rlRenew.setOnClickListener(this);
        binding.tvTitle.setText("NFC碰传贴");
        deviceInfo = DeviceManager.INSTANCE.getDeviceInfo();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
            handleNfc(getIntent());
        } else {
            showWriteOptions();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNfc(intent);
    }

    private void handleNfc(Intent intent) {
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        NdefMessageParam param = rawMsgs == null || rawMsgs.length == 0 ? null : NdefMessageParam.parse((NdefMessage) rawMsgs[0]);
        if (param == null || !LE_BO_CAST.equals(param.getType())) {
            showWriteOptions();
            return;
        }
        binding.rlNfcInfo.setVisibility(View.VISIBLE);
        binding.llConnectState.setVisibility(View.GONE);
        binding.rlWrite.setVisibility(View.GONE);
        String name = param.getParam("devicename");
        binding.tvDeviceDesc.setText(TextUtils.isEmpty(name) ? "" : name);
        binding.tvStateTitle.setText("NFC一碰投屏");
    }

    private void showWriteOptions() {
        binding.rlNfcInfo.setVisibility(View.GONE);
        binding.llConnectState.setVisibility(View.GONE);
        binding.rlWrite.setVisibility(View.VISIBLE);
        boolean hasDevice = deviceInfo != null;
        binding.rlEmpty.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
        binding.rlMusic.setVisibility(hasDevice ? View.VISIBLE : View.GONE);
        binding.rlMirror.setVisibility(hasDevice && !TextUtils.isEmpty(deviceInfo.getLeboNfcUid()) ? View.VISIBLE : View.GONE);
    }

    private void launchWriteActivity(int writeType) {
        Intent intent = new Intent(this, NFCWriteActivity.class);
        intent.putExtra("writeType", writeType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivClose) {
            finish();
        } else if (v == binding.rlMusic) {
            launchWriteActivity(NFCWriteActivity.WRITE_TYPE_MUSIC);
        } else if (v == binding.rlMirror) {
            launchWriteActivity(NFCWriteActivity.WRITE_TYPE_MIRROR);
        } else if (v == binding.rlRenew) {
            launchWriteActivity(NFCWriteActivity.WRITE_TYPE_PACKAGE_NAME);
        } else if (v == binding.rlEmpty) {
            ARouter.getInstance().build("/MAIN/MainActivity").navigation(this);
            finish();
        }
    }
}
