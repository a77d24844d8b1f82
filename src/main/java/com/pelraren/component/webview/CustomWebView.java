/*
 * Weex native component that hosts a MyWebView, configures it in initComponentHostView, adjusts it
 * through Weex props (url, scroll indicators, navigation policy, cache) and drives it through JS
 * methods for bridge messaging, history and script evaluation. Page activity goes back to Weex as
 * events: title and progress as observerHandler, scroll offset as didScroll, load outcome as
 * didFinish or didFailure, page navigations as navigateAction, and bridge messages from the page
 * as registerHandler. A file input in the page leads to a storage-permission check, a system
 * chooser started from the host Activity, and onActivityResult, which answers the stored upload
 * callback with a file URI or null. The webView field is set in initComponentHostView and cleared
 * by destroyWebView, so the members that use it assume they run between the two.
 */
package com.pelraren.component.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.lxj.matisse.R;
import com.lxj.xpermission.PermissionConstants;
import com.lxj.xpermission.XPermission;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.uttils.DeviceUtils;

import io.dcloud.common.util.ReflectUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 原生组件封装扩展示例
 */

public class CustomWebView extends WXComponent<MyWebView> implements MyWebView.OnScrollChangedCallback {

    private final String TAG = "CustomWebView";
    private MyWebView webView;
    private Activity context;
    /**
     * Navigation policy read by MyWebViewClient.shouldOverrideUrlLoading; true lets http and https
     * links clicked in the page load, and false blocks them. Set by the allowPolicy prop.
     */
    private boolean isAllowLoad = true;
    /**
     * Request code passed to startActivityForResult in showFileChooser and matched in
     * onActivityResult to recognise the chooser's result.
     */
    private int REQUEST_CODE_FILE_CHOOSER = 2010;
    /**
     * Pending callback from onShowFileChooser. It is answered and nulled either in
     * onActivityResult with the picked file or in clearUploadMessage with null.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Path built in showFileChooser that onActivityResult falls back to when the chooser returns
     * no URI.
     */
    private String mCameraFilePath;
    /**
     * Kept so that sendMessageToJS can reach the bridge's callHandler.
     */
    private WVJBWebViewClient webViewClient;


    public CustomWebView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected MyWebView initComponentHostView(@NonNull Context context) {
        LogUtil.d(TAG, "webview init");
        // The cast requires the Weex instance's context to be an Activity; the field is later used
        // for dialogs, startActivity and startActivityForResult.
        this.context = (Activity) context;
        webView = new MyWebView(context);
        WebSettings webSetting = webView.getSettings();
        webSetting.setAppCacheEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setBlockNetworkImage(false);
        // 混合内容兼容模式
        webSetting.setMixedContentMode(2);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        //添加自定义 User-Agent
        String userAgent = webSetting.getUserAgentString();
        String verName = getAppVersionName(context);
        // String.replace changes every "Android" in the default agent, so each one gets the app
        // tag and verName inserted before it, letting pages detect that they run inside this app.
        webSetting.setUserAgentString(userAgent.replace("Android", "SuperApp " + verName + " Android"));


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Map<String, Object> params = new HashMap<>();
                Map<String, String> detail = new HashMap<>();
                detail.put("title", title);
                params.put("detail",detail);
                // Pages get the title as detail.title on the shared observerHandler event, the
                // same event that carries the progress values.
                fireEvent("observerHandler", params);
            }
            @Override
            public void onProgressChanged(WebView view, int progress) {

                DecimalFormat fnum  =   new  DecimalFormat("0.00");
                // Progress arrives as 0 to 100 and is sent as a two-decimal fraction; for example
                // 37 becomes 37/100f = 0.37 and is formatted as "0.37", while 100 becomes "1.00".
                String str= fnum.format(progress/100f);

                Map<String, Object> params = new HashMap<>();
                Map<String, String> detail = new HashMap<>();
                detail.put("estimatedProgress", str);
                params.put("detail",detail);
                fireEvent("observerHandler", params);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //覆盖input标签事件
                LogUtil.d(TAG,"chooseFile");
                // Stored before the permission check because the grant path in
                // requestStoragePermission opens the chooser later, and the result arrives
                // asynchronously in onActivityResult.
                mUploadCallBackAboveL = filePathCallback;
                if(requestStoragePermission()){
                    showFileChooser();
                }
                // Returning true tells the WebView that the app handles the chooser, so the stored
                // callback must eventually be answered by onActivityResult or clearUploadMessage.
                return true;
            }
        });

        webViewClient = new MyWebViewClient(webView);
        webView.setWebViewClient(webViewClient);

        // Software rendering is used until the first page finishes; MyWebViewClient.onPageFinished
        // then switches the layer type to hardware.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 设置滚动变化监听
        webView.setOnScrollChangedCallback(this);
        // 缓存处理
        webView.setDrawingCacheEnabled(false);
        webView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        // This call comes after the transparent color and replaces it, so the view's background
        // ends up as the R.color.black resource.
        webView.setBackgroundResource(R.color.black);


        return webView;
    }

    @WXComponentProp(name = "url")
    public void setUrl(String url) {
        LogUtil.d(TAG, "webview 地址：" + url);
        // Uses getHostView rather than the field; after loading, the same URL is passed to the
        // analytics helper.
        MyWebView webView = getHostView();
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    /**
     * 纵向滚动条是否显示
     * @param showVerticalIndicator
     */
    @WXComponentProp(name = "showVerticalIndicator")
    public void setShowVerticalIndicator(Boolean showVerticalIndicator) {
        LogUtil.d(TAG, "纵向滚动条是否显示：" + showVerticalIndicator);
        // The flag goes on the WebView itself and also, when getX5WebViewExtension returns an
        // object, on that extension.
        webView.setVerticalScrollBarEnabled(showVerticalIndicator);
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setVerticalScrollBarEnabled(showVerticalIndicator);
        }
    }

    @WXComponentProp(name = "showHorizontalIndicator")
    public void setShowHorizontalIndicator(Boolean showHorizontalIndicator) {
        LogUtil.d(TAG, "横向滚动条是否显示：" + showHorizontalIndicator);
        webView.setHorizontalScrollBarEnabled(showHorizontalIndicator);
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setHorizontalScrollBarEnabled(showHorizontalIndicator);
        }
    }

    @WXComponentProp(name = "allowPolicy")
    public void setAllowPolicy(Boolean allowPolicy) {
        LogUtil.d(TAG, "是否拦截访问：" + allowPolicy);
        // Only stored here; it takes effect on the next page-initiated navigation in
        // shouldOverrideUrlLoading.
        isAllowLoad = allowPolicy;
    }

    @WXComponentProp(name = "ignoreCache")
    public void setIgnoreCache(boolean ignoreCache) {
        WebSettings webSetting = webView.getSettings();
        // The ignoreCache prop maps to the app cache only; the cache mode is set separately by the
        // cachePolicy overload below.
        webSetting.setAppCacheEnabled(!ignoreCache);

    }

    /***
     * 0 WXWebViewCachePolicyUseProtocolCachePolicy
     * 1 WXWebViewCachePolicyReloadIgnoringLocalCacheData
     * 2 WXWebViewCachePolicyReturnCacheDataElseLoad
     * 3 WXWebViewCachePolicyReturnCacheDataDontLoad
     * 4 WXWebViewCachePolicyReloadIgnoringLocalAndRemoteCacheData
     * 5 WXWebViewCachePolicyReloadRevalidatingCacheData
     * @param cachePolicy
     */
    @WXComponentProp(name = "cachePolicy")
    public void setIgnoreCache(int cachePolicy) {
        WebSettings webSetting = webView.getSettings();
        // Policies 0 and 5 both use LOAD_DEFAULT, and 1 and 4 both use LOAD_NO_CACHE; any value
        // outside 0 to 5 leaves the current cache mode unchanged.
        switch (cachePolicy){
            case 0:
            case 5:
                webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                break;
            case 1:
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
            case 2:
                webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                break;
            case 3:
                webSetting.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                break;
            case 4:
                webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
        }
    }


    @JSMethod
    public void sendMessageToJS(JSONObject data, final JSCallback jsCallback) {
        org.json.JSONObject jsonObject = null ;
        try {
            // Converts the fastjson object to org.json by going through its JSON text, because
            // callHandler is given the org.json type.
            jsonObject = new org.json.JSONObject(data.toJSONString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, "给JS发消息：" + jsonObject.toString());
        // Sends the payload to the page's Native2JSInteraction bridge handler; the page's reply is
        // only logged and jsCallback is not invoked.
        webViewClient.callHandler("Native2JSInteraction", jsonObject, new WVJBWebViewClient.WVJBResponseCallback() {
            @Override
            public void callback(Object responseData) {
                LogUtil.d(TAG, "ObjC got response! :" + responseData);
            }
        });
    }


    @JSMethod
    public void goBack(final JSCallback jsCallback) {
        LogUtil.d(TAG, "goBack");
        // Does nothing when there is no history entry, and jsCallback is not invoked either way.
        if(webView.canGoBack()){
            webView.goBack();
        }
    }

    @JSMethod
    public void refreshLayout() {
    }

    @JSMethod
    public void reload() {
        webView.reload();
    }

    @JSMethod
    public void canGoBack(final JSCallback jsCallback) {
        LogUtil.d(TAG, "canGoBack");
        JSONObject backobj = new JSONObject();
        // The caller receives an object shaped like {"canGoBack": true}.
        backobj.put("canGoBack", webView.canGoBack());
        jsCallback.invoke(backobj);
    }

    @JSMethod
    public void evaluateJavaScript(String jsString, final JSCallback jsCallback) {
        // The value the WebView reports for the script's result is passed on unchanged to the Weex
        // callback.
        webView.evaluateJavascript(jsString, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                jsCallback.invoke(s);
            }
        });
    }

    /**
     * Returns true when every permission in the group is granted. Below Android M the check is
     * skipped, so the result stays true, and an empty group also yields true.
     */
    private boolean isGranted(String permissionGroup) {
        boolean isGranted = true;
        String[] p = PermissionConstants.getPermissions(permissionGroup);
        for (String ps : p) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, ps) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            }
        }
        return isGranted;
    }

    /**
     * Returns true only when storage is already granted. Otherwise it shows a rationale dialog and
     * returns false, and the grant path calls showFileChooser itself. If the user declines or
     * cancels the first dialog, or denies the permission, the stored upload callback gets null.
     */
    public boolean requestStoragePermission() {
        if (isGranted(PermissionConstants.STORAGE)) {
            return true;
        }
        // The dialog is asynchronous: this method returns false at once, and the buttons or a
        // cancel later decide whether the chooser opens or the pending callback is cleared.
        new MaterialDialog.Builder(context)
                .title("请求读取存储权限")
                .content("上传图片需要读取存储权限才能正常使用，是否允许？")
                .positiveText("允许").positiveColorRes(R.color.p5)
                .negativeText("不允许")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        clearUploadMessage();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        clearUploadMessage();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Runs the system permission request for the storage group; the callbacks
                        // below receive the outcome.
                        XPermission.create(context, PermissionConstants.STORAGE)
                                .callback(new XPermission.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        showFileChooser();
                                    }

                                    @Override
                                    public void onDenied(final List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                                        clearUploadMessage();
                                        // A denial that can still be reconsidered offers a
                                        // shortcut to the app's settings screen; otherwise only a
                                        // toast is shown.
                                        if (permissionsDenied.size() > 0) {
                                            new MaterialDialog.Builder(context)
                                                    .title("申请权限")
                                                    .content("您未开启读写手机存储的权限")
                                                    .positiveText("去设置").positiveColorRes(R.color.p5)
                                                    .negativeText("我知道了")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            routeToSetting();
                                                        }
                                                    }).show();
                                        } else {
                                            Toast.makeText(ReflectUtils.getApplicationContext(), "没有权限，无法使用该功能", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).request();
                    }
                }).show();
        return false;
    }

    public void routeToSetting() {
        final String SCHEME = "package";
        // Builds a URI such as "package:com.example.app" so that the details screen opens for this
        // app.
        Uri packageURI = Uri.parse(SCHEME + ":" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);
    }

    private void showFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent chooserIntent = new Intent();
        // The path is a timestamped .jpg in external storage root, for example
        // "<root>/1700000000000.jpg"; onActivityResult uses it only if a file exists there.
        mCameraFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + "." + "jpg";
        chooserIntent.setAction(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        context.startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with other request codes are left to the superclass only.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            Uri uri = null;
            // A cancelled chooser, or one that returns no intent, leaves uri null, so the fallback
            // below or clearUploadMessage handles it.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            //系统拍照
            if (uri == null && !TextUtils.isEmpty(mCameraFilePath)) {
                //是否存在
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    // The file URI is also broadcast to the media scanner so that galleries pick
                    // up the new image.
                    uri = Uri.fromFile(cameraFile);
                    //发広播通知图库更新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
            }
            if (uri != null) {
                // The content URI is resolved to a filesystem path, and the callback receives a
                // file URI for that path rather than the original URI.
                String path = DeviceUtils.getFilePathByUri(context, uri);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        Uri tmpUri = Uri.fromFile(file);
                        if (mUploadCallBackAboveL != null && tmpUri != null) {
                            mUploadCallBackAboveL.onReceiveValue(new Uri[]{tmpUri});
                            // Nulled after delivery so that a later clearUploadMessage or result
                            // does not answer the same callback again.
                            mUploadCallBackAboveL = null;
                            return;
                        }
                    }
                }
            }
            // Every path that does not return above, such as a cancel, an unresolved path or a
            // missing file, answers the page with null so its file input finishes.
            clearUploadMessage();
        }
    }

    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            // Null tells the WebView that no file was chosen; the field is then cleared so the
            // callback is answered once.
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
    }

    @Override
    public void onWebViewScroll(int x, int y) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> detail = new HashMap<>();
        // Only the vertical offset is reported; x is not sent.
        detail.put("offsetY",y);
        params.put("detail",detail);
        fireEvent("didScroll", params);
    }

    class MyWebViewClient extends WVJBWebViewClient {

        /**
         * Load-state flags for the current main-frame load; onReceivedError sets isError and
         * onPageFinished reads it.
         */
        private boolean isSuccess = false;
        private boolean isError = false;


        public MyWebViewClient(WebView webView) {
            // The handler given to the superclass answers each message it receives with a fixed
            // string.
            super(webView, new WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                    LogUtil.d(TAG, "ObjC Received message from JS:" + data);
                    callback.callback("Response for message from ObjC!");
                }
            });
            registerHandler("JS2NativeInteraction", new WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                    LogUtil.d(TAG, "JS2NativeInteraction called:" + data.toString());
                    // The bridge data is parsed from its string form as a JSON object and
                    // forwarded to Weex as the detail of the registerHandler event.
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());
                    // 发送事件
                    JSONObject eventData= new JSONObject();
                    eventData.put("detail",jsonObject);
                    LogUtil.d(TAG, eventData.toJSONString());
                    fireEvent("registerHandler", eventData);
                }
            });


        }

        @Override
        public void onPageFinished(WebView w, String url) { // 页面加载完成
            super.onPageFinished(w, url);

            // From here on the view draws with hardware layers; the field is used here, not the w
            // parameter.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // A main-frame error reported during this load turns the finish into didFailure;
            // isError is reset afterwards so that the next load starts clean.
            if (!isError) {
                isSuccess = true;
                Map<String, Object> params = new HashMap<>();
                Map<String, String> detail = new HashMap<>();
                detail.put("url", url);
                params.put("detail",detail);
                fireEvent("didFinish", params);
            } else {
                isError = false;
                Map<String, Object> params = new HashMap<>();
                Map<String, String> detail = new HashMap<>();
                detail.put("message", "加载失败");
                params.put("detail",detail);
                fireEvent("didFailure", params);
            }
        }

        // 访问错误时调用
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            //此处判断是否是mainFrame错误,即访问的url页面
            if (request.isForMainFrame()) {
                isError = true;
                isSuccess = false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Bridge messages use this scheme and are handled by the superclass; they fire no
            // navigateAction event.
            if (url.startsWith("wvjbscheme://")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                Map<String, Object> params = new HashMap<>();
                Map<String, String> detail = new HashMap<>();
                detail.put("url", url);
                params.put("detail",detail);
                fireEvent("navigateAction", params);

                // Every other URL fires navigateAction first. http and https load only when
                // isAllowLoad is true, returning false to let the WebView proceed, while any other
                // scheme, for example "tel:123", is blocked by returning true.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (isAllowLoad) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * 销毁一个 WebView
     */
    public void destroyWebView() {
        if (webView != null) {
            // The page is replaced with a blank one, the WebView is detached and destroyed, and
            // the field is cleared. After this call, the methods that use the webView field will
            // throw.
            webView.loadUrl("about:blank");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "about:blank");
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Ties the WebView's teardown to the Weex host Activity's destroy.
        destroyWebView();
    }

    /**
     * 获取应用版本名
     *
     * @param context
     * @return 结果
     */
    public String getAppVersionName(Context context) {
        // Stays an empty string if the package lookup fails; the error is logged.
        String versionName = "";
        PackageManager packageManager = context.getApplicationContext()
                .getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flags 0 request only basic package info, which is enough to read versionName.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return versionName;
    }
}
