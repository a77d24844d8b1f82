/*
 * Persists app settings in the default SharedPreferences and mirrors many of them into public
 * static fields that the rest of the program reads directly. The constructor first applies
 * manufacturer and system-locale overrides. It then loads each stored value, falling back to the
 * current static value, so the field initializers act as first-run defaults. Lists and maps held
 * on SenderApplication are stored as JSON strings through Gson and restored into those shared
 * fields by the load_ methods. Setters backed by a static field update it, and Global where it
 * keeps a copy, before committing; the rest only write the preference.
 */
package com.evmenex.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmenex.droidsender.SenderApplication;
import com.evmenex.droidsender.SenderService;
import com.evmenex.droidsender.delegate.DelegateUPnP;
import com.evmenex.droidsender.delegate.Global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Config {
	public final static int ENGLISH_LOCAL = 0;
	public final static int CHINESE_LOCAL = 1;

	private SharedPreferences settings = null;
	/**
	 * One editor is kept for the object's lifetime, and every setter commits through it
	 * synchronously, so each write is on disk before the setter returns.
	 */
	private SharedPreferences.Editor editor = null;
	private Gson gson;
	
	/**
	 * Serves as the fallback in getLocale and is replaced at construction by the value setLocale
	 * has just written.
	 */
	public static int LOCALE = 0;
	public static int FLOATUI_NOTICED = 0;
	/**
	 * Cap for the float-UI notice counter: setFloatUiNoticed stops incrementing here, and
	 * television devices are forced to it at construction.
	 */
	public static int FLOATUI_NOTICED_MAX = 2;

	public static int _MOBILESTART = 0;
	public static boolean _EXPLORER_FILTER = true;
	public static boolean _EXPLORER_MODE = false;
	public static boolean _NETIMAGETHUMB = true;
	public static boolean _HIDEPLAYERTOAST = false;
	public static boolean _SHOWMIRRCAPTOAST = false;
	public static boolean _VOLUMESETTOAST = true;
	public static String DEF_LAST_DEVICE = "";
	public static String _LAST_DEVICE = "";
	
	public static int _ENCMODE = 2;
	public static boolean _ENCSURF_ENABLE = true; 
	public static boolean _ENCSOURCE_MP_ENABLE = true; 
	public static int _ENCSOURCE = 3;
	public static boolean _ENCAUDIOENABLE = false;
	public static boolean _ENC_HW_ENABLE = false;
	public static boolean _ENC_HW_COMP_MODE = true;
	public static boolean _ENC_HW_ENABLE_DEF = false; //hw enable is default or not
	
	public Config(Context context)
	{
		// Makes hardware encoding default to on, because getEncHwEnable falls back to this flag
		// rather than to _ENC_HW_ENABLE when ENCHWENABLE was never stored.
		_ENC_HW_ENABLE_DEF = true;

		// read the preferences
		this.settings = PreferenceManager.getDefaultSharedPreferences(context);
	
		// write the preferences
		this.editor = settings.edit();
		
		this.gson = new Gson();
		
		// Runs before the encoder reads, so its _ENCAUDIOENABLE override becomes the fallback
		// getEncAudioEnable uses; a stored ENCAUDIOENABLE value still wins.
		this.doManufactureSetting2(context);
		
		// The locale is recomputed from the system default on every construction and written
		// through setLocale, replacing any stored LOCALE. For example, "zh_CN" starts with "zh"
		// and selects CHINESE_LOCAL; anything else selects ENGLISH_LOCAL.
		String systemLocale = Locale.getDefault().toString().toLowerCase();
		if(systemLocale.startsWith("zh"))
			this.setLocale(CHINESE_LOCAL, "");
		else
			this.setLocale(ENGLISH_LOCAL, "");

		FLOATUI_NOTICED = this.getFloatUiNoticed();
		LOCALE = this.getLocale();
		
		_ENCMODE = this.getEncMode();
		_ENCSURF_ENABLE = this.getEncSurfaceEnable();
		_ENCSOURCE_MP_ENABLE = this.getEncSourceMPEnable();
		// The media-projection flag only picks the fallback source, 3 when enabled and 2
		// otherwise; the next read keeps a stored ENCSOURCE if one exists.
		if(_ENCSOURCE_MP_ENABLE)
			_ENCSOURCE = 3;
		else
			_ENCSOURCE = 2;
		_ENCSOURCE = this.getEncSource();
		_ENCAUDIOENABLE = this.getEncAudioEnable();
		_ENC_HW_ENABLE = this.getEncHwEnable();
		_ENC_HW_COMP_MODE = this.getEncHwCompMode();

		_EXPLORER_FILTER = this.getExplorerFilter();
		Global._EXPLORER_FILTER = _EXPLORER_FILTER;
		_EXPLORER_MODE = this.getExplorerMode();
		Global._EXPLORER_MODE = _EXPLORER_MODE;
		_MOBILESTART = this.getMobileStart();
		_NETIMAGETHUMB = this.getNetImageThumbnail();
		Global._NETIMAGETHUMB = _NETIMAGETHUMB;
		_HIDEPLAYERTOAST = this.getHidePlayerToast();
		_SHOWMIRRCAPTOAST = this.getMirrorCapToast();
		_VOLUMESETTOAST = this.getVolumeSetToast();
		_LAST_DEVICE = this.getLastDevice();

		// Each collection already set is kept when nothing is stored; one still null becomes an
		// empty collection.
		this.load_SambaList();
		this.load_DmrAuthMap();
		this.load_SmbAuthMap();
		this.load_PlayHistoryMap();
		this.load_websiteList();
		
		// Television UI mode raises FLOATUI_NOTICED to its maximum in memory only, leaving the
		// stored count unchanged; any exception, such as a missing service, skips this step.
		try{
			UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
			int uiMode = uiModeManager.getCurrentModeType();
			if(uiMode == Configuration.UI_MODE_TYPE_TELEVISION)
				FLOATUI_NOTICED = FLOATUI_NOTICED_MAX;
		}
		catch(Exception ex){}
	}

	public String getCpuAbi()
	{
		return Build.CPU_ABI;
	}
	
	/**
	 * Sets _ENCAUDIOENABLE only for two specific DelegateUPnP.man values; for any other value the
	 * flag keeps its current setting.
	 */
	public void doManufactureSetting2(Context context)
	{
		if(DelegateUPnP.man.equals("JingGong"))
			_ENCAUDIOENABLE = true;
		
		if(DelegateUPnP.man.equals("BenQ_SuZhou"))
			_ENCAUDIOENABLE = true;
	}

	/**
	 * An empty stored string leaves websiteList2 as it is. A malformed string throws inside
	 * fromJson, which skips the null check and leaves the previous value in place; the other load
	 * methods follow the same pattern.
	 */
	public void load_websiteList()
	{
		String json = settings.getString("WEBSITE_LIST", "");
		try{
			if(json != null && json.length()>0)
			{
				SenderApplication.websiteList2 = gson.fromJson(json, new TypeToken<ArrayList<Global.DeviceObj>>(){}.getType());
			}
			
			if(SenderApplication.websiteList2 == null)
				SenderApplication.websiteList2 = new ArrayList<Global.DeviceObj>();

		}
		catch(Exception ex){}
	}
	
	/**
	 * A non-empty argument is stored verbatim without parsing, so it must already be JSON for an
	 * ArrayList of Global.DeviceObj for load_websiteList to read it back. Null or empty serializes
	 * the current websiteList2 instead.
	 */
	public void save_websiteList(String json)
	{
		try{
			String val = json; 
			if(json == null || json.length() == 0)
				val = gson.toJson(SenderApplication.websiteList2);
			this.editor.putString("WEBSITE_LIST",val).commit();
		}
		catch(Exception e){}
	}
	
	public void load_SambaList()
	{
		String json = settings.getString("SMB_IP_LIST", "");
		try{
			if(json != null && json.length()>0)
				SenderApplication.SambaIpList = gson.fromJson(json,new TypeToken<ArrayList<String>>(){}.getType());
			
			if(SenderApplication.SambaIpList == null)
				SenderApplication.SambaIpList = new ArrayList<String>();

		}
		catch(Exception ex){}
	}
	
	public boolean save_SambaList(String ip)
	{
		try{
			if(ip == null || ip.length() == 0)
				return false;
			
			// split drops trailing empty strings, so "10.0.0.5." still yields four parts and is
			// accepted.
			String[] ips = ip.split("\\.");
			if(ips == null || ips.length != 4)
				return false;
			
			for(int i=0; i < SenderApplication.SambaIpList.size(); i++)
			{
				String savedIp = SenderApplication.SambaIpList.get(i);
				if(ip.equals(savedIp))
					return false;
			}
			
			SenderApplication.SambaIpList.add(ip);

			String val = gson.toJson(SenderApplication.SambaIpList);
			this.editor.putString("SMB_IP_LIST",val).commit();
			return true;
		}
		catch(Exception e){}
		// Reached only when the block throws, and reports true just like a successful add.
		return true;
	}
	
	public void load_DmrAuthMap()
	{
		String json = settings.getString("DMR_PASSWD_MAP", "");
		try{
			if(json != null && json.length()>0)
			{
				SenderApplication.DmrPasswdMap = gson.fromJson(json, new TypeToken<HashMap<String, String>>(){}.getType());
			}
			
			if(SenderApplication.DmrPasswdMap == null)
				SenderApplication.DmrPasswdMap = new HashMap<String, String>();

		}
		catch(Exception ex){}
	}
	
	public void save_DmrAuthMap()
	{
		try{
			String val = gson.toJson(SenderApplication.DmrPasswdMap);
			this.editor.putString("DMR_PASSWD_MAP",val).commit();
		}
		catch(Exception e){}
	}

	/**
	 * Usernames and passwords are kept under two keys and parsed in separate try blocks, so a bad
	 * SMB_UNAME_MAP string does not stop SMB_PASSWD_MAP from loading.
	 */
	public void load_SmbAuthMap()
	{
		String json = settings.getString("SMB_UNAME_MAP", "");
		try{
			if(json != null && json.length()>0)
			{
				SenderApplication.SmbUnameMap = gson.fromJson(json, new TypeToken<HashMap<String, String>>(){}.getType());
			}
			
			if(SenderApplication.SmbUnameMap == null)
				SenderApplication.SmbUnameMap = new HashMap<String, String>();

		}
		catch(Exception ex){}
		
		String passwdJson = settings.getString("SMB_PASSWD_MAP", "");
		try{
			if(passwdJson != null && passwdJson.length()>0)
			{
				SenderApplication.SmbPasswdMap = gson.fromJson(passwdJson, new TypeToken<HashMap<String, String>>(){}.getType());
			}
			
			if(SenderApplication.SmbPasswdMap == null)
				SenderApplication.SmbPasswdMap = new HashMap<String, String>();

		}
		catch(Exception ex){}
	}
	
	/**
	 * Commits the username map and the password map separately; if the second step throws, the
	 * first is already on disk.
	 */
	public void save_SmbAuthMap()
	{
		try{
			String val = gson.toJson(SenderApplication.SmbUnameMap);
			this.editor.putString("SMB_UNAME_MAP",val).commit();
			val = gson.toJson(SenderApplication.SmbPasswdMap);
			this.editor.putString("SMB_PASSWD_MAP",val).commit();
		}
		catch(Exception e){}
	}

	public void load_PlayHistoryMap()
	{
		String json = settings.getString("PLAY_HISTORY", "");
		try{
			if(json != null && json.length()>0)
			{
				SenderApplication.PlayHistoryMap = gson.fromJson(json, new TypeToken<HashMap<String, Integer>>(){}.getType());
			}
			
			if(SenderApplication.PlayHistoryMap == null)
				SenderApplication.PlayHistoryMap = new HashMap<String, Integer>();

		}
		catch(Exception ex){}
	}
	
	public void save_PlayHistoryMap()
	{
		try{
			String val = gson.toJson(SenderApplication.PlayHistoryMap);
			this.editor.putString("PLAY_HISTORY",val).commit();
		}
		catch(Exception e){}
	}

	public int getLocale()
	{
		int ret = settings.getInt("LOCALE", LOCALE);
		
		return ret;
	}

	/**
	 * SenderService.sl is called only once Global.jni2Loaded is set, so an earlier call just
	 * stores loc; language goes only to that call and is never stored.
	 */
	public void setLocale(int loc, String language)
	{
		if(Global.jni2Loaded)
		{
			SenderService.sl(loc, language);
		}
		this.editor.putInt("LOCALE", loc);
		this.editor.commit();
	}

	public int getFloatUiNoticed()
	{
		int ret = settings.getInt("FLTUINOTICED", FLOATUI_NOTICED);
		
		return ret;
	}

	/**
	 * Adds one per call and holds at FLOATUI_NOTICED_MAX: with the max of 2 the stored value goes
	 * 0, 1, 2, 2. The current value is written even when it was not incremented.
	 */
	public void setFloatUiNoticed()
	{
		if(FLOATUI_NOTICED < FLOATUI_NOTICED_MAX)
			FLOATUI_NOTICED++;

		this.editor.putInt("FLTUINOTICED", FLOATUI_NOTICED);
		this.editor.commit();
	}

	/**
	 * These counters and flags fall back to fixed values and have no static copy, so callers read
	 * them from preferences each time.
	 */
	public int getPrivacyNoticed()
	{
		int ret = settings.getInt("PRIVNOTICED", 0);
		
		return ret;
	}

	public void setPrivacyNoticed(int value)
	{
		this.editor.putInt("PRIVNOTICED", value);
		this.editor.commit();
	}

	public void setWdogInit(int wdogInit)
	{
		this.editor.putInt("WATCHDOG", wdogInit);
		this.editor.commit();
	}
	
	public int getWdogInit()
	{
		return settings.getInt("WATCHDOG", 0);
	}

	public void setSwitcherInit(int switcherInit)
	{
		this.editor.putInt("SWITCHERINIT", switcherInit);
		this.editor.commit();
	}
	
	public int getSwitcherInit()
	{
		return settings.getInt("SWITCHERINIT", 0);
	}

	public void setGrabberInit(int grabberInit)
	{
		this.editor.putInt("GRABBERINIT", grabberInit);
		this.editor.commit();
	}
	
	public int getGrabberInit()
	{
		return settings.getInt("GRABBERINIT", 0);
	}

	public void setMsendLibInit(int libinit)
	{
		this.editor.putInt("MSENDLIBINIT", libinit);
		this.editor.commit();
	}
	
	public int getMsendLibInit()
	{
		return settings.getInt("MSENDLIBINIT", 0);
	}
	
	public int getMirrorLibInit()
	{
		return settings.getInt("MIRRORLIBINIT", 0);
	}

	public void setMirrorLibInit(int libinit)
	{
		this.editor.putInt("MIRRORLIBINIT", libinit);
		this.editor.commit();
	}
	
	public void setVersion(String version){
		this.editor.putString("VERSION", version);
		this.editor.commit();
	}
	
	public String getVersion(){
		// Returns "0.0.0" when no version has been stored yet.
		return settings.getString("VERSION", "0.0.0");
	}

	public void setSdkLevel(int sdkLevel){
		this.editor.putInt("SDKINT", sdkLevel);
		this.editor.commit();
	}
	
	public int getSdkLevel(){
		return settings.getInt("SDKINT", 0);
	}

	/**
	 * On API level 33 and above only the stored value changes; _ENCMODE picks it up when the next
	 * Config is constructed, since the constructor reads getEncMode without an SDK check.
	 */
	public void setEncMode(int mode){
		if(Build.VERSION.SDK_INT < 33)
			_ENCMODE = mode;
		this.editor.putInt("ENCMODE", mode);
		this.editor.commit();
	}
	
	/**
	 * The private getters are called only by the constructor and fall back to the current static
	 * value, so the initializer, or an override applied earlier in the constructor, is the
	 * default.
	 */
	private int getEncMode(){
		return settings.getInt("ENCMODE", _ENCMODE);
	}

	public void setEncSurfaceEnable(boolean isEnable){
		_ENCSURF_ENABLE = isEnable;
		this.editor.putBoolean("ENCSURF", isEnable);
		this.editor.commit();
	}
	
	private boolean getEncSurfaceEnable(){
		return settings.getBoolean("ENCSURF", _ENCSURF_ENABLE);
	}

	public void setEncSourceMPEnable(boolean isEnable){
		_ENCSOURCE_MP_ENABLE = isEnable;
		this.editor.putBoolean("ENCSOURCE_MP_ENABLE", isEnable);
		this.editor.commit();
	}
	
	private boolean getEncSourceMPEnable(){
		return settings.getBoolean("ENCSOURCE_MP_ENABLE", _ENCSOURCE_MP_ENABLE);
	}

	public void setEncSource(int source){
		_ENCSOURCE = source;
		this.editor.putInt("ENCSOURCE", source);
		this.editor.commit();
	}
	
	private int getEncSource(){
		return settings.getInt("ENCSOURCE", _ENCSOURCE);
	}

	
	public void setEncAudioEnable(boolean isEnable){
		_ENCAUDIOENABLE = isEnable;
		this.editor.putBoolean("ENCAUDIOENABLE", isEnable);
		this.editor.commit();
	}
	
	private boolean getEncAudioEnable(){
		return settings.getBoolean("ENCAUDIOENABLE", _ENCAUDIOENABLE);
	}

	public void setEncHwEnable(boolean isEnable){
		_ENC_HW_ENABLE = isEnable;
		this.editor.putBoolean("ENCHWENABLE", isEnable);
		this.editor.commit();
	}
	
	/**
	 * Falls back to _ENC_HW_ENABLE_DEF, which the constructor has just set to true, rather than to
	 * _ENC_HW_ENABLE.
	 */
	private boolean getEncHwEnable(){
		return settings.getBoolean("ENCHWENABLE", _ENC_HW_ENABLE_DEF);
	}

	public void setEncHwCompMode(boolean isEnable){
		_ENC_HW_COMP_MODE = isEnable;
		this.editor.putBoolean("ENCHWCOMPMODE", isEnable);
		this.editor.commit();
	}
	
	/**
	 * Read by the constructor, so a stored ENCHWCOMPMODE value reaches
	 * _ENC_HW_COMP_MODE at startup.
	 */
	private boolean getEncHwCompMode(){
		return settings.getBoolean("ENCHWCOMPMODE", _ENC_HW_COMP_MODE);
	}

	/**
	 * Updates both the local copy and the Global copy so neither is left holding the old value;
	 * setExplorerMode and setNetImageThumbnail do the same.
	 */
	public void setExplorerFilter(boolean isEnable){
		_EXPLORER_FILTER = isEnable;
		Global._EXPLORER_FILTER = isEnable;
		this.editor.putBoolean("EXPLORER_FILTER", isEnable);
		this.editor.commit();
	}
	
	private boolean getExplorerFilter(){
		return settings.getBoolean("EXPLORER_FILTER", _EXPLORER_FILTER);
	}

	public void setExplorerMode(boolean isEnable){
		_EXPLORER_MODE = isEnable;
		Global._EXPLORER_MODE = isEnable;
		this.editor.putBoolean("EXPLORER_MODE", isEnable);
		this.editor.commit();
	}
	
	private boolean getExplorerMode(){
		return settings.getBoolean("EXPLORER_MODE", _EXPLORER_MODE);
	}

	public void setMobileStart(int type){
		_MOBILESTART = type;
		this.editor.putInt("MOBILESTART", type);
		this.editor.commit();
	}
	
	private int getMobileStart(){
		return settings.getInt("MOBILESTART", _MOBILESTART);
	}

	public void setNetImageThumbnail(boolean isEnable){
		_NETIMAGETHUMB = isEnable;
		Global._NETIMAGETHUMB = isEnable;
		this.editor.putBoolean("NETIMAGETHUMB", isEnable);
		this.editor.commit();
	}
	
	private boolean getNetImageThumbnail(){
		return settings.getBoolean("NETIMAGETHUMB", _NETIMAGETHUMB);
	}
	
	public void setHidePlayerToast(boolean isEnable){
		_HIDEPLAYERTOAST = isEnable;
		this.editor.putBoolean("HIDEPLAYERTOAST", isEnable);
		this.editor.commit();
	}
	
	private boolean getHidePlayerToast(){
		return settings.getBoolean("HIDEPLAYERTOAST", _HIDEPLAYERTOAST);
	}
	
	public void setVolumeSetToast(boolean isEnable){
		_VOLUMESETTOAST = isEnable;
		this.editor.putBoolean("VOLUMESETTOAST", isEnable);
		this.editor.commit();
	}
	
	private boolean getVolumeSetToast(){
		return settings.getBoolean("VOLUMESETTOAST", _VOLUMESETTOAST);
	}
	
	public void setMirrorCapToast(boolean isEnable){
		_SHOWMIRRCAPTOAST = isEnable;
		this.editor.putBoolean("SHOWMIRRCAPTOAST", isEnable);
		this.editor.commit();
	}
	
	private boolean getMirrorCapToast(){
		return settings.getBoolean("SHOWMIRRCAPTOAST", _SHOWMIRRCAPTOAST);
	}
	
	public void setShowWelcome(boolean isShow){
		this.editor.putBoolean("SHOWWELCOME", isShow);
		this.editor.commit();
	}
	
	public boolean getShowWelcome(){
		// Defaults to true, so the welcome is shown until false has been stored through
		// setShowWelcome.
		return settings.getBoolean("SHOWWELCOME", true);
	}

	public void setLastDevice(String device){
		_LAST_DEVICE = device;
		this.editor.putString("LASTDEVICE", device);
		this.editor.commit();
	}
	
	private String getLastDevice(){
		// Falls back to DEF_LAST_DEVICE, a public non-final static, so whatever it holds at
		// construction becomes the default.
		return settings.getString("LASTDEVICE", DEF_LAST_DEVICE);
	}

	public void setEnableAd(int enableAd){
		this.editor.putInt("ENABLE_AD", enableAd);
		this.editor.commit();
	}
	
	public int getEnableAd(){
		// Returns 0 when ENABLE_AD was never stored.
		return settings.getInt("ENABLE_AD", 0);
	}

}
