/*
 * Serves as a process-wide hub for the sender: static fields hold the registered activity and
 * service contexts with their Handlers, and the send_* helpers post player commands as Messages to
 * the home tab's Handler. Each helper first removes any queued message with the same code, so only
 * the latest request of a kind is pending. mainHandler receives numeric event codes from the UPnP,
 * SMB and mirroring delegates, updates the shared device lists and volume fields, and forwards or
 * translates events to the Home1, Home2, HomeTab and Settings handlers when they are registered.
 * The synchronized getters create the delegates lazily and record the latest non-null Context in
 * mContext, which mainHandler and the toast helper need before they do anything. A filtered media
 * playlist with current and start positions, guarded by mediaMutex, backs next and previous
 * navigation.
 */
package com.evmenex.droidsender;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.evmenex.droidsender.delegate.DelegateSmb;
import com.evmenex.droidsender.delegate.DelegateStorage;
import com.evmenex.droidsender.delegate.DelegateUPnP;
import com.evmenex.droidsender.delegate.Global;
import com.evmenex.droidsender.delegate.Global.DeviceObj;
import com.evmenex.droidsender.delegate.Global.DirentObj;
import com.evmenex.droidsender.delegate.SortManager;
import com.evmenex.utils.Config;
import com.evmenex.droidsender_DEMO.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.evdelix.dmc.DLNA_DeviceData;

public class SenderApplication extends Application {
  /**
   * Codes placed in Message.what for HomeTabActivityHandler; the receiving handler must switch on
   * these same values.
   */
  public static final int PLAYER_SHOW            = 1;
  public static final int PLAYER_PLAY            = 2;
  public static final int PLAYER_SEEK            = 3;
  public static final int PLAYER_PAUSE           = 4;
  public static final int PLAYER_RESUME          = 5;
  public static final int PLAYER_STOP            = 6;
  public static final int PLAYER_UPDATE_STATE    = 7;
  public static final int PLAYER_UPDATE_TIME     = 8;
  public static final int PLAYER_UPDATE_VOLUME   = 9;
  public static final int PLAYER_UPDATE_PASSWORD = 10;
  public static final int PLAYER_LOOPPLAY        = 11;
  public static final int PLAYER_UI_SHOW         = 12;
  public static final int PLAYER_UI_HIDE         = 13;
  public static final int LOADING_FINISH         = 14;
  public static final int LOADING_FINISH2        = 15;
  public static final int GOTO_STOPPED           = 16;
  public static final int PLAYER_WIFI_NOTCONNECT = 17;
  public static final int PLAYER_WIFI_CONNECTED  = 18;
  public static final int PLAYER_PKG_UPDATE      = 19;
  public static final int PLAYER_OPEN_DOC  = 20;
  public static final int START_BTPERM     = 21;
  public static final int START_LOCPERM    = 22;
  public static final int START_AUDIOPERM  = 23;
  public static final int START_MDSHOW     = 24;
  public static final int DMR_SELECT_CHANGED = 25;
  
  /**
   * Values for LOOP_MODE, kept in a range apart from the message codes above.
   */
  public static final int LOOP_NONE      = 0x1001;
  public static final int LOOP_DIRECTORY = 0x1002;
  public static final int LOOP_SINGLE    = 0x1003;
  /**
   * Holds at most one debug dialog; debugOutByDialog closes the previous one before it shows
   * another.
   */
  private static AlertDialog dialogDebug          = null;
  
  /**
   * Returns 0 without sending unless BUILD_FOR_RCMIRROR is set, and also returns 0 if building or
   * sending the broadcast throws; otherwise returns 1. It sends through the static mContext, so it
   * relies on one of the getters having stored a Context first.
   */
  public static int send_BroadcastWithValue(String action, String key, String val)
  {
    if(!SenderService.BUILD_FOR_RCMIRROR)return 0;
    try
    {
      Intent sendIntent = new Intent(action);
      // A null or empty key sends the bare action with no extra, as the mirroring start and end
      // broadcasts in mainHandler do; val may be null.
      if(key!=null && key.length()>0)
      {
        sendIntent.putExtra(key, val);
      }
      Global.sendBroadcastWrap(mContext, sendIntent);
    }
    catch(Exception e)
    {
      return 0;
    }
    return 1;
  }

  /**
   * Synchronized on this instance. The delegate is created only once a Context is known, so a
   * first call with null returns null. Any later call with null still returns the existing
   * delegate.
   */
  public synchronized DelegateUPnP getDMRUpnp(Context mContext) {
    if (mContext != null)
      SenderApplication.mContext = mContext;
    if (upnp == null && mContext != null)
      upnp = new DelegateUPnP();
    return upnp;
  }

  /**
   * Unlike getDMRUpnp, the SMB delegate is created even when no Context has ever been supplied.
   */
  public synchronized DelegateSmb getSmbServ(Context mContext) {
    if (mContext != null)
      SenderApplication.mContext = mContext;
    if (smb == null)
      smb = new DelegateSmb();
    return smb;
  }
  
  /**
   * Same pattern as getSmbServ: a non-null argument updates mContext, and the storage delegate is
   * created on first use.
   */
  public synchronized DelegateStorage getStorageServ(Context mContext) {
    if (mContext != null)
      SenderApplication.mContext = mContext;
    if (storage == null)
      storage = new DelegateStorage();
    return storage;
  }
 
  @Override
  public void onCreate() {
    super.onCreate();
    // Publishes the framework-created instance, so getInstance returns it and not a separately
    // constructed one.
    app = this;
  }

  /**
   * Returns the live list, not a copy; mainHandler clears and refills it on each SMB update.
   */
  public List<DeviceObj> getSmbList() {
    return smbList;
  }

  public List<DeviceObj> getDmrList() {
    return dmrList;
  }

  public List<DeviceObj> getDmsList() {
    return dmsList;
  }

  /**
   * Falls back to constructing an instance when onCreate has not run yet; that instance stays in
   * app until onCreate overwrites it.
   */
  public static SenderApplication getInstance() {
    if (app == null)
      app = new SenderApplication();
    return app;
  }

  public List<DirentObj> getCurrMediaList() {
    return currMeidaList;
  }

  public static boolean is_State_Playing() {
    // Global.play_State codes as read in this class: 2 playing, 3 paused, 0 stopped; handler code
    // 28680 acts only when the state is 1.
    return Global.play_State == 2;
  }

  public static boolean is_State_Paused() {
    return Global.play_State == 3;
  }

  public static boolean is_State_Stopped() {
    return Global.play_State == 0;
  }

  /**
   * The password travels in msg.obj; any queued, undelivered password update is dropped in favour
   * of this one.
   */
  public static void send_updatePasswordRequest(String pwd) {
    Message msg = Message.obtain();
    msg.obj = pwd;
    msg.what = PLAYER_UPDATE_PASSWORD;
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_UPDATE_PASSWORD);
      HomeTabActivityHandler.sendMessage(msg);
    }
  }
  
  /**
   * Sets newVersionFound, then blocks, polling every 100 ms until loadwelcome_finish becomes true.
   * It must therefore be called from a thread other than the one that sets that flag, or it never
   * returns.
   */
  public static void send_updateNewVersionRequest(){
    newVersionFound = true;
    while(!loadwelcome_finish){
      Global.do_sleep(100);
    }
    
    // The flag stays set even when no home tab is registered to receive the message.
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_PKG_UPDATE);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_PKG_UPDATE);
    }
  }

  public static void send_showRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_SHOW);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_SHOW);
    }
  }

  public static void send_updateStateRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_UPDATE_STATE);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_UPDATE_STATE);
    }
  }

  /**
   * arg1 carries the current position and arg2 the maximum; a pending older time update is
   * replaced, so the UI only sees the newest pair.
   */
  public static void send_updateTimeRequest(int cur, int max) {
    Message msg = Message.obtain();
    msg.arg1 = cur;
    msg.arg2 = max;
    msg.what = PLAYER_UPDATE_TIME;
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_UPDATE_TIME);
      HomeTabActivityHandler.sendMessage(msg);
    }
  }
  
  /**
   * filename can be an empty string: the download path in send_playRequest2 sends "" when fetching
   * the file failed.
   */
  public static void send_openDoc(String filename) {
    Message msg = Message.obtain();
    msg.obj = filename;
    msg.what = PLAYER_OPEN_DOC;
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_OPEN_DOC);
      HomeTabActivityHandler.sendMessage(msg);
    }
  }

  /**
   * Opens a media entry on this device instead of sending it to a renderer. The early return
   * applies only when the native library is loaded and isa() reports 0; without the library the
   * method proceeds. A null obj or a missing UPnP delegate makes the call do nothing.
   */
  public static void send_playRequest2(Context ctx, DirentObj obj, int imgrot) {
    if (Global.jni2Loaded && SenderService.isa() == 0)
      return;
    Global.PlaybackObj playobj = null;
    if (obj != null) {
      DelegateUPnP upnp = SenderApplication.upnp;
      if (upnp != null) {
        // res_uri is the address to open and res_meta is used below as the MIME type of the view
        // intent.
        playobj = upnp.getContentUriInfo(obj,true);
        if (playobj != null) {
          Log.i(Global.LOGTAG, "LocalPlay: "+playobj.res_uri+" | "+playobj.res_meta + "\n");
          try {
            // When fmt is 16 but the URL contains no '.', neither the download nor the intent
            // branch runs and the method ends without opening anything.
            if(obj.fmt==16){// remote file: download a local copy before opening it
              final String url = playobj.res_uri;
              final int dot = url.lastIndexOf(".");
              if (dot >= 0) {
                // Code 24576 goes to the home tab before either the direct open or the download
                // starts; an exception here is caught and logged below.
                HomeTabActivityHandler.sendEmptyMessage(24576);
                // Type 3 entries already have a local pathname, so it is handed to the document
                // opener with no download.
                if(obj.type == 3)
                {
                  SenderApplication.send_openDoc(obj.pathname);
                  return;
                }                
                final String filename = obj.filename;
                new Thread() {
                  @Override
                  public void run() {
                    String fileToOpen = "";
                    try {
                      // The local name is the current millisecond time plus the lowercased URL
                      // suffix from the last dot, when that dot lies in the last path segment;
                      // otherwise no suffix is added. For example, ".../a.PDF" gives
                      // "<sdcard>/1700000000000.pdf". Anything after the dot, such as a query
                      // string, is kept in the suffix.
                      String localFile = Global.sdcardPath +"/"+System.currentTimeMillis()+(dot > url.lastIndexOf("/") ? url.substring(dot).toLowerCase() : "");
                      // The download result must be positive and the file must exist afterwards
                      // for the open to use it; any other outcome leaves fileToOpen empty.
                      long download  =  Global.doHttpRequest(null, "GET", "", url, "", null, null, "", 0, 0L, 1, localFile);
                      try{
                        // A failed permission change is ignored so that it cannot prevent opening
                        // a file that did download.
                        Global.do_chmod(localFile);
                      }catch(Exception e){}
                      if( download > 0 && new File(localFile).exists()){
                        fileToOpen = localFile;
                      }
                    }catch(Exception e){
                      
                    }
                    // Runs on success and failure alike, so the receiver must handle an empty
                    // name.
                    SenderApplication.send_openDoc(fileToOpen);
                  }
                }.start();
                return;
              }
            }
            else
            {
              String strURI      = playobj.res_uri;
              String strMimetype = playobj.res_meta;
              Intent intent = new Intent(Intent.ACTION_VIEW);
              Uri data = Uri.parse(strURI);
              
              // A plain file path cannot be shared on newer Android, so type 3 files get a content
              // URI; the authority string must match a FileProvider declared for this package.
              if(obj.type == 3)
              {
                File f = new File(obj.pathname);
                data = FileProvider.getUriForFile(ctx,ctx.getPackageName() + ".myfilesProvider" ,f);
              }
              intent.setDataAndType(data, strMimetype);
              
              // On Android 7+ with a target SDK of 8 or higher, read access is granted to every
              // activity that resolves the intent, so whichever viewer the user picks can read the
              // content URI. setFlags replaces any flags already on the intent.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ctx.getApplicationInfo().targetSdkVersion>=Build.VERSION_CODES.O) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                PackageManager pvm= ctx.getPackageManager();
                List<ResolveInfo> targets=pvm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                for (ResolveInfo ri : targets) {
                    ctx.grantUriPermission(ri.activityInfo.packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
              }
              
              ctx.startActivity(intent);
            }
          } catch (Exception e) {
            // Failures such as no matching viewer or a bad FileProvider path are only logged; the
            // caller gets no signal.
            Log.e(Global.LOGTAG, "LocalPlay failed", e);
          }
          
        }
      }
    }
  }

  /**
   * Queues playback of obj on the home tab; it requires the native library and a non-zero isa(). A
   * null obj becomes a synthetic mirroring entry whose name comes from resources unless
   * EXPORTED_LIB_MODE is set, where a fixed "Mirroring" is used. Otherwise obj.clone2() is queued,
   * not obj itself.
   */
  public static void send_playRequest(Context ctx, DirentObj obj, int imgrot) {
    if (!Global.jni2Loaded || SenderService.isa() == 0) {
      return;
    }
    Message msg = Message.obtain();
    msg.what = PLAYER_PLAY;
    if (obj == null) {
      msg.obj = (new Global()).new DirentObj(4,
          2,
          Global.EXPORTED_LIB_MODE ? "Mirroring" : ctx.getString(R.string.str_mirror_name),
          "http://droidsender/AirPinMirroring", -1, false, 0, "", null);
    } else
      msg.obj = obj.clone2();
    // The rotation is stored globally before the handler check, so it changes even when no home
    // tab is registered.
    Global.imageRotation = imgrot;
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_PLAY);
      HomeTabActivityHandler.sendMessage(msg);
    }
  }

  /**
   * Seeks are delivered after 1000 ms and any pending seek is removed first, so rapid seeks
   * collapse: a seek to 10 then one to 20 half a second later results in a single seek to 20,
   * about 1.5 s after the first call.
   */
  public static void send_seekRequest(int cur) {
    Message msg = Message.obtain();
    msg.arg1 = cur;
    msg.what = PLAYER_SEEK;
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_SEEK);
      HomeTabActivityHandler.sendMessageDelayed(msg, 1000);
    }
  }

  /**
   * Only the newest volume value stays queued; arg1 carries it.
   */
  public static void send_updateVolumeRequest(int val) {
    Message msg = Message.obtain();
    msg.arg1 = val;
    msg.what = PLAYER_UPDATE_VOLUME;
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_UPDATE_VOLUME);
      HomeTabActivityHandler.sendMessage(msg);
    }
  }

  public static void send_pauseRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_PAUSE);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_PAUSE);
    }
  }
  
  public static void send_resumeRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_RESUME);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_RESUME);
    }
  }

  public static void send_stopRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_STOP);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_STOP);
    }
  }

  public static void send_loopPlayRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_LOOPPLAY);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_LOOPPLAY);
    }
  }

  public static void send_showPlayerRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_UI_SHOW);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_UI_SHOW);
    }
  }

  public static void send_hidePlayerRequest() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_UI_HIDE);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_UI_HIDE);
    }
  }

  public static void send_wifiNotConnect() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_WIFI_NOTCONNECT);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_WIFI_NOTCONNECT);
    }
  }

  public static void send_wifiConnected() {
    if (HomeTabActivityCtx != null && HomeTabActivityHandler != null) {
      HomeTabActivityHandler.removeMessages(PLAYER_WIFI_CONNECTED);
      HomeTabActivityHandler.sendEmptyMessage(PLAYER_WIFI_CONNECTED);
    }
  }

  /**
   * Polled by send_updateNewVersionRequest, which blocks until this becomes true.
   */
  static public boolean                  loadwelcome_finish = false;
  static public boolean                  newVersionFound = false;
  /**
   * Volume state of the current renderer; handler codes 4100 and 4101 update these fields.
   */
  public static int                      dev_Volume         = 50;
  public static int                      dev_VolumeMax      = 100;
  public static int                      dev_VolumeMin      = 0;
  public static int                      dev_VolumeStep     = 1;
  /**
   * Holds one of the LOOP_* values.
   */
  public static int                      LOOP_MODE          = LOOP_NONE;
  public static SenderApplication        app;
  /**
   * Context and Handler pairs for the screens and the service; each forwarding path checks that
   * both members of a pair are non-null before posting.
   */
  public static Object                   HomeCtx;
  public static Object                   Home1Ctx;
  public static Object                   Home2Ctx;
  public static Object                   Home3Ctx;
  public static Handler                  HomeHandler;
  public static Handler                  Home1Handler;
  public static Handler                  Home2Handler;
  public static Handler                  Home3Handler;
  public static Object                   HomeTabActivityCtx;
  public static Handler                  HomeTabActivityHandler;
  public static Object                   SenderServiceCtx;
  public static Object                   RemoteControlCtx;
  public static Object                   RemoteScreenCtx;
  public static Object                   SettingActivityCtx;
  public static Handler                  SettingActivityHandler;
  /**
   * Latest Context passed to a getter; mainHandler ignores every message while it is null.
   */
  public static Context                  mContext;
  /**
   * Static, so every SenderApplication instance shares the same delegates.
   */
  static DelegateUPnP                    upnp;
  static DelegateSmb                     smb;
  static DelegateStorage                 storage;
  /**
   * Each address is passed to the SMB delegate after it starts (handler code 20484).
   */
  public static ArrayList<String>        SambaIpList                 = new ArrayList<String>();
  public static HashMap<String, String>  DmrPasswdMap                = new HashMap<String, String>();
  public static HashMap<String, String>  SmbUnameMap                = new HashMap<String, String>();
  public static HashMap<String, String>  SmbPasswdMap                = new HashMap<String, String>();
  public static HashMap<String, Integer> PlayHistoryMap              = new HashMap<String, Integer>();
  public static List<DeviceObj>          websiteList                 = new ArrayList<DeviceObj>();
  public static List<DeviceObj>          websiteList2                 = new ArrayList<DeviceObj>();
  public static int                      PlayHistoryCount            = 30;
  /**
   * Decremented each time code 24591 is handled, whether or not the service exists.
   */
  public static int                      pendingRequest              = 0;
  /**
   * Entry named in the playback error toast of code 28673.
   */
  public static DirentObj                cur_play_obj;

  /**
   * Gates SMB list forwarding: while it is 0, code 8193 forwards the list to Home2; once code 8197
   * has arrived it is above 0, so 8193 stops forwarding and each later 8197 forwards instead.
   * Example: 8193, 8197, 8193, 8197 forwards on the first 8193 and on the second 8197.
   */
  private int smb_RefreshCount       = 0;
  List<DeviceObj>   dmrList            = new ArrayList<DeviceObj>();
  List<DeviceObj>   dmsList            = new ArrayList<DeviceObj>();
  List<DeviceObj>   smbList            = new ArrayList<DeviceObj>();
  /**
   * Playlist used by playNext and playPrevious; written only by addPlayList under mediaMutex.
   */
  List<DirentObj>   currMeidaList      = new ArrayList<DirentObj>();
  private String    currDMRname        = "";
  /**
   * Both positions are -1 when addPlayList cannot find the start object in the filtered list.
   */
  private int       currMediaPos       = 0;
  private int       startMediaPos      = 0;
  /**
   * Guards the playlist and both positions together.
   */
  private Object    mediaMutex         = new Object();

  /**
   * Created with the no-argument Handler constructor, so it runs on the Looper of the thread that
   * constructs the application. Every exception thrown inside a case is swallowed by the catch at
   * the end.
   */
  public Handler mainHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (SenderService.serviceExiting || mContext == null) {
        super.handleMessage(msg);
        return;
      }
      try {
        switch (msg.what) {
        case 20483:
          // Code 20483 starts UPnP discovery with mainHandler as the event target; the delegate
          // must already have been created by getDMRUpnp.
          upnp.StartService(mContext, mainHandler);
          break;
        case 20486:
          // Code 20486 starts the sender service only if it is neither exiting nor already
          // started.
          if(SenderService.serviceExiting || SenderService.servStarted)return;
          Intent intent=new Intent();
          intent.setAction("com.evmenex.droidsender.SenderService");
          intent.setPackage(mContext.getPackageName());
          // On Android 8+ with a target SDK of 8 or higher, background starts must use
          // startForegroundService.
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mContext.getApplicationInfo().targetSdkVersion>=Build.VERSION_CODES.O)
            mContext.startForegroundService(intent);
          else
            mContext.startService(intent);
          break;
        case 20484:
          // Code 20484 starts the SMB delegate; manual addresses are added on a separate thread so
          // this handler is not held up.
          smb.StartService(mContext, mainHandler);
          new Thread() {
            @Override
            public void run() {
              if(SambaIpList!=null&&SambaIpList.size()>0){
                for(int i=0; i< SambaIpList.size(); i++)
                {
                  smb.addManualIpAddr(SambaIpList.get(i));
                }
              }
            }
          }.start();
          break;
        case 8193:
          // Code 8193 delivers a TreeMap; the list is rebuilt from its values in key order and
          // then sorted, and an empty or null map leaves it empty.
          TreeMap<String, DeviceObj> smblist = (TreeMap<String, DeviceObj>) msg.obj;
          smbList.clear();
          if (smblist != null && smblist.size() > 0){
            Set<String> keys =smblist.keySet();
            for(String key: keys){
              DeviceObj dobj = smblist.get(key);
              smbList.add(dobj);
            }
            SortManager.Sort(smbList);
           }

          if (SenderApplication.Home2Ctx != null && SenderApplication.Home2Handler != null){
            if(smb_RefreshCount==0){
              SenderApplication.Home2Handler.sendEmptyMessage(8193);
            }
          }
          break;
        case 8195:
          if (SenderApplication.Home2Ctx != null && SenderApplication.Home2Handler != null) {
            // A Message being dispatched cannot be sent again, so codes 8195 and 8196 forward a
            // copy to Home2.
            Message copy = new Message();
            copy.copyFrom(msg);
            SenderApplication.Home2Handler.sendMessage(copy);
          }
          break;
        case 8196:
          if (SenderApplication.Home2Ctx != null && SenderApplication.Home2Handler != null) {
            Message copy = new Message();
            copy.copyFrom(msg);
            SenderApplication.Home2Handler.sendMessage(copy);
          }
          break;
        case 8197:
          if (SenderApplication.Home2Ctx != null && SenderApplication.Home2Handler != null) {
            if (smb_RefreshCount > 0) {
              SenderApplication.Home2Handler.sendEmptyMessage(8193);
            }
          }
          // Counts every 8197, even those that arrive while Home2 is not registered.
          smb_RefreshCount++;
          break;
        case 8198:
          // Code 8198 asks the SMB delegate to refresh its server list.
          if(smb!=null)smb.RefreshServers("");
          break;
        case 4100:
          // Code 4100 sets the volume; a zero value is ignored and the previous volume is kept.
          if (msg.arg1 != 0)
            dev_Volume = msg.arg1;
          break;
        case 4101:
          // Code 4101: a max of 0 or below becomes 100, and the step is raised to at least a
          // sixteenth of the range. Example: max 0 and step 2 give max 100, step 6 (100/16) and
          // volume 50; max 1000 and step 100 keep step 100 and set volume 500.
          dev_VolumeMax = msg.arg1;
          dev_VolumeStep = msg.arg2;

          if (dev_VolumeMax <= 0)
            dev_VolumeMax = 100;
          if (dev_VolumeStep < (dev_VolumeMax - dev_VolumeMin) / 16)
            dev_VolumeStep = (dev_VolumeMax - dev_VolumeMin) / 16;
          dev_Volume = dev_VolumeMax / 2;
          break;
        case 4097:
            // Code 4097 replaces the media server list, sorts it, and forwards a copy of the
            // message to Home1.
            List<DeviceObj> dmslist = (List)msg.obj;
            dmsList.clear();
            if (dmslist != null && dmslist.size() > 0){
              dmsList.addAll(dmslist);
              SortManager.Sort(dmsList);
            }
            Message msgs = new Message();
            msgs.copyFrom(msg);
            if (SenderApplication.Home1Ctx != null && SenderApplication.Home1Handler != null)
              SenderApplication.Home1Handler.sendMessage(msgs);
            break;
        case 4098: {
          Message msgd = new Message();
          msgd.obj = "";
          dmrList.clear();
          // Code 4098 rebuilds the renderer list: each address in DmrIPAddrList is added as an
          // extra device named "ATV[address]". Entries without a '.' are treated as codes and
          // converted with getIpAddrFromIpCode, and are skipped if that yields nothing.
          List<DeviceObj> dlnalist = (List)msg.obj;
          for(int i=0; i<upnp.DmrIPAddrList.size(); i++){
            String ipaddr = upnp.DmrIPAddrList.get(i);
            String dname = "ATV["+ipaddr+"]";
            if(ipaddr.lastIndexOf('.')<0){
              ipaddr = Global.getIpAddrFromIpCode(ipaddr, SenderService.ia());
            }
            if(ipaddr!=null && ipaddr.length()>0){
              Log.i(Global.LOGTAG, "DLNA found DMR2: "+ipaddr +"("+dname+")");
              DLNA_DeviceData xmldata = new DLNA_DeviceData(dname, ""+DelegateUPnP.UUID_AirPin+"-beefdeadbeef",
                  "", null, ipaddr, 1);
              DeviceObj dev = (new Global()).new DeviceObj(2, 2, dname, ipaddr,
                  "", false, xmldata, "", "");
              if(dlnalist==null)
                dlnalist = new ArrayList<DeviceObj>();
              dlnalist.add(dev);
            }
          }
          // A header entry goes first unless EXPORTED_LIB_MODE is set, so dmrList holds one more
          // item than dlnalist.
          if (dlnalist != null && dlnalist.size() > 0) {
            DeviceObj dev = (new Global()).new DeviceObj(2, 1,
                Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_dlnadevlist), "","", false, null, "", "");
            SortManager.Sort(dlnalist);
            if(!Global.EXPORTED_LIB_MODE)dmrList.add(dev);
            dmrList.addAll(dlnalist);
            // restore the last used renderer if it is still in the list
            boolean found = false;
            int i = 0;
            // Looks for the last used renderer by hostname; i ends at its index when found.
            String lastplayeddmr = Config._LAST_DEVICE;
            if(!lastplayeddmr.equals("")){
              for (i=0; i < dlnalist.size(); i++) {
                DeviceObj obj = dlnalist.get(i);
                if (obj == null)
                  continue;
                if (lastplayeddmr.equals(obj.hostname)) {
                  found = true;
                  break;
                }
              }
            }
            
            // If the last renderer is gone, playback is moved to stopped when it was active, and
            // the current renderer is cleared in the delegate and, when loaded, in native code.
            if(!found){
              if(Global.play_State!=0){
                if (HomeTabActivityCtx != null && HomeTabActivityHandler != null)
                  HomeTabActivityHandler.sendEmptyMessage(GOTO_STOPPED);
              }
              setCurrDMRname("");
              upnp.SetCurrentDMR(null);
              if(Global.jni2Loaded)
                SenderService.smr("", "", 0);
            }else{
              // Otherwise the found renderer becomes current; the value passed to smr is 1 for
              // AirPin devices and 0 for others.
              boolean airpin = DelegateUPnP.DeviceIsAirPin(dlnalist.get(i));
              int spver = airpin ? 1 : 0;
              setCurrDMRname(dlnalist.get(i).hostname);
              upnp.SetCurrentDMR(dlnalist.get(i));
              if(Global.jni2Loaded)
                SenderService.smr(dlnalist.get(i).hostname, dlnalist.get(i).localip, spver);
              msgd.obj = dlnalist.get(i).hostname;
            }
            // arg1 carries the full list size including any header: two devices give 3, or 2 in
            // EXPORTED_LIB_MODE. Code 20480 with arg1 0 reports an empty list.
            msgd.what = 20481;
            msgd.arg1 = dmrList.size();
          } else {
            setCurrDMRname("");
            upnp.SetCurrentDMR(null);
            if(Global.jni2Loaded)
              SenderService.smr("", "", 0);
            msgd.what = 20480;
            msgd.arg1 = 0;
          }
          if (HomeTabActivityCtx != null && HomeTabActivityHandler != null)
            HomeTabActivityHandler.sendMessage(msgd);
          }
          break;
        case 4099:
          // Code 4099 is forwarded unchanged to Home1 as a copy.
          if (Home1Ctx != null && Home1Handler != null) {
            Message msgd = new Message();
            msgd.copyFrom(msg);
            Home1Handler.sendMessage(msgd);
          }
          break;
        case 24597:
          // Code 24597 passes the text to DoodleViewControl; a non-zero result re-initialises the
          // service event mode: result 2 selects ServEventMode, and any other non-zero value
          // selects ServEventModeMark. Nothing is sent without the service or the native library.
          String data = (String)msg.obj;
          boolean supported = true;
          int dragCode = Global.DoodleViewControl(mContext, data);
          if (dragCode!=0)
          {
            int ServEventModeTmp = (dragCode == 2) ? SenderService.ServEventMode : SenderService.ServEventModeMark;
            if (SenderServiceCtx == null || !Global.jni2Loaded) {
              supported = false;
            }
            if(supported)
              ((SenderService) SenderServiceCtx).gie(0, SenderService.BUILD_FOR_RCMIRROR?1:0, SenderService.jni_dbgProxyMode, SenderService.jni_dbgLevel, ServEventModeTmp);
          }
          break;
        case 20487:{
          // Code 20487 is dispatched on arg1 and arg2 pairs; a pair not matched below does
          // nothing.
          if(msg.arg1==102)
          {
            send_BroadcastWithValue("com.evmenex.airplaydmr.action.REMOTEMIRROR_START", null, null);
            // When the main activity is gone, msg.obj must be a Context, which reopens
            // HomeTabActivity with a connection notice.
            if(SenderService.mainActivityDestroyed)
            {
              Context ctx = (Context)(msg.obj);
              Intent sintent = new Intent(ctx, HomeTabActivity.class);
              sintent.putExtra("displaymsg", Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_ConnectReqFromAtv));
              ctx.startActivity(sintent);
            }            
            break;
          }
          if(msg.arg1==101 && msg.arg2==-10)
          {
            displayToast2(2, Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_apmodenote));
            break;
          }
          if(msg.arg1==103 && msg.arg2==-12)
          {
            send_BroadcastWithValue("com.evmenex.airplaydmr.action.REMOTEMIRROR_END", null, null);
            displayToast2(2, Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_ConnectEnd));
            break;
          }
          
          if(msg.arg1==101 && msg.arg2==-13)
          {
            if(!SenderService.BUILD_FOR_RCMIRROR)
              displayToast2(2, Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_mirrper_note));
            break;
          }
          if(msg.arg1==101 && msg.arg2==-14)
          {
            displayToast2(2, Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_apmodenote2));
            break;
          }
          if(msg.arg1==101 && msg.arg2==-15)
          {
            displayToast2(2, Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_aper_note));
            // Audio support is re-detected only when checkSU succeeds, and Settings is told to
            // refresh with 24580.
            if(Global.checkSU())
              SenderService.isMirrorAudioSupport = SenderService.as(Global.checkSU()?1:0, Build.VERSION.SDK_INT, SenderService.AUDIO_DETECTFN);
            if (SettingActivityCtx != null && SettingActivityHandler != null){
              SettingActivityHandler.sendEmptyMessage(24580);
            }
            break;
          }
          if(msg.arg1==101 && msg.arg2==-16)
          {
            displayToast2(2, Global.EXPORTED_LIB_MODE ? "" : getString(R.string.str_alper_note));
            if (SettingActivityCtx != null && SettingActivityHandler != null){
              SettingActivityHandler.sendEmptyMessage(24580);
            }
            break;
          }
        }
          break;
        case 24582:
          // Codes 24582, 24583, 24585, 24586 and 24587 show their toast only when arg1 is
          // non-zero; 24584 always shows one.
          if (msg.arg1 != 0)
            displayToast2(8, Global.EXPORTED_LIB_MODE ? "" : getString(2131296356));
          break;
        case 24583:
          if (msg.arg1 != 0)
            displayToast2(8, Global.EXPORTED_LIB_MODE ? "" : getString(2131296357));
          break;
        case 24584:
          displayToast2(8, Global.EXPORTED_LIB_MODE ? "" : getString(2131296358));
          break;
        case 24585:
          if (msg.arg1 != 0)
            displayToast2(8, Global.EXPORTED_LIB_MODE ? "" : getString(2131296359));
          break;
        case 24586:
          if (msg.arg1 != 0)
            displayToast2(8, Global.EXPORTED_LIB_MODE ? "" : getString(2131296360));
          if(Global.checkSU())
            SenderService.isMirrorAudioSupport = SenderService.as(Global.checkSU()?1:0, Build.VERSION.SDK_INT, SenderService.AUDIO_DETECTFN);
          if (SettingActivityCtx != null && SettingActivityHandler != null){
            SettingActivityHandler.sendEmptyMessage(24580);
            // mirrorServFirstStarted makes 24590 go to Settings at most once per process.
            if (!SenderService.mirrorServFirstStarted) {
              SenderService.mirrorServFirstStarted = true;
              SettingActivityHandler.sendEmptyMessage(24590);
            }
          }
          break;
        case 24587:
          if (msg.arg1 != 0)
            displayToast2(8, Global.EXPORTED_LIB_MODE ? "" : getString(2131296361));
          // Audio support is re-detected on Android 10+ with a matching target SDK, or when
          // checkSU succeeds.
          if((Build.VERSION.SDK_INT >= 29 && mContext.getApplicationInfo().targetSdkVersion >= 29) || Global.checkSU())
            SenderService.isMirrorAudioSupport = SenderService.as(Global.checkSU()?1:0, Build.VERSION.SDK_INT, SenderService.AUDIO_DETECTFN);
          if (SettingActivityCtx != null && SettingActivityHandler != null){
            SettingActivityHandler.sendEmptyMessage(24580);
          }
          break;
        // Where the default label sits does not matter; the cases after it are still matched by
        // value.
        default: 
          break;
        case 24596:
          // Code 24596 passes msg.obj straight to the doodle drawer.
          Global.DoodleViewDraw(msg.obj);
          break;
        case 24591:
          if(SenderServiceCtx!=null)
          {
            SenderService service = (SenderService)SenderServiceCtx;
            // Code 24591 starts screen capture with arg1 and arg2 as supplied by the sender.
            service.start_ScreenCapture(msg.arg1, msg.arg2);
          }
          pendingRequest--;
          break;
        case 24592:
          if(HomeTabActivityCtx!=null)
          {
            // In EXPORTED_LIB_MODE the capture request is re-posted to the home tab's handler
            // instead of calling the activity directly.
            if(!Global.EXPORTED_LIB_MODE)
            {
              ((HomeTabActivity)HomeTabActivityCtx).RequestScreenCapture();
            }else
            if(HomeTabActivityHandler != null){
              HomeTabActivityHandler.removeMessages(24592);
              HomeTabActivityHandler.sendEmptyMessage(24592);
            }
          }
          break;
        case 24593:
          if(SenderServiceCtx!=null)
          {
            SenderService service = (SenderService)SenderServiceCtx;
            service.stop_ScreenCapture(true);
            // On Android 13+ the media projection is also torn down after capture stops.
            if(Build.VERSION.SDK_INT >= 33){
              service.teardown_MediaProjection(true);
            }
          }
          break;
        case 28673:
          if(cur_play_obj!=null)
          {
            // The toast is built from the file name, the current renderer name and two resource
            // strings; without cur_play_obj nothing is shown.
            SenderApplication.displayToast2(2,cur_play_obj.filename + (Global.EXPORTED_LIB_MODE ? "" : getString(R.string.active_play_err)) +currDMRname + (Global.EXPORTED_LIB_MODE ? "" : getString(R.string.active_play_err2)));
          }
          break;
        case 28674:
          // Codes 28674 to 28677 are relayed to the matching send_* helpers so that they reach the
          // home tab.
          send_showRequest();
          break;
        case 28675:
          send_updateStateRequest();
          break;
        case 28676:
          send_updateTimeRequest(msg.arg1, msg.arg2);
          break;
        case 28677:
          send_updatePasswordRequest((String) msg.obj);
          break;
        case 28678:
          if (SettingActivityCtx != null && SettingActivityHandler != null){
            SettingActivityHandler.sendEmptyMessage(24580);
          }
          break;
        case 28679:
          if (msg.obj != null) {
            // A new Bluetooth service name different from the stored one destroys the old service
            // before the name is replaced.
            if (SenderService.BT_ServName != null && !SenderService.BT_ServName.equals((String) msg.obj))
              SenderService.BT_DoDestroyService(false);
            SenderService.BT_ServName = (String) msg.obj;
          }
          break;
        case 28680:
          // Code 28680 starts UPnP playback only while play_State is 1.
          if (!SenderService.serviceExiting && Global.play_State == 1)
            upnp.DoUpnpPlay();
          break;
        }
      } catch (Exception e) {
      }
    }
  };

  /**
   * Keeps only entries with fmt 8, 4 or 2. The start position is playObj's index in the filtered
   * list, found with indexOf, so it is -1 when playObj is null or was filtered out. A null list
   * empties the playlist without resetting the positions.
   */
  public void addPlayList(List<DirentObj> palyList, DirentObj playObj) {
    synchronized (mediaMutex) {
      currMeidaList.clear();
      if (palyList == null)
        return;
      Iterator<DirentObj> iter = palyList.iterator();
      while (iter.hasNext()) {
        DirentObj media = iter.next();
        if (media.fmt == 8 || media.fmt == 4 || media.fmt == 2){
          currMeidaList.add(media);
         }
      }
      int idx = currMeidaList.indexOf(playObj);
      startMediaPos = idx;
      currMediaPos = startMediaPos;
    }
  }

  /**
   * Advances with wrap-around and, when chkstart is set, returns false on arriving back at the
   * start. Example: 3 items, start 1, position 2: next wraps to 0 and plays, the next call reaches
   * 1 and returns false. The position still moves on that false result. With start -1 the first
   * call plays item 0.
   */
  public boolean playNext(Context ctx, boolean chkstart) {
    synchronized (mediaMutex) {
      if (currMeidaList.size() == 0)
        return false;
      currMediaPos++;
      if (currMediaPos > currMeidaList.size() - 1)
        currMediaPos = 0;
      if (currMediaPos != startMediaPos || !chkstart) {
        // The play request is sent only when a home tab is registered, yet true is returned either
        // way.
        if (HomeTabActivityCtx != null)
          send_playRequest(ctx, currMeidaList.get(currMediaPos), 0);
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Mirror of playNext: steps back and wraps from 0 to the last index, with the same check against
   * the start position.
   */
  public boolean playPrevious(Context ctx, boolean chkstart) {
    synchronized (mediaMutex) {
      if (currMeidaList.size() == 0)
        return false;
      currMediaPos--;
      if (currMediaPos < 0)
        currMediaPos = currMeidaList.size() - 1;
      if (currMediaPos != startMediaPos || !chkstart) {
        if (HomeTabActivityCtx != null)
          send_playRequest(ctx, currMeidaList.get(currMediaPos), 0);
        return true;
      } else {
        return false;
      }
    }
  }

  public String getCurrDMRname() {
    return currDMRname;
  }

  /**
   * Set by the renderer list handling in mainHandler, and read back for the playback error toast.
   */
  public void setCurrDMRname(String name) {
    currDMRname = name;
  }

  public static void displayToast2(int type, String msg){
    // Does nothing without a Context or in EXPORTED_LIB_MODE, which is why the empty strings
    // passed in that mode are never shown.
    if(mContext==null||Global.EXPORTED_LIB_MODE)return;
    SenderToast.Show(mContext, type, false, msg, Global.durationNormal);
  }


  
  /**
   * Closes any debug dialog still showing, then builds a new one on mContext; a null message or
   * Context only closes the old dialog.
   */
  public static void debugOutByDialog(String msg) {
    if (dialogDebug != null) {
      dialogDebug.cancel();
      dialogDebug.dismiss();
      dialogDebug = null;
    }
    if (mContext == null || msg == null)
      return;
    dialogDebug = (new AlertDialog.Builder(mContext)).setTitle("DEBUG").setMessage(msg)
        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int i) {
            // The button clears the static reference, so the next call does not try to close a
            // dialog already dismissed.
            dialogDebug.cancel();
            dialogDebug.dismiss();
            dialogDebug = null;
          }
        }).create();
    dialogDebug.show();
  }

}
