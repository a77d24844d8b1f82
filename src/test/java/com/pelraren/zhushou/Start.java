package com.pelraren.zhushou;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way Android does (the manifest's application, then its launcher
 * activity) and plays the user's actions, one a line, from -Dactions="a;b" or -Dactions.file=F:
 * open CLASS [KEY=VALUE..], tap TEXT|#id|#list N, touch #id, type #id TEXT, enter #id, scroll #id [PX] (sideways for a list that pages sideways), back, wait MS, show, shot FILE, allow|deny (the permission asked last), projector off|on, scan TEXT (the camera sees a QR code of TEXT), pick FILE (the system picker: a file under -Dphone.media). The screen (dialogs and pop-up windows included) is printed after each;
 * -Dlogcat prints the app's log as well.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// MMKV's store is a native library built for Android: its calls are kept in memory, as in the mirroring tests
// the projector's Bluetooth side hears what the phone advertises and its GATT server notifies (ProjectorBluetooth)
@org.robolectric.annotation.Config(shadows = {com.evmenex.mirror.ShadowMMKV.class, com.pelraren.stub.projector.ProjectorBluetooth.Air.class,
        com.pelraren.stub.projector.ProjectorBluetooth.Link.class}, instrumentedPackages = "com.tencent.mmkv")
public class Start {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void run() throws Exception {
        List<String> actions = new ArrayList<>();
        String file = System.getProperty("actions.file");
        if (file != null && !file.isEmpty()) actions.addAll(Files.readAllLines(Paths.get(file)));
        String inline = System.getProperty("actions");
        if (inline != null && !inline.isEmpty()) actions.addAll(Arrays.asList(inline.split(";")));
        if (System.getProperty("logcat") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        standIns();
        com.pelraren.stub.radio.RadioServer.start(0).install();   // the radio and music services' stand-in (the older app's radio and music pages)
        // Android creates a service that the app binds and hands over its binder: the UPnP service (manifest) that the DLNA delegates bind
        android.app.Service upnp = Robolectric.buildService(org.fourthline.cling.android.AndroidUpnpServiceImpl.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), org.fourthline.cling.android.AndroidUpnpServiceImpl.class), upnp.onBind(new Intent()));
        // the phone is on the Wi-Fi of the projector's network, as the device search asks
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // Android hands the sticky connectivity broadcast to the app's network receiver when it registers
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // the phone's Wi-Fi network has a name (the network set-up hands it to the projector over Bluetooth) and gives the phone
        // the loopback address (where the projector fetches what the phone serves), announced as the system does (sticky)
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        Shadows.shadowOf(wifi).setSSID("PelraRen-Home");
        Shadows.shadowOf(wifi).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(wifi);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)));
        // its Bluetooth is on, with BLE, before the app first reads it; the projector's Bluetooth side is on the air
        com.pelraren.stub.projector.ProjectorBluetooth.start(RuntimeEnvironment.getApplication(), projector);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");   // the phone's shared storage (every phone has it), which the all-files check reads
        String media = System.getProperty("phone.media");
        if (media != null && !media.isEmpty()) phoneMedia(new java.io.File(media));
        launch();
        settle(600);
        print("start");
        for (String line : actions) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("//")) continue;
            act(line);
            settle(1000);   // a user's second to read the screen before the next action (longer than the page opener's 500 ms guard)
            print(line);
        }
    }

    private static com.pelraren.stub.server.VendorServer server;
    private static com.pelraren.stub.projector.ProjectorStub projector;

    /**
     * The vendor's servers and the projector, both stand-ins on loopback; the app's hosts point at
     * them through the settings pelraren.server and projector.host. Started once per JVM.
     */
    public static synchronized void standIns() throws Exception {
        if (server == null) {
            server = com.pelraren.stub.server.VendorServer.start(0);
            System.setProperty("pelraren.server", server.baseUrl());
        }
        if (projector == null) {
            System.setProperty("projector.host", "localhost");
            try {
                projector = com.pelraren.stub.projector.ProjectorStub.start();
                com.pelraren.stub.projector.ProjectorStub p = projector;
                server.online = sn -> !p.isSilent();   // the cloud sees the projector while it is on the network
            } catch (java.net.BindException e) {
                System.out.println("!! the projector's ports are taken: another projector stand-in answers");
            }
        }
    }

    /**
     * -Dphone.media=DIR: the phone's media are the files under DIR (MediaStore, which Robolectric
     * lacks, is the test's PhoneMediaStore) and all-files access is granted.
     */
    private static void phoneMedia(java.io.File dir) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.pelraren.zhushou.devices.tool.PhoneMediaStore store = com.pelraren.zhushou.devices.tool.PhoneMediaStore.Companion.register();
        java.io.File[] files = Files.walk(dir.toPath()).filter(Files::isRegularFile).map(java.nio.file.Path::toFile).toArray(java.io.File[]::new);
        for (java.io.File f : files) {
            String mime = java.net.URLConnection.guessContentTypeFromName(f.getName());
            if (f.getName().endsWith(".mp3")) mime = "audio/mpeg";
            if (mime == null) mime = "application/octet-stream";
            android.net.Uri into = mime.startsWith("image/") ? android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : mime.startsWith("video/") ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : mime.startsWith("audio/") ? android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    : android.provider.MediaStore.Files.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY);
            store.add(into, f, mime, 60000, null);
        }
        Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        System.out.println("phone media: " + files.length + " files of " + dir);
    }

    /** The vendor stand-in that standIns() started. */
    public static com.pelraren.stub.server.VendorServer server() { return server; }

    /** The projector stand-in that standIns() started. */
    public static com.pelraren.stub.projector.ProjectorStub projector() { return projector; }

    /** The launcher activity from the manifest, set up as Android would. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // a frame comes at the display's next vsync as the clock passes it, not at once when a window asks for one, so what a
        // background thread posted to the main thread before then (a database query's result) runs first, as on a phone
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP as Android delivers it: the activities over the running one of that class close; a standard one
        // closes too and is made anew, a single-top one (or with FLAG_ACTIVITY_SINGLE_TOP) takes the intent as a new intent
        int at = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) at = i;
        if (at >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            boolean reuse = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
            // the one on top is finished before it pauses, so its onPause and onStop see isFinishing (those under it stopped when covered)
            if (stack.size() > at + (reuse ? 1 : 0)) current().finish();
            while (stack.size() > at + (reuse ? 1 : 0)) {
                ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
                gone.pause().stop();   // as when it was covered
                gone.get().finish();
                gone.destroy();
            }
            if (reuse) return stack.get(at).newIntent(intent).get();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        return c.get();
    }

    /** A service the app started runs as Android runs it: created, then handed the intent. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and gives background work real time, following started and finished activities. */
    public void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // the app's clock (the looper's) runs at least as long as asked (each round's sleep is idled only in the next round)
        long appEnd = android.os.SystemClock.uptimeMillis() + ms;
        // and no further than the time that really passed, so a delay on the main thread ends no sooner than background threads had that long
        long last = System.currentTimeMillis();
        do {
            long now = System.currentTimeMillis();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, now - last)));
            last = now;
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
                System.out.println("?? system screen " + next.getComponent().flattenToShortString() + " (not run here)");
            else if (next != null && next.getComponent() != null) {
                open(next);
                end = Math.max(end, System.currentTimeMillis() + 50);   // its first frame is drawn before the screen is read
            }
            else if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                picking = next;
                System.out.println("?? system picker for " + next.getType() + " (answer with pick FILE)");
            }
            Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // a service asked for by its action (and package) is the one the manifest declares for it, as Android resolves it
            android.content.pm.ResolveInfo byAction = service != null && service.getComponent() == null ? RuntimeEnvironment.getApplication().getPackageManager().resolveService(service, 0) : null;
            if (byAction != null) service.setClassName(byAction.serviceInfo.packageName, byAction.serviceInfo.name);
            if (service != null && service.getComponent() != null) startService(service);
            while (stack.size() > 1 && current().isFinishing()) stack.remove(stack.size() - 1).pause().stop().destroy();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < appEnd);
    }

    public void act(String line) throws Exception {
        // "{sms PHONE}" is the code the stand-in texted to PHONE, as the user reads it off the phone
        java.util.regex.Matcher sms = java.util.regex.Pattern.compile("\\{sms (\\d+)}").matcher(line);
        if (sms.find()) line = line.replace(sms.group(), new String(new java.net.URL(System.getProperty("pelraren.server")
                + "/_stub/sms?phone=" + sms.group(1)).openStream().readAllBytes()).replaceAll("(?s).*\"code\"\\s*:\\s*\"(\\d+)\".*", "$1"));
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap": {
                View v = find(line.substring(4).trim());
                // "tap #list N": the list's Nth shown row (a cell with neither text nor id, a picture)
                if (v == null && w.length == 3 && w[1].startsWith("#") && w[2].matches("\\d+") && find(w[1]) instanceof ViewGroup) {
                    ViewGroup g = (ViewGroup) find(w[1]);
                    v = Integer.parseInt(w[2]) < g.getChildCount() ? g.getChildAt(Integer.parseInt(w[2])) : null;
                }
                if (!reachable(v, line.substring(4).trim())) break;
                if (link((TextView) (v instanceof TextView ? v : null), line.substring(4).trim())) break;
                // as a touch does: a view that takes no clicks hands the tap to its clickable parent (a list row)
                while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
                // a row of a list (ListView, GridView) takes the tap as the list's item click
                if (!v.isClickable() && v.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else v.performClick();
                break;
            }
            case "type": {
                View v = find(w[1]);
                // a code box row (a view holding its field) takes the text in that field
                if (v instanceof ViewGroup) v = v.findViewById(((ViewGroup) v).getChildCount() > 0 ? firstField((ViewGroup) v) : View.NO_ID);
                if (v instanceof EditText) ((EditText) v).setText(w.length > 2 ? w[2] : "");
                else System.out.println("!! no field " + w[1]);
                break;
            }
            case "scroll": { // a finger's swipe up a list or page, by PX or its own height (what lies below the fold then shows)
                View v = find(w[1]);
                if (v == null) System.out.println("!! nothing shows " + w[1]);
                // a pager (ViewPager) swiped turns to its next page
                else if (v instanceof androidx.viewpager.widget.ViewPager) ((androidx.viewpager.widget.ViewPager) v).setCurrentItem(((androidx.viewpager.widget.ViewPager) v).getCurrentItem() + 1);
                // a list that pages sideways (the remote's tools) takes the swipe sideways
                else if (!v.canScrollVertically(1) && v.canScrollHorizontally(1)) v.scrollBy(w.length > 2 ? Integer.parseInt(w[2]) : v.getWidth(), 0);
                else v.scrollBy(0, w.length > 2 ? Integer.parseInt(w[2]) : v.getHeight());
                break;
            }
            case "back":
                // as the back key does: the focusable pop-up or dialog on top (its window has the focus), else the activity's own onBackPressed
                View popup = popups().isEmpty() ? null : popups().get(0);
                if (popup != null && (((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                }
                else if (!dialogs().isEmpty()) dialogs().get(0).onBackPressed();
                else current().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "shot":
                shot(w[1]);
                break;
            case "show":
                break;
            case "scan": { // the phone's camera, in a shown scanner, sees a QR code that holds TEXT
                View v = null;
                List<View> all = new ArrayList<>();
                for (android.app.Dialog d : dialogs()) collect(d.getWindow().getDecorView(), all);
                collect(current().getWindow().getDecorView(), all);
                for (View c : all) if (c instanceof com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView) v = c;
                if (v == null) { System.out.println("!! no scanner shows"); break; }
                // the camera is held to the code after the scanner shows, as a person does, not within the app's 500 ms guard against a double tap
                settle(600);
                com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(line.substring(5).trim(), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
                android.graphics.Bitmap qr = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
                for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) qr.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                ((com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView) v).decodeQRCode(qr);
                break;
            }
            case "projector": // the user switches the projector off (the stand-in then answers nothing) or on
                projector.setSilent(w[1].equals("off"));
                break;
            case "enter": { // the keyboard's enter key on a field (a search box's search)
                View v = find(w[1]);
                if (v == null) System.out.println("!! no field " + w[1]);
                else v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                break;
            }
            case "pick": { // the system's picker that the app opened: FILE (under -Dphone.media) is chosen
                if (picking == null) { System.out.println("!! no picker open"); break; }
                java.io.File f = new java.io.File(System.getProperty("phone.media", "."), w[1]);
                Shadows.shadowOf(current()).receiveResult(picking, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f.getAbsoluteFile())));
                picking = null;
                break;
            }
            case "allow": case "deny": { // the system's permission dialog, answering the app's last request
                org.robolectric.shadows.ShadowActivity.PermissionsRequest req = Shadows.shadowOf(current()).getLastRequestedPermission();
                if (req == null) { System.out.println("!! no permission asked"); break; }
                int[] results = new int[req.requestedPermissions.length];
                Arrays.fill(results, w[0].equals("allow") ? 0 : -1);
                if (w[0].equals("allow")) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
                System.out.println("?? " + w[0] + " " + String.join(",", req.requestedPermissions));
                // as the system's answer does, the request is no longer in flight (else the activity answers every later request at once with nothing)
                org.robolectric.util.ReflectionHelpers.setField(current(), "mHasCurrentPermissionsRequest", false);
                current().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
                break;
            }
            case "touch": { // a finger pressed and lifted on a view that takes touches itself (the remote's keys and touch pad)
                View v = find(w[1]);
                if (!reachable(v, w[1])) break;
                long t = android.os.SystemClock.uptimeMillis();
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
                break;
            }
            case "open": { // as `am start -n`: the declared activity CLASS (or .CLASS in the app's package), with string extras KEY=VALUE
                String pkg = current().getPackageName(), cls = w[1].startsWith(".") ? pkg + w[1] : w[1];
                Intent intent = new Intent().setClassName(pkg, cls);
                if (intent.resolveActivityInfo(current().getPackageManager(), 0) == null) { System.out.println("!! not declared in the manifest: " + cls); break; }
                if (w.length > 2) for (String kv : w[2].split("\\s+")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                current().startActivity(intent);
                break;
            }
            default:
                System.out.println("!! unknown action " + line);
        }
    }

    /** A touch on the words of a link inside a text (a ClickableSpan that covers them) clicks that link. */
    private static boolean link(TextView v, String words) {
        if (v == null || !(v.getText() instanceof android.text.Spanned)) return false;
        android.text.Spanned text = (android.text.Spanned) v.getText();
        int at = text.toString().indexOf(words);
        if (at < 0) return false;
        for (android.text.style.ClickableSpan span : text.getSpans(at, at + words.length(), android.text.style.ClickableSpan.class)) {
            if (text.getSpanStart(span) <= at && text.getSpanEnd(span) >= at + words.length()) { span.onClick(v); return true; }
        }
        return false;
    }

    /** A shown view whose id is #name, or whose text is the given text (first exact, then contained). */
    public View find(String what) {
        List<View> all = new ArrayList<>();
        for (View p : popups()) collect(p, all);
        for (android.app.Dialog d : dialogs()) collect(d.getWindow().getDecorView(), all);
        collect(current().getWindow().getDecorView(), all);
        // views on the screen first, as a finger reaches them (a pager's other pages are laid out beside it)
        all.sort(java.util.Comparator.comparing((View v) -> !v.getGlobalVisibleRect(new android.graphics.Rect())));
        for (View v : all) if (what.startsWith("#") && what.substring(1).equals(idName(v))) return v;
        for (View v : all) if (v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        for (View v : all) if (v instanceof EditText && what.equals(String.valueOf(((EditText) v).getHint()))) return v; // a field without id, by its hint
        for (View v : all) if (what.equals(String.valueOf(v.getContentDescription()))) return v; // a key drawn as a picture without id, by its description
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(what)) return v;
        return null;
    }

    private static int firstField(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) return c.getId();
            if (c instanceof ViewGroup && firstField((ViewGroup) c) != View.NO_ID) return firstField((ViewGroup) c);
        }
        return View.NO_ID;
    }

    private void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        dump(current().getWindow().getDecorView(), 0, sb);
        for (android.app.Dialog d : dialogs()) {
            sb.append("[dialog]\n");
            dump(d.getWindow().getDecorView(), 1, sb);
        }
        for (View p : popups()) {
            sb.append("[popup]\n");
            dump(p, 1, sb);
        }
        return sb.toString();
    }

    /** A finger finds the view: it shows, with a width and a height (a view of no size draws nothing); else says why not. */
    private static boolean reachable(View v, String what) {
        if (v == null) System.out.println("!! nothing shows " + what);
        else if (v.getWidth() == 0 || v.getHeight() == 0) System.out.println("!! no size " + what);
        else return true;
        return false;
    }

    /** The pop-up windows (PopupWindow) showing now, newest first. */
    private static List<View> popups() {
        List<View> out = new ArrayList<>();
        for (View v : android.view.WindowManagerGlobal.getInstance().getWindowViews())
            if (v.getClass().getName().startsWith("android.widget.PopupWindow") && v.isShown()) out.add(0, v);
        return out;
    }

    /** The dialogs showing now, newest first. */
    private static List<android.app.Dialog> dialogs() {
        List<android.app.Dialog> out = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(0, d);
        return out;
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof android.webkit.WebView) text = "url " + org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl(); // the page a web view loaded
        if (id != null || !text.isEmpty()) {
            sb.append("  ".repeat(Math.min(depth, 12))).append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text.replace("\n", " ")).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    }

    private void print(String after) {
        System.out.println("=== " + after + " -> " + current().getClass().getName() + (current().isFinishing() ? " (finishing)" : ""));
        System.out.print(screen());
        // a toast that came since the last print (the app's refusals and results)
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t != lastToast) System.out.println("toast: " + (t.getView() != null ? texts(t.getView()) // a toast of its own layout: its words
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        lastToast = t;
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private android.widget.Toast lastToast;
    private Intent picking; // the system picker's request that the app is waiting on

    public void shot(String path) throws Exception {
        View d = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        List<android.app.Dialog> shown = dialogs();   // the dialogs over the page (faded), the top one last
        for (int i = shown.size() - 1; i >= 0; i--) {
            Canvas c = new Canvas(b);
            c.drawColor(0xE6FFFFFF);
            shown.get(i).getWindow().getDecorView().draw(c);
        }
        List<View> popups = popups();   // the pop-up windows at their places, the newest last
        for (int i = popups.size() - 1; i >= 0; i--) {
            android.view.WindowManager.LayoutParams at = (android.view.WindowManager.LayoutParams) popups.get(i).getLayoutParams();
            Canvas c = new Canvas(b);
            c.translate(at.x, at.y);
            popups.get(i).draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot " + path);
    }
}
