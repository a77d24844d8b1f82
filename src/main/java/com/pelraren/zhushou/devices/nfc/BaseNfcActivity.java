package com.pelraren.zhushou.devices.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseNfcActivity extends AppCompatActivity {

    protected NfcAdapter mNfcAdapter;
    protected PendingIntent mPendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAndroidDeviceSupportNfc()) {
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isAndroidDeviceSupportNfc()) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * Whether this phone has an NFC reader at all (it may still be switched off).
     */
    protected boolean isAndroidDeviceSupportNfc() {
        return mNfcAdapter != null;
    }
}
