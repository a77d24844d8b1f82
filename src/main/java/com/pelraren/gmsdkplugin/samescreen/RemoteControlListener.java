package com.pelraren.gmsdkplugin.samescreen;

import com.pelraren.gmsdkplugin.samescreen.socket.UdpManager;

/**
 * The touch pad's moves and taps, sent as the projector's mouse.
 */
public class RemoteControlListener implements MultitouchView.OnMultitouchListener {
    private final String ip;

    public RemoteControlListener(String ip) {
        this.ip = ip;
    }

    @Override
    public void onTouch(float x, float y) {
        UdpManager.getInstance().sendTouch(x, y);
    }

    @Override
    public void onClick() {
        UdpManager.getInstance().sendClick();
    }
}
