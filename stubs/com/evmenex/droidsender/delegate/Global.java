// Stand-in for delegate.Global of an outside cast sender SDK (the USB/DLNA sender the app embeds), served by no
// registry. Only the members the tree's sender classes (LaYuMirrorProxy, the DLNA sender's application, tab
// activity, receiver, toast and delegates) use: the SDK's device, folder-entry and playback objects, its HTTP
// and text helpers, file kinds and filters, and the toast and doodle hooks. The SDK's native library is not
// here (jni2Loaded stays false; the sender runs embedded, EXPORTED_LIB_MODE), and there is no process to restart.
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Global {
  public static final String LOGTAG = "DroidSender";
  public static String SYSPATH = "/sdcard/droidsender";
  public static String sdcardPath;
  public static int mDebugLevel;
  public static boolean jniLoaded;
  public static boolean jni2Loaded;
  /** The sender runs inside the host app as a library: its own strings and screens are not shown. */
  public static boolean EXPORTED_LIB_MODE = true;
  public static MediaMeta mediaMetas;
  public static Display _display;
  public static String RES_service_notify_info;
  public static String RES_service_notify_name;
  public static String RES_app_name;
  public static int RES_app_icon;
  /** 0 stopped, 1 starting, 2 playing, 3 paused. */
  public static int play_State;
  public static int user_Playing;
  public static int imageRotation;
  public static int durationNormal = 2000;
  /** File kinds a list shows: video 2, audio 4, image 8, document 16. */
  public static int filter_type = 2 | 4 | 8 | 16;
  public static boolean _EXPLORER_MODE;
  public static boolean _EXPLORER_FILTER;
  public static boolean _NETIMAGETHUMB;
  public static int LOAD_STORAGE_DELAY;
  public static int listSessionId0;
  public static int listSessionId1;
  public static int listSessionId2;
  /** Address of the native mirror server's stream; empty without the native library. */
  public static String mirrorServerUri = "";
  /** The phone's address on the current renderer's network, that the mirror stream is served from. */
  public static String localIpAddr;
  public static final String ImageCompressFile = ".imgcompress.jpg";

  public class DeviceObj {
    /** 1 media server, 2 renderer, 3 SMB host, 4 storage volume. */
    public int type;
    /** 1 found by the UPnP stack, 2 an address given by hand (actions sent as raw SOAP). */
    public int discovertype;
    public String hostname;
    public String localip;
    public String iconuri;
    public boolean encrypted;
    public Object instance;
    public String username;
    public String password;
    public String ROOT = "";
    public String cwd = "";
    public String cwd_logic = "";
    public int totalsize;
    public int webServPort;
    public int RcServ;
    public String RcMirror = "";
    public String BtServ = "";
    public String pinyin;

    public DeviceObj(int type, int discovertype, String hostname, String localip, String iconuri, boolean encrypted,
        Object instance, String username, String password) {
      this.type = type;
      this.discovertype = discovertype;
      this.hostname = hostname;
      this.localip = localip;
      this.iconuri = iconuri;
      this.encrypted = encrypted;
      this.instance = instance;
      this.username = username;
      this.password = password;
      this.pinyin = hostname == null ? "" : hostname;
      ResetCwd();
    }

    public DeviceObj clone2() {
      DeviceObj o = new DeviceObj(type, discovertype, hostname, localip, iconuri, encrypted, instance, username, password);
      o.ROOT = ROOT;
      o.cwd = cwd;
      o.cwd_logic = cwd_logic;
      o.totalsize = totalsize;
      o.webServPort = webServPort;
      o.RcServ = RcServ;
      o.RcMirror = RcMirror;
      o.BtServ = BtServ;
      o.pinyin = pinyin;
      return o;
    }

    /** Back to the device's root: the server's root container, the host's share list, the volume's path. */
    public void ResetCwd() {
      if (type == 3)
        ROOT = "smb://" + localip + "/";
      else if (type == 4)
        ROOT = localip;
      else
        ROOT = "0/";
      cwd = ROOT;
      cwd_logic = "";
    }
  }

  public class DirentObj {
    /** 1 media-server item, 2 SMB file, 3 local file, 4 the mirror stream, 5 a URL. */
    public int type;
    /** 2 video, 4 audio, 8 image, 16 document, 32 folder. */
    public int fmt;
    public String filename;
    public String pathname;
    public long filesize;
    public boolean ishidden;
    public long modifytime;
    public String datetime;
    public Object instance;
    public String thumburi;
    public String pinyin;

    public DirentObj(int type, int fmt, String filename, String pathname, long filesize, boolean ishidden,
        long modifytime, String datetime, Object instance) {
      this.type = type;
      this.fmt = fmt;
      this.filename = filename;
      this.pathname = pathname;
      this.filesize = filesize;
      this.ishidden = ishidden;
      this.modifytime = modifytime;
      this.datetime = datetime;
      this.instance = instance;
      this.pinyin = filename == null ? "" : filename;
    }

    public DirentObj clone2() {
      DirentObj o = new DirentObj(type, fmt, filename, pathname, filesize, ishidden, modifytime, datetime, instance);
      o.thumburi = thumburi;
      o.pinyin = pinyin;
      return o;
    }
  }

  public class DirentList {
    public int sessionId;
    public int start;
    public int count;
    public int total;
    public int selected;
    public String cwd;
    public Object filelist;
    public List<DirentObj> contentList;

    /** A folder level kept for going back: its entries, the selected one, its path and listed files. */
    public DirentList(List<DirentObj> contentList, Integer selected, String cwd, Object filelist) {
      this.contentList = contentList;
      this.total = contentList.size();
      this.count = total;
      this.selected = selected;
      this.cwd = cwd;
      this.filelist = filelist;
    }

    /** One page of a listing answering request sessionId. */
    public DirentList(int sessionId, int start, int count, int total, List<DirentObj> contentList) {
      this.sessionId = sessionId;
      this.start = start;
      this.count = count;
      this.total = total;
      this.contentList = contentList;
    }
  }

  public class PlaybackObj {
    public String res_uri;
    public long res_size;
    public String res_meta;

    public PlaybackObj(String res_uri, long res_size, String res_meta) {
      this.res_uri = res_uri;
      this.res_size = res_size;
      this.res_meta = res_meta;
    }
  }

  public static List<DirentObj> copyDirentObj(List<DirentObj> list) {
    List<DirentObj> copy = new ArrayList<DirentObj>();
    if (list != null)
      for (DirentObj o : list)
        copy.add(o == null ? null : o.clone2());
    return copy;
  }

  public static void do_sleep(int ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public static void do_chmod(String path) {
    File f = new File(path);
    f.setReadable(true, false);
    f.setWritable(true, false);
    f.setExecutable(true, false);
  }

  public static void DeleteFile(String path) {
    if (path != null)
      new File(path).delete();
  }

  public static String ReadFileString(String path, String charset) {
    try (InputStream in = new FileInputStream(path)) {
      return new String(readAll(in), charset);
    } catch (Exception e) {
      return "";
    }
  }

  private static byte[] readAll(InputStream in) throws java.io.IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    copy(in, out);
    return out.toByteArray();
  }

  private static long copy(InputStream in, OutputStream out) throws java.io.IOException {
    byte[] buf = new byte[16384];
    long n = 0;
    for (int r; (r = in.read(buf)) > 0; n += r)
      out.write(buf, 0, r);
    return n;
  }

  /**
   * One HTTP request. With outFile the reply body (an error reply's too, e.g. a SOAP fault) is written
   * there and its length returned; without, only the reply's content length is returned (a size probe).
   * offset > 0 asks for the bytes from there on; the request is tried up to tries times. -1 on failure.
   */
  public static long doHttpRequest(Context ctx, String method, String contentType, String uri, String userAgent,
      String[] headNames, String[] headValues, String body, int keepAlive, long offset, int tries, String outFile) {
    for (int t = 0; t < Math.max(1, tries); t++) {
      HttpURLConnection c = null;
      try {
        c = (HttpURLConnection) new URL(uri).openConnection();
        c.setConnectTimeout(7000);
        c.setReadTimeout(15000);
        c.setRequestMethod(method);
        if (userAgent != null && userAgent.length() > 0)
          c.setRequestProperty("User-Agent", userAgent);
        if (contentType != null && contentType.length() > 0)
          c.setRequestProperty("Content-Type", contentType);
        if (headNames != null)
          for (int i = 0; i < headNames.length; i++)
            c.setRequestProperty(headNames[i], headValues[i]);
        if (keepAlive == 0)
          c.setRequestProperty("Connection", "close");
        if (offset > 0)
          c.setRequestProperty("Range", "bytes=" + offset + "-");
        if (body != null && body.length() > 0) {
          c.setDoOutput(true);
          try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes("UTF-8"));
          }
        }
        int code = c.getResponseCode();
        if (outFile == null)
          return code < 400 ? c.getContentLengthLong() : -1;
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in == null)
          return -1;
        try (InputStream is = in; OutputStream os = new FileOutputStream(outFile)) {
          return copy(is, os);
        }
      } catch (Exception e) {
        Log.w(LOGTAG, "HTTP " + method + " " + uri + ": " + e);
      } finally {
        if (c != null)
          c.disconnect();
      }
    }
    return -1;
  }

  /** The integer after tag in text (up to the next '<'), 0 when absent. */
  public static int GET_INT_VALUE(String text, String tag) {
    String v = GET_STRING_VALUE(text, tag, "<");
    try {
      return Integer.parseInt(v.trim());
    } catch (Exception e) {
      return 0;
    }
  }

  /** The text between start and the next end after it, "" when absent. */
  public static String GET_STRING_VALUE(String text, String start, String end) {
    if (text == null)
      return "";
    int a = text.indexOf(start);
    if (a < 0)
      return "";
    a += start.length();
    int b = text.indexOf(end, a);
    return b < 0 ? text.substring(a) : text.substring(a, b);
  }

  /** "H:MM:SS[.fff]" to milliseconds; 0 when unreadable. */
  public static long GetTimeLong(String hms) {
    try {
      String[] p = hms.trim().split(":");
      double sec = 0;
      for (String s : p)
        sec = sec * 60 + Double.parseDouble(s);
      return (long) (sec * 1000);
    } catch (Exception e) {
      return 0;
    }
  }

  /** Milliseconds to "HH:MM:SS". */
  public static String GetTimeString(int ms) {
    int s = Math.max(0, ms) / 1000;
    return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
  }

  /** File kind by extension: video 2, audio 4, image 8, document 16, else 0. */
  public static int FileFmt(String name) {
    if (name == null)
      return 0;
    String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    if (ext.matches("mp4|m4v|mkv|avi|mov|wmv|flv|3gp|ts|mpg|mpeg|rmvb|webm"))
      return 2;
    if (ext.matches("mp3|m4a|aac|wav|flac|ogg|wma|ape|amr"))
      return 4;
    if (ext.matches("jpg|jpeg|png|bmp|gif|webp"))
      return 8;
    if (ext.matches("pdf|doc|docx|xls|xlsx|ppt|pptx|txt"))
      return 16;
    return 0;
  }

  /** Names starting with a dot are hidden. */
  public static boolean isAttrHidden(String name, long size, int fmt) {
    return name != null && name.startsWith(".");
  }

  /** Folders and the kinds in filter_type are listed; hidden entries only when the filter is off. */
  public static boolean isListShowable(DirentObj obj) {
    if (obj == null || (_EXPLORER_FILTER && obj.ishidden))
      return false;
    return obj.fmt == 32 || (obj.fmt & filter_type) != 0;
  }

  public static boolean checkSU() {
    return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
  }

  public static boolean inSameLocalNetwork(String ip1, String ip2) {
    if (ip1 == null || ip2 == null)
      return false;
    int a = ip1.lastIndexOf('.'), b = ip2.lastIndexOf('.');
    return a > 0 && b > 0 && ip1.substring(0, a).equals(ip2.substring(0, b));
  }

  /** This phone's IPv4 address on the renderer's network (loopback for a renderer on loopback). */
  public static String getLocalIpAddr(String remote) {
    if (remote != null && remote.startsWith("127."))
      return "127.0.0.1";
    String first = null;
    try {
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
        for (InetAddress a : Collections.list(ni.getInetAddresses()))
          if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
            if (inSameLocalNetwork(a.getHostAddress(), remote))
              return a.getHostAddress();
            if (first == null)
              first = a.getHostAddress();
          }
    } catch (Exception e) {
    }
    return first != null ? first : "127.0.0.1";
  }

  /** A renderer address given as a code: its four bytes in hex, xor-ed with key. "" when unreadable. */
  public static String getIpAddrFromIpCode(String code, int key) {
    try {
      long v = Long.parseLong(code, 16) ^ (key & 0xffffffffL);
      return ((v >> 24) & 255) + "." + ((v >> 16) & 255) + "." + ((v >> 8) & 255) + "." + (v & 255);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * A local image larger than w x h (or to be turned) is scaled and turned into SYSPATH/ImageCompressFile,
   * whose path is returned; otherwise uri as it is.
   */
  public static String PrecompressImage(DirentObj obj, String uri, int w, int h, int rotation) {
    try {
      if (uri == null || !new File(uri).exists())
        return uri;
      BitmapFactory.Options o = new BitmapFactory.Options();
      o.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(uri, o);
      if (o.outWidth <= 0 || (o.outWidth <= w && o.outHeight <= h && rotation == 0))
        return uri;
      o.inJustDecodeBounds = false;
      o.inSampleSize = 1;
      while (o.outWidth / (o.inSampleSize * 2) >= w || o.outHeight / (o.inSampleSize * 2) >= h)
        o.inSampleSize *= 2;
      Bitmap bm = BitmapFactory.decodeFile(uri, o);
      if (bm == null)
        return uri;
      if (rotation != 0) {
        Matrix m = new Matrix();
        m.postRotate(rotation);
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
      }
      String out = SYSPATH + "/" + ImageCompressFile;
      try (OutputStream os = new FileOutputStream(out)) {
        bm.compress(Bitmap.CompressFormat.JPEG, 90, os);
      }
      return out;
    } catch (Exception e) {
      return uri;
    }
  }

  private static Toast toastStd;
  private static int toastStdId;

  /** Shows the sender's toast view (view given) or text; with no context, hides toast sessId. Returns its id. */
  public static int displayToastStd(int sessId, Context ctx, String msg, int timeout, View view, int gravity, int x, int y) {
    if (ctx == null) {
      if (toastStd != null && sessId == toastStdId) {
        toastStd.cancel();
        toastStd = null;
      }
      return -1;
    }
    if (toastStd != null)
      toastStd.cancel();
    int len = timeout > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    if (view != null) {
      toastStd = new Toast(ctx);
      toastStd.setView(view);
      toastStd.setDuration(len);
    } else {
      toastStd = Toast.makeText(ctx, msg, len);
    }
    toastStd.setGravity(gravity, x, y);
    toastStd.show();
    return ++toastStdId;
  }

  /** The SDK's doodle (mark-screen) overlay is native; none here, so no drag mode is asked for. */
  public static int DoodleViewControl(Context ctx, String data) {
    Log.i(LOGTAG, "doodle control not available: " + data);
    return 0;
  }

  public static void DoodleViewDraw(Object data) {
    Log.i(LOGTAG, "doodle overlay not available");
  }

  public static void sendBroadcastWrap(Context ctx, Intent intent) {
    if (ctx == null)
      return;
    intent.setPackage(ctx.getPackageName());
    ctx.sendBroadcast(intent);
  }

  /** Width, height and density DPI of the whole display (real metrics when asked). */
  public static int[] getRealScreenSize(Context ctx, boolean real) {
    DisplayMetrics dm = new DisplayMetrics();
    Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    if (real)
      display.getRealMetrics(dm);
    else
      display.getMetrics(dm);
    return new int[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
  }

  public static void SelfRestart(int delayMs, Context ctx) {
    Log.i(LOGTAG, "cast ended; no sender process to restart here");
  }
}
