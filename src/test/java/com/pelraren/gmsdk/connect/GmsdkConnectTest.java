/*
 * Drives the older ConnectManagerV2 singleton through one session against ProjectorStub: a device
 * search whose listener collects found devices, a connect whose listener records the connected
 * device, one command over the resulting link, and finally stopping the search and closing the
 * sockets. Each step waits on the listener's state with ControlRig's waitFor before asserting,
 * because the replies arrive asynchronously.
 */
package com.pelraren.gmsdk.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelraren.control.ControlRig;
import com.pelraren.control.bean.vcontrol.AuthCode;
import com.pelraren.control.callback.IGMDeviceConnectedListener;
import com.pelraren.control.callback.IGMDeviceFoundListener;
import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.stub.projector.ProjectorStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The older connection SDK: its ConnectManagerV2 finds the projector stand-in, connects to it and carries the older app's commands. */
@RunWith(RobolectricTestRunner.class)
public class GmsdkConnectTest {

    @Test
    public void findsAndConnectsToTheStandIn() throws Exception {
        // The stub's IP is what the search result and the connected address are compared against.
        ProjectorStub projector = ControlRig.INSTANCE.projector();
        ConnectManagerV2 cm = ConnectManagerV2.getConnectManager();
        List<GMDevice> found = new ArrayList<>();
        // The listener may be called more than once; only the first device found is checked and
        // used below.
        cm.setOnDeviceFoundListener(new IGMDeviceFoundListener() {
            @Override public void onDeviceFound(GMDevice device) { found.add(device); }
        });
        cm.startSearchDevice();
        // Polls for up to 8000 ms until the listener has added a device, so get(0) below has an
        // element to read.
        ControlRig.INSTANCE.waitFor("the search reply", 8000, () -> !found.isEmpty());
        assertEquals(projector.ip(), found.get(0).getIp());

        // A one-element array lets the anonymous listener store the device, because a local it
        // captures must be effectively final.
        GMDevice[] connected = new GMDevice[1];
        cm.setOnDeviceConnectListener(new IGMDeviceConnectedListener() {
            @Override public void onDeviceConnected(GMDevice device) { connected[0] = device; }
        });
        // The connect is addressed by the IP the search reported, both inside the AuthCode and as
        // the target argument.
        cm.connectDevice(new AuthCode(found.get(0).getIp(), -1, "test phone", "gmsdk-test", null, 0), found.get(0).getIp());
        ControlRig.INSTANCE.waitFor("the connect reply", 8000, () -> connected[0] != null);
        // The connection flag and the IP are read back from the manager, not from the device the
        // listener got.
        assertTrue(cm.isConnectedToDevice());
        assertEquals(projector.ip(), cm.getConnectedDeviceIp());
        // the older app's commands go over this link: its app list opens an app on the projector
        com.pelraren.device.GMDeviceController.getInstance().senddOpen("com.example.videoapp");
        // runningApp is polled rather than read at once, because the command reaches the stub
        // asynchronously.
        ControlRig.INSTANCE.waitFor("the app opened", 8000, () -> projector.state().runningApp.equals("com.example.videoapp"));
        // Stopping the search and closing every socket leaves the manager singleton with no open
        // link afterwards.
        cm.stopSearchDevice();
        cm.closeAllSocket();
    }
}
