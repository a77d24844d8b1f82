/*
 * Shows one image from GlobalConsts.mImgMap full screen on the phone and asks the connected device
 * to play the same image. show looks up the list by path, checks the position and opens a black
 * full-screen dialog that closes on a tap. It loads the image into that dialog with Glide, then
 * sends a play command as JSON through the device proxy.
 */
package com.pelraren.gmsdkplugin.moduletool.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.http.HttpManager;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;

import java.util.Collections;
import java.util.List;

public class PageViewImage {
    private final Activity activity;
    private final String path;
    private final int position;

    public PageViewImage(Activity activity, String path, int position) {
        this.activity = activity;
        this.path = path;
        this.position = position;
    }

    public void show() {
        List<ImageInfo> images = GlobalConsts.mImgMap.get(path);
        // An unknown path or an out-of-range position returns before anything is shown or sent.
        if (images == null || position < 0 || position >= images.size()) return;
        ImageInfo info = images.get(position);
        // The dialog is final so that the image's click listener can dismiss it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        Glide.with(activity).load(info.getUrl()).into(image);
        dialog.show();
        String url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/image-item-" + info.getId() + "#" + info.getUrl();
        PlayList item = new PlayList(info.title, url);
        // A failure to send is only printed; the dialog stays open.
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(HttpManager.getInstance().getGson().toJson(
                    new VcontrolCmd(30200, "2", null, null, new CustomPlay(2, Collections.singletonList(item), 0, 0), null, null, null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
