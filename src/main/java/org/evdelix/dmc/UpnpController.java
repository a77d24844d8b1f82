/*
 * Wraps a jUPnP control point, reached by binding an Android UPnP service, so the app can find
 * DLNA media servers and renderers, browse a server's content directory and control a renderer's
 * playback and volume. initUpnpProtocolControllerStack binds the service. Once it connects, a
 * background thread repeats root-device searches until deinitUpnpProtocolControllerStack bumps a
 * static session counter. The registry listener files each MediaRenderer or MediaServer into its
 * own list under deviceLock. Callers read snapshots with GetMR/GetMS, pick one of each with
 * SetMR/SetMS, then issue actions. Renderer actions return at once and report through the
 * UpnpControllerInterface listener, while ListDir and GetMediaObjectInfo block on a volatile flag
 * until the Browse callback fills shared result fields.
 */
package org.evdelix.dmc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.fourthline.Utils;
import org.fourthline.cling.android.AndroidUpnpService;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.MXHeader;
import org.jupnp.model.message.header.RootDeviceHeader;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Icon;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.meta.Service;
import org.jupnp.model.meta.StateVariable;
import org.jupnp.model.meta.StateVariableAllowedValueRange;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.support.avtransport.callback.GetPositionInfo;
import org.jupnp.support.avtransport.callback.GetTransportInfo;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.Seek;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.contentdirectory.callback.Browse;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.Movie;
import org.jupnp.support.model.item.MusicTrack;
import org.jupnp.support.model.item.Photo;
import org.jupnp.support.model.item.VideoItem;
import org.jupnp.support.renderingcontrol.callback.GetVolume;
import org.jupnp.support.renderingcontrol.callback.SetVolume;
import org.seamless.android.FixedAndroidLogHandler;
import org.seamless.util.logging.LoggingUtil;

/**
 * Each instance owns its device lists, the chosen renderer and server, and the browse navigation
 * stack. deviceLock, mediaObjLock, browseWait and servSessionId are static, so every instance
 * shares them.
 */
public class UpnpController 
{
	/**
	 * Mirrors jUPnP registry add and remove events into the renderer and server lists. It notifies
	 * the app listener only when a list really changed, so repeated announcements of a known
	 * device raise no update.
	 */
	public class RegistryListener extends DefaultRegistryListener {
        @Override
        public void deviceAdded(Registry registry, Device device) {
        	deviceAddToList(device);
            super.deviceAdded(registry, device);
        }

        @Override
        public void deviceRemoved(Registry registry, Device device) {
        	deviceRemoveToList(device);
            super.deviceRemoved(registry, device);
        }

        /**
         * Sorts a device by the bare type string of its device type, so only "MediaRenderer" and
         * "MediaServer" are kept and every other device is ignored. The contains check means a
         * repeated add event leaves one entry. The catch-all limits any exception from a malformed
         * device to dropping this one event.
         */
        public void deviceAddToList(Device device)
        {
        	boolean add = false;
        	try
        	{
        		if (device != null && device.getType().getType().equals("MediaRenderer"))
            	{
            		// deviceLock also guards the selections and the control point, so GetMR, GetMS
            		// and the action builders never iterate a list while it is being changed here.
            		synchronized (deviceLock) {
            			if(!mediaRender_List.contains(device))
            			{
            				mediaRender_List.add(device);
            				add = true;
            			}
                    }
            		// The listener is called after the lock is released and only when add is true,
            		// so its work doesn't hold deviceLock against the search thread or the
            		// getters.
            		if(add && callbakListener != null) callbakListener.OnUpdateRenderDevice();
            	}
            	else if(device != null && device.getType().getType().equals("MediaServer"))
            	{
            		synchronized (deviceLock) {
            			if(!mediaServer_List.contains(device))
            			{
            				mediaServer_List.add(device);
            				add = true;
            			}
                    }
            		if(add && callbakListener != null) callbakListener.OnUpdateServerDevice();
            	}
        	}
        	catch(Exception ex){}
        	
        }
        /**
         * Reverses deviceAddToList. If the device that vanished is the selected renderer or
         * server, that selection is set to null. Later renderer actions then return false, and
         * browse calls return null, instead of addressing a device that left the network.
         */
        public void deviceRemoveToList(Device device)
        {
        	boolean remove = false;
        	try
        	{
        		if (device != null && device.getType().getType().equals("MediaRenderer"))
            	{
            		synchronized (deviceLock) {
            			if(mediaRender_List.contains(device))
            			{
            				mediaRender_List.remove(device);
            				remove = true;
            				// Clearing the selection inside the same locked block keeps the list
            				// and the selection consistent for any thread that reads both under
            				// deviceLock.
            				if(cur_mediaRender != null && cur_mediaRender.equals(device)) cur_mediaRender = null;
            			}
                    }
            		if(remove && callbakListener != null) callbakListener.OnUpdateRenderDevice();
            	}
            	else if(device != null && device.getType().getType().equals("MediaServer"))
            	{
            		synchronized (deviceLock) {
            			if(mediaServer_List.contains(device))
            			{
            				mediaServer_List.remove(device);
            				remove = true;
            				if(cur_mediaServer != null && cur_mediaServer.equals(device)) cur_mediaServer = null;
            			}
                    }
            		if(remove && callbakListener != null) callbakListener.OnUpdateServerDevice();
            	}
        	}
        	catch(Exception ex){}
        }
    }
	
	/**
	 * One static monitor guards both device lists, both current Device selections and the control
	 * point across every instance. SetMS, ListDir and GetMediaObjectInfo take it only after
	 * mediaObjLock, so the two locks are always acquired in the same order.
	 */
	private static final Object deviceLock = new Object();
	/**
	 * Generation counter for the search thread. The thread copies the value when it starts and
	 * loops only while it still matches. For example, a thread started at 0 exits after deinit
	 * sets it to 1, at its next check.
	 */
	private static int servSessionId = 0;
	
	//UPnP
	private Context mContext = null;
	/**
	 * Set in init under deviceLock but read without the lock from jUPnP callback threads. It may
	 * be null, and every call site checks for that first.
	 */
	private UpnpControllerInterface callbakListener = null;
	/**
	 * A single listener instance is kept so that deinit can remove exactly the object that
	 * onServiceConnected registered.
	 */
	private RegistryListener registryListener = new RegistryListener();
	private AndroidUpnpService upnpService = null;
	/**
	 * Contents are always changed and read under deviceLock, and the lists are only reachable
	 * through this class.
	 */
	private ArrayList<Device> mediaRender_List = new ArrayList<Device>();
	private ArrayList<Device> mediaServer_List = new ArrayList<Device>();
	private ControlPoint mControlPoint = null;
	/**
	 * cur_mediaRender is the Device that renderer actions target. cur_mediaRender2 is the caller's
	 * description copied in SetMR and passed back in every result callback, so the app can tell
	 * which renderer answered.
	 */
	private Device cur_mediaRender = null;
	private DLNA_DeviceData cur_mediaRender2 = null;
	/**
	 * The server that browse calls address. SetMS also resets the navigation state below when it
	 * selects one.
	 */
	private Device cur_mediaServer = null;
	/**
	 * Stack of parent container IDs, newest first: CD pushes the current ID and CDParent pops it
	 * back. cur_containerID is the container ListDir browses, and SetMS sets it to "0", the
	 * ContentDirectory root object ID.
	 */
	private LinkedList<String> containerIDs = new LinkedList<String>();
	private String cur_containerID = null;
	
	/**
	 * Bare UPnP service type names. UDAServiceType wraps each into a standard UPnP service type,
	 * which findService matches against a device's declared services.
	 */
	private static final String Serv_RenderingControl1 = "RenderingControl";
	private static final String Serv_AVTransport1 = "AVTransport";
	private static final String Serv_ContentDirectory1 = "ContentDirectory";
	/**
	 * On connect, the service is stored, the listener is registered, the control point is cached
	 * and the search loop starts. On disconnect the callback only logs, so the fields stay set
	 * until deinitUpnpProtocolControllerStack clears them.
	 */
	private ServiceConnection connection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName className) {
            Log.w(Utils.LOGTAG, "UPnP Controller is stopped");
        }

        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.w(Utils.LOGTAG, "UPnP Controller is started");
            // The binder is cast straight to AndroidUpnpService, so binding any other service
            // throws ClassCastException in this callback.
            upnpService = (AndroidUpnpService) service;
            // Add a listener for device registration events
            upnpService.getRegistry().addListener(registryListener);            
            // Until this assignment runs, mControlPoint is null, and every action method and the
            // search loop treat that as not ready.
            mControlPoint = upnpService.getControlPoint();
            
            // The search loop runs on its own thread so that the repeated sleeps never block the
            // main thread that delivers this service callback.
            new Thread() {
            	public void run()  
                {  
            		//stay searching until state changed
            		int sessionid = servSessionId;
            		// The session ID captured above is compared on every round. Incrementing
            		// servSessionId in deinit is the only way this loop ends.
            		while(sessionid == servSessionId)
                	{
            			// The search is issued under deviceLock so deinit cannot null
            			// mControlPoint between the null check and the call.
            			synchronized (deviceLock) {
                    		if(mControlPoint != null)
                    		{
                    			// RootDeviceHeader asks for every UPnP root device. searchTimeout
                    			// is sent as the MX value, which caps how long devices may wait
                    			// before replying.
                    			mControlPoint.search(new RootDeviceHeader(), searchTimeout);
                    		}
	            		}
            			// The pause between searches is split into searchInterval single
            			// do_sleep(1000) steps, and the session is checked after each one. With
            			// searchInterval 30, deinit therefore ends the thread after at most one
            			// step rather than after all 30.
            			int i = searchInterval;
            			while(i > 0 && sessionid == servSessionId)
            			{
            				Utils.do_sleep(1000);
            				i--;
            			}
                	}
            	}
            }.start();
            
        }
    };
    
    /**
     * Public and static, and read at every search round, so a change takes effect from the next
     * search. The default is jUPnP's standard MX value.
     */
    public static int searchTimeout = MXHeader.DEFAULT_VALUE;
    /**
     * Number of do_sleep(1000) steps between searches; the field's own comment gives the unit as
     * seconds.
     */
    public static int searchInterval = 30;//second
    
   
    
	//mediaobjlock
    private static volatile int browseWait = 0;
    /**
     * A sentinel compared only for equality with browseWait. Any nonzero value would mark the
     * pending state the same way.
     */
    private static int LOCK_MAGIC = 0xDEADBEAF;
    /**
     * Serialises navigation changes and browse calls. While a blocking browse is in flight, this
     * keeps a second browse from overwriting the shared result fields below.
     */
    private static Object mediaObjLock = new Object();
	/**
	 * Written by the Browse callbacks on a jUPnP thread and read by the caller after BrowseLock
	 * returns. They are reset before every browse, so a failed browse yields 0 and null rather
	 * than older results.
	 */
	private int retContentObjTotal = 0;
	private List<DLNA_ContentObj> retContentObjList = null;
	private DLNA_MediaObject retMediaObject = null;
	
    /**
     * Returns -1 when context is null and 0 otherwise. The application context is kept so that the
     * binding isn't tied to an activity's lifetime. bindService only starts the connection: until
     * onServiceConnected runs, mControlPoint stays null, so actions return false and the device
     * lists stay empty.
     */
    public int initUpnpProtocolControllerStack(Context context, UpnpControllerInterface interfaceListener, String localip, String srcLocalip, boolean bUseLocalIP_AV)
    {
    	if(context == null) return -1;
    	mContext = context.getApplicationContext();
    	synchronized(deviceLock)
    	{
    		callbakListener = interfaceListener;
    		if(bUseLocalIP_AV && srcLocalip != null && srcLocalip.length() > 0);
    		//bind UPnP service
    		Intent upnpServiceIntent = new Intent();
    		// The action name together with setPackage limits the intent to a service declared in
    		// this app's own package.
    		upnpServiceIntent.setAction("org.fourthline.cling.android.AndroidUpnpServiceImpl");
    		upnpServiceIntent.setPackage(mContext.getPackageName());
    		// BIND_AUTO_CREATE creates the service if it isn't running, and the binding keeps it
    		// alive until unbindService in deinit.
    		mContext.bindService(upnpServiceIntent, connection, Context.BIND_AUTO_CREATE);
    		Log.w(Utils.LOGTAG, "UPnP Controller is initialized");

            // Sets logger's level
            try{
                // java.util.logging output from the UPnP stack is routed to the Android log
                // through FixedAndroidLogHandler. The level stays at WARNING unless
                // Utils.DEBUG_MODE allows all levels. Any Throwable here is swallowed, so a
                // logging setup error never fails init.
                Level l = Level.WARNING;
                if( Utils.DEBUG_MODE )
                    l = Level.ALL;
                LoggingUtil.resetRootHandler(new FixedAndroidLogHandler());

                if (Logger.getLogger("org.teleal.cling") != null)
                    Logger.getLogger("org.teleal.cling").setLevel(l);
                if (Logger.getLogger("org.fourthline.cling") != null)
                    Logger.getLogger("org.fourthline.cling").setLevel(l);

            }catch( Throwable e){
                //ignore
            }
    	}
    	return 0;
    }

    /**
     * Stops discovery and releases the service; it always returns 0. The session counter is
     * incremented before taking deviceLock, so a running search thread sees the change at its next
     * check even while this method waits for the lock. The registry listener is removed before
     * shutdown, so shutdown produces no more list updates.
     */
    public int deinitUpnpProtocolControllerStack()
    {
    	servSessionId++;
    	synchronized(deviceLock)
    	{
    		if(upnpService != null)
    		{
				upnpService.getRegistry().removeListener(registryListener);
				// After shutdown, upnpService and mControlPoint are nulled, so every action method
				// returns false until init binds again.
				upnpService.getRegistry().shutdown();
				upnpService = null;
				mControlPoint = null;
				Log.w(Utils.LOGTAG, "UPnP Controller is destroyed");
    		}
    		if(mContext != null)
    		{
    			// Unbinding uses the same connection object that was bound in init. mContext is
    			// nulled so a second deinit skips the unbind.
    			mContext.unbindService(connection);
    			mContext = null;
    		}
    	}
    	return 0;
    }

    /**
     * Must run before the Browse is executed. That way, a callback that fires before BrowseLock
     * starts polling has already cleared the flag, and the wait returns at once.
     */
    private void PrepareBrowseLock()
    {
    	browseWait = LOCK_MAGIC;
    }
    /**
     * Polls the flag with do_sleep(10) on the caller's thread. The wait ends only when a Browse
     * callback calls BrowseUnlock, so callers of ListDir and GetMediaObjectInfo must not be on a
     * thread that has to stay responsive.
     */
    private void BrowseLock()
    {
    	while(browseWait == LOCK_MAGIC)
    	{
    		Utils.do_sleep(10);
    	}
    }
    /**
     * Called at the end of both received and failure in every Browse built here, which releases
     * the thread spinning in BrowseLock.
     */
    private void BrowseUnlock()
    {
    	browseWait = 0;
    	Utils.do_sleep(10);
    }

    /**
     * Builds a fresh DLNA_DeviceData list from the server list under deviceLock; type flag 0 marks
     * a server. The host is taken from the device's base URL first. If that is missing, the
     * descriptor URL of the RemoteDevice is used. As a last resort, the host comes from the
     * ContentDirectory control URI resolved against the device. Devices without details or
     * identity are skipped, and an exception drops only the device that caused it.
     */
    public List<DLNA_DeviceData> GetMS()
    {
    	List<DLNA_DeviceData> listMS = new ArrayList<DLNA_DeviceData>();
        synchronized (deviceLock) {
            Device mediaServer;
            for (int i = 0; i < mediaServer_List.size(); i++)
            {
            	try
            	{
            		mediaServer = mediaServer_List.get(i);
                	String devicename = null;
                	if(mediaServer != null && mediaServer.getDetails() != null && mediaServer.getIdentity() != null)
                	{
                		devicename = mediaServer.getDetails().getFriendlyName();
                    	String udn = mediaServer.getIdentity().getUdn().getIdentifierString();
                    	String serialnumber = mediaServer.getDetails().getSerialNumber();
                    	String localip = "";
                    	int localport = -1;
                    	if(mediaServer.getDetails().getBaseURL() != null && mediaServer.getDetails().getBaseURL().getHost() != null)
                    	{
                    		localip = mediaServer.getDetails().getBaseURL().getHost();
                    		localport = mediaServer.getDetails().getBaseURL().getPort();
                    	}
                    	try
                    	{
                    		if(localip.length() == 0)
                    		{
                    			// For a device that isn't a RemoteDevice, the cast throws. The
                    			// inner catch then leaves localip empty and the device is still
                    			// listed.
                    			RemoteDevice rd = (RemoteDevice)mediaServer;
                    			RemoteService cds = (RemoteService) mediaServer.findService(new UDAServiceType(Serv_ContentDirectory1));
                    			if(rd != null && rd.getIdentity() != null && rd.getIdentity().getDescriptorURL() != null)
                    			{
                    				localip = rd.getIdentity().getDescriptorURL().getHost();
                    				localport = rd.getIdentity().getDescriptorURL().getPort();
                    			}

                    			// normalizeURI resolves the relative control URI against the
                    			// device's own URLs, which yields an absolute URI with a host and
                    			// port.
                    			if(localip.length() == 0 && cds != null)
                    			{
                    				localip = cds.getDevice().normalizeURI(cds.getControlURI()).getHost();
                    				localport = cds.getDevice().normalizeURI(cds.getControlURI()).getPort();
                    			}
                    		}
                    	}
                    	catch(Exception ex){}

                    	String[] iconurl = null;
                    	Icon[] icons = mediaServer.getIcons();
                    	if(icons != null)
                    	{
                    		iconurl = new String[icons.length];
                    		for(int j=0; j<icons.length; j++)
                        	{
                        		if(icons[j].getUri() != null)
                        		{
                        			iconurl[j] = "http://" + localip;
                        			if(localport > 0) iconurl[j] += (":" + localport);
                        			if(icons[j].getUri().toASCIIString().startsWith("/"))
                        			{
                        				iconurl[j] += (icons[j].getUri().toASCIIString());
                        			}
                        			else
                        			{
                        				iconurl[j] += ("/" + icons[j].getUri().toASCIIString());
                        			}
                    			}
                        	}
                    	}
                		
                		listMS.add(new DLNA_DeviceData(devicename, udn, serialnumber, iconurl, localip, 0));
                	}
            	}
            	catch(Exception ex){}
            }
    	}
        return listMS;
    }
    /**
     * Same walk as GetMS over the renderer list, with type flag 1. Host resolution falls back to
     * the AVTransport control URI, and a missing serial number becomes "". Each entry also carries
     * the renderer's volume range, which callers need to keep SetVolume values within bounds.
     */
    public List<DLNA_DeviceData> GetMR()
    {
    	List<DLNA_DeviceData> listMR = new ArrayList<DLNA_DeviceData>();
        synchronized (deviceLock) {
            Device mediaRender;
            for (int i = 0; i < mediaRender_List.size(); i++)
            {
            	try
            	{
                	mediaRender = mediaRender_List.get(i);
                	String devicename = null;
                	if(mediaRender != null && mediaRender.getDetails() != null && mediaRender.getIdentity() != null)
                	{
                		devicename = mediaRender.getDetails().getFriendlyName();
                    	String udn = mediaRender.getIdentity().getUdn().getIdentifierString();
                    	String serialnumber = "";
                    	if(mediaRender.getDetails().getSerialNumber() != null)
                    	{
                    		serialnumber = mediaRender.getDetails().getSerialNumber();
                    	}

                    	String localip = "";
                    	int localport = -1;
                    	if(mediaRender.getDetails().getBaseURL() != null && mediaRender.getDetails().getBaseURL().getHost() != null)
                    	{
                    		localip = mediaRender.getDetails().getBaseURL().getHost();
                    		localport = mediaRender.getDetails().getBaseURL().getPort();
                    	}
                    	try
                    	{
                    		if(localip.length() == 0)
                    		{
                    			RemoteDevice rd = (RemoteDevice)mediaRender;
                    			RemoteService avs = (RemoteService) mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
                    			if(rd != null && rd.getIdentity() != null && rd.getIdentity().getDescriptorURL() != null)
                    			{
                    				localip = rd.getIdentity().getDescriptorURL().getHost();
                    				localport = rd.getIdentity().getDescriptorURL().getPort();
                    			}

                    			if(localip.length() == 0 && avs != null)
                    			{
                    				localip = avs.getDevice().normalizeURI(avs.getControlURI()).getHost();
                    				localport = avs.getDevice().normalizeURI(avs.getControlURI()).getPort();
                    			}
                    		}
                    	}
                    	catch(Exception ex){}

                    	String[] iconurl = null;
                    	Icon[] icons = mediaRender.getIcons();
                    	if(icons != null)
                    	{
                    		iconurl = new String[icons.length];
                    		for(int j=0; j<icons.length; j++)
                        	{
                        		if(icons[j].getUri() != null)
                        		{
                        			iconurl[j] = "http://" + localip;
                        			if(localport > 0) iconurl[j] += (":" + localport);
                        			if(icons[j].getUri().toASCIIString().startsWith("/"))
                        			{
                        				iconurl[j] += (icons[j].getUri().toASCIIString());
                        			}
                        			else
                        			{
                        				iconurl[j] += ("/" + icons[j].getUri().toASCIIString());
                        			}
                    			}
                        	}
                    	}
                    	DLNA_DeviceData deviceData = new DLNA_DeviceData(devicename, udn, serialnumber, iconurl, localip, 1);

                    	// The defaults 0..100 in steps of 1 hold unless the RenderingControl
                    	// "Volume" state variable declares an allowed value range. For example, a
                    	// range of 0..60 with step 2 gives minVolume 0, maxVolume 60 and
                    	// stepVolume 2. The long values are cast to int.
                    	deviceData.minVolume = 0;
                    	deviceData.maxVolume = 100;
                    	deviceData.stepVolume = 1;
                    	try
                    	{
                    		Service rcService = mediaRender.findService(new UDAServiceType(Serv_RenderingControl1));
                    		if(rcService != null)
                    		{
                    			StateVariable volumeStateVariable = rcService.getStateVariable("Volume");
                    			if(volumeStateVariable != null && volumeStateVariable.getTypeDetails() != null)
                    			{
                    				StateVariableAllowedValueRange range = volumeStateVariable.getTypeDetails().getAllowedValueRange();
                    				if(range != null)
                    				{
                    					deviceData.minVolume = (int)range.getMinimum();
                    					deviceData.maxVolume = (int)range.getMaximum();
                    					deviceData.stepVolume = (int)range.getStep();
                    				}
                    			}
                    		}
                    	}
                    	catch(Exception ex){}

                    	listMR.add(deviceData);
                	}
            	}
            	catch(Exception ex){}
            }
    	}
        return listMR;
    }

    /**
     * Copies the caller's description into cur_mediaRender2 first, so that copy is replaced even
     * when no renderer with the given UDN is found. The Device is matched by its UDN identifier
     * string, and the method returns true only when a match became cur_mediaRender. A null or
     * empty URN returns false and leaves cur_mediaRender as it was.
     */
    public boolean SetMR(DLNA_DeviceData deviceData)
    {
    	if(deviceData == null) 
    	{
    		return false;
    	}
    	try
    	{
    		cur_mediaRender2 = new DLNA_DeviceData(deviceData.devicename, deviceData.URN, deviceData.serialNumber, deviceData.iconurl, deviceData.localip, 1);
    		cur_mediaRender2.minVolume = deviceData.minVolume;
    		cur_mediaRender2.maxVolume = deviceData.maxVolume;
    		cur_mediaRender2.stepVolume = deviceData.stepVolume;
    		
    		String udn = deviceData.URN;
    		if(udn == null || udn.length() == 0) return false;
    		synchronized (deviceLock) {
    			Device mediaRender = null;
                for (int i = 0; i < mediaRender_List.size(); i++)
                {
                	mediaRender = mediaRender_List.get(i);
                    if(mediaRender != null && 
                    		mediaRender.getIdentity() != null && udn.equals(mediaRender.getIdentity().getUdn().getIdentifierString()))
                    {
                    	cur_mediaRender = mediaRender;
                    	return true;
                    }
                }
                return false;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }

    /**
     * Matches the server by UDN like SetMR. mediaObjLock is taken before deviceLock, the same
     * order ListDir and GetMediaObjectInfo use, so these methods cannot deadlock against each
     * other. A match resets navigation to the root "0" with an empty parent stack. With no match,
     * the previous server and navigation state stay unchanged.
     */
    public boolean SetMS(DLNA_DeviceData deviceData)
    {
    	if(deviceData == null) 
    	{
    		return false;
    	}
    	try
    	{
    		String udn = deviceData.URN;
    		if(udn == null || udn.length() == 0) return false;
    		synchronized (mediaObjLock) {
    		synchronized (deviceLock) {
    			Device mediaServer;
                for (int i = 0; i < mediaServer_List.size(); i++)
                {
                	mediaServer = mediaServer_List.get(i);
                    if(mediaServer != null && mediaServer.getIdentity() != null &&
                    		udn.equals(mediaServer.getIdentity().getUdn().getIdentifierString()))
                    {
                    	cur_mediaServer = mediaServer;
                        containerIDs.clear();
                        cur_containerID = "0";
                    	return true;
                    }
                }
                return false;
    		}
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }

    /**
     * Shows the pattern every renderer action follows. First the selection and control point are
     * checked. Then, under deviceLock, the service is found and the callback built. Finally the
     * action is executed outside the lock. A true result only means the request was dispatched.
     * The outcome arrives through OnSetAVTransportURIResult: 0 on success, the UPnP error code on
     * failure, or -1 when no failure detail exists.
     */
    public boolean SetCustomURI(String url, String dlnaString)
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	// A null dlnaString becomes "" and is passed as the metadata argument of
    	// SetAVTransportURI.
    	if(dlnaString == null) dlnaString = "";
    	try
    	{
    		ActionCallback setAVTransportURIAction = null;
    		synchronized (deviceLock) {
    			Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));	
        		if (avtService != null) {
        			
        			setAVTransportURIAction = new SetAVTransportURI(avtService, url, dlnaString) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) 
                        {
                    		// The failure code is derived from the invocation: a failure carrying
                    		// UPnP error 718 is reported as 718, and a failure with no invocation
                    		// or no failure object is reported as -1.
                    		if(callbakListener != null) callbakListener.OnSetAVTransportURIResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2);
                        }

                    	@Override
                    	public void success(ActionInvocation invocation) {
							super.success(invocation);
                            if(callbakListener != null) callbakListener.OnSetAVTransportURIResult(0, cur_mediaRender2);
                    	}
                    };

        		}
    		}
    		if (setAVTransportURIAction != null) 
    		{
    			// ControlPoint.execute runs the callback asynchronously on the stack's executor,
    			// so this returns before the renderer answers.
    			mControlPoint.execute(setAVTransportURIAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }

    public boolean SetAVTransportURI(String DIDL_Metadata)
    { return false; }
    
    /**
     * Sends AVTransport Play with speed "1", which is normal playback speed. The result comes
     * through OnPlayResult using the same 0, error code or -1 scheme.
     */
    public boolean Play()
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback playAction = null;
    		synchronized(deviceLock)
    		{
        		Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
        		if (avtService != null) {
        			playAction = new Play(avtService, "1") {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) 
                        {
                    		if(callbakListener != null) callbakListener.OnPlayResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2);
                        }

                    	@Override
                    	public void success(ActionInvocation invocation) {
							super.success(invocation);
                            if(callbakListener != null) callbakListener.OnPlayResult(0, cur_mediaRender2);
                    	}
                    };
        		}
    		}
    		if (playAction != null) 
    		{
    			mControlPoint.execute(playAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }

    /**
     * Sends AVTransport Pause to the selected renderer and reports the outcome through
     * OnPauseResult.
     */
    public boolean Pause()
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback pauseAction = null;
    		synchronized(deviceLock)
    		{
        		Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
        		if (avtService != null) {
        			pauseAction = new Pause(avtService) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnPauseResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2);
                        }
                    	
                    	@Override
                    	public void success(ActionInvocation invocation) {
							super.success(invocation);
                            if(callbakListener != null) callbakListener.OnPauseResult(0, cur_mediaRender2);
                    	}
                    };
        		}
    		}
    		if (pauseAction != null) 
    		{
    			mControlPoint.execute(pauseAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }
    
    /**
     * Asks RenderingControl for the volume and reports it on the Master channel. A success reports
     * code 0 with the volume value. A failure reports the error code with volume 0, so a 0 volume
     * must be read together with the code.
     */
    public boolean GetVolume()
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback getVolumeAction = null;
    		synchronized(deviceLock)
    		{
    			Service rcService = cur_mediaRender.findService(new UDAServiceType(Serv_RenderingControl1));
        		if (rcService != null) {
        			getVolumeAction = new GetVolume(rcService) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnGetVolumeResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2, Channel.Master.toString(), 0);
                        }
                    	
                    	@Override
                        public void received(ActionInvocation actionInvocation, int currentVolume) {
                    		if(callbakListener != null) callbakListener.OnGetVolumeResult(0, cur_mediaRender2, Channel.Master.toString(), currentVolume);
                        }
                    };
        		}
    		}
    		if (getVolumeAction != null) 
    		{
    			mControlPoint.execute(getVolumeAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }
    
    /**
     * The value is sent unchanged. Callers should keep it within the minVolume..maxVolume range,
     * and on the stepVolume grid, that GetMR reported for this renderer.
     */
    public boolean SetVolume(int value)
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback setVolumeAction = null;
    		synchronized(deviceLock)
    		{
    			Service rcService = cur_mediaRender.findService(new UDAServiceType(Serv_RenderingControl1));
        		if (rcService != null) {
        			setVolumeAction = new SetVolume(rcService, value) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnSetVolumeResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2);
                        }
                    	
                    	@Override
                    	public void success(ActionInvocation invocation) {
							super.success(invocation);
                            if(callbakListener != null) callbakListener.OnSetVolumeResult(0, cur_mediaRender2);
                    	}
                    };
        		}
    		}
    		if (setVolumeAction != null) 
    		{
    			mControlPoint.execute(setVolumeAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }
    /**
     * The result is wrapped in DLNA_PositionInfo. A success passes 1 as the first field together
     * with the reported duration, metadata, URI, elapsed time and counters. A failure passes 0
     * with zero times and empty strings, so callers can tell the two apart even when they ignore
     * the error code.
     */
    public boolean GetPositionInfo()
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback getPositionInfoAction = null;
    		synchronized(deviceLock)
    		{
    			Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
        		if (avtService != null) {
        			getPositionInfoAction = new GetPositionInfo(avtService) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnGetPositionInfoResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2, new DLNA_PositionInfo(0, 0L, "", "", 0L, 0L, 0, 0));
                        }
                    	
                    	@Override
                        public void received(ActionInvocation actionInvocation, PositionInfo info) {
                    		if(callbakListener != null) callbakListener.OnGetPositionInfoResult(0, cur_mediaRender2, new DLNA_PositionInfo(1, info.getTrackDurationSeconds(), info.getTrackMetaData(), info.getTrackURI(), info.getTrackElapsedSeconds(), info.getTrackElapsedSeconds(), info.getRelCount(), info.getAbsCount()));
                        }
                    };
        		}
    		}
    		if (getPositionInfoAction != null) 
    		{
    			mControlPoint.execute(getPositionInfoAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }
    /**
     * Transport state and status are reported by their enum names, for example "PLAYING" and "OK",
     * along with the speed string. On failure the callback reports "STOPPED" with empty status and
     * speed.
     */
    public boolean GetTransportInfo()
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback getTransportInfoAction = null;
    		synchronized(deviceLock)
    		{
    			Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
        		if (avtService != null) {
        			getTransportInfoAction = new GetTransportInfo(avtService) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnGetTransportInfoResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2, new DLNA_TransportInfo("STOPPED", "", ""));
                        }
                    	
                    	@Override
                        public void received(ActionInvocation actionInvocation, TransportInfo info) {
                    		if(callbakListener != null) callbakListener.OnGetTransportInfoResult(0, cur_mediaRender2, new DLNA_TransportInfo(info.getCurrentTransportState().name(), info.getCurrentTransportStatus().name(), info.getCurrentSpeed()));
                        }
                    };
        		}
    		}
    		if (getTransportInfoAction != null) 
    		{
    			mControlPoint.execute(getTransportInfoAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }
    /**
     * The target goes to jUPnP's Seek, which uses relative-time seek mode with this constructor,
     * so it is an "H:MM:SS" style position such as "0:01:30". The outcome is reported through
     * OnSeekResult.
     */
    public boolean Seek(String target)
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback seekAction = null;
    		synchronized(deviceLock)
    		{
    			Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
        		if (avtService != null) {
        			seekAction = new Seek(avtService, target) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnSeekResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2);
                        }
                    	
                    	@Override
                    	public void success(ActionInvocation invocation) {
							super.success(invocation);
                            if(callbakListener != null) callbakListener.OnSeekResult(0, cur_mediaRender2);
                    	}
                    };
        		}
    		}
    		if (seekAction != null) 
    		{
    			mControlPoint.execute(seekAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }

    /**
     * Sends AVTransport Stop and reports the outcome through OnStopResult using the same code
     * scheme as the other actions.
     */
    public boolean Stop()
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	try
    	{
    		ActionCallback stopAction = null;
    		synchronized(deviceLock)
    		{
    			Service avtService = cur_mediaRender.findService(new UDAServiceType(Serv_AVTransport1));
        		if (avtService != null) {
        			stopAction = new Stop(avtService) {

                    	@Override
                        public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                    		if(callbakListener != null) callbakListener.OnStopResult((invocation == null || invocation.getFailure() == null) ? -1 : invocation.getFailure().getErrorCode(), cur_mediaRender2);
                        }
                    	
                    	@Override
                    	public void success(ActionInvocation invocation) {
							super.success(invocation);
                            if(callbakListener != null) callbakListener.OnStopResult(0, cur_mediaRender2);
                    	}
                    };
        		}
    		}
    		if (stopAction != null) 
    		{
    			mControlPoint.execute(stopAction);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }

    /**
     * Pops the parent ID into cur_containerID and returns false at the root, where the stack is
     * empty. For example, after SetMS, CD("A") and CD("B"), the stack is [A, 0] with B current.
     * One CDParent makes A current and leaves [0].
     */
    public boolean CDParent()
    {
    	if(cur_mediaServer == null || mControlPoint == null) return false;
    	synchronized (mediaObjLock) {
    		if(containerIDs.size() == 0) return false;
    		cur_containerID = containerIDs.removeFirst();
		}
    	return true;
    }
    
    /**
     * Doesn't check that ObjectID is a container. The next ListDir simply browses whatever ID was
     * pushed here, and CDParent can still return to the previous container.
     */
    public boolean CD(String ObjectID)
    {
    	if(cur_mediaServer == null || mControlPoint == null) return false;
    	if(ObjectID == null || ObjectID.length() == 0) return false;
		synchronized (mediaObjLock) {
    		containerIDs.addFirst(cur_containerID);
    		cur_containerID = ObjectID;
		}
		return true;
    }
    
    /**
     * Converts a DIDL duration to whole seconds by weighting colon fields from the right by 1, 60
     * and 3600. For "0:03:25.000", the fraction is dropped, giving 25 + 3*60 + 0*3600 = 205. A
     * single field such as "42" gives 42. Null or empty input gives 0. If a field fails to parse,
     * the sum accumulated from the right so far is returned.
     */
    private static int getDidlDuration(String duration) {
    	if(duration == null || duration.length() == 0) return 0;
    	//drop fractional seconds, e.g. "0:03:25.000"
    	int dot = duration.indexOf('.');
    	if(dot >= 0) duration = duration.substring(0, dot);
    	String[] times = duration.split(":");
    	
    	int value = 0;
    	try
    	{
	    	if(times == null || times.length == 0) 
	    	{
	    		return Integer.parseInt(duration);
	    	}
	    	int x = 1;
	    	for(int i = times.length-1; i>=0; i--)
	    	{
	    		value += Integer.parseInt(times[i]) * x;
	    		x *= 60;
	    	}
	    	return value;
    	}
    	catch(Exception ex){}
    	return value;
    }
    
    /**
     * Browses the direct children of cur_containerID, with filter "*" and the given page. The
     * caller blocks until the callback finishes. retTotal must be a non-null array of at least one
     * element; it receives the server's TotalMatches. Paging with count 50 and a total of 120
     * means calls at startIndex 0, 50 and 100. The method returns null when no server, control
     * point or container is set, when the browse fails, or when an exception occurs.
     */
    public List<DLNA_ContentObj> ListDir(final int startIndex, final int count, Integer[] retTotal)
    {
    	if(cur_mediaServer == null || mControlPoint == null) return null;
    	try
    	{
    		synchronized(mediaObjLock)
    		{
    			if(cur_containerID == null || cur_containerID.length() == 0) return null;
    			Browse browseAction = null;
    			synchronized(deviceLock)
    			{
        			Service cdService = cur_mediaServer.findService(new UDAServiceType(Serv_ContentDirectory1));
        			if(cdService != null)
        			{
                		browseAction = new Browse(cdService, cur_containerID, BrowseFlag.DIRECT_CHILDREN, "*", startIndex, (long)count) {
                        
                        		@Override
                        		public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                        			// TotalMatches is read from the invocation's output argument.
                        			// If reading it fails, the total stays 0 while the list is
                        			// still filled.
                        			if(actionInvocation != null)
                        			{
                        				try
                        				{
                        					retContentObjTotal = ((UnsignedIntegerFourBytes)actionInvocation.getOutput("TotalMatches").getValue()).getValue().intValue();
                        				}
                        				catch(Exception ex){}
                        			}
                        			// Containers are added before items, each tagged
                        			// "object.item.container" with no URLs, so callers can tell
                        			// what to CD into. An entry that throws is skipped without
                        			// losing the rest.
                        			retContentObjList = new ArrayList<DLNA_ContentObj>();
                        			if(didl != null && didl.getContainers() != null)
                        			{
                        				List<Container> list = didl.getContainers();
                            			for(int i=0; i<list.size(); i++)
                            			{
                            				try
                            				{
                                				Container c = list.get(i);
                                				String name = (c.getTitle() == null) ? "UNKNOWN" : c.getTitle();
                                    			String objectid = c.getId();
                                    			retContentObjList.add(new DLNA_ContentObj(name, objectid, "object.item.container", "", null));
                            				}
                            				catch(Exception ex){}
                            			}
                        			}
                        			if(didl != null && didl.getItems() != null)
                        			{
                        				List<Item> list = didl.getItems();
                            			for(int i=0; i<list.size(); i++)
                            			{
                            				try
                            				{
                                				Item it = list.get(i);
                                				String name = (it.getTitle() == null) ? "UNKNOWN" : it.getTitle();
                                    			String objectid = it.getId();
                                    			String type = "object.item.unknownItem";
                                    			List<String> fileUrls = new ArrayList<String>();
                                    			// The item's class is compared with the library's
                                    			// music, audio, movie, video, photo and image class
                                    			// constants. Anything else keeps
                                    			// "object.item.unknownItem".
                                    			if( MusicTrack.CLASS.equals(it) || AudioItem.CLASS.equals(it) )
                                    				type = "object.item.audioItem";
                                    			else if( Movie.CLASS.equals(it) || VideoItem.CLASS.equals(it) )
                                    				type = "object.item.videoItem";
                                    			else if( Photo.CLASS.equals(it) || ImageItem.CLASS.equals(it) )
                                    				type = "object.item.imageItem";
                                    			// Every resource that has a value contributes its
                                    			// URL, in the server's order.
                                    			if(it.getResources() != null)
                                    			{
                                    				List<Res> resources = it.getResources();
                                    				for(int j=0; j<resources.size(); j++)
                                    				{
                                    					Res res = resources.get(j);
                                    					if(res.getValue() != null)
                                    					{
                                    						fileUrls.add(res.getValue());
                                    					}
                                    				}
                                    			}
                                    			retContentObjList.add(new DLNA_ContentObj(name, objectid, type, "", fileUrls));
                            				}
                            				catch(Exception ex){}
                            			}
                        			}
                        			
                        			// Released only after retContentObjList is fully built, so the
                        			// waiting caller never sees a partly filled list.
                        			BrowseUnlock();
                        		}
                        
                        		@Override
                        		public void updateStatus(Status status) {
                        		}
                        
                        		@Override
                        		public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                        			// On failure the lock is released with the results still at
                        			// their reset values, so ListDir returns null and reports a
                        			// total of 0.
                        			BrowseUnlock();
                        		}
                        	};
        			}
    			}
        		// Reset under mediaObjLock before executing, so results left over from an earlier
        		// browse can't be returned for this one.
        		retContentObjTotal = 0;
    			retContentObjList = null;
    			PrepareBrowseLock();
        		// Without a ContentDirectory service no action is built, and the wait is skipped.
        		// The call then returns null with a total of 0 instead of blocking.
        		if (browseAction != null)
        		{
        			mControlPoint.execute(browseAction);
        			BrowseLock();
        		}
        		retTotal[0] = retContentObjTotal;
        		if(retContentObjList != null) Log.i(Utils.LOGTAG, "ListDir Total = " + retTotal[0] + ", Items = " + retContentObjList.size());
        		return retContentObjList;
            }
    	}
    	catch(Exception ex)
    	{
    	}
    	
    	return null;
    }
    
    
    /**
     * Browses a single object's metadata and blocks like ListDir, returning null on failure or
     * when nothing usable came back. If the DIDL response holds both a container and an item, the
     * item is processed second and its result replaces the container's. Artist and album art are
     * left as empty strings, and the five optional fields are passed as null.
     */
    public DLNA_MediaObject GetMediaObjectInfo(final String ObjectID)
    {
    	if(cur_mediaServer == null || mControlPoint == null) return null;
    	if(ObjectID == null || ObjectID.length() == 0) return null;
    	try
    	{
    		synchronized(mediaObjLock)
    		{
    			Browse browseAction = null;
    			synchronized(deviceLock)
    			{
        			Service cdService = cur_mediaServer.findService(new UDAServiceType(Serv_ContentDirectory1));
        			if(cdService != null)
        			{
        				browseAction = new Browse(cdService,	ObjectID, BrowseFlag.METADATA) {
    
                    		@Override
                    		public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                    	        
                    			if(didl != null && didl.getContainers() != null && didl.getContainers().size() > 0)
                    			{
                            		Container container = didl.getContainers().get(0);
                                	// The object class is carried with its value and friendly name
                                	// when the server sends one; otherwise objClass is null.
                                	DLNA_ObjectClass objClass = (container.getClazz() != null) ? new DLNA_ObjectClass(container.getClazz().getValue(), container.getClazz().getFriendlyName()) : null;
                                	String object_id = container.getId();
                                	String parent_id = container.getParentID();
                                	String ref_id = container.getParentID();
                                	String dc_title = (container.getTitle() == null) ? "" : container.getTitle();
                                	String dc_creator = container.getCreator();
                                	String upnp_artist = "";
                                	String upnp_album_art_uri = "";
                                	List<DLNA_MediaItemResource> res_array = null;
                                	if(container != null && container.getResources() != null)
                                	{
                                		res_array = new ArrayList<DLNA_MediaItemResource>();
                                    	List<Res> list = container.getResources();
                                		for(int i=0; i<list.size(); i++)
                                		{
                                			try
                                			{
                                				Res res = list.get(i);
	                                			// Absent resource attributes get fixed defaults:
	                                			// size -1, bitrate 512*1024 = 524288, 16 bits per
	                                			// sample, 44100 Hz, 2 channels and colour depth 32.
	                                			// Duration goes through getDidlDuration, so
	                                			// "0:03:25" becomes 205.
	                                			String resurl = (res.getValue() == null) ? "" : res.getValue();
	                                			String protocolInfo = (res.getProtocolInfo() == null) ? "" : res.getProtocolInfo().toString();
	                                			int duration = getDidlDuration(res.getDuration());
	                                			long size = (res.getSize() == null) ? -1L : res.getSize();
	                                			String protection = (res.getProtection() == null) ? "" : res.getProtection();
	                                			int bitrate = (res.getBitrate() == null) ? (512 * 1024) : res.getBitrate().intValue();
	                                			int bitsPerSample = (res.getBitsPerSample() == null) ? 16 : res.getBitsPerSample().intValue();
	                                			int sampleFrequency = (res.getSampleFrequency() == null) ? 44100 : res.getSampleFrequency().intValue();
	                                			int nrAudioChannels = (res.getNrAudioChannels() == null) ? 2 : res.getNrAudioChannels().intValue();
	                                			String resolution = (res.getResolution() == null) ? "" : res.getResolution();
	                                			int colorDepth = (res.getColorDepth() == null) ? 32 : res.getColorDepth().intValue();
	                                			res_array.add(new DLNA_MediaItemResource(resurl, protocolInfo, duration, size, protection, bitrate, bitsPerSample, sampleFrequency, nrAudioChannels, resolution, colorDepth));
                                			}
                                			catch(Exception ex){}
                                		}
                                	}
                                	retMediaObject = new DLNA_MediaObject(objClass, object_id, parent_id, ref_id, dc_title, dc_creator, upnp_artist, upnp_album_art_uri, 
                                			null, null, null, null, null, res_array);
                    			}
                    			if(didl != null && didl.getItems() != null && didl.getItems().size() > 0)
                    			{
                            		Item item = didl.getItems().get(0);
                                	DLNA_ObjectClass objClass = (item.getClazz() != null) ? new DLNA_ObjectClass(item.getClazz().getValue(), item.getClazz().getFriendlyName()) : null;
                                	String object_id = item.getId();
                                	String parent_id = item.getParentID();
                                	String ref_id = item.getRefID();
                                	String dc_title = (item.getTitle() == null) ? "" : item.getTitle();
                                	String dc_creator = item.getCreator();
                                	String upnp_artist = "";
                                	String upnp_album_art_uri = "";
                                	List<DLNA_MediaItemResource> res_array = null;
                                	if(item != null && item.getResources() != null)
                                	{
                                		res_array = new ArrayList<DLNA_MediaItemResource>();
                                    	List<Res> list = item.getResources();
                                		for(int i=0; i<list.size(); i++)
                                		{
                                			try
                                			{
                                				Res res = list.get(i);
	                                			String resurl = (res.getValue() == null) ? "" : res.getValue();
	                                			String protocolInfo = (res.getProtocolInfo() == null) ? "" : res.getProtocolInfo().toString();
	                                			int duration = getDidlDuration(res.getDuration());
	                                			long size = (res.getSize() == null) ? -1L : res.getSize();
	                                			String protection = (res.getProtection() == null) ? "" : res.getProtection();
	                                			int bitrate = (res.getBitrate() == null) ? (512 * 1024) : res.getBitrate().intValue();
	                                			int bitsPerSample = (res.getBitsPerSample() == null) ? 16 : res.getBitsPerSample().intValue();
	                                			int sampleFrequency = (res.getSampleFrequency() == null) ? 44100 : res.getSampleFrequency().intValue();
	                                			int nrAudioChannels = (res.getNrAudioChannels() == null) ? 2 : res.getNrAudioChannels().intValue();
	                                			String resolution = (res.getResolution() == null) ? "" : res.getResolution();
	                                			int colorDepth = (res.getColorDepth() == null) ? 32 : res.getColorDepth().intValue();
	                                			res_array.add(new DLNA_MediaItemResource(resurl, protocolInfo, duration, size, protection, bitrate, bitsPerSample, sampleFrequency, nrAudioChannels, resolution, colorDepth));
                                			}
                                			catch(Exception ex){}
                                		}
                                	}
                                	retMediaObject = new DLNA_MediaObject(objClass, object_id, parent_id, ref_id, dc_title, dc_creator, upnp_artist, upnp_album_art_uri, 
                                			null, null, null, null, null, res_array);
                    			}
                    			// Both result branches have run by this point, so the caller reads
                    			// whichever of them set retMediaObject last.
                    			BrowseUnlock();
                    		}
                    
                    		@Override
                    		public void updateStatus(Status status) {
                    		}
                    
                    		@Override
                    		public void failure(ActionInvocation invocation,UpnpResponse operation, String defaultMsg) {
                    			BrowseUnlock();
                    		}
                    	};        				
        			}
    			}
    			// Cleared before executing, so a failed or empty browse returns null rather than
    			// the previous object.
    			retMediaObject = null;
            	PrepareBrowseLock();
    			if(browseAction != null)
    			{
    				mControlPoint.execute(browseAction);
    				BrowseLock();
    			}
    			return retMediaObject;
    		}	
    	}
    	catch(Exception ex)
    	{
    	}
    	return null;
    }
    
    /**
     * Builds an arbitrary action on a service of the selected renderer; serviceType is a bare type
     * name such as "AVTransport". InstanceID is always set to "0". Names and values are then
     * paired by index, stopping at the shorter array. For example, names ["Speed"] and values
     * ["1"] with action "Play" send Speed=1. Both callbacks are empty, so true only means the
     * request was dispatched. Any exception while building the invocation makes the method return
     * false.
     */
    public boolean GetActionInMediaRender(final String serviceType, final String actionName, final String[] argumentsName, final String[] argumentsValue)
    {
    	if(cur_mediaRender == null || mControlPoint == null) return false;
    	if(serviceType == null || serviceType.length() == 0) return false;
    	if(actionName == null || actionName.length() == 0) return false;
    	try
    	{
    		ActionCallback action = null;
    		synchronized(deviceLock)
    		{
    			Service service = cur_mediaRender.findService(new UDAServiceType(serviceType));
        		if (service != null) {
        			Action serviceAction = service.getAction(actionName);
        			if(serviceAction != null)
        			{
        				ActionInvocation invo = new ActionInvocation(serviceAction);
                		invo.setInput("InstanceID", "0");
                		if(argumentsName != null && argumentsName.length > 0 && argumentsValue != null && argumentsValue.length > 0)
                		{
                			for(int i=0; i<argumentsName.length; i++)
	                		{
	                			// Names without a matching value end the loop, so extra names are
	                			// never sent with a missing value.
	                			if(i < argumentsValue.length)
	                			{
	                				invo.setInput(argumentsName[i], argumentsValue[i]);
	                			}
	                			else
	                			{
	                				break;
	                			}
	                		}
                		}
                		if(invo != null)
                		{
                			action = new ActionCallback(invo) {
        						
                            	@Override
        	                	public void success(ActionInvocation invocation) {
        	                	}
                            	
                            	@Override
                                public void failure(ActionInvocation invocation,UpnpResponse operation,String defaultMsg) {
                                }
                            };
                		}
        			}
        		}
    		}
    		if (action != null) 
    		{
    			mControlPoint.execute(action);
    			return true;
    		}
    	}
    	catch(Exception ex)
    	{
    	}
    	return false;
    }
}
