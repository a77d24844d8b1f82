/*
 * Controls DLNA/UPnP media servers and renderers: it starts and stops a controller stack plus a
 * local NanoHTTPD file server, turns discovered devices into DeviceObj lists, browses server
 * directories on worker threads, and sends playback commands to the current renderer. Commands
 * reach a renderer either through UpnpController (discovertype 1) or as hand-built SOAP bodies
 * queued in UpnpActionList and posted by a per-renderer worker thread via Upnp_InvokeAction
 * (discovertype 2). Results come back through UPnPListener callbacks, which update static state
 * such as Global.play_State and post numbered Messages to the Handler given to StartService.
 * Static session counters end worker loops: bumping UpnpAction_sessionId or resetting
 * InjectEvent_sessionId makes the old thread exit.
 */
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;

import java.io.File;
import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evdelix.dmc.DLNA_ConnectionInfo;
import org.evdelix.dmc.DLNA_ContentObj;
import org.evdelix.dmc.DLNA_DeviceData;
import org.evdelix.dmc.DLNA_MediaInfo;
import org.evdelix.dmc.DLNA_MediaObject;
import org.evdelix.dmc.DLNA_PositionInfo;
import org.evdelix.dmc.DLNA_TransportInfo;
import org.evdelix.dmc.DLNA_TransportSettings;
import org.evdelix.dmc.UpnpController;
import org.evdelix.dmc.UpnpControllerInterface;

import com.evmenex.droidsender.delegate.Global.DeviceObj;
import com.evmenex.droidsender.delegate.Global.DirentList;
import com.evmenex.droidsender.delegate.Global.DirentObj;
import com.evmenex.droidsender.delegate.Global.PlaybackObj;

public class DelegateUPnP {
	/**
	 * Prefix compared against device URNs; its length also sets how many leading URN characters
	 * FilterOutRenderDevice uses as a table key.
	 */
	public static String									UUID_AirPin			= "898f9738-d930-4db4-a3cf";
	public static Context									_context			= null;
	/**
	 * Renderer and media server chosen by SetCurrentDMR and SetCurrentDMS. Being static, listener
	 * callbacks and worker threads read them directly; null means none is chosen, and most command
	 * methods then return early.
	 */
	public static Global.DeviceObj							currentDmr			= null;
	public static Global.DeviceObj							currentDms			= null;
	/**
	 * Bumped by each Play call and by StopService; a Play worker only proceeds if this still
	 * equals the value captured when it started, so a newer Play supersedes an older pending one.
	 */
	public static int										dmc_sessionId		= 0;
	/**
	 * Incremented on every play result, on failed or mismatched SetAVTransportURI results and by
	 * StopService.
	 */
	public static int										dmr_sessionId		= 0;
	/**
	 * Receives every numbered status message. Set by the first StartService that passes a handler
	 * and cleared only by the StopService teardown thread, whose clearing StopService waits for;
	 * posts to it happen under servLock.
	 */
	private static Handler									eventHandler		= null;
	private static final Object								servLock			= new Object();
	/**
	 * FIFO of text commands for the renderer's RcServ UDP port; InjectRemoteEvent appends and its
	 * sender thread drains, both under InjectEventLock.
	 */
	private static LinkedList<String>						InjectEventList		= new LinkedList<String>();
	private static final Object								InjectEventLock		= new Object();
	/**
	 * 0 means no sender thread runs; InjectRemoteEvent sets it to 1 when starting one, and setting
	 * it back to 0 makes that thread's loop condition fail.
	 */
	private static int										InjectEvent_sessionId	= 0;
	/**
	 * SOAP requests for discovertype 2 renderers, filled by the command methods and drained in
	 * order by the worker SetCurrentDMR starts; UpnpAction_sessionId is bumped to retire that
	 * worker.
	 */
	private static LinkedList<UpnpActionPacket>				UpnpActionList		= new LinkedList<UpnpActionPacket>();
	private static final Object								upnpActionLock		= new Object();
	private static int										UpnpAction_sessionId	= 0;
	/**
	 * Count of seeks awaiting a reply: Seek increments it, OnSeekResult decrements it down to
	 * zero, and OnPlayResult resets it.
	 */
	public static int										user_DuringSeek		= 0;
	/**
	 * Selects which single URN prefix the static initializer puts into UUID_Render_Tables; an
	 * empty value leaves the table null.
	 */
	public static String									man					= "Silverlake";
	/**
	 * Maps a URN prefix, as long as UUID_AirPin, to the man value; FilterOutRenderDevice looks
	 * devices up by that prefix.
	 */
	private static HashMap<String, String>					UUID_Render_Tables	= null;
	public UpnpController									upnpInstance		= null;
	public UPnPListener										upnpListener		= null;
	private NanoHTTPD										nh					= null;
	/**
	 * Port for the local NanoHTTPD server whose URLs getContentUriInfo hands to renderers.
	 */
	private int												nh_port				= 56789;
	/**
	 * First port tried by Upnp_ProbeWebPort and also its fallback result.
	 */
	private int												DMR_WEBSERVER_PORT	= 49153;
	/**
	 * Stack of listings saved by push, newest first, so UpperDirectory can restore the parent list
	 * without browsing again.
	 */
	private LinkedList<Global.DirentList>					backDirList			= new LinkedList<Global.DirentList>();
	public List<String>										DmrIPAddrList		= new ArrayList<String>();

	static {
		// Runs once at class load. Only the branch whose name equals man case-insensitively adds
		// an entry, so the table holds at most one prefix; a man that matches no branch leaves it
		// empty but non-null.
		if (UUID_Render_Tables == null && man.length() > 0) {
			UUID_Render_Tables = new HashMap<String, String>();
			if (man.compareToIgnoreCase("Northvale") == 0) {
				UUID_Render_Tables.put("3184cd14-6b24-db6a-2ed5", man);
			} else if (man.compareToIgnoreCase("Brightfold") == 0) {
				UUID_Render_Tables.put("040d92b0-2e03-d82e-161e", man);
			} else if (man.compareToIgnoreCase("Redpine") == 0) {
				UUID_Render_Tables.put("2facb39f-36c3-dcba-c155", man);
			} else if (man.compareToIgnoreCase("Lumenbay") == 0) {
				UUID_Render_Tables.put("458ed16f-4380-3553-67b5", man);
			} else if (man.compareToIgnoreCase("Clearwater_Delta") == 0) {
				UUID_Render_Tables.put("039fc062-85ee-3ae9-523c", man);
			} else if (man.compareToIgnoreCase("Silverlake") == 0) {
				UUID_Render_Tables.put("e59fe16a-18c4-9664-6ac6", man);
			} else if (man.compareToIgnoreCase("Oakmont_Works") == 0) {
				UUID_Render_Tables.put(DelegateUPnP.UUID_AirPin, man);
			} else if(man.compareToIgnoreCase("Stonefield") == 0) {
				UUID_Render_Tables.put("6ea36253-827f-2c4860f2e", man);
			} else if(man.compareToIgnoreCase("Maplecrest") == 0) {
				UUID_Render_Tables.put("a5504f9b-4358-8752-5b6d", man);
			}
		}
	}

	/**
	 * Tries TCP connects to the ten ports from DMR_WEBSERVER_PORT to DMR_WEBSERVER_PORT + 9 in
	 * order, each with a 7-second timeout, and returns the first that accepts, e.g. 49154 if 49153
	 * refuses and 49154 answers. If none answers it still returns 49153, so callers can't tell a
	 * hit from the fallback. With every connect timing out it blocks about 70 seconds; callers
	 * here run it on worker threads.
	 */
	public int Upnp_ProbeWebPort(String host) {
		for (int port = DMR_WEBSERVER_PORT; port < DMR_WEBSERVER_PORT + 10; port++) {
			try {
				Socket socket = new Socket();
				socket.connect(new InetSocketAddress(host, port), 7000);
				socket.close();
				return port;
			} catch (Exception e){
			}
		}
		return DMR_WEBSERVER_PORT;
	}

	private long Upnp_InvokeAction(DeviceObj device, String serverPath, String actionFullName, String requestMsg, int requestSize) {
		// E.g. 'AVTransport:1#Seek' gives 'Seek', which the chain below matches
		// case-insensitively.
		String actionOnly = actionFullName.substring(actionFullName.lastIndexOf('#') + 1);
		// The one fixed path is deleted before the request so a stale reply can't be read, and
		// again afterwards so none is left behind.
		String tmpFile = Global.SYSPATH + "/.UpnpAction.xml";
		String serviceUri = "http://" + device.localip + ":" + device.webServPort + serverPath;
		
		// The SOAPAction value becomes e.g. "urn:schemas-upnp-org:service:AVTransport:1#Play",
		// quoted inside the header.
		String HTTPHeadValue[] = { "\"urn:schemas-upnp-org:service:" + actionFullName + "\"", "text/xml; charset=\"utf-8\"" };
		String HTTPHead[] = { "SOAPAction", "Content-Type" };
		String USER_AGENT = "UPnP/1.0 DLNADOC/1.50 Platinum/1.0.4.11"; 
		
		Global.DeleteFile(tmpFile);
		long n = Global.doHttpRequest(null, "POST", null, serviceUri, USER_AGENT, HTTPHead, HTTPHeadValue, requestMsg,
				1, 0, 1, tmpFile);
		String result = Global.ReadFileString(tmpFile, "UTF-8");
		Global.DeleteFile(tmpFile);
		
		if (result != null && result.length() > 0) {
			int status = 0;
			String resultKey = actionOnly + "Response";
			// Also the start point for field parsing below, so tags appearing before the response
			// element are ignored.
			int resultPos = result.indexOf(resultKey);
			if (resultPos < 0) {
				if (result.indexOf("<UPnPError") >= 0) {
					status = Global.GET_INT_VALUE(result, "<errorCode>");
				} else {
					status = 500;
				}
			}
			
			// The computed status goes to every callback; the query actions also parse fields, but
			// only when the response element was found, otherwise zero and empty defaults are
			// reported alongside the error status.
			if (actionOnly.toLowerCase().equals("setavtransporturi")) {
				upnpListener.OnSetAVTransportURIResult(status, (DLNA_DeviceData)device.instance);
			} else if (actionOnly.toLowerCase().equals("play")) {
				upnpListener.OnPlayResult(status, (DLNA_DeviceData)device.instance);
			} else if (actionOnly.toLowerCase().equals("pause")) {
				upnpListener.OnPauseResult(status, (DLNA_DeviceData)device.instance);
			} else if (actionOnly.toLowerCase().equals("stop")) {
				upnpListener.OnStopResult(status, (DLNA_DeviceData)device.instance);
			} else if (actionOnly.toLowerCase().equals("seek")) {
				upnpListener.OnSeekResult(status, (DLNA_DeviceData)device.instance);
			} else if (actionOnly.toLowerCase().equals("getpositioninfo")) {
				int track = 0;
				long track_duration = 0;
				String track_meta = "";
				String track_uri = "";
				long rel_time = 0;
				long abs_time = 0;
				int rel_count = 0;
				int abs_count = 0;
				String timeText = "";

				if (resultPos >= 0) {
					String resultStr = result.substring(resultPos);
					track = Global.GET_INT_VALUE(resultStr, "<Track>");
					//<TrackDuration>00:10:31</TrackDuration>
					timeText = Global.GET_STRING_VALUE(resultStr, "<TrackDuration>", "</TrackDuration>");
					if(timeText != null && timeText.length() > 0) {
						track_duration =  Global.GetTimeLong(timeText);
					}
					//<TrackMetaData>
					track_meta = Global.GET_STRING_VALUE(resultStr, "<TrackMetaData>", "</TrackMetaData>");
					//<TrackURI />
					track_uri = Global.GET_STRING_VALUE(resultStr, "<TrackURI>", "</TrackURI>");
					//<RelTime>00:05:23</RelTime>
					timeText = Global.GET_STRING_VALUE(resultStr, "<RelTime>", "</RelTime>");
					if(timeText != null && timeText.length() > 0) {
						rel_time =  Global.GetTimeLong(timeText);
					}
					//<AbsTime>00:00:00</AbsTime>
					timeText = Global.GET_STRING_VALUE(resultStr, "<AbsTime>", "</AbsTime>");
					if(timeText != null && timeText.length() > 0) {
						abs_time =  Global.GetTimeLong(timeText);
					}
					//<RelCount>2147483647</RelCount>
					rel_count =  Global.GET_INT_VALUE(resultStr, "<RelCount>");
					//<AbsCount>2147483647</AbsCount>
					abs_count =  Global.GET_INT_VALUE(resultStr, "<AbsCount>");
				}
				// Built even on error so the listener always receives a non-null position object.
				DLNA_PositionInfo di = new DLNA_PositionInfo(track, track_duration, track_meta, track_uri, rel_time, abs_time, rel_count, abs_count);
				upnpListener.OnGetPositionInfoResult(status, (DLNA_DeviceData)device.instance, di);
			} else if (actionOnly.toLowerCase().equals("gettransportinfo")) {
				String cur_transport_state = "";
				String cur_transport_status = "";
				String cur_speed = "";
				
				if (resultPos >= 0) {
					String resultStr = result.substring(resultPos);
					cur_transport_state = Global.GET_STRING_VALUE(resultStr, "<CurrentTransportState>", "</CurrentTransportState>");
					cur_transport_status = Global.GET_STRING_VALUE(resultStr, "<CurrentTransportStatus>", "</CurrentTransportStatus>");
					cur_speed = Global.GET_STRING_VALUE(resultStr, "<CurrentSpeed>", "</CurrentSpeed>");
				}
				DLNA_TransportInfo di = new DLNA_TransportInfo(cur_transport_state, cur_transport_status, cur_speed);
				upnpListener.OnGetTransportInfoResult(status, (DLNA_DeviceData)device.instance, di);
			} else if (actionOnly.toLowerCase().equals("getvolume")) {
				int CurVolume = 0;

				if (resultPos >= 0) {
					String resultStr = result.substring(resultPos);
					CurVolume = Global.GET_INT_VALUE(resultStr, "<CurrentVolume>");
				}
				// The channel is reported as "Master", the only channel GetVolume asks for.
				upnpListener.OnGetVolumeResult(status, (DLNA_DeviceData)device.instance, "Master", CurVolume);
			} else if (actionOnly.toLowerCase().equals("setvolume")) {
				upnpListener.OnSetVolumeResult(status, (DLNA_DeviceData)device.instance);
			}
		}
		return n;
	}

	/**
	 * Returns true to keep a device. It returns false only when the table is non-empty, the URN is
	 * at least as long as UUID_AirPin, and that leading substring is not a key. A null or short
	 * URN, or a null or empty table, yields true, so with an unmatched man every renderer is kept.
	 */
	private static boolean FilterOutRenderDevice(String urn) {
		if (UUID_Render_Tables != null && UUID_Render_Tables.size() != 0 && urn != null
				&& urn.length() >= DelegateUPnP.UUID_AirPin.length()) {
			String urn_sub = urn.substring(0, DelegateUPnP.UUID_AirPin.length());

			if (UUID_Render_Tables.get(urn_sub) == null)
				return false;

		}
		return true;
	}
	
	/**
	 * True when the URN starts with UUID_AirPin or, with a non-empty man, passes
	 * FilterOutRenderDevice, so with an empty table every renderer having a URN counts. A null
	 * device or URN gives false, and any exception, such as instance not being a DLNA_DeviceData,
	 * is swallowed as false.
	 */
	public static boolean DeviceIsAirPin(DeviceObj dev) {
		try {
			if (dev != null && ((DLNA_DeviceData)dev.instance).URN != null ) {
				if (((DLNA_DeviceData)dev.instance).URN.startsWith(UUID_AirPin)) return true;
				if (man.length() > 0 && FilterOutRenderDevice(((DLNA_DeviceData)dev.instance).URN)) return true;
			}
		} catch (Exception e) {}
		return false;
	}

	/**
	 * Saves the listing at the front of backDirList; total and cwd are put into new objects and
	 * the list goes through Global.copyDirentObj. A null total throws a NullPointerException at
	 * intValue.
	 */
	public void push(List<DirentObj> contentList, Integer total, String cwd) {
		DirentList dl = new Global().new DirentList(Global.copyDirentObj(contentList), new Integer(total.intValue()), new String(cwd), null);
		backDirList.addFirst(dl);
	}

	/**
	 * Returns the most recently pushed listing, or null when the stack is empty because
	 * removeFirst's NoSuchElementException is caught.
	 */
	public Global.DirentList pop() {
		try {
			return backDirList.removeFirst();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Initialises once under servLock: the first call with eventHandler null stores handler and
	 * context, creates the controller and listener, starts the stack, then opens NanoHTTPD on
	 * nh_port. Later calls only swap in the new handler and context. A null handler leaves
	 * eventHandler null, so the next call initialises again. Sends 24582 before init, 24583 after
	 * the stack starts, and 24584 if no controller exists afterwards. Failures are only logged;
	 * Global.jniLoaded is set even when an inner step threw an Exception, but not after an
	 * UnsatisfiedLinkError.
	 */
	public void StartService(Context context, Handler handler) {
		synchronized (servLock) {
			if (eventHandler == null) {
				eventHandler = handler;
				_context = context;
				
				try {
					if (handler != null) handler.sendEmptyMessage(24582);
					Log.i(Global.LOGTAG, "UPnP Init...\n");
					try {
						if (upnpInstance == null) {
							upnpInstance = new UpnpController();
						}
						if (upnpListener == null) {
							upnpListener = new UPnPListener();
						}
						if (upnpInstance != null) {
							// The stack reports discoveries and action results to upnpListener
							// from here on.
							upnpInstance.initUpnpProtocolControllerStack(_context, upnpListener, "AirPinSender", "", false);
							if (eventHandler != null) eventHandler.sendEmptyMessage(24583);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try{
						// getContentUriInfo calls nh.setUri and nh.getPort for content served
						// locally, so those paths rely on this server.
						this.nh = new NanoHTTPD(nh_port);
					} catch (Exception e) {e.printStackTrace();}
					Global.jniLoaded = true;
					Log.i(Global.LOGTAG, "UPnP Init done\n");
				} catch (UnsatisfiedLinkError err) {
					err.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (upnpInstance == null && eventHandler != null) eventHandler.sendEmptyMessage(24584);

			} else {
				eventHandler = handler;
				_context = context;
				Log.i(Global.LOGTAG, "UPnP already Initialized\n");
			}

		}
	}

	/**
	 * Clears the selected devices and bumps the session counters so the SOAP worker, pending Play
	 * threads and the inject sender stop, then tears down the stack and the HTTP server on a
	 * separate thread. That thread clears eventHandler last, and this call polls every 100 ms
	 * until it does, so it returns only after teardown; if no handler was ever set the wait ends
	 * at once.
	 */
	public void StopService() {

		synchronized (servLock) {
			currentDms = null;
			currentDmr = null;
			InjectEvent_sessionId = 0;
			UpnpAction_sessionId ++;
			DelegateUPnP.dmr_sessionId++;
			DelegateUPnP.dmc_sessionId++;

			new Thread(){public void run() {
				if (upnpInstance != null) {
					Log.i(Global.LOGTAG, "UPnP Destroy...\n");

					// Runs off the caller's thread so the polling loop below can keep checking
					// eventHandler while the stack shuts down.
					upnpInstance.deinitUpnpProtocolControllerStack();
					upnpInstance = null;
				}
	
				if (nh != null) {
					nh.stop();
					nh = null;
				}
				// Taken only after StopService's own synchronized block has ended, because the
				// waiting loop sits outside that block; otherwise the two would deadlock.
				synchronized (servLock) {
					eventHandler = null; // Can reset event handler now
				}
				Log.i(Global.LOGTAG, "UPnP Destroy done\n");
			}}.start();
		}
		// Waiting for destroy ...
		while(eventHandler != null) {
			Global.do_sleep(100);
		}
	}

	public PlaybackObj getContentUriInfo(DirentObj contentObj, boolean mirrorForMedia) {
		if (contentObj == null) {
			return null;
		}
		
		String res_uri = null;
		long res_size = contentObj.filesize;
		String defaultMime = "";
		String res_meta = null;
		boolean compressed = false;
		
		// Renderer address passed to Global.getLocalIpAddr below to pick the local address in
		// served URLs; empty with no renderer selected.
		String remoteUri = currentDmr == null ? "" : currentDmr.localip;
		DeviceIsAirPin(currentDmr);
		
		if (contentObj.type == 2) {
			res_uri = DelegateSmb.currentHost.cwd + contentObj.filename;
		} else if (contentObj.type == 1 && contentObj.instance != null) {
			res_uri = GetContentUriOfDMS(contentObj.instance);
		} else if (contentObj.type == 3) {
			res_uri = contentObj.pathname;
		} else if (contentObj.type == 4) {
			res_uri = Global.mirrorServerUri;
		} else if (contentObj.type == 5) {
			res_uri = contentObj.pathname;
		} else {
			return null;
		}
		
		if (res_uri == null || res_uri.length() < 1)
			return null;

		// Default MIME by format: 2 video/mp4 (video/flv for type 4), 4 audio/mpeg, 8 image/jpeg,
		// 16 text/richtext; any other fmt leaves it empty.
		if (contentObj.fmt == 2) {
			defaultMime = "video/mp4";
			if (contentObj.type == 4)
				defaultMime = "video/flv";

		} else if (contentObj.fmt == 4) {
			defaultMime = "audio/mpeg";

		} else if (contentObj.fmt == 8) {
			defaultMime = "image/jpeg";
		} else if (contentObj.fmt == 16) {
			defaultMime = "text/richtext";
		}

		// Without mirrorForMedia a known file extension overrides the default, e.g. a path ending
		// '.MKV' is looked up as 'mkv' in NanoHTTPD.theMimeTypes.
		if (mirrorForMedia) {
			res_meta = defaultMime;
		} else {
			res_meta = defaultMime;
			int dotPos = res_uri.lastIndexOf('.');
			if (dotPos >= 0) {
				String ext = res_uri.substring(dotPos + 1).toLowerCase();
				String mimeType = NanoHTTPD.theMimeTypes.get(ext);
				if (mimeType != null) {
					res_meta = mimeType;
				}
			}
		}
		
		// Images go through Global.PrecompressImage bounded to 1920x1080 with
		// Global.imageRotation. Only when the returned path lies under SYSPATH and contains
		// ImageCompressFile is the size read from that file and compressed set, which sends even
		// server images through the local server below.
		if (contentObj.fmt == 8 && !mirrorForMedia) {
			String imgAddr = Global.PrecompressImage(contentObj, res_uri, 1920, 1080, Global.imageRotation);
			res_uri = imgAddr;
			if(imgAddr.contains(Global.ImageCompressFile) && imgAddr.contains(Global.SYSPATH)) {
				try {
					File file = new File(imgAddr);
					res_size = file.length();
				} catch (Exception e) {}
				compressed = true;
			}
		}
		
		if (mirrorForMedia && contentObj.type == 3) {
			res_uri = "file://" + res_uri;

		} else if ((contentObj.type != 1 && contentObj.type != 4 && contentObj.type != 5)
				|| (contentObj.type == 1 && compressed)) {
			// serve the content through the local HTTP server
			int abs = res_uri.lastIndexOf('/');
			if (abs > 0 && abs < res_uri.length()) {
				nh.setUri(res_uri);
				res_uri = NanoHTTPD.encodeUri(res_uri.substring(abs+1));
				res_uri = "http://" + Global.getLocalIpAddr(remoteUri) + ":" + nh.getPort() + "/" + res_uri;
			}
		}
		return new Global().new PlaybackObj(res_uri, res_size, res_meta);
	}

	/**
	 * Queues one text command for the current renderer's RcServ UDP port and returns its length, 0
	 * for an unknown type or type 3 with null cmd, or -1 with no renderer. Example: eventType 2
	 * with arg1 4 and arg2 1 queues 'PUT /keyEvent=4,1' plus CRLF and returns 19. The first call
	 * after a reset starts the single sender thread.
	 */
	public static int InjectRemoteEvent(int eventType, int arg1, int arg2, int arg3, int arg4, int arg5, String cmd, String param) {
		if (currentDmr == null)
			return -1;

		// The sender keeps looping while the id stays 1; SetCurrentDMR and StopService set it back
		// to 0 to end it, after which the next call starts a fresh one.
		if (InjectEvent_sessionId == 0) {
			InjectEvent_sessionId++;
			new Thread() {
				@Override
				public void run() {
					int sessionId = InjectEvent_sessionId;
					while (sessionId == InjectEvent_sessionId) {
						String strSend = null;
						synchronized (InjectEventLock) {
							if (InjectEventList.size() > 0) {
								strSend = InjectEventList.removeFirst();
							}
						}
						// Each datagram goes to whichever renderer is current at send time,
						// through a new socket on an ephemeral port; send errors are dropped,
						// losing that command.
						if (currentDmr != null && strSend != null && strSend.length() > 0) {
							try {

								DatagramSocket socket = new DatagramSocket(0);
								try {
									byte[] bytes = strSend.getBytes();
									DatagramPacket packet = new DatagramPacket(bytes, bytes.length,
											InetAddress.getByName(currentDmr.localip), currentDmr.RcServ);
									socket.send(packet);
								} finally {
									socket.close();
								}

							} catch (Exception e) {

							}
						}

						// At most one command leaves per loop pass, paced by this 10 ms sleep.
						Global.do_sleep(10);
					}
				}
			}.start();
		}

		String strSend = "";
		if (eventType == 1) {
			// Mouse events carry five integers, key events two, control events a command and
			// parameter string, each ending in CRLF.
			strSend = String.format("PUT /miceEvent=%d,%d,%d,%d,%d\r\n", arg1, arg2, arg3, arg4, arg5);
		} else if (eventType == 2) {
			strSend = String.format("PUT /keyEvent=%d,%d\r\n", arg1, arg2);
		} else if (eventType == 3 && cmd != null) {
			if (param == null) param = "";
			strSend = String.format("PUT /ctrlEvent=%s,%s\r\n", cmd, param);
		}
		if (strSend != null && strSend.length() > 0) {
			synchronized (InjectEventLock) {
				InjectEventList.addLast(strSend);
			}
			return strSend.length();
		} else {
			return 0;
		}
	}
	
	/**
	 * Rebuilds and reposts the renderer list on the caller's thread by calling the listener's
	 * discovery callback directly; does nothing before StartService created the listener.
	 */
	public void ForceUpdateRenderDevice() {
		if (upnpListener == null)
			return;
		upnpListener.OnUpdateRenderDevice();
	}
	
	/**
	 * Needs a started controller and a selected renderer. Bumps dmc_sessionId and sets play_State
	 * to 1, then a worker thread resolves the content URL, builds DIDL-Lite metadata and either
	 * calls SetCustomURI (discovertype 1) or queues a SetAVTransportURI request (discovertype 2).
	 * The worker gives up if another Play or StopService bumped dmc_sessionId first, or if
	 * getContentUriInfo returns null. The caller is held 100 ms after starting it.
	 */
	public void Play(Global.DirentObj contentObj, String passwd) {
		if (contentObj == null)
			return;
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;
		dmc_sessionId++;
		Global.play_State = 1;

		final DirentObj param_contentObj = contentObj.clone2();
		final int param_sessionId = dmc_sessionId;
		(new Thread() {
			public void run() {
				DirentObj contentObj = param_contentObj.clone2();
				if (param_sessionId == dmc_sessionId) {
					String res_uri = null;
					long res_size = 0;
					String res_meta = "";
					boolean neeedPassword = false;

					PlaybackObj pb = getContentUriInfo(contentObj, false);
					if (pb == null) return;
					
					res_uri = pb.res_uri;
					res_size = pb.res_size;
					res_meta = pb.res_meta;
					
					// Any non-empty passwd makes GetDidlFmtString add it to the metadata.
					if (passwd != null && passwd.length() > 0) {
						neeedPassword = true;
					}

					String metaData = "";
					if (contentObj.fmt == 2) {
						// Type 4 streams get the title AirPinMirroring and size Integer.MAX_VALUE;
						// formats other than 2, 4, 8 and 16 leave metaData empty.
						if(contentObj.type == 4) {
							metaData = GetDidlFmtString(contentObj, "AirPinMirroring", "object.item.videoItem.movie", res_meta, res_uri,
									Integer.MAX_VALUE, neeedPassword, passwd);
						} else {
							metaData = GetDidlFmtString(contentObj, contentObj.filename, "object.item.videoItem.movie", res_meta, res_uri,
									res_size, neeedPassword, passwd);
						}

					} else if (contentObj.fmt == 4) {
						metaData = GetDidlFmtString(contentObj, contentObj.filename, "object.item.audioItem.music", res_meta, res_uri,
								res_size, neeedPassword, passwd);

					} else if (contentObj.fmt == 8) {
						metaData = GetDidlFmtString(contentObj, contentObj.filename, "object.item.imageItem.photo", res_meta, res_uri,
								res_size, neeedPassword, passwd);

					} else if (contentObj.fmt == 16) {
						metaData = GetDidlFmtString(contentObj, contentObj.filename, "object.item.textItem.text", res_meta, res_uri,
								res_size, neeedPassword, passwd);
					}
					Log.i(Global.LOGTAG, "SetURI: " + res_uri + "\n");
					
					// The DIDL-Lite XML is escaped once more to travel as text inside
					// CurrentURIMetaData, e.g. '<item' becomes '&lt;item' and '&amp;' becomes
					// '&amp;amp;'. '&' must be replaced first, or the '&' in the new '&lt;' and
					// '&gt;' entities would be escaped too.
					metaData = metaData.replace("&", "&amp;");
					metaData = metaData.replace("<", "&lt;");
					metaData = metaData.replace(">", "&gt;");

					// discovertype 1 passes the raw URI to the stack; discovertype 2 escapes '&'
					// in CurrentURI itself before queuing.
					if (currentDmr.discovertype == 1) {
						upnpInstance.SetCustomURI(res_uri, metaData);
					} else if (currentDmr.discovertype == 2) {
						// The control paths /upnp/control/rendertransport1 here and
						// /upnp/control/rendercontrol1 for volume are fixed strings; no device
						// description is read to find them.
						String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
								+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
								+ "<s:Body><u:SetAVTransportURI xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
								+ "<CurrentURI>%s</CurrentURI>"
								+ "<CurrentURIMetaData>%s</CurrentURIMetaData>"
								+ "</u:SetAVTransportURI></s:Body></s:Envelope>", res_uri.replace("&", "&amp;"), metaData);
						// Queued under upnpActionLock for the worker SetCurrentDMR started; the
						// packet stores currentDmr through clone2 at this moment.
						synchronized(upnpActionLock) {
							UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
									"/upnp/control/rendertransport1", "AVTransport:1#SetAVTransportURI", actionBody, actionBody.length());
							UpnpActionList.addLast(ua);
						}
					}
					Global.do_sleep(30);
				}
			}
		}).start();

		Global.do_sleep(100);
	}

	/**
	 * Sends Play at speed 1 to the current renderer, through the stack or the SOAP queue by
	 * discovertype; any other discovertype sends nothing.
	 */
	public void DoUpnpPlay() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;

		if (currentDmr.discovertype == 1) {
			upnpInstance.Play();
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:Play xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
					+ "<Speed>1</Speed></u:Play></s:Body></s:Envelope>");
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendertransport1", "AVTransport:1#Play", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		
		Global.do_sleep(30);
	}

	/**
	 * Acts only when play_State is 3, the value OnGetTransportInfoResult sets for PAUSED_PLAYBACK;
	 * otherwise it just sleeps 30 ms.
	 */
	public void Resume() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;

		if (Global.play_State == 3) {
			DoUpnpPlay();
		}
		Global.do_sleep(30);
	}

	/**
	 * Ignored unless play_State is 2, which OnPlayResult and a PLAYING transport report set.
	 */
	public void Pause() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;
		if (Global.play_State != 2) return;

		if (currentDmr.discovertype == 1) {
			upnpInstance.Pause();
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:Pause xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
					+ "</u:Pause></s:Body></s:Envelope>");
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendertransport1", "AVTransport:1#Pause", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}

		Global.do_sleep(30);
	}

	/**
	 * Skipped while play_State is 0; the reply arrives later through OnGetVolumeResult, which
	 * posts 4100 with the volume.
	 */
	public void GetVolume() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;
		if (Global.play_State == 0) return;

		if (currentDmr.discovertype == 1) {
			upnpInstance.GetVolume();
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:GetVolume xmlns:u=\"urn:schemas-upnp-org:service:RenderingControl:1\"><InstanceID>0</InstanceID>"
					+ "<Channel>Master</Channel></u:GetVolume></s:Body></s:Envelope>");
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendercontrol1", "RenderingControl:1#GetVolume", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		Global.do_sleep(30);
	}

	/**
	 * vol is sent as DesiredVolume unchanged; the max and step SetCurrentDMR posts in 4101
	 * describe the renderer's range.
	 */
	public void SetVolume(int vol) {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;
		if (Global.play_State == 0) return;

		if (currentDmr.discovertype == 1) {
			upnpInstance.SetVolume(vol);
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:SetVolume xmlns:u=\"urn:schemas-upnp-org:service:RenderingControl:1\"><InstanceID>0</InstanceID>"
					+ "<Channel>Master</Channel><DesiredVolume>%d</DesiredVolume></u:SetVolume></s:Body></s:Envelope>", vol);
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendercontrol1", "RenderingControl:1#SetVolume", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		Global.do_sleep(30);
	}

	/**
	 * Polled only while play_State is 2; OnGetPositionInfoResult turns the reply into message
	 * 28676.
	 */
	public void GetPositionInfo() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;
		if (Global.play_State != 2) return;
			
		if (currentDmr.discovertype == 1) {
			upnpInstance.GetPositionInfo();
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:GetPositionInfo xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
					+ "</u:GetPositionInfo></s:Body></s:Envelope>");
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendertransport1", "AVTransport:1#GetPositionInfo", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		Global.do_sleep(30);
	}

	/**
	 * Sent in any play state; OnGetTransportInfoResult maps the reported state back into
	 * play_State.
	 */
	public void GetTransportInfo() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;

		if (currentDmr.discovertype == 1) {
			upnpInstance.GetTransportInfo();
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:GetTransportInfo xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
					+ "</u:GetTransportInfo></s:Body></s:Envelope>");
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendertransport1", "AVTransport:1#GetTransportInfo", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		Global.do_sleep(30);
	}

	/**
	 * Global.GetTimeString turns posms into the REL_TIME target, and user_DuringSeek is raised
	 * before sending so the seek counts as pending until OnSeekResult lowers it or OnPlayResult
	 * clears it.
	 */
	public void Seek(int posms) {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;
		if (Global.play_State == 0) return;

		user_DuringSeek++;
		String reltime = Global.GetTimeString(posms);
		if (currentDmr.discovertype == 1) {
			upnpInstance.Seek(reltime);
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:Seek xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
					+ "<Unit>REL_TIME</Unit><Target>%s</Target></u:Seek></s:Body></s:Envelope>", reltime);
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendertransport1", "AVTransport:1#Seek", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		Global.do_sleep(30);
	}

	/**
	 * Sent regardless of play_State, which is not changed here; a later STOPPED transport report
	 * sets it to 0.
	 */
	public void Stop() {
		if (upnpInstance == null)
			return;
		if (currentDmr == null)
			return;

		if (currentDmr.discovertype == 1) {
			upnpInstance.Stop();
		} else if (currentDmr.discovertype == 2) {
			String actionBody = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
					+ "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<s:Body><u:Stop xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID>"
					+ "</u:Stop></s:Body></s:Envelope>");
			synchronized(upnpActionLock) {
				UpnpActionPacket ua = new UpnpActionPacket(currentDmr,
						"/upnp/control/rendertransport1", "AVTransport:1#Stop", actionBody, actionBody.length());
				UpnpActionList.addLast(ua);
			}
		}
		Global.do_sleep(30);
	}

	/**
	 * Makes dev the current renderer. If it matches the previous one by discovertype, localip and
	 * hostname, the ports and service values learned earlier are copied onto dev and nothing else
	 * happens. For a new renderer of type 2 it posts 28678 and 28679, empties both command queues
	 * and retires their threads, sets up the path for its discovertype, and finally posts 4101
	 * with max and step volume. A null dev just clears the selection.
	 */
	public void SetCurrentDMR(final DeviceObj dev) {
		if (upnpInstance == null)
			return;

		boolean sameRenderer = true;
		if (dev == null || currentDmr == null || dev.discovertype != currentDmr.discovertype
				|| dev.localip.equals(currentDmr.localip) == false || dev.hostname.equals(currentDmr.hostname) == false) {
			sameRenderer = false;
		} else {
			// Copying these keeps the probed web port and queried service values, so re-selecting
			// the same renderer needs no new probe or query.
			dev.webServPort = currentDmr.webServPort;
			dev.RcMirror = currentDmr.RcMirror;
			dev.RcServ = currentDmr.RcServ;
			dev.BtServ = currentDmr.BtServ;
		}

		currentDmr = dev;

		if (dev == null || sameRenderer == true || dev.type != 2)
			return;

		synchronized(servLock) {
			if (eventHandler != null) {
				eventHandler.sendEmptyMessage(28678);
				// 28679 carries an empty string here; queryServ4CurrentDevice later sends the same
				// code with the fetched BtServ text.
				Message msg = Message.obtain();
				msg.what = 28679;
				msg.obj = "";
				eventHandler.sendMessage(msg);
			}
		}

		// Resetting InjectEvent_sessionId ends the old sender thread and bumping
		// UpnpAction_sessionId ends the old SOAP worker, so commands queued for the previous
		// renderer are dropped.
		synchronized(InjectEventLock) {
			InjectEventList.clear();
			InjectEvent_sessionId = 0;
		}
		synchronized(upnpActionLock) {
			UpnpActionList.clear();
			UpnpAction_sessionId ++;
		}

		// Defaults reported when the renderer gives no range, as with discovertype 2: max 100,
		// step 0.
		int maxVol = 100;
		int stepVol = 0;
		// SetMR selects the renderer inside the stack before GetVolume is issued; the volume range
		// comes from the device data.
		if (currentDmr.discovertype == 1) {
			DLNA_DeviceData renderer = (DLNA_DeviceData) (currentDmr.instance);
			upnpInstance.SetMR(renderer);
			upnpInstance.GetVolume();
			maxVol = renderer.maxVolume;
			stepVol = renderer.stepVolume;

			// Only renderers DeviceIsAirPin accepts get their service files queried, on a thread
			// because the queries block on HTTP.
			if (DelegateUPnP.DeviceIsAirPin(currentDmr)) {
				new Thread() {
					public void run() {
						DelegateUPnP.queryServ4CurrentDevice();
					}
				}.start();
			}

		} else if (currentDmr.discovertype == 2) {
			// queryServ4CurrentDevice needs a known web port to build its URL, so probing and
			// querying run in that order on one thread.
			new Thread() {
				public void run() {
					if (currentDmr.webServPort <= 0) {
						currentDmr.webServPort = Upnp_ProbeWebPort(currentDmr.localip);
					}
					DelegateUPnP.queryServ4CurrentDevice();
				}
			}.start();

			// Queue worker for this renderer: it takes one request at a time, probes the port if
			// still unknown, and invokes it synchronously, so replies are handled in queue order.
			// It exits once UpnpAction_sessionId moves on; exceptions from one request are dropped
			// and the loop continues. Idle passes sleep 10 ms, busy ones 2 ms.
			new Thread() {
				public void run() {
					int sid = UpnpAction_sessionId;
					while (sid == UpnpAction_sessionId) {
						UpnpActionPacket curUpnpAction = null;
						
						synchronized (upnpActionLock) {
						if (UpnpActionList.size() > 0) {
							curUpnpAction = UpnpActionList.removeFirst();
						}
						}
						
						if (curUpnpAction != null && curUpnpAction.requestSize > 0) {
							if (curUpnpAction.devData.webServPort <= 0) {
								curUpnpAction.devData.webServPort = Upnp_ProbeWebPort(curUpnpAction.devData.localip);
								// The probed port is also written to currentDmr, so packets built
								// from it later start with the port.
								currentDmr.webServPort = curUpnpAction.devData.webServPort;
							}
							try {
								Upnp_InvokeAction(curUpnpAction.devData, curUpnpAction.serverPath, 
										curUpnpAction.actionFullName, curUpnpAction.requestMsg, curUpnpAction.requestSize);
							} catch (Exception e) {}
							Global.do_sleep(2);
						} else {
							Global.do_sleep(10);
						}
					}
				}
			}.start();
		}

		Log.i(Global.LOGTAG, "Volume Max/Step = " + maxVol + "/" + stepVol);
		synchronized(servLock) {
			if (eventHandler != null) {
				Message msg = Message.obtain();
				msg.what = 4101;
				msg.arg1 = maxVol;
				msg.arg2 = stepVol;
				eventHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Stores dev as current server whenever the controller exists, even if dev is not a type 1
	 * server; only a type 1 device with instance data is selected in the stack and has its cwd
	 * reset.
	 */
	public void SetCurrentDMS(DeviceObj dev) {
		if (upnpInstance == null)
			return;

		currentDms = dev;

		if (dev == null)
			return;
		if (dev.type != 1)
			return;
		if (dev.instance != null) {
			upnpInstance.SetMS((DLNA_DeviceData) (dev.instance));
			currentDms.ResetCwd();
		}
	}

	/**
	 * Compares cwd with the device's ROOT string; needs currentDms to be set.
	 */
	public boolean CwdIsRoot() {
		if (currentDms.cwd.equals(currentDms.ROOT))
			return true;
		return false;
	}

	/**
	 * Moves up one level: trims cwd_logic and cwd and calls CDParent, then, when a handler exists,
	 * reposts the listing saved by push as message 4099 after 100 ms instead of browsing again.
	 * Returns false at root, when cwd can't be trimmed, or when nothing was saved. Only with no
	 * handler does it fall back to upnpListContent.
	 */
	public boolean UpperDirectory(int start, int totle, boolean delaytodo) {

		int new_start = start;
		int new_totle = totle;
		if (upnpInstance == null)
			return false;
		if (currentDms == null)
			return false;
		// Bumped first so a listing thread still running for the directory being left carries an
		// older session id than the one posted here.
		Global.listSessionId1++;

		if (CwdIsRoot())
			return false;

		// cwd_logic drops its last '/segment', e.g. '/Music/Rock' becomes '/Music'.
		int pos = currentDms.cwd_logic.lastIndexOf('/');
		if (pos >= 0) {
			currentDms.cwd_logic = currentDms.cwd_logic.substring(0, pos);
		}
		boolean ret = upnpInstance.CDParent();

		// cwd ends with '/', so the search steps back past it. Example: '/Music/Rock/' has its
		// last '/' at 11; searching '/Music/Roc' finds 6 and cwd becomes '/Music/'. A result of 0,
		// as from '/Music/', returns false after CDParent has already run.
		pos = currentDms.cwd.lastIndexOf('/');
		if (pos > 0 && pos == currentDms.cwd.length() - 1) {
			pos = currentDms.cwd.substring(0, pos - 1).lastIndexOf('/');
		}
		if (pos > 0 && pos < currentDms.cwd.length() - 1) {
			currentDms.cwd = currentDms.cwd.substring(0, pos + 1);

		} else {
			return false;
		}

		synchronized(servLock) {
			if (eventHandler != null) {
				DirentList dl = pop();
				if (dl != null) {
					// The restored list reports session listSessionId1, start 0, a count equal to
					// the saved list's size, the saved total and its selection.
					DirentList upperList = new Global().new DirentList(Global.listSessionId1, 0, dl.contentList.size(), dl.total,
							dl.contentList);
					upperList.selected = dl.selected;
					Message message = Message.obtain();
					message.obj = upperList;
					message.what = 4099;
					eventHandler.sendMessageDelayed(message, 100); // delay 0.1S

					return true;
				} else {
					return false;
				}
			}
		}
		upnpListContent(new_start, new_totle, delaytodo, false);
		return ret;
	}

	/**
	 * A null contentObj lists the server root, re-selecting the server and resetting cwd only when
	 * start is 0 so later pages keep their place. A folder (fmt 32) with a non-zero size is
	 * entered: its name is appended to cwd_logic and to cwd, which is kept ending in '/', and CD
	 * goes to its objid. Anything else returns false. The listing runs asynchronously through
	 * upnpListContent and inherits the folder's hidden flag.
	 */
	public boolean ListDirectory(DirentObj contentObj, int start, int totle, boolean delaytodo) {

		if (upnpInstance == null)
			return false;
		if (currentDms == null)
			return false;

		boolean isHidden = false;
		if (contentObj == null) // Root ?
		{
			if (start == 0) {
				upnpInstance.SetMS((DLNA_DeviceData) (currentDms.instance));
				currentDms.ResetCwd();
			}
		} else if (contentObj.fmt == 32) {
			// For folders filesize holds the child count the listing thread stored, so an empty
			// folder is not entered.
			if (contentObj.filesize == 0) // cdObj from upnpListContent_Thread
											// may be 0
				return false;
			currentDms.cwd_logic = currentDms.cwd_logic + "/" + contentObj.filename;
			int pos = currentDms.cwd_logic.lastIndexOf('/');
			// Drops one trailing '/' if the folder name ended with one, e.g. '/Music' plus '/'
			// plus 'Rock/' becomes '/Music/Rock'.
			if (pos > 1 && pos == currentDms.cwd_logic.length() - 1) {
				currentDms.cwd_logic = currentDms.cwd_logic.substring(0, pos);
			}

			currentDms.cwd = currentDms.cwd + contentObj.filename;
			if (currentDms.cwd.lastIndexOf('/') != currentDms.cwd.length() - 1)
				currentDms.cwd = currentDms.cwd + "/";
			upnpInstance.CD(((DLNA_ContentObj) contentObj.instance).objid);

		} else {
			return false;
		}
		return upnpListContent(start, totle, delaytodo, contentObj != null ? contentObj.ishidden : isHidden);
	}

	/**
	 * Starts a listing thread tagged with a new listSessionId1 and a snapshot of cwd, then returns
	 * true at once; delaytodo only holds the caller 200 ms. Results arrive later as message 4099.
	 */
	private boolean upnpListContent(int offset, int limit, boolean delaytodo, boolean parentHidden) {
		Global.listSessionId1++;
		upnpListContent_Thread pthread = new upnpListContent_Thread(Global.listSessionId1, offset, limit,
				new String(currentDms.cwd), parentHidden);
		new Thread(pthread).start();
		if (delaytodo)
			Global.do_sleep(200);

		return true;
	}

	public static void queryServ4CurrentDevice() {
		try {
			String serv_uri = "";
			String btserv_uri = "";
			String rcserv_uri = "";

			if (currentDmr.discovertype == 1) {
				if (((DLNA_DeviceData) (currentDmr.instance)).iconurl != null) {
					serv_uri = ((DLNA_DeviceData) (currentDmr.instance)).iconurl[0]
							.substring(0, ((DLNA_DeviceData) (currentDmr.instance)).iconurl[0].lastIndexOf('/'));
				}
			} else if (currentDmr.discovertype == 2) {
				if (currentDmr.webServPort > 0) {
					serv_uri = "http://" + currentDmr.localip + ":" + currentDmr.webServPort + "/upnp";
				}
			}

			if (serv_uri == null || serv_uri.length() == 0)
				return;

			// btserv.txt
			btserv_uri = serv_uri + "/btserv.txt";
			// Each file is downloaded to a fixed path under SYSPATH, read as GBK and deleted;
			// deleting first keeps a failed download from reading an old value.
			String pfilex = Global.SYSPATH + "/btserv.txt";
			Global.DeleteFile(pfilex);
			Global.doHttpRequest(null, "GET", "", btserv_uri, "", null, null, "", 0, 0, 1, pfilex);
			String strserv = Global.ReadFileString(pfilex, "GBK");
			Global.DeleteFile(pfilex);

			if (strserv != null && strserv.length() > 0) {
				Log.i(Global.LOGTAG, "DLNA Query DMR: BTSERV is " + strserv);
				currentDmr.BtServ = strserv;
				synchronized(servLock) {
					if (eventHandler != null) {
						Message msg = Message.obtain();
						msg.what = 28679;
						msg.obj = currentDmr.BtServ;
						eventHandler.sendMessage(msg);
					}
				}
			}

			// rcserv.txt
			rcserv_uri = serv_uri + "/rcserv.txt";
			pfilex = Global.SYSPATH + "/rcserv.txt";
			Global.DeleteFile(pfilex);
			Global.doHttpRequest(null, "GET", "", rcserv_uri, "", null, null, "", 0, 0, 1, pfilex);
			strserv = Global.ReadFileString(pfilex, "GBK");
			Global.DeleteFile(pfilex);

			if (strserv != null && strserv.length() > 0) {
				// RcServ becomes the UDP port InjectRemoteEvent sends its commands to.
				currentDmr.RcServ = Integer.parseInt(strserv);
				synchronized(servLock) {
					if (eventHandler != null) {
						eventHandler.sendEmptyMessage(28678);
					}
				}
				Log.i(Global.LOGTAG, "DLNA Query DMR: RCSERV is " + currentDmr.RcServ);
			}
			// rcmirror.txt
			rcserv_uri = serv_uri + "/rcmirror.txt";
			pfilex = Global.SYSPATH + "/rcmirror.txt";
			Global.DeleteFile(pfilex);
			Global.doHttpRequest(null, "GET", "", rcserv_uri, "", null, null, "", 0, 0, 1, pfilex);
			strserv = Global.ReadFileString(pfilex, "GBK");
			Global.DeleteFile(pfilex);

			if (strserv != null && strserv.length() > 0) {
				currentDmr.RcMirror = strserv;
				if (currentDmr.RcMirror.contains(currentDmr.localip) == false) {
					int ppos = currentDmr.RcMirror.lastIndexOf(':');
					currentDmr.RcMirror = "http://" + currentDmr.localip + currentDmr.RcMirror.substring(ppos);
				}
				synchronized(servLock) {
					if (eventHandler != null) {
						eventHandler.sendEmptyMessage(28678);
					}
				}
				Log.i(Global.LOGTAG, "DLNA Query DMR: RCMIRROR is " + currentDmr.RcMirror);
			}

		} catch (Exception err) {
		}
	}

	/**
	 * Reads dmr-qp.txt from the directory of the device's first icon URL and returns its GBK text;
	 * without icons or on any error it returns the empty string. When a password arrives it then
	 * waits up to 7 seconds, in 50 ms steps, for Global.jni2Loaded.
	 */
	public static String queryPassword4Device(Object devData) {
		String password = "";

		try {
			if (((DLNA_DeviceData) devData).iconurl != null) {
				String qs_url = ((DLNA_DeviceData) devData).iconurl[0].substring(0,
						((DLNA_DeviceData) devData).iconurl[0].lastIndexOf('/'));
				qs_url += "/dmr-qp.txt";

				String pfilex = Global.SYSPATH + "/dmr-qp.txt";
				Global.DeleteFile(pfilex);
				Global.doHttpRequest(null, "GET", "", qs_url, "", null, null, "", 0, 0, 1, pfilex);
				password = Global.ReadFileString(pfilex, "GBK");
				Global.DeleteFile(pfilex);

				if (password != null && password.length() > 0) {
					for (int i = 7000; !Global.jni2Loaded && i > 0; i -= 50)
						Global.do_sleep(50);
					Log.i(Global.LOGTAG, "DLNA Query DMR: PASSWD received");
				}
			}
		} catch (Exception err) {
		}
		return (password);
	}

	// UPnP listener
	private class UPnPListener implements UpnpControllerInterface {
		/**
		 * Called by the stack when servers change: snapshots them via GetMS, clones each through a
		 * Parcel, wraps it as a type 1 DeviceObj and posts the whole list as 4097. The 200 ms
		 * sleep after posting runs while servLock is held, delaying other posters.
		 */
		@Override
		public void OnUpdateServerDevice() {
			Log.i(Global.LOGTAG, "DLNA Update DMS");

			List<DeviceObj> dl = new ArrayList<DeviceObj>();
			List<DLNA_DeviceData> ds = upnpInstance.GetMS();

			if (ds != null && ds.size() > 0) {
				int count = ds.size();
				for (int i = 0; i < count; i++) {
					DLNA_DeviceData dev = clone_DLNA_DeviceData(ds.get(i));
					Log.i(Global.LOGTAG, "DLNA found DMS: " + dev.localip + "(" + dev.devicename + ")");

					dl.add(new Global().new DeviceObj(1, 1, dev.devicename, dev.localip,
							dev.iconurl != null ? dev.iconurl[0] : "", false, (Object) dev, "", ""));
				}
			}
			synchronized(servLock) {
				if (eventHandler != null) {
					Message message = Message.obtain();
					message.what = 4097;
					message.obj = dl;
					eventHandler.sendMessage(message);

					Global.do_sleep(200);
				}
			}
		}

		/**
		 * Same as the server update but for renderers: only devices FilterOutRenderDevice keeps
		 * are listed, as type 2 DeviceObjs, and the list goes out as 4098.
		 */
		@Override
		public void OnUpdateRenderDevice() {
			Log.i(Global.LOGTAG, "DLNA Update DMR");

			List<DeviceObj> dl = new ArrayList<DeviceObj>();
			List<DLNA_DeviceData> ds = upnpInstance.GetMR();

			if (ds != null && ds.size() > 0) {
				int count = ds.size();
				for (int i = 0; i < count; i++) {
					DLNA_DeviceData dev = clone_DLNA_DeviceData(ds.get(i));

					if (FilterOutRenderDevice(dev.URN)) {
						String protect_passwd = "";

						// For this one man value each kept renderer is asked for a password over
						// HTTP, which can hold this callback through the jni2Loaded wait per
						// device; a non-empty answer marks the device as requiring a password.
						if (man.compareToIgnoreCase("Oakmont_Works") == 0) {
							protect_passwd = queryPassword4Device(dev);
						}
						boolean requirePasswd = (protect_passwd != null && protect_passwd.length() > 0) ? true : false;
						Log.i(Global.LOGTAG, "DLNA found DMR: " + dev.localip + "(" + dev.devicename + "), PROT = "
								+ requirePasswd);

						dl.add(new Global().new DeviceObj(2, 1, dev.devicename,
								dev.localip, dev.iconurl != null ? dev.iconurl[0] : "", requirePasswd, (Object) dev, "",
								protect_passwd));
					}
				}
			}

			synchronized(servLock) {
				if (eventHandler != null) {
					Message message = Message.obtain();
					message.what = 4098;
					message.obj = dl;
					eventHandler.sendMessage(message);

					Global.do_sleep(200);
				}

			}
		}

		/**
		 * Replies for another device, or with no renderer, only bump dmr_sessionId. Status 0 posts
		 * 28680. Any error bumps dmr_sessionId, sets user_Playing and play_State to 0 and posts
		 * 28675, then 28677 with the hostname for 401, otherwise 28673. A null devicename counts
		 * as a match.
		 */
		@Override
		public void OnSetAVTransportURIResult(int status, DLNA_DeviceData dev) {
			if (currentDmr == null || dev == null) {
				dmr_sessionId++;
				return;
			}
			if (dev.devicename == null || currentDmr.hostname.equals(dev.devicename)) {
				Log.i(Global.LOGTAG, "SetAVTransportURI = " + status);
				synchronized(servLock) {
					if (status == 0) {
						if (eventHandler != null)
							eventHandler.sendEmptyMessage(28680);
					} else {
						dmr_sessionId++;
						Global.user_Playing = 0;
						Global.play_State = 0;
						if (eventHandler != null)
							eventHandler.sendEmptyMessage(28675);
						if (status == 401 && eventHandler != null) { // Password
							// required
							Message msg = Message.obtain();
							msg.what = 28677;
							msg.obj = currentDmr.hostname;
							eventHandler.sendMessage(msg);
						} else if (eventHandler != null) {
							eventHandler.sendEmptyMessage(28673);
						}
					}
				}
			} else {
				dmr_sessionId++;
			}
		}

		/**
		 * This and the other empty callbacks below take no action on their results.
		 */
		@Override
		public void OnGetCurrentConnectionIDsResult(int status, DLNA_DeviceData dev, String connectionIDs) {
		}

		@Override
		public void OnGetCurrentConnectionInfoResult(int status, DLNA_DeviceData dev, DLNA_ConnectionInfo info) {
		}

		@Override
		public void OnGetCurrentTransportActionsResult(int status, DLNA_DeviceData dev) {
		}

		@Override
		public void OnGetDeviceCapabilitiesResult(int status, DLNA_DeviceData dev) {
		}

		@Override
		public void OnGetMediaInfoResult(int status, DLNA_DeviceData dev, DLNA_MediaInfo mediaInfo) {
			if (currentDmr == null || dev == null || dev.devicename == null) {
				return;
			}
			currentDmr.hostname.equals(dev.devicename);
		}

		@Override
		public void OnGetMuteResult(int status, DLNA_DeviceData dev, String channel, boolean mute) {
		}

		/**
		 * For a successful reply from the current renderer, posts 28676 with arg1 set to abs_time
		 * when positive, else rel_time, and arg2 set to track_duration, both cast to int. Example:
		 * abs_time 0 and rel_time 323 give arg1 323.
		 */
		@Override
		public void OnGetPositionInfoResult(int status, DLNA_DeviceData dev, DLNA_PositionInfo posInfo) {
			if (currentDmr == null || dev == null) {
				return;
			}
			if (dev.devicename != null && !currentDmr.hostname.equals(dev.devicename))
				return;
			if (status != 0)
				return;

			synchronized(servLock) {
				if (eventHandler != null) {
					Message message = Message.obtain();
					message.what = 28676;
					message.arg1 = (int) (posInfo.abs_time > 0 ? posInfo.abs_time : posInfo.rel_time);
					message.arg2 = (int) posInfo.track_duration;
					eventHandler.sendMessage(message);
				}
			}
		}

		@Override
		public void OnGetProtocolInfoResult(int status, DLNA_DeviceData dev, List<String> source,
				List<String> sink) {
		}

		/**
		 * Maps the reported state into play_State only while play_State is neither 0 nor 1, the
		 * latter being the value Play sets: PLAYING gives 2, PAUSED_PLAYBACK 3, STOPPED 0, and any
		 * other state keeps the current value. Posts 28675 afterwards even when nothing changed.
		 */
		@Override
		public void OnGetTransportInfoResult(int status, DLNA_DeviceData dev, DLNA_TransportInfo tptInfo) {
			if (currentDmr == null || dev == null) {
				return;
			}
			if (dev.devicename != null && !currentDmr.hostname.equals(dev.devicename))
				return;
			if (status != 0)
				return;
			if (Global.play_State == 0 || Global.play_State == 1)
				return;

			synchronized(servLock) {
				if (status == 0 && tptInfo != null) {
					if (tptInfo.cur_transport_state.equalsIgnoreCase("PLAYING"))
						Global.play_State = 2;
					else if (tptInfo.cur_transport_state.equalsIgnoreCase("PAUSED_PLAYBACK"))
						Global.play_State = 3;
					else if (tptInfo.cur_transport_state.equalsIgnoreCase("STOPPED"))
						Global.play_State = 0;
					if (eventHandler != null)
						eventHandler.sendEmptyMessage(28675);
				}
			}
		}

		@Override
		public void OnSetMuteResult(int status, DLNA_DeviceData dev) {
		}

		/**
		 * For a successful reply from the current renderer, posts 4100 with the volume in arg1;
		 * the channel is only logged.
		 */
		@Override
		public void OnGetVolumeResult(int status, DLNA_DeviceData dev, String channel, int curvolume) {

			if (currentDmr == null || dev == null) {
				return;
			}
			if (dev.devicename != null && !currentDmr.hostname.equals(dev.devicename))
				return;
			if (status != 0)
				return;

			Log.i(Global.LOGTAG, channel + " Volume = " + curvolume);
			synchronized(servLock) {
				if (eventHandler != null) {
					Message message = Message.obtain();
					message.what = 4100;
					message.arg1 = curvolume;
					eventHandler.sendMessage(message);
				}
			}
		}

		@Override
		public void OnNextResult(int status, DLNA_DeviceData dev) {
		}

		@Override
		public void OnPauseResult(int status, DLNA_DeviceData dev) {
		}

		/**
		 * Every reply bumps dmr_sessionId and clears user_DuringSeek, even for another device or
		 * on failure. For the current renderer, a reply while user_Playing is 0 sets play_State 2
		 * and user_Playing 1 and posts 28674 and 28675; every matching reply posts 28678. The
		 * status is only logged.
		 */
		@Override
		public void OnPlayResult(int status, DLNA_DeviceData dev) {
			dmr_sessionId++;
			user_DuringSeek = 0;
			if (currentDmr == null || dev == null) {
				return;
			}
			if (dev.devicename == null || currentDmr.hostname.equals(dev.devicename)) {
				Log.i(Global.LOGTAG, "Play = " + status);
				synchronized(servLock) {
					if (Global.user_Playing == 0) {
						Global.play_State = 2;
						Global.user_Playing = 1;
						if (eventHandler != null)
							eventHandler.sendEmptyMessage(28674);
						if (eventHandler != null)
							eventHandler.sendEmptyMessage(28675);
					}
					if (eventHandler != null)
						eventHandler.sendEmptyMessage(28678);
				}
			}
		}

		@Override
		public void OnPreviousResult(int status, DLNA_DeviceData dev) {
		}

		/**
		 * Lowers the pending seek count whatever the device or status, never below zero.
		 */
		@Override
		public void OnSeekResult(int status, DLNA_DeviceData dev) {
			if (user_DuringSeek > 0)
				user_DuringSeek--;
		}

		@Override
		public void OnStopResult(int status, DLNA_DeviceData dev) {
		}

		@Override
		public void OnSetVolumeResult(int status, DLNA_DeviceData dev) {
		}

		@Override
		public void OnSetPlayModeResult(int status, DLNA_DeviceData dev) {
		}

		@Override
		public void OnGetTransportSettingsResult(int status, DLNA_DeviceData dev, DLNA_TransportSettings settings) {
		}

		@Override
		public void OnMRStateVariablesChanged(int status, String xml) {
		}

	}

	private DLNA_ContentObj clone_DLNA_ContentObj(DLNA_ContentObj instance) {
		Parcel p = Parcel.obtain();
		instance.writeToParcel(p, 0);
		p.setDataPosition(0);
		DLNA_ContentObj dc = DLNA_ContentObj.CREATOR.createFromParcel(p);
		p.recycle();
		return dc;
	}

	/**
	 * Copies through a Parcel round trip: write, rewind to position 0 so createFromParcel reads
	 * from the start, rebuild via CREATOR, then recycle the Parcel.
	 */
	private DLNA_DeviceData clone_DLNA_DeviceData(DLNA_DeviceData instance) {
		Parcel p = Parcel.obtain();
		instance.writeToParcel(p, 0);
		p.setDataPosition(0);
		DLNA_DeviceData dd = DLNA_DeviceData.CREATOR.createFromParcel(p);
		p.recycle();
		return dd;
	}

	/**
	 * Browses the current server directory for one listing request and posts the collected entries
	 * as 4099. It pages with ListDir until totle showable entries are gathered, the server's total
	 * is reached, or a page comes back empty; each entry becomes a DirentObj whose fmt code and
	 * size follow from its UPnP class.
	 */
	private class upnpListContent_Thread implements Runnable {
		/**
		 * sessionId is copied into the posted DirentList; start advances as pages are read.
		 */
		int sessionId = 0;
		int start = 0;
		int totle = 0;
		String cwd = null;
		boolean parentHidden = false;

		public upnpListContent_Thread(int sessionId, int start, int totle, String cwd, boolean parentHidden) {
			this.sessionId = sessionId;
			this.start = start;
			this.totle = totle;
			this.cwd = cwd;
			this.parentHidden = parentHidden;
		}

		public void run() {
			// One-element array read after each ListDir call as the server's total; a total of 0
			// ends paging.
			Integer[] rettotal = new Integer[] { Integer.valueOf(0) };
			List<DirentObj> contentList = new ArrayList<DirentObj>();
			int n = 0;

			// n counts only entries Global.isListShowable accepts, so hidden entries don't use up
			// the requested count, though they are still added to contentList.
			while (n < totle) {
				List<DLNA_ContentObj> cl = upnpInstance.ListDir(start, totle, rettotal);
				if (cl == null || cl.size() <= 0)
					break;

				int count = cl.size();
				for (int i = 0; i < count; i++) {
					DLNA_ContentObj dc = cl.get(i);
					String tpath = "";
					long filesize = -1;
					String datetime = "";

					// Size and date come from the media object, the size from its first resource;
					// the size stays -1 when there is none.
					DLNA_MediaObject mediaObject = upnpInstance.GetMediaObjectInfo(dc.objid);
					if (mediaObject != null) {
						if (mediaObject.itemresource != null && mediaObject.itemresource.size() > 0) {
							filesize = mediaObject.itemresource.get(0).m_Size;
						}
							datetime = mediaObject.m_Date;
						}

					tpath = cwd + dc.name;
					DirentObj ct = null;
					boolean ishidden = false;

					// For folders the stack briefly enters the child, lists one item only to learn
					// its total, then returns with CDParent; that total becomes the folder's size,
					// which ListDirectory later requires to be non-zero.
					if (dc.container.contains("container")) {
						Integer[] childTotal = new Integer[] { Integer.valueOf(0) };
						upnpInstance.CD(dc.objid);

						upnpInstance.ListDir(0, 1, childTotal);
						{
							upnpInstance.CDParent();
						}
						long childCount = 0;
						if (childTotal[0] > 0) {
							childCount = childTotal[0];
						}

						if (tpath.lastIndexOf('/') != tpath.length() - 1)
							tpath += "/";

						ishidden = parentHidden;
						if (ishidden == false)
							ishidden = Global.isAttrHidden(dc.name, childCount, 32);
						ct = new Global().new DirentObj(1, 32, dc.name, tpath,
									childCount, ishidden, 0, datetime, dc);

					} else {
						// Items with no size use the return value of an HTTP GET probe of their
						// URL; a value still 0 or negative becomes Integer.MAX_VALUE.
						if (filesize < 0) {
							filesize = Global.doHttpRequest(null, "GET", "", GetContentUriOfDMS(dc), "",
									null, null, "", 0, 0, 1, null); // HTTP GET probe here
						}
						if(filesize <= 0) {
							filesize = Integer.MAX_VALUE;
						}
						// Classes map to fmt codes: audioItem 4, videoItem or unknownItem 2,
						// imageItem 8, textItem 16; other items take Global.FileFmt of their URL.
						// A hidden parent makes every child hidden, otherwise Global.isAttrHidden
						// decides.
						if (dc.container.contains("item.audioItem")) {
							ishidden = parentHidden;
							if (ishidden == false)
								ishidden = Global.isAttrHidden(dc.name, filesize, 4);
							ct = new Global().new DirentObj(1, 4, dc.name, tpath,
									filesize, ishidden, 0, datetime, dc);
						} else if (dc.container.contains("item.videoItem") || dc.container.contains("item.unknownItem")) {
							ishidden = parentHidden;
							if (ishidden == false)
								ishidden = Global.isAttrHidden(dc.name, filesize, 2);
							ct = new Global().new DirentObj(1, 2, dc.name, tpath,
									filesize, ishidden, 0, datetime, dc);
						} else if (dc.container.contains("item.imageItem")) {
							ishidden = parentHidden;
							if (ishidden == false)
								ishidden = Global.isAttrHidden(dc.name, filesize, 8);
							ct = new Global().new DirentObj(1, 8, dc.name, tpath,
									filesize, ishidden, 0, datetime, dc);
							// The first resource whose resolution parses as WxH with fewer than
							// 65536 pixels becomes the thumbnail, e.g. '160x120' (19200 pixels)
							// qualifies while '640x480' (307200) does not.
							if (mediaObject != null && mediaObject.itemresource != null && mediaObject.itemresource.size() > 0) {
								for (int k = 0; k < mediaObject.itemresource.size(); k++) {
									if (mediaObject.itemresource.get(k).m_Resolution != null &&
											mediaObject.itemresource.get(k).m_Resolution.length() > 0) {
										try {
											String resolution = new String(mediaObject.itemresource.get(k).m_Resolution)
													.toLowerCase();
											// If the resolution has no "x", xAt is -1, substring
											// throws, and the catch skips that resource.
											int xAt = resolution.indexOf("x");
											int w = Integer.valueOf(resolution.substring(0, xAt));
											int h = Integer.valueOf(resolution.substring(xAt + 1));
											if (w > 0 && h > 0 && w * h < 65536) { // maybe thumb
													// bitmap
													ct.thumburi = new String(mediaObject.itemresource.get(k).m_Uri);
													break;
												}
										} catch (Exception err) {
										}
									}
								}
							}
						} else if (dc.container.contains("item.textItem")) {
							ishidden = parentHidden;
							if (ishidden == false)
								ishidden = Global.isAttrHidden(dc.name, filesize, 16);
							ct = new Global().new DirentObj(1, 16, dc.name, tpath, filesize,
									ishidden, 0, datetime, dc);
						} else {
							int finfo = Global.FileFmt(GetContentUriOfDMS(dc));
							ishidden = parentHidden;
							if (ishidden == false)
								ishidden = Global.isAttrHidden(dc.name, filesize, finfo);
							ct = new Global().new DirentObj(1, finfo, dc.name, tpath, filesize,
									ishidden, 0, datetime, dc);
						}
					}// not subfolder
					
					contentList.add(ct);
					if (Global.isListShowable(ct)) {
						n++;
					}
				}

				// start moves by the number of items actually returned, e.g. a page of 50 from
				// start 0 gives 50.
				start += count;
				// Paging stops when the server reports no total, or when the next start reaches
				// the total.
				if (rettotal[0] == 0 || start >= rettotal[0]) {
					break;
				}
			}

			synchronized(servLock) {
				if (eventHandler != null) {
					// The posted list reports the final start, one past the last item read, the
					// requested count and the server total.
					DirentList dl = new Global().new DirentList(sessionId, start, totle, rettotal[0], contentList);
					Message message = Message.obtain();
					message.obj = dl;
					message.what = 4099;
					eventHandler.sendMessage(message);

					Global.do_sleep(200);
				}
				
			}
		}
	}

	public static String GetContentUriOfDMS(Object contentObj) {
		List<String> uris = null;
		if (contentObj != null) {
			uris = ((DLNA_ContentObj) contentObj).srcuri;
		}
		String defUrl = "http://127.0.0.1:65535/unknown_path.unknown_fmt";
		if (uris == null)
			return defUrl;

		Pattern pattern = Pattern.compile(
				"([1-9]|[1-9]//d|1//d{2}|2[0-4]//d|25[0-5])(//.(//d|[1-9]//d|1//d{2}|2[0-4]//d|25[0-5])){3}");
		String remoteIP = currentDmr == null ? "" : currentDmr.localip;

		for (int i = 0; i < uris.size(); i++) {
			String url = uris.get(i);

			Matcher matcher = pattern.matcher(url);
			String srcIP = url.substring(url.indexOf("://") + 3);
			if (matcher.find())
				srcIP = matcher.group(0);
			if (srcIP.indexOf('/') > 0)
				srcIP = srcIP.substring(0, srcIP.indexOf('/'));
			
			// loopback addresses are never used
			if (!srcIP.contains("127.0.0.1")) {
				if (Global.inSameLocalNetwork(remoteIP, srcIP)) {
					return url;
				}
				defUrl = url;
			}
		}
		return defUrl;
	}
	
	/**
	 * One queued SOAP request: target device, control path, 'Service:version#Action' name and
	 * body. devData holds devData.clone2() taken at construction, so a null device throws here;
	 * the worker skips packets whose requestSize is 0 or less.
	 */
	private class UpnpActionPacket implements Serializable {
		public DeviceObj devData = null;
		public String serverPath = "";
		public String actionFullName = "";
		public String requestMsg = "";
		public int requestSize = 0;
		
		public UpnpActionPacket(DeviceObj devData, String serverPath, String actionFullName, String requestMsg, int requestSize) {
			this.devData = devData.clone2();
			this.serverPath = serverPath;
			this.actionFullName = actionFullName;
			this.requestMsg = requestMsg;
			this.requestSize = requestSize;
		}
	}

	/**
	 * Builds the DIDL-Lite item sent as CurrentURIMetaData: class, controller tag, title, one res
	 * element with protocolInfo 'http-get:*:<mime>:*' and the URL, and optionally a password
	 * element. For fmt 4 title, album and artist come from the audio metadata of ct.pathname when
	 * found, with name as the title fallback. '&' in name and URL is escaped here; Play escapes
	 * the whole result again before embedding it.
	 */
	private static String GetDidlFmtString(DirentObj ct, String name, String cls, String res_meta, String res_url,
			long res_size, boolean noPW, String passwd) {
		String strlog = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
				"xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " +
				"xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">" +
				"<item id=\"1\" parentID=\"-1\" restricted=\"false\">";

		if (name != null)
			name = name.replace("&", "&amp;");
		res_url = res_url.replace("&", "&amp;");
		strlog += "<upnp:class>" + cls + "</upnp:class>";
		strlog += "<upnp:controller>AirPinSender for Android</upnp:controller>";
		
		if(ct.fmt == 4) {
			MusicInfo musInfo = Global.mediaMetas.getAudioMetadata2(ct.pathname);
			if(musInfo != null) {
				if(musInfo.title != null && musInfo.title.length() > 0)
					strlog += "<dc:title>" + musInfo.title.replace("&", "&amp;") + "</dc:title>";
				else
					strlog += "<dc:title>" + name + "</dc:title>";
				if(musInfo.album != null && musInfo.album.length() > 0)	
					strlog += "<upnp:album>" + musInfo.album.replace("&", "&amp;") + "</upnp:album>";
				if(musInfo.artist != null && musInfo.artist.length() > 0)
					strlog += "<upnp:artist>" + musInfo.artist.replace("&", "&amp;") + "</upnp:artist>";
			} else {
				strlog += "<dc:title>" + name + "</dc:title>";
			}
		} else {
			strlog += "<dc:title>" + name + "</dc:title>";
		}

		// A size attribute is written only when positive; the title, album and artist values are
		// inserted with only ampersands escaped.
		strlog += "<res protocolInfo=\"http-get:*:" + res_meta + ":*\"";
		if (res_size > 0)
			strlog += " size=\"" + res_size + "\"";
		strlog += ">" + res_url + "</res>";

		// noPW acts as the include flag; Play passes true whenever passwd is non-empty.
		if (noPW == true && passwd != null && passwd.length() > 0) {
			// set password for most devices
			strlog += "<upnp:password>" + passwd + "</upnp:password>";
		}
		strlog += "</item>";
		strlog += "</DIDL-Lite>";

		return strlog;
	}

}
