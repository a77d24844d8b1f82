package com.pelraren.superapp.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.pelraren.app.AppPreference;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG213;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageParam;
import com.pelraren.superapp.R;
import com.pelraren.zhushou.devices.nfc.PwdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The super app's NFC pages from the manifest: a cast tag read shows the projector and its Wi-Fi,
 * the write options open the write page, and the write page takes the tags that the phone's NFC
 * hands it while in front (as far as Robolectric's NFC carries: see the last step).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperAppNfcTest {

    /** An NTAG213 sticker behind the phone's NFC service: its pages (the password and its lock) and its NDEF message. */
    static class Ntag213 extends INfcTag.Default {
        final byte[][] pages = new byte[45][4];
        NdefMessage ndef;
        private boolean unlocked;

        Ntag213(byte[] password) {
            pages[3] = new byte[]{(byte) 0xE1, 0x10, 0x12, 0x00}; // capability container: NTAG213
            pages[41] = new byte[]{0, 0, 0, 0x04};                // pages from 4 on need the password
            pages[43] = password;
        }

        @Override public int connect(int handle, int tech) { return 0; }
        @Override public int reconnect(int handle) { return 0; }
        @Override public boolean isPresent(int handle) { return true; }
        @Override public boolean isTagUpToDate(long cookie) { return true; }
        @Override public int getMaxTransceiveLength(int tech) { return 253; }
        @Override public boolean isNdef(int handle) { return true; }
        @Override public boolean ndefIsWritable(int handle) { return true; }
        @Override public NdefMessage ndefRead(int handle) { return ndef; }

        @Override public int ndefWrite(int handle, NdefMessage msg) {
            if (!unlocked) return -1;
            ndef = msg;
            return 0;
        }

        @Override public TransceiveResult transceive(int handle, byte[] cmd, boolean raw) {
            switch (cmd[0]) {
                case 0x30: { // READ: four pages
                    byte[] out = new byte[16];
                    for (int i = 0; i < 4; i++) System.arraycopy(pages[(cmd[1] + i) % pages.length], 0, out, i * 4, 4);
                    return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, out);
                }
                case 0x1B: // PWD_AUTH: the PACK when the password matches
                    unlocked = Arrays.equals(Arrays.copyOfRange(cmd, 1, 5), pages[43]);
                    return unlocked ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[]{0, 0})
                            : new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
                case (byte) 0xA2: // WRITE one page
                    if (!unlocked && cmd[1] >= 4) return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
                    pages[cmd[1]] = Arrays.copyOfRange(cmd, 2, 6);
                    return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[]{0x0A});
                default:
                    return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
            }
        }
    }

    /** The tag as the phone's NFC service hands it over: NfcA and Ndef on a sticker with that service behind it. */
    private static Tag tag(Ntag213 sticker) {
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[]{0x44, 0});
        Bundle ndef = new Bundle();
        ndef.putInt("ndefmaxlength", 137);
        ndef.putInt("ndefcardstate", 2);
        ndef.putInt("ndeftype", 2);
        ndef.putParcelable("ndefmsg", sticker.ndef);
        return new Tag(new byte[]{0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66},
                new int[]{TagTechnology.NFC_A, TagTechnology.NDEF}, new Bundle[]{nfcA, ndef}, 1, 1L, sticker);
    }

    @Test
    public void aCastTagShowsTheProjectorAndTheWritePageTakesATag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(new WifiInfo.Builder().setSsid("Home".getBytes()).build());
        AppPreference.getInstance().init(app); // as the application does when it starts in front
        AppPreference.getInstance().setDeviceInfo("{\"deviceName\":\"H3S\",\"deviceBtName\":\"H3S-BT\",\"deviceMac\":\"11:22:33:44:55:66\"}");
        byte[] makersPassword = new NTAG213().generatePwdDataToWrite(PwdUtils.encryption("0f1e1eee"));

        // a cast tag: the projector that wrote it, on the phone's Wi-Fi, so casting can start
        NdefRecord cast = new NdefMessageParam.Builder("leboCast").add("uid", "lebo-7", 30).add("devicename", "H3S", 10)
                .add("netType", "1").add("wifiSsid", "Home").add("tvState", "1").build().getNdefRecord();
        Intent read = new Intent(app, NFCRecordActivity.class).setAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag(new Ntag213(makersPassword)))
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{new NdefMessage(cast)});
        NFCRecordActivity record = Robolectric.buildActivity(NFCRecordActivity.class, read).setup().get();
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_nfc_info).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.rl_write).getVisibility());
        assertEquals(app.getString(R.string.wifi_name, "Home"), ((TextView) record.findViewById(R.id.tv_device_wifi)).getText().toString());
        assertTrue(record.findViewById(R.id.btn_start_mirror).isEnabled());

        // opened without a tag: the write options for the stored projector; "一碰就听" opens the write page
        NFCRecordActivity options = Robolectric.buildActivity(NFCRecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, options.findViewById(R.id.rl_write).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.rl_music).getVisibility());
        options.findViewById(R.id.rl_music).performClick();
        Intent write = shadowOf(options).getNextStartedActivity();
        assertEquals(NFCWriteActivity.class.getName(), write.getComponent().getClassName());

        // the write page takes the phone's tags while in front
        ActivityController<NFCWriteActivity> writer = Robolectric.buildActivity(NFCWriteActivity.class, write).setup();
        assertEquals("一碰就听", ((TextView) writer.get().findViewById(R.id.tv_title)).getText().toString());
        assertSame(writer.get(), shadowOf(NfcAdapter.getDefaultAdapter(writer.get())).getEnabledActivity());

        // a tag: the page tries it and refuses it, leaving it as it was. Robolectric's Tag does not
        // keep the technology a tech object connects (its transceive says "Call connect() first!"),
        // so the tag's I/O stops at the first read and the write of the maker's tag is not carried here
        Ntag213 sticker = new Ntag213(new byte[]{1, 2, 3, 4});
        writer.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(sticker)));
        assertEquals("您使用的标签不是xigmi标签", ShadowToast.getTextOfLatestToast());
        assertNull(sticker.ndef);
    }
}
