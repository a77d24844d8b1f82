/*
 * Exercises the uni-app plug-in from the host's side under Robolectric. Components are registered
 * by name with WXSDKEngine, built by reflection through layOut and given attributes with
 * setProperty. Their reactions are read back from their Android views, or from the events the page
 * instance recorded, which lastEvent searches newest first. The module test runs the other way
 * round: RemoteAppProxy's onCreate registers the "Gmsdk" module, and the test constructs it, gives
 * it a page instance and calls its methods. Every callback answer is collected through answersTo
 * and read back with last, while ControlRig's waitFor polls ProjectorStub's state for the
 * projector's side.
 */
package com.pelraren.gmsdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelraren.component.articleEditor.ArticleEditorComponent;
import com.pelraren.component.barcode.CustomBarcodeView;
import com.pelraren.component.blur.BlurImageView;
import com.pelraren.component.customCircleProgress.CustomCircleProgress;
import com.pelraren.component.customImageView.CustomImageView;
import com.pelraren.component.customProgressSlider.CustomProgressSlider;
import com.pelraren.component.customProgressView.CustomProgressView;
import com.pelraren.component.customSlider.CustomGradientSlider;
import com.pelraren.component.customSlider.CustomSlider;
import com.pelraren.component.topicEditText.TopicEditText;
import com.pelraren.component.video.CustomVideoView;
import com.pelraren.component.webview.CustomWebView;
import com.pelraren.component.webview.MyWebView;
import com.pelraren.component.xViewPager.XViewPager;
import com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView;
import com.pelraren.widget.CircleProgressView;
import com.pelraren.widget.apngview.ApngDrawable;
import com.sun.net.httpserver.HttpServer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelraren.control.ControlRig;
import com.pelraren.gmsdkplugin.samescreen.TontPingQianActivity;
import com.pelraren.stub.projector.ProjectorState;
import com.pelraren.stub.projector.ProjectorStub;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The uni-app host's part: the host registers the plug-in's components and lays them out for a
 * page, which sets their attributes; its start hook registers the plug-in's module, and a page calls the module's methods
 * (search, connect with the projector's code, keys, a tool command, the same screen, disconnect)
 * against the projector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostTest {

    /** The host makes a registered component for the page, with the page's root as its parent. */
    private static WXComponent<?> layOut(String type, WXSDKInstance page, WXVContainer<?> body) throws Exception {
        // Looks up the class registered under this name and calls its three-argument constructor
        // reflectively, so the component is built the way the host builds it; its ref is the type
        // name plus "-1".
        WXComponent<?> c = (WXComponent<?>) WXSDKEngine.getComponent(type)
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page, body, new BasicComponentData(type + "-1", type, null));
        // createView has to run first, because the tests read the host view as soon as layOut
        // returns and set properties that act on it.
        c.createView();
        return c;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastEvent(WXSDKInstance page, String type) {
        // Walks firedEvents from the newest entry back, so for a type fired several times the
        // latest parameters win; each entry holds the event type at index 1 and its parameter map
        // at index 2.
        for (int i = page.firedEvents.size() - 1; i >= 0; i--) {
            if (type.equals(page.firedEvents.get(i)[1])) return (Map<String, Object>) page.firedEvents.get(i)[2];
        }
        // Null when no event of that type has fired on this page.
        return null;
    }

    @Test
    public void hostLaysOutTheComponents() throws Exception {
        String[][] components = {
                {"gm-blur-image", BlurImageView.class.getName()},
                {"gm-circle-progress", CustomCircleProgress.class.getName()},
                {"gm-progress-view", CustomProgressView.class.getName()},
                {"gm-slider", CustomSlider.class.getName()},
                {"gm-gradient-slider", CustomGradientSlider.class.getName()},
                {"gm-progress-slider", CustomProgressSlider.class.getName()},
                {"gm-product-pager", XViewPager.class.getName()},
                {"gm-topic-edit", TopicEditText.class.getName()},
                {"gm-barcode", CustomBarcodeView.class.getName()},
                {"gm-video", CustomVideoView.class.getName()},
                {"gm-apng-image", CustomImageView.class.getName()},
                {"gm-webview", CustomWebView.class.getName()},
                {"gm-article-editor", ArticleEditorComponent.class.getName()},
        };
        // Registration comes first because layOut finds each component class by its registered
        // name.
        for (String[] c : components) WXSDKEngine.registerComponent(c[0], Class.forName(c[1]));
        Activity pageActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(pageActivity);
        // The page root is an anonymous container whose host view is a plain FrameLayout, with no
        // parent and the ref "0".
        WXVContainer<FrameLayout> body = new WXVContainer<FrameLayout>(page, null, new BasicComponentData("0", "div", null)) {
            @Override protected FrameLayout initComponentHostView(Context context) { return new FrameLayout(context); }
        };

        assertTrue(layOut("gm-blur-image", page, body).getHostView() instanceof ImageView);

        // progress comes as a 0..1 fraction and shows in whole percent
        WXComponent<?> circle = layOut("gm-circle-progress", page, body);
        // 0.456 of 100 is 45.6, and the expected 45 shows the fraction is truncated, not rounded
        // up to 46.
        circle.setProperty("progress", 0.456);
        assertEquals(45, ((CircleProgressView) circle.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar)).getProgress());

        // the bar is off the layout until the first progress, then takes it and the page's colour
        WXComponent<?> bar = layOut("gm-progress-view", page, body);
        // Before any progress is set, the bar's view cannot be found in the host view at all.
        assertNull(bar.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar));
        // Here the progress arrives as the string "0.5", not a number, and still shows as 50.
        bar.setProperty("progress", "0.5");
        bar.setProperty("progressColor", "#FF3366");
        assertEquals(50, ((ProgressBar) bar.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar)).getProgress());

        // the sliders: colour, progress, enable
        WXComponent<?> slider = layOut("gm-slider", page, body);
        // The colour attribute is a JSON object holding an enable colour and a disable colour,
        // parsed by fastjson as the page would send it.
        slider.setProperty("color", JSONObject.parseObject("{\"enable\":\"#2E91FD\",\"disable\":\"#A5AAAF\"}"));
        slider.setProperty("progress", 0.3);
        // Disabling after the progress is set checks both at once: 0.3 shows as 30, and the
        // SeekBar reports itself disabled.
        slider.setProperty("enable", false);
        SeekBar seek = slider.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar);
        assertEquals(30, seek.getProgress());
        assertFalse(seek.isEnabled());
        WXComponent<?> gradient = layOut("gm-gradient-slider", page, body);
        gradient.setProperty("progress", 0.7);
        assertEquals(70, ((SeekBar) gradient.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar)).getProgress());
        WXComponent<?> iconSlider = layOut("gm-progress-slider", page, body);
        // This slider takes a start colour and an end colour for each of its enabled and disabled
        // states.
        iconSlider.setProperty("color", JSONObject.parseObject(
                "{\"enableColor\":{\"start\":\"#2E91FD\",\"end\":\"#6FB6FF\"},\"disableColor\":{\"start\":\"#A5AAAF\",\"end\":\"#C8CCD0\"}}"));
        iconSlider.setProperty("progress", 0.25);
        assertEquals(25, ((SeekBar) iconSlider.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar)).getProgress());

        // the product pager: a page per product; a tap tells the page which
        WXComponent<?> pager = layOut("gm-product-pager", page, body);
        // Two products in the items string give two pages; the tap below picks the second one by
        // its shown name, Z6X.
        pager.setProperty("items", "[{\"spuConf\":{\"spuName\":\"H3S\"}},{\"spuConf\":{\"spuName\":\"Z6X\"}}]");
        ViewPager viewPager = pager.getHostView().findViewById(com.lxj.matisse.R.id.viewPager);
        assertEquals(2, viewPager.getAdapter().getCount());
        // The pager is attached to the activity's content at 1080 by 600 and the main looper is
        // idled, so the ViewPager lays out and creates its page views; before that it has no
        // children to search.
        pageActivity.setContentView(body.createView());
        body.getHostView().addView(pager.getHostView(), new FrameLayout.LayoutParams(1080, 600));
        shadowOf(Looper.getMainLooper()).idle();
        View second = null;
        // Pages are found by their tv_name text rather than by child index.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            TextView name = viewPager.getChildAt(i).findViewById(com.lxj.matisse.R.id.tv_name);
            if ("Z6X".equals(name.getText().toString())) second = viewPager.getChildAt(i);
        }
        second.performClick();
        // The didSelected detail is the tapped item's whole JSON, so the product name is read back
        // through spuConf.
        assertEquals("Z6X", ((JSONObject) lastEvent(page, "didSelected").get("detail")).getJSONObject("spuConf").getString("spuName"));

        // the topic field: the page's topics, one appended, and the form gives the chosen topics' ids
        TopicEditText topic = (TopicEditText) layOut("gm-topic-edit", page, body);
        // The hint shows the placeholder; the text typed next names topic t1 between hash marks,
        // and appendTopic then adds t2.
        topic.setProperty("placeholder", "说点什么");
        topic.setProperty("topics", "[{\"_id\":\"t1\",\"name\":\"旅行\"},{\"_id\":\"t2\",\"name\":\"观影\"}]");
        topic.getHostView().setText("周末 #旅行# ");
        JSONObject picked = new JSONObject();
        picked.put("_id", "t2");
        picked.put("name", "观影");
        topic.appendTopic(picked);
        List<JSONObject> form = new ArrayList<>();
        // generatorFormData answers once through the callback; that answer's detail carries the
        // content and the topic ids.
        topic.generatorFormData(answersTo(form));
        JSONObject detail = form.get(0).getJSONObject("detail");
        assertEquals("说点什么", topic.getHostView().getHint().toString());
        // The ids are compared as sets, so the order in which t1 from the text and the appended t2
        // come back is not checked.
        assertEquals(new HashSet<>(Arrays.asList("t1", "t2")), new HashSet<>(Arrays.asList((Object[]) detail.get("topics"))));
        assertTrue(detail.getString("content").contains("#观影#"));

        // the article editor: the page's topics and an article to go on with; the form gives it
        // back, with the ids of the topics its text names
        ArticleEditorComponent article = (ArticleEditorComponent) layOut("gm-article-editor", page, body);
        // In this topic list the names already carry their hash marks, unlike the topic field's
        // list above.
        article.setProperty("topics", "[{\"_id\":\"t1\",\"name\":\"#旅行#\"},{\"_id\":\"t2\",\"name\":\"#观影#\"}]");
        article.setProperty("article", "{\"title\":\"周末\",\"cover\":{\"width\":4,\"height\":3},"
                + "\"sections\":[{\"type\":\"paragraph\",\"data\":{\"text\":\"去海边 #旅行#\"}}]}");
        List<JSONObject> articleForm = new ArrayList<>();
        article.generatorFormData(answersTo(articleForm));
        JSONObject sent = articleForm.get(0).getJSONObject("detail");
        assertEquals("周末", sent.getString("title"));
        assertEquals("去海边 #旅行#", sent.getString("content"));
        // Only t1 comes back: the paragraph text names #旅行# but never #观影#, so t2 is left out even
        // though it is listed.
        assertEquals(Arrays.asList("t1"), sent.getJSONArray("topics").toJavaList(String.class));

        // the scanner: its tip, then a camera frame with a code is reported to the page
        WXComponent<?> barcode = layOut("gm-barcode", page, body);
        // The tip text goes to the scan box view, and initCamera then starts the scanner.
        barcode.setProperty("instruction", "将二维码放入框内");
        barcode.setProperty("initCamera", true);
        // Idling the main looper for 300 ms runs the tasks the camera start posted with delays up
        // to that long.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        QRCodeView scanner = barcode.getHostView().findViewById(com.lxj.matisse.R.id.qrcode_view);
        assertEquals("将二维码放入框内", scanner.getScanBoxView().getTipText());
        // The code is drawn into a 200 by 200 bitmap, one pixel per matrix cell and black where
        // the cell is set, so decodeQRCode gets a frame like one from the camera.
        BitMatrix code = new QRCodeWriter().encode("gimi://bind?sn=GM123", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        scanner.decodeQRCode(frame);
        // The marked event's detail carries the decoded text under message.
        assertEquals("gimi://bind?sn=GM123", ((Map<?, ?>) lastEvent(page, "marked").get("detail")).get("message"));

        // the video: its source set up, full screen from its button
        WXComponent<?> video = layOut("gm-video", page, body);
        // The source is set before the full-screen button is pressed; the full-screen flag is read
        // from getCurrentPlayer, the player that is showing now.
        video.setProperty("src", "http://127.0.0.1/v.mp4");
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) video.getHostView();
        player.getFullscreenButton().performClick();
        assertTrue(player.getCurrentPlayer().isIfCurrentIsFullscreen());

        // the animated picture: only a web address loads; what loads shows as an APNG
        WXComponent<?> apng = layOut("gm-apng-image", page, body);
        // A relative path is not a web address, so loadFinished reports success false at once,
        // before any wait.
        apng.setProperty("url", "static/logo.png");
        assertEquals(Boolean.FALSE, ((Map<?, ?>) lastEvent(page, "loadFinished").get("detail")).get("success"));
        // Port 0 lets the system pick a free port, and the URL below reads the chosen one from
        // getAddress.
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // These eight bytes are the whole response body served for /logo.png.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        // Each request gets status 200 with the body's exact length, and then the exchange is
        // closed.
        pictures.createContext("/logo.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        pictures.start();
        try {
            apng.setProperty("url", "http://127.0.0.1:" + pictures.getAddress().getPort() + "/logo.png");
            // Polls until the newest loadFinished event reports success, because the download runs
            // off the test thread.
            ControlRig.INSTANCE.waitFor("the picture", 8000, 1, () -> Boolean.TRUE.equals(((Map<?, ?>) lastEvent(page, "loadFinished").get("detail")).get("success")));
        } finally {
            // Stopping the server in finally frees the port even when the wait times out.
            pictures.stop(0);
        }
        // The loaded view holds an ApngDrawable, so the picture is shown through the APNG path.
        assertNotNull(ApngDrawable.getFromView(apng.getHostView()));

        // the web page: its address loads; the page's script sends the app a message over the bridge
        // (it queues it and signals; the test answers the queue fetch as the page's script would)
        WXComponent<?> web = layOut("gm-webview", page, body);
        web.setProperty("url", "http://127.0.0.1/help.html");
        // MyWebView wraps a system WebView, and getView returns the android.webkit one, whose
        // Robolectric shadow records the loads and the clients set on it.
        android.webkit.WebView system = (android.webkit.WebView) ((MyWebView) web.getHostView()).getView();
        ShadowWebView shadowWeb = shadowOf(system);
        assertEquals("http://127.0.0.1/help.html", shadowWeb.getLastLoadedUrl());
        // onPageFinished is called by hand because the shadow loads nothing; the component passes
        // it on to the page as didFinish with the URL.
        shadowWeb.getWebViewClient().onPageFinished(system, "http://127.0.0.1/help.html");
        assertEquals("http://127.0.0.1/help.html", ((Map<?, ?>) lastEvent(page, "didFinish").get("detail")).get("url"));
        // The bridge's queue-message URL is consumed (the client returns true) and answered by
        // evaluating _fetchQueue in the page.
        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(system, "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadowWeb.getLastEvaluatedJavascript());
        // The reply is a JSON array of queued messages; the one for JS2NativeInteraction reaches
        // the page as registerHandler, with its data as the detail.
        shadowWeb.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"handlerName\":\"JS2NativeInteraction\",\"data\":{\"action\":\"share\"}}]");
        assertEquals("share", ((JSONObject) lastEvent(page, "registerHandler").get("detail")).getString("action"));
        // a link: the page hears of it, and it loads while the page allows it
        assertFalse(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(system, "https://example.com/a"));
        assertEquals("https://example.com/a", ((Map<?, ?>) lastEvent(page, "navigateAction").get("detail")).get("url"));
        // With allowPolicy false, the same kind of link is now overridden and is not loaded.
        web.setProperty("allowPolicy", false);
        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(system, "https://example.com/b"));
    }

    /** The host's page: an activity, the page's instance and its root. */
    private static WXVContainer<FrameLayout> pageBody(WXSDKInstance[] page) {
        // Each page gets a fresh activity; the instance goes back through the one-element array
        // because the return value is the root.
        Activity pageActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page[0] = new WXSDKInstance(pageActivity);
        return new WXVContainer<FrameLayout>(page[0], null, new BasicComponentData("0", "div", null)) {
            @Override protected FrameLayout initComponentHostView(Context context) { return new FrameLayout(context); }
        };
    }

    @Test
    public void aDraggedSliderKeepsItsValueWhenThePageDisablesIt() throws Exception {
        // Registration is repeated here so this test does not rely on another test having
        // registered the name.
        WXSDKEngine.registerComponent("gm-progress-slider", CustomProgressSlider.class);
        WXSDKInstance[] page = new WXSDKInstance[1];
        WXVContainer<FrameLayout> body = pageBody(page);
        WXComponent<?> slider = layOut("gm-progress-slider", page[0], body);
        slider.setProperty("color", JSONObject.parseObject(
                "{\"enableColor\":{\"start\":\"#2E91FD\",\"end\":\"#6FB6FF\"},\"disableColor\":{\"start\":\"#A5AAAF\",\"end\":\"#C8CCD0\"}}"));
        // The bar starts at 50, so the check at the end can tell a kept value from a reset to the
        // page's last progress.
        slider.setProperty("progress", 0.5);
        SeekBar seek = slider.getHostView().findViewById(com.lxj.matisse.R.id.custom_progress_bar);

        // the user drags the bar to 37: the page hears 0.37
        SeekBar.OnSeekBarChangeListener finger = shadowOf(seek).getOnSeekBarChangeListener();
        finger.onStartTrackingTouch(seek);
        seek.setProgress(37);
        finger.onProgressChanged(seek, 37, true);
        finger.onStopTrackingTouch(seek);
        // 37 of 100 is reported as the fraction 0.37, compared within 0.001 because it is a
        // double.
        Object sent = ((Map<?, ?>) lastEvent(page[0], "valueChanged").get("detail")).get("progress");
        assertEquals(0.37, ((Number) sent).doubleValue(), 0.001);

        // then the page disables it: the bar stays where the user left it
        slider.setProperty("enable", false);
        // A difference of up to 1 is allowed, so 36 to 38 pass while a reset to 50 fails.
        assertTrue("progress " + seek.getProgress(), Math.abs(seek.getProgress() - 37) <= 1);
    }

    @Test
    public void aDeclinedStorageRequestAnswersThePagesFileInput() throws Exception {
        WXSDKEngine.registerComponent("gm-webview", CustomWebView.class);
        WXSDKInstance[] page = new WXSDKInstance[1];
        WXVContainer<FrameLayout> body = pageBody(page);
        WXComponent<?> web = layOut("gm-webview", page[0], body);
        web.setProperty("url", "http://127.0.0.1/form.html");
        android.webkit.WebView system = (android.webkit.WebView) ((MyWebView) web.getHostView()).getView();

        // the page's file input asks for a file; storage is not granted, so the app asks first
        List<String> answers = new ArrayList<>();
        // FileChooserParams is passed as null; the callback records a null answer as "nothing" and
        // any other answer as its array text.
        shadowOf(system).getWebChromeClient().onShowFileChooser(system,
                files -> answers.add(files == null ? "nothing" : Arrays.toString(files)), null);
        // With storage not granted, the first effect of the chooser is a MaterialDialog that asks
        // for it, not a file picker.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask);

        // the user declines: the file input hears that nothing was picked, so it can ask again
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        // Idling runs whatever the click posted before the answers are read.
        shadowOf(Looper.getMainLooper()).idle();
        // There is exactly one answer, and it is null.
        assertEquals(Arrays.asList("nothing"), answers);
    }

    /** A page's callback: keeps every answer. */
    private static JSCallback answersTo(List<JSONObject> answers) {
        // Each answer is cast to JSONObject, so an answer of any other type makes invoke throw.
        return new JSCallback() {
            @Override public void invoke(Object data) { answers.add((JSONObject) data); }
            // Answers that keep the callback alive for more calls are stored the same way, which
            // is how one list collects the several answers of the search and connect callbacks.
            @Override public void invokeAndKeepAlive(Object data) { invoke(data); }
        };
    }

    private static JSONObject last(List<JSONObject> answers) {
        // An empty list yields an empty JSONObject, so polling predicates can call get before the
        // first answer arrives and just see null.
        return answers.isEmpty() ? new JSONObject() : answers.get(answers.size() - 1);
    }

    @Test
    public void thePageDrivesTheProjectorThroughTheModule() throws Exception {
        ProjectorStub projector = ControlRig.INSTANCE.projector();
        // state is a live reference; the assertions below read values the stub changes as commands
        // arrive.
        ProjectorState state = projector.state();
        // Any link the newer manager still holds from earlier tests is dropped first, so the
        // connect below starts from a disconnected state.
        com.pelraren.control.manager.ConnectManagerV2.Companion.getInstance().disconnect();
        SearchDeviceManager.release(); // the connect callback is kept from the first connect on
        Activity pageActivity = Robolectric.buildActivity(Activity.class).setup().get();

        // the host: its start hook, then the module for the page's instance
        new RemoteAppProxy().onCreate(RuntimeEnvironment.getApplication());
        RemoteControlWXModule module = (RemoteControlWXModule) WXSDKEngine.getModule("Gmsdk")
                .getDeclaredConstructor().newInstance();
        // The module gets a page instance on a plain activity, and the activities the module
        // starts are read from that activity's shadow.
        module.mWXSDKInstance = new WXSDKInstance(pageActivity);

        // search: the list grows with the stand-in, then the search stops
        List<JSONObject> search = new ArrayList<>();
        // A timeout of 2 ends the search on its own; the callback answers again and again, with
        // code DeviceBrowser carrying the device list and BrowserStopped coming last.
        module.searchDevice(JSONObject.parseObject("{\"timeout\":2}"), answersTo(search));
        ControlRig.INSTANCE.waitFor("the search's end", 8000, 1, () -> "BrowserStopped".equals(last(search).get("code")));
        // The whole list is the failure message, so a missing device shows everything that was
        // answered.
        assertTrue(search.toString(), search.stream().anyMatch(a -> "DeviceBrowser".equals(a.get("code"))
                && a.getJSONArray("data").toString().contains(projector.ip())));

        // connect: the projector shows its code; a wrong code is refused, the right one connects
        List<JSONObject> connect = new ArrayList<>();
        JSONObject param = new JSONObject();
        param.put("ip", projector.ip());
        // The connect targets the stub's TCP port directly by IP, with a 15-second timeout and a
        // phone name and uid.
        param.put("isTcp", true);
        param.put("port", ProjectorStub.TCP_PORT);
        param.put("phoneName", "Page phone");
        param.put("phoneUid", "page-phone-1");
        param.put("timeout", 15);
        module.connectDevice(param, answersTo(connect));
        // The first answer with data comes when the projector asks for its code: state 0 at that
        // point, state 1 once connected.
        ControlRig.INSTANCE.waitFor("the code request", 8000, 1, () -> last(connect).getJSONObject("data") != null);
        assertEquals(0, last(connect).getJSONObject("data").getIntValue("state"));
        // The code goes in through a separate call with a null callback; its outcome is answered
        // on the connect callback, with code "-5" for a refusal.
        module.sendAuthCode(JSONObject.parseObject("{\"authCode\":\"0000\",\"phoneUid\":\"page-phone-1\"}"), null);
        ControlRig.INSTANCE.waitFor("the refusal", 8000, 1, () -> "-5".equals(last(connect).get("code")));
        // projector.authCode() is the code the stub expects, so this second try gets success true
        // on the same connect callback.
        module.sendAuthCode(JSONObject.parseObject("{\"authCode\":\"" + projector.authCode() + "\",\"phoneUid\":\"page-phone-1\"}"), null);
        ControlRig.INSTANCE.waitFor("the connection", 8000, 1, () -> Boolean.TRUE.equals(last(connect).get("success")));
        assertEquals(1, last(connect).getJSONObject("data").getIntValue("state"));

        // a key: volume up pressed and released
        List<JSONObject> keys = new ArrayList<>();
        // The volume is set to a known 20 first, so the single press makes it exactly 21.
        state.volume = 20;
        module.sendKeyEvent(JSONObject.parseObject("{\"event\":7,\"state\":1}"), answersTo(keys));
        module.sendKeyEvent(JSONObject.parseObject("{\"event\":7,\"state\":0}"), answersTo(keys));
        ControlRig.INSTANCE.waitFor("volume 21", 8000, 1, () -> state.volume == 21);
        // Only the first key answer is checked, though the release's answer also lands in keys.
        assertEquals(Boolean.TRUE, keys.get(0).get("success"));

        // a tool command: the volume set, answered by the projector
        List<JSONObject> tool = new ArrayList<>();
        // The volume is sent as the string "35", and the stub ends at 35.
        module.setVolume(JSONObject.parseObject("{\"volume\":\"35\"}"), answersTo(tool));
        ControlRig.INSTANCE.waitFor("the volume's answer", 8000, 1, () -> !tool.isEmpty());
        assertEquals(Boolean.TRUE, tool.get(0).get("success"));
        assertEquals(35, state.volume);

        // the same screen: its waiting page (from the manifest) asks the projector for its stream,
        // which the stand-in does not serve, and says so
        module.oneScreen();
        // oneScreen starts TontPingQianActivity from the page's activity; the test builds that
        // activity from the intent, because Robolectric does not start activities on its own.
        Intent sameScreen = shadowOf(pageActivity).getNextStartedActivity();
        assertEquals(TontPingQianActivity.class.getName(), sameScreen.getComponent().getClassName());
        Robolectric.buildActivity(TontPingQianActivity.class, sameScreen).setup();
        // The toast is compared with the tong_ping_chu_cuo string resource, which is read once
        // before polling.
        String noStream = pageActivity.getString(R.string.tong_ping_chu_cuo);
        ControlRig.INSTANCE.waitFor("the same screen's answer", 8000, 1, () -> noStream.equals(ShadowToast.getTextOfLatestToast()));

        // the page disconnects: the connect callback hears it, and commands answer "disconnected"
        module.disconnectDevice();
        // "-2" is asserted straight away, so disconnectDevice answers the connect callback before
        // returning; the link itself closes later, hence the wait that follows.
        assertEquals("-2", last(connect).get("code"));
        ControlRig.INSTANCE.waitFor("the link closed", 8000, 1,
                () -> !com.pelraren.control.GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice());
        // Once the link is down, each command is answered "-1" before the call returns.
        module.sendKeyEvent(JSONObject.parseObject("{\"event\":7,\"state\":1}"), answersTo(keys));
        assertEquals("-1", last(keys).get("code"));
        module.setVolume(JSONObject.parseObject("{\"volume\":\"10\"}"), answersTo(tool));
        assertEquals("-1", last(tool).get("code"));
    }
}
