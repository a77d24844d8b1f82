/*
 * Opens a full-screen image browser over a list of URLs and saves the long-pressed image into the
 * public DCIM folder. showImageBrowser configures MNImageBrowser from the three public fields, and
 * the first item of the long-press menu goes to requestPermission. requestPermission checks the
 * storage group with isGranted, asks through a dialog and XPermission when needed, and then calls
 * saveFile. On a worker thread, getImagePath fetches the file through Glide's cache, copyFile
 * writes it under DCIM and galleryAddPic asks the media scanner to index it. Only a successful
 * save is reported, by a toast.
 */
package com.pelraren.frame.base.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpermission.PermissionConstants;
import com.lxj.xpermission.XPermission;
import com.pelraren.frame.base.application.App;
import com.pelraren.frame.base.imagebrowserlibrary.listeners.OnActivityLifeListener;
import com.pelraren.frame.base.imagebrowserlibrary.listeners.OnClickListener;
import com.pelraren.frame.base.imagebrowserlibrary.listeners.OnLongClickListener;
import com.pelraren.frame.base.imagebrowserlibrary.model.ImageBrowserConfig;
import com.pelraren.frame.base.imagebrowserlibrary.utils.GlideImageEngine;
import com.pelraren.zhushou.res.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ImageBrowserManager {

    private final String TAG = "ImageBrowserManager";

    /**
     * These browser settings are read each time showImageBrowser runs, so changing them affects
     * only browsers opened afterwards.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    private static ImageBrowserManager Instance = null;

    private ImageBrowserManager() {
    }

    /**
     * Creates the instance on the first call and reuses it after that; the private constructor
     * leaves this as the only way to get one.
     */
    public static ImageBrowserManager getInstance() {
        if (Instance == null) {
            Instance = new ImageBrowserManager();
        }
        return Instance;
    }

    /**
     * Copies the file at oldPath$Name into the public DCIM folder and returns true once the copy
     * is written and the scan broadcast is sent. newPath$Name is a name relative to DCIM, not a
     * full path. When it is empty the source's own name is kept, so copying /x/a.jpg with an empty
     * name gives DCIM/a.jpg. An empty source path, a missing source file or any exception gives
     * false.
     */
    public boolean copyFile(String oldPath$Name, String newPath$Name) {
        if (TextUtils.isEmpty(oldPath$Name)) {
            return false;
        }
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath$Name);
            if (oldfile.exists()) {
                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File dircDFile = null;
                if (TextUtils.isEmpty(newPath$Name)) {
                    dircDFile = new File(dcimDir, oldfile.getName());
                } else {
                    dircDFile = new File(dcimDir, newPath$Name);
                }
                // The streams are in try-with-resources, so both close if read or write throws,
                // and a partial file is removed from DCIM.
                try (InputStream inStream = new FileInputStream(oldPath$Name)) {
                    try (FileOutputStream fs = new FileOutputStream(dircDFile)) {
                        // Copies in chunks of 1444 bytes; bytesum only tracks the running total
                        // for the printout.
                        byte[] buffer = new byte[1444];
                        while ((byteread = inStream.read(buffer)) != -1) {
                            bytesum += byteread; //字节数 文件大小
                            System.out.println(bytesum);
                            fs.write(buffer, 0, byteread);
                        }
                    } catch (Exception e) {
                        // Removes the half-written target, then rethrows so the outer catch
                        // returns false and no scan broadcast is sent.
                        dircDFile.delete();
                        throw e;
                    }
                }
                galleryAddPic(dircDFile.getAbsolutePath());//更新媒体库显示在相册
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks the media scanner to index the file through a file: URI broadcast from the application
     * context, so no Activity is needed.
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        //调用系统相册扫描机制,到系统媒体目录查找刚才保存的图片
        App.instance.sendBroadcast(mediaScanIntent);
    }

    // 通过 Glide 下载图片并返回缓存文件路径，失败时返回 null
    private String getImagePath(String filePath, Context mContext) {
        String cachePath = null;
        try {
            // A value shaped like a JSON object is taken as a record, and its url field is loaded
            // instead; without that key the whole string goes to Glide unchanged.
            if (filePath.startsWith("{") && filePath.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(filePath);
                if (jsonObject.has("url")) {
                    filePath = jsonObject.getString("url");
                }
            }
            FutureTarget<File> future = Glide.with(mContext)
                    .load(filePath)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get blocks until the download ends, which is why saveFile calls this method from its
            // own thread. A null filePath or a failed load lands in the catch and yields null.
            File cacheFile = future.get();
            cachePath = cacheFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachePath;
    }

    /**
     * Opens the browser on urlList at startIndex, shown from imageView. Taps do nothing, the
     * lifecycle hooks only log, and a long press shows the press_items menu.
     */
    public void showImageBrowser(View imageView, int startIndex, List<String> urlList) {
        MNImageBrowser mnImageBrowser = MNImageBrowser.with(imageView.getContext())
                .setCurrentPosition(startIndex)
                .setImageEngine(new GlideImageEngine())
                .setImageList(urlList)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setScreenOrientationType(screenOrientationType)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, View view, int position, String url) {
                    }
                }).setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int position, String url, boolean isVideo) {
                        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                                .items(R.array.press_items)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog materialDialog, View v, int pos, CharSequence text) {
                                        // Only the first menu item is handled: it starts the
                                        // permission check and then the save. Other items are
                                        // ignored.
                                        switch (pos) {
                                            case 0:
                                                requestPermission(url, activity, isVideo);
                                                break;
                                        }
                                    }
                                }).show();
                    }
                }).setOnActivityLifeListener(new OnActivityLifeListener() {
                    @Override
                    public void onCreate() {
                        Log.i(TAG, "OnActivityLifeListener:onCreate");
                    }

                    @Override
                    public void onResume() {
                        Log.i(TAG, "OnActivityLifeListener:onResume");
                    }

                    @Override
                    public void onPause() {
                        Log.i(TAG, "OnActivityLifeListener:onPause");
                    }

                    @Override
                    public void onDestory() {
                        Log.i(TAG, "OnActivityLifeListener:onDestory");
                    }
                })
                .setFullScreenMode(true)
                .setOpenPullDownGestureEffect(true);
        mnImageBrowser.show(imageView);
    }

    /**
     * Runs the fetch and the copy off the main thread. The target name is the current time in
     * milliseconds, with .gif when isVideo is set and .jpg otherwise.
     */
    private void saveFile(String url, Context activity, boolean isVideo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String imagePath = getImagePath(url, activity);
                String newFileName = isVideo ? (System.currentTimeMillis() + ".gif") : (System.currentTimeMillis() + ".jpg");
                // When getImagePath returned null, copyFile sees an empty path and returns false,
                // so a failed save shows nothing.
                boolean isOk = copyFile(imagePath, newFileName);
                if (isOk) {
                    // The toast is posted to the main looper because this worker thread has no
                    // looper of its own.
                    Handler mMainHandler = new Handler(Looper.getMainLooper());
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.instance, "保存到相册成功", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Saves at once when every storage permission is already held. Otherwise it shows an
     * explanation dialog, and only that dialog's positive button starts the system request. A
     * grant then saves. A denial with a non-empty denied list offers a route to the app's
     * settings, and one with an empty list just shows a failure toast.
     */
    public void requestPermission(String url, Activity activity, boolean isVideo) {
        String storePermission = android.Manifest.permission_group.STORAGE;
        if (isGranted(storePermission)) {
            saveFile(url, activity, isVideo);
        } else {
            final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                    .title("“星影”想要使用读写存储权限")
                    .content("保存图片需要您授权读写存储权限，是否开启？")
                    .positiveText("允许")
                    .positiveColorRes(R.color.blue_276EF1)
                    .negativeColorRes(R.color.black)
                    .negativeText("不允许")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The request runs from the application context, while the follow-up
                            // dialogs still use the activity passed in.
                            XPermission.create(App.instance, storePermission).callback(new XPermission.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissions) {
                                    saveFile(url, activity, isVideo);
                                }

                                @Override
                                public void onDenied(List<String> permissions, List<String> doNotAskAgain) {
                                    if (permissions.size() > 0) {
                                        new MaterialDialog.Builder(activity)
                                                .title("申请权限")
                                                .content("您未开启读写手机存储的权限")
                                                .positiveText("去设置")
                                                .positiveColorRes(R.color.blue_276EF1)
                                                .negativeColorRes(R.color.black)
                                                .negativeText("我知道了")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        // 路由到权限设置界面
                                                        routeToSetting();
                                                    }
                                                }).show();
                                    } else {
                                        Toast.makeText(App.instance, "保存失败，没有存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).request();
                        }
                    }).show();
        }
    }

    /**
     * Expands the group into its permissions and returns false if any one of them is not granted.
     * Below Android M the check is skipped, so the result stays true, as it also does for an empty
     * group.
     */
    private boolean isGranted(String group) {
        String[] permissions = PermissionConstants.getPermissions(group);
        ArrayList<String> permissionsList = new ArrayList<>(Arrays.asList(permissions));
        boolean result = true;
        for (String permission : permissionsList) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(App.instance, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
        }
        return result;
    }

    public void routeToSetting() {
        // Opens this app's details screen in the system settings, where the user can grant storage
        // by hand.
        Uri packageURI = Uri.parse("package:" + App.instance.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // 从非 Activity 的 Context 启动需要新任务标志
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

}
