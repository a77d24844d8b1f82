/*
 * Asks the connected projector to open one phone file. The MIME type's prefix picks a media code
 * and an ID, and the control library turns the ID and path into an HTTP URL. A one-entry play
 * list, wrapped in a VcontrolCmd, is then sent as Gson JSON through the device proxy. A null path
 * or a failed send is only logged.
 */
package com.pelraren.gmsdkplugin.utils;

import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.http.HttpManager;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.control.utils.TransferActionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpenFileOnTv {

    public static void openFileOnTv(String path, String type, int system) {
        if (path == null) {
            LogUtil.e("OpenFileOnTv", "no file to open");
            return;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The suffix keeps its dot, so movie.mp4 gives .mp4 and the title movie. A name without a
        // dot gets an empty suffix and the whole name as its title.
        String suffix = dot < 0 ? "" : name.substring(dot);
        int mediaType;
        String id;
        if (type != null && type.startsWith("video")) {
            mediaType = 20;
            id = TransferActionUtil.INSTANCE.concatVideoId(system);
        } else if (type != null && type.startsWith("audio")) {
            mediaType = 22;
            id = TransferActionUtil.INSTANCE.concatAudioId(system);
        } else if (type != null && type.startsWith("image")) {
            mediaType = 22;
            id = TransferActionUtil.INSTANCE.concatImageId(system);
        } else {
            // A null type or any type not matched above falls to this document branch.
            mediaType = 23;
            id = TransferActionUtil.INSTANCE.concatDocId(system);
        }
        String url = TransferActionUtil.INSTANCE.buildHttpUrl(id, path);
        List<PlayList> playLists = new ArrayList<>();
        playLists.add(new PlayList(suffix, null, null, url, dot < 0 ? name : name.substring(0, dot), null, Boolean.FALSE));
        VcontrolCmd cmd = new VcontrolCmd(30200, "2", null, null, new CustomPlay(mediaType, 0, null, playLists, 0), null, null, null);
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(HttpManager.getInstance().getGson().toJson(cmd));
        } catch (Exception e) {
            LogUtil.e("OpenFileOnTv", "open " + path + " failed: " + e);
        }
    }
}
