/*
 * Sends photo-wall commands to a connected device: preview, stop preview, delete, transfer and a
 * photo count. save2Local registers local image paths in a static map under generated keys.
 * Preview and transfer look the path up with queryWallPhoto and build a URL on the phone's HTTP
 * server carrying both key and path, so a key must be saved before use. Every sending method
 * checks the device connection first and shows the disconnected tip instead when there is none.
 * Transfer progress arrives through a file-transfer listener that reports each file's final status
 * once per transfer.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelraren.control.bean.reply.FileSendRecord;
import com.pelraren.control.bean.reply.FileTransferProgress;
import com.pelraren.control.bean.reply.InstallAppDone;
import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.bean.vcontrol.ControlCmd;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.photoWall.PhotoWallManager;
import com.pelraren.gmsdkplugin.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description:上传照片墙工具类
 */
public class PhotoWallUtil {

    /**
     * Set on each transferred play-list item.
     */
    private static final String PHOTO_TAG = "WALL_1000";

    /**
     * Key counter; incrementAndGet makes the first key end in 1.
     */
    private static AtomicInteger atomicInteger = new AtomicInteger();

    /**
     * Maps generated key to local path; nothing in this class removes entries.
     */
    private static Map<String, String> wallMap = new HashMap<>();

    /**
     * Filenames already reported as done or failed, so each file reports SUC or FAIL once. The
     * sets are cleared when a new transfer starts, so a resent file reports its final status again.
     */
    private static Set<String> sucSet = new HashSet<>();

    private static Set<String> failSet = new HashSet<>();

    /**
     * 删除tv上的相片
     *
     * @param localPath 本地存储地址
     */
    public static void deleteTVPhoto(String localPath) {
        // A null or empty path returns before the connection check, so no tip is shown either.
        if(TextUtils.isEmpty(localPath)){
            return ;
        }
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            try {
                ControlCmd controlCmd = new ControlCmd(8, localPath);
                VcontrolCmd vcontrolCmd = new VcontrolCmd(null, "2", controlCmd, 20000);
                // The command is serialized to JSON with the shared Gson and sent as a normal
                // message; failures are logged, not thrown.
                String jsonCmd = HttpManager.getInstance().getGson().toJson(vcontrolCmd);
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(jsonCmd);
                XGIMILOG.D("delete photo wall msg:" + jsonCmd);
            } catch (Exception e) {
                XGIMILOG.E("deleteTVPhoto error:" + e.toString());
            }
        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(null);
        }
    }

    /**
     * 预览tv上的相片
     *
     * @param localPath 照片墙图片的key
     */
    public static void previewPhoto(String localPath, PreviewState previewState) {
        // The listener is set before the empty check, so it is replaced even when the key is empty
        // and nothing is sent.
        PhotoWallManager.getInstance().setPreviewStateListener(previewState);
        if(TextUtils.isEmpty(localPath)){
            return ;
        }
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            try {
                String url = queryWallPhoto(localPath);
                url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + localPath + "#" + url;
                HashMap<String, Object> map = new HashMap<>();
                map.put("url", url);
                VcontrolCmd vcontrolCmd = new VcontrolCmd(70000, map);
                String json = HttpManager.getInstance().getGson().toJson(vcontrolCmd);
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(json);
                XGIMILOG.D("preview photo wall msg:" + json);
            } catch (Exception e) {
                XGIMILOG.E("previewPhoto error:" + e.toString());
            }
        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(null);
        }
    }

    /**
     * 停止预览
     */
    public static void cancelPreview() {
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            try {
                GMKeyCommand gmKeyCommand = new GMKeyCommand();
                // Sends the back key to the device. A send failure prints a stack trace, and the
                // outer catch swallows anything else.
                gmKeyCommand.setKey(GMKeyCommand.GMKeyEventBack);
                try {
                    GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(gmKeyCommand);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(null);
        }
    }

    /**
     * 传送本地图片视频
     *
     * @param path 照片墙图片的key
     */
    public static void transferPhoto(String path, PhotoWallTransferProgress progress) {
        if(TextUtils.isEmpty(path)){
            return ;
        }
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            try {
                String localPath = queryWallPhoto(path);
                String url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + path + "#" + localPath;

                ArrayList<PlayList> playlist = new ArrayList<>();
                // The item's type is the local path's suffix prefixed with a dot, and its name
                // comes from the same path, while the URL carries the key.
                PlayList wallItem = new PlayList("." + FileUtils.getInstance().getHouZhui(localPath), null, null, url, FileUtils.getInstance().getFileName(localPath), null, Boolean.FALSE);
                wallItem.setTag(PHOTO_TAG);
                playlist.add(wallItem);
                CustomPlay play = new CustomPlay(22, 0, null,
                        playlist,
                        0);

                final VcontrolCmd cmd = new VcontrolCmd(30200, "2", null, null, play, null, null, null);
                // Cleared before sending, so a repeat transfer of the same file reports its final
                // status again.
                sucSet.clear();
                failSet.clear();
                String json = HttpManager.getInstance().getGson().toJson(cmd);
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(json);
                // The progress listener is registered after the message is sent.
                GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(new MsgCallBack.IFileTranserListener() {
                    @Override
                    public void onRecvTransferProgress(FileTransferProgress file) {
                        XGIMILOG.D("photo wall transfer callback...");
                        if(progress != null && file != null && file.getDownloadInfo() != null){
                            FileTransferProgress.DownloadInfoBean downloadInfo = file.getDownloadInfo();
                            // -1 reports FAIL once per filename, 100 reports SUC once, and other
                            // values report TRANSFER_ING on every callback. Example: callbacks of
                            // 30, 100, 100 for one file give onProgress(30,3), then
                            // onProgress(100,1) once. A null progress, file or download info drops
                            // the callback.
                            if(downloadInfo.getProgress() == -1){
                                if(!failSet.contains(downloadInfo.getFilename())){
                                    XGIMILOG.D("photo wall transfer fail:"+downloadInfo.getSavepath());
                                    progress.onProgress(-1,PhotoWallTransferProgress.FAIL);
                                    failSet.add(downloadInfo.getFilename());
                                }
                            }else if(downloadInfo.getProgress() == 100) {
                                if (!sucSet.contains(downloadInfo.getFilename())) {
                                    XGIMILOG.D("photo wall transfer suc:" + downloadInfo.getSavepath());
                                    progress.onProgress(100, PhotoWallTransferProgress.SUC);
                                    sucSet.add(downloadInfo.getFilename());
                                }
                            }else{
                                XGIMILOG.D("photo wall transfer progress:"+downloadInfo.getProgress());
                                progress.onProgress(downloadInfo.getProgress(),PhotoWallTransferProgress.TRANSFER_ING);
                            }
                        }
                    }

                    @Override
                    public void onRecvTranserDone(InstallAppDone appDone) {
                    }
                });
                XGIMILOG.D("transfer photo wall msg:" + json);
            } catch (Exception e) {
                XGIMILOG.E("transferPhoto error:" + e.toString());
            }
        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(null);
        }
    }

    /**
     * Status values for onProgress: progress is -1 with FAIL, 100 with SUC, and the raw device
     * value with TRANSFER_ING.
     */
    public interface PhotoWallTransferProgress{
        int SUC = 1;
        int FAIL = 2;
        int TRANSFER_ING = 3;
        void onProgress(int progress,int status);
    }

    public interface RecordNumListener{
        void onPicNum(int num);
    }


    /**
     * 获取tv上已经保存的照片数量
     */
    public static void getRecordCount(RecordNumListener listener) {
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            try {
                // The count is the size of the record's file-path list; the listener is not called
                // when the record, the list or the listener is null.
                GMDeviceProxyFactory.createDeviceProxy().getDevicePhotoWallRecord((FileSendRecord fileSendRecord) -> {
                    if(fileSendRecord != null && fileSendRecord.getFilespath() != null && listener != null){
                        listener.onPicNum(fileSendRecord.getFilespath().size());
                    }
                });
            } catch (Exception e) {
                XGIMILOG.E("error:" + e.toString());
            }
        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(null);
        }
    }

    /**
     * 预览回调
     */
    public interface PreviewState{
        void onPreviewState(boolean state);
    }

    /**
     * 保存数据生产key
     */
    public static String save2Local(Bitmap bitmap, String path) {
        // The first call returns "image-item-photo-wall-1"; the atomic counter gives every call a
        // distinct number.
        final String key = "image-item-photo-wall-" + atomicInteger.incrementAndGet();
        wallMap.put(key,path);
        return key;
    }

    public static String queryWallPhoto(String key) {
        // Returns null for an empty key or one never saved.
        if(TextUtils.isEmpty(key)){
            return null;
        }
        return wallMap.get(key);
    }
}
