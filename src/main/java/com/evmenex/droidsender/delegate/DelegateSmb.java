/*
 * Finds SMB servers on the local IPv4 subnets and browses their shares through jcifs.
 * RefreshServers starts a session thread that splits each interface's subnet into blocks, and one
 * probe thread per block tries an SmbFile listing of each address. Probe results go into hostMap
 * under mapLock, and a cloned snapshot of the map is posted to the Handler as message 8193.
 * Browsing starts with SetCurrentHost; ListDirectory and UpperDirectory then move cwd and start a
 * listing thread, which pages through the cached curr_files and posts 8195 or 8196. Session
 * counters let stale threads stop, and every post checks eventHandler under servLock, so
 * StopService silences all threads.
 */
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import jcifs.netbios.NbtAddress;
import jcifs.smb.SmbAuthException;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

import org.apache.http.conn.util.InetAddressUtils;

import com.evmenex.droidsender.delegate.Global.DeviceObj;
import com.evmenex.droidsender.delegate.Global.DirentList;
import com.evmenex.droidsender.delegate.Global.DirentObj;

public class DelegateSmb {

	/**
	 * Addresses still to probe in the current scan, guarded by servLock: the session thread adds
	 * each block's size before starting it, and probe threads subtract one per address.
	 */
	private static int scan_counter = 0;
	/**
	 * Number of addresses handed to each probe thread.
	 */
	private static final int searchStep = 64;
	private Random _rand = new Random(System.currentTimeMillis());
	/**
	 * Guards eventHandler and scan_counter; messages are sent while holding it, so StopService
	 * cannot clear the handler in the middle of a send.
	 */
	private static final Object servLock = new Object();
	public static final Object refreshLock = new Object();
	public static final Object mapLock = new Object();
	/**
	 * Raised by each RefreshServers; scan threads keep their own copy and stop once it no longer
	 * matches.
	 */
	public static int searchSessionId = 0;
	private Handler eventHandler = null;
	public TreeMap<String, DeviceObj> hostMap = null;
	public static DeviceObj currentHost = null;
	public static Context _context = null;

	/**
	 * Cached listing of the current directory, guarded by listLock; null makes the next listing
	 * thread fetch it from the server again.
	 */
	private SmbFile[] curr_files = null;

	/**
	 * Stack of parent listings, pushed and popped at the front so the newest parent comes back
	 * first.
	 */
	private LinkedList<DirentList> backDirList = new LinkedList<DirentList>();

	public static final Object listLock = new Object();
	
	/**
	 * Saves copies of the list and cwd together with the current file array, so UpperDirectory can
	 * restore the parent without a network call.
	 */
	public void push(List<DirentObj> list, Integer selected, String cwd) {
		DirentList dlist = new Global().new DirentList(Global.copyDirentObj(list), new Integer(selected), new String(cwd), curr_files);
		backDirList.addFirst(dlist);
	}

	/**
	 * On an empty stack removeFirst throws NoSuchElementException, which is swallowed, so the
	 * caller gets null.
	 */
	public Global.DirentList pop() {
		try {
			return backDirList.removeFirst();
		} catch (Exception ex) {
		}
		return null;
	}
	
	/**
	 * Leaves hostMap non-null and empty, whether or not it existed before.
	 */
	public void resetHosts()
	{
		synchronized (mapLock)
		{
			if (hostMap != null)
				hostMap.clear();
			if (hostMap == null)
				hostMap = new TreeMap<String, DeviceObj>();
		}
	}

	/**
	 * Blank addresses are ignored, and a snapshot is posted only when the address was present.
	 * hostMap must already exist, created by resetHosts or addHost.
	 */
	public void removeHost(String ipAddr) {
		if (ipAddr == null || ipAddr.length() == 0)
			return;
		synchronized (mapLock) {
			DeviceObj dev = hostMap.get(ipAddr);
			if (dev != null) {
				hostMap.remove(ipAddr);
				Log.i(Global.LOGTAG, "CIFS remove: " + ipAddr);
				synchronized (servLock) {
					if (eventHandler != null) {
						// A shallow clone, so the handler receives a map that later scan threads
						// don't restructure; the DeviceObj values are still shared.
						@SuppressWarnings("unchecked")
						TreeMap<String, DeviceObj> map = (TreeMap<String, DeviceObj>) hostMap
								.clone();
						Message msg = Message.obtain();
						msg.obj = map;
						msg.what = 8193;
						eventHandler.sendMessage(msg);
					}
				}

			}
		}

	}

	/**
	 * A new address gets a fresh DeviceObj. A known address keeps its hostname when the new name
	 * is empty, so a failed NetBIOS lookup doesn't wipe it. A snapshot is posted even when nothing
	 * changed.
	 */
	public void addHost(String hostname, String ipAddr, int totalsize, boolean isPassProtectet) {

		if (ipAddr == null || ipAddr.length() == 0)
			return;

		synchronized (mapLock) {
			if (hostMap == null)
				hostMap = new TreeMap<String, DeviceObj>();
			DeviceObj dev = hostMap.get(ipAddr);
			if (dev == null) {
				dev = new Global().new DeviceObj(3, 1,
						hostname, ipAddr, "", isPassProtectet, null, "", "");
				dev.totalsize=totalsize;
				hostMap.put(ipAddr, dev);
				Log.i(Global.LOGTAG, "CIFS found: " + ipAddr + "," + hostname
						+ "," + isPassProtectet);
			} else {
				if (hostname != null && hostname.length() > 0)
					dev.hostname = hostname;
				dev.encrypted = isPassProtectet;
				dev.totalsize=totalsize;
				}
			synchronized (servLock) {
				if (eventHandler != null) {
					@SuppressWarnings("unchecked")
					TreeMap<String, DeviceObj> map = (TreeMap<String, DeviceObj>) hostMap
							.clone();
					Message msg = Message.obtain();
					msg.obj = map;
					msg.what = 8193;
					eventHandler.sendMessage(msg);
				}
			}

		}
	}

	/**
	 * Only the first call starts a scan of all interfaces (empty bindAddr); later calls just swap
	 * the handler and context. RefreshServers takes refreshLock while servLock is held.
	 */
	public void StartService(Context ctx, Handler handler) {
		synchronized (servLock) {
			if (eventHandler != null) {
				eventHandler = handler;
				_context = ctx;
				Log.i(Global.LOGTAG, "CIFS already Initialized\n");
				return;
			}
			eventHandler = handler;
			_context = ctx;
			RefreshServers("");
		}

		Log.i(Global.LOGTAG, "CIFS Init done\n");

	}

	/**
	 * Running threads are not stopped; they keep probing but find no handler to post to.
	 */
	public void StopService() {
		synchronized (servLock) {
			eventHandler = null;
		}

		Log.i(Global.LOGTAG, "CIFS Destroy done\n");
	}

	
	public void addManualIpAddr(String ipAddr) {
		if (eventHandler != null) {
			try{
				String newAddr=ipAddr;
				int lidx=0;
				lidx=newAddr.lastIndexOf('.');
				lidx++;
				String subnetStr = newAddr.substring(0, lidx);
				int ipe = Integer.parseInt(newAddr.substring(lidx));
					smbListHosts_STEP_Thread smb_req = new smbListHosts_STEP_Thread(
							searchSessionId, ipe-1, new String(subnetStr),
							ipe, ipe + 1, true);
					Thread smb_thread = new Thread(smb_req);
					smb_thread.start();
					Global.do_sleep(200);
			}catch (Exception ex){}
		}
	}

	
	/**
	 * Hosts are cleared only before the first session, so later rescans update the existing
	 * entries. The increment makes threads from the previous session stop at their next check.
	 */
	public void RefreshServers(String bindAddr) {
		synchronized (refreshLock) {
			if (searchSessionId == 0)
				resetHosts();
			searchSessionId++;
			scan_counter = 0;
			smbListHosts_Thread smb_req = new smbListHosts_Thread(
					searchSessionId, new String(bindAddr));
			Thread smb_thread = new Thread(smb_req);
			smb_thread.start();
		}

	}

	/**
	 * Walks every interface and starts staggered block probes around each non-loopback IPv4
	 * address.
	 */
	private class smbListHosts_Thread implements Runnable {
		int searchSessionId;
		String bindIp;

		public smbListHosts_Thread(int sessionId, String mBindIp) {
			searchSessionId = sessionId;
			bindIp = mBindIp;
		}

		public void run() {
			boolean isScanDone = true;
			boolean hasLocalAddr = false;
			try {
				Enumeration<NetworkInterface> en = NetworkInterface
						.getNetworkInterfaces();
				while (en.hasMoreElements()) {
					try {
						NetworkInterface neti = en.nextElement();
						// Interfaces whose names contain rmnet or dummy are skipped.
						String ifnameString = neti.getName().toLowerCase();
						if (ifnameString.contains("rmnet")
								|| ifnameString.contains("dummy"))
							continue;
						Enumeration<InetAddress> enAddr = neti.getInetAddresses();
						while (enAddr.hasMoreElements()) {
							try {
								InetAddress mInetAddress = enAddr.nextElement();
								String mIpAddress = mInetAddress.getHostAddress().toString();
								if (!mInetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(mIpAddress)) {
									// With a bind address set, only the matching local address is
									// scanned.
									if (bindIp != null && bindIp.length() > 0) {
										if (!bindIp.equals(mIpAddress))
											continue;
									}
									try {
										int lidx = 0;
										lidx = mIpAddress.lastIndexOf('.');
										lidx++;
										String subnetStr = mIpAddress.substring(0, lidx);
										int ipe = Integer.parseInt(mIpAddress.substring(lidx));
										// The scan centres 10 below the device's own number,
										// clamped to 1; a local .5 gives ips 1 and marks the lower
										// side as done.
										int ips = ipe - 10;
										boolean isSmaller = false;
										boolean isBigger = false;
										if (ips <= 1) {
											ips = 1;
											isSmaller = true;
										}
										
										// alternate blocks above and below the local address
										for (int i = 0; true; i++) {
											int tmp_ips = -1;
											int tmp_ipe = -1;
											if (i % 2 == 0 && !isBigger) {
												tmp_ips = ips + i / 2 * searchStep;
												tmp_ipe = tmp_ips + searchStep;
												if (tmp_ipe >= 255) {
													tmp_ipe = 255;
													isBigger = true;
												}
											} else if (i % 2 == 1 && !isSmaller) {
												tmp_ipe = ips - i / 2 * searchStep;
												tmp_ips = tmp_ipe - searchStep;
												if (tmp_ips <= 1) {
													tmp_ips = 1;
													isSmaller = true;
												}
											}
											if (searchSessionId != DelegateSmb.searchSessionId)
												break;
											if (tmp_ips > 0 && tmp_ipe <= 255) {
												synchronized (servLock) {
													// The block's size is counted before its thread
													// starts, so that thread's decrements have something
													// to subtract from.
													scan_counter += (tmp_ipe - tmp_ips);
												}
												smbListHosts_STEP_Thread smb_req = new smbListHosts_STEP_Thread(
														searchSessionId, ipe,
														new String(subnetStr), tmp_ips, tmp_ipe, false);
												Thread smb_thread = new Thread(smb_req);
												smb_thread.start();
												// 200 ms between thread starts spreads out the
												// network load.
												Global.do_sleep(200);
											}
											if (isSmaller && isBigger)
												break;
										}
									} catch (Exception ex) {
									}
									hasLocalAddr = true;
								}
							} catch (Exception ex) {
							}
						}
					} catch (Exception ex) {
					}
				}
			} catch (Exception ex) {
			}

			// The scan counts as done here only when no usable local address was found and a
			// handler exists; otherwise the probe threads report completion.
			synchronized (servLock) {
				if (hasLocalAddr || eventHandler == null)
					isScanDone = false;
			}

			// Waits 900000 ms (15 minutes), then posts 8198 if a handler is still set.
			if (isScanDone)
				Global.do_sleep(900000);

			synchronized (servLock) {
				if (isScanDone && eventHandler != null)
					eventHandler.sendEmptyMessage(8198);
			}

			return;
		}
	}

	/**
	 * Probes a half-open address range [ips, ipe) on one subnet and adds or removes hosts.
	 */
	private class smbListHosts_STEP_Thread implements Runnable {
		int searchSessionId;
		int ipBase;
		int ips;
		int ipe;
		String ipSubNet;
		boolean testMode;

		public smbListHosts_STEP_Thread(int sessionId, int base, String subnet,
				int tmp_ips, int tmp_ipe, boolean mode) {
			searchSessionId = sessionId;
			ipBase = base;
			ipSubNet = subnet;
			ips = tmp_ips;
			ipe = tmp_ipe;
			testMode = mode;
		}

		public void run() {
			Log.i(Global.LOGTAG, "SearchTarget[" + ips + " - " + ipe + "]\n");
			for (; ips < ipe; ips++) {
				if (!testMode && searchSessionId != DelegateSmb.searchSessionId)
					break;
				// The device's own host number is never probed.
				if (ips != ipBase) {
					String tmp_addr = ipSubNet + ips;
					int retry = 0;
					// Each address gets up to two attempts, with a random 1 to 1000 ms pause after
					// a failed one.
					for (; retry < 2; retry++) {
						if (searchSessionId != DelegateSmb.searchSessionId)
							break;
						int totalShare = 0;
						boolean isPassProtect = false;

						String smbaddr = "smb://" + tmp_addr + "/";
						boolean SmbAuthExceptionSignal = false;
						try {
							SmbFile dirs = new SmbFile(smbaddr);
							// Any listing that returns, even an empty one, marks a server. An
							// authentication error also marks a server, flagged as password
							// protected. Other exceptions lead to a retry.
							String[] filelist = dirs.list();
							if (filelist == null)
								SmbAuthExceptionSignal = false;
							else {
								SmbAuthExceptionSignal = true;
								totalShare = filelist.length;
							}
						} catch (SmbAuthException ex) {
							isPassProtect = true;
							SmbAuthExceptionSignal = true;
						} catch (MalformedURLException ex) {
							SmbAuthExceptionSignal = false;
						} catch (Exception ex) {
							SmbAuthExceptionSignal = false;
						}

						if (SmbAuthExceptionSignal) {

							String hostname = "";
							try {
								// The host name is the first NetBIOS name of type 0x20; lookup
								// failure leaves it empty.
								NbtAddress[] hostArray = NbtAddress.getAllByAddress((tmp_addr));
								if (hostArray != null) {
									for (int i = 0; i < hostArray.length; i++) {
										NbtAddress triAddr = hostArray[i];
										if (triAddr.getNameType() == 0x20) {
											hostname = triAddr.getHostName();
											break;
										}
									}
								}
							} catch (Exception e) {
								hostname = "";
							}
							addHost(hostname, tmp_addr, totalShare, isPassProtect);
							break;
						}
						Global.do_sleep(_rand.nextInt(1000)+ 1);
					}

					// retry reaches 2 only when both attempts failed, so vanished hosts are
					// dropped. A session-change break exits earlier and removes nothing.
					if (retry == 2) {
						removeHost(tmp_addr);
					}

				}

				// a manual probe checks a single address and reports no scan end
				if (testMode)
					return;
				// Only threads of the current session decrement, so an old session can't finish a
				// new one early.
				synchronized (servLock) {
					if (searchSessionId == DelegateSmb.searchSessionId)
						scan_counter--;
				}
			}

			boolean isScanDone = false;
			// Whichever thread sees the counter at or below zero posts 8197, waits 15 minutes,
			// then posts 8198 if the handler is still set.
			if (searchSessionId == DelegateSmb.searchSessionId) {
				synchronized (servLock) {
					if (scan_counter <= 0 && eventHandler != null) {
						isScanDone = true;
						Log.i(Global.LOGTAG, "SearchTarget[Done]\n");
						eventHandler.sendEmptyMessage(8197);
					}
				}
			}
			if (isScanDone)
				Global.do_sleep(900000); // do a wake

			synchronized (servLock) {
				if (isScanDone && eventHandler != null)
					eventHandler
							.sendEmptyMessage(8198);
			}

		}
	}

	/**
	 * Credentials are stored and cwd reset only for hosts of type 3; null clears the current host.
	 */
	public void SetCurrentHost(DeviceObj host, String username, String password) {
		currentHost = host;
		if (currentHost != null && currentHost.type == 3) {
			currentHost.username=username;
			currentHost.password=password;
			currentHost.ResetCwd();
		}
	}

	/**
	 * Needs currentHost to be set.
	 */
	public boolean CwdIsRoot() {
		return currentHost.cwd.equals(currentHost.ROOT);
	}

	/**
	 * Raises listSessionId2 so that results from pending listings are stale.
	 */
	public boolean UpperDirectory(int index, int pagecount, boolean isAsync) {
		if (currentHost == null)
			return false;
		boolean isParentHidden = false;
		Global.listSessionId2++;

		if (CwdIsRoot())
			return false;

		int pos = currentHost.cwd_logic.lastIndexOf('/');
		if (pos >= 0) {
			currentHost.cwd_logic = currentHost.cwd_logic.substring(0, pos);
		}

		int lidx = currentHost.cwd.lastIndexOf('/');
		if (lidx > 0 && lidx == currentHost.cwd.length() - 1) {
			lidx = currentHost.cwd.substring(0, lidx - 1).lastIndexOf('/');
		}
		if (lidx > 0 && lidx < currentHost.cwd.length() - 1) {
			currentHost.cwd = currentHost.cwd.substring(0, lidx + 1);
		} else
			return false;

		// With a handler, the parent comes from the back stack and its cached files are restored.
		// The 8195 post is delayed 100 ms, and an empty stack returns false.
		synchronized (servLock) {
			if (eventHandler != null) {
				DirentList dirList = pop();
				if (dirList != null) {
					DirentList cachedDirList = new Global().new DirentList(
							Global.listSessionId2, 0, dirList.contentList
									.size(), dirList.total, dirList.contentList);
					cachedDirList.selected = dirList.selected;
					synchronized (listLock) {
						curr_files = (SmbFile[]) dirList.filelist;
					}
					Message msg = Message.obtain();
					msg.obj = cachedDirList;
					msg.what = 8195;
					eventHandler.sendMessageDelayed(msg, 100);
				} else
					return false;
				return true;
			}
		}
		// Without a handler the parent is fetched again.
		synchronized (listLock) {
			curr_files = null;
		}
		return smbListContent(index, pagecount, isAsync, isParentHidden);
	}

	/**
	 * A null item with index 0 returns to root and drops the cache; a null item with a later index
	 * pages through the cached listing. A directory's filesize holds its entry count, so an empty
	 * or unreadable directory is not entered.
	 */
	public boolean ListDirectory(DirentObj item, int index, int pagecount,
			boolean isAsync) {
		boolean isParentHidden = false;
		if (currentHost == null)
			return false;
		if (item == null) {
			if (index == 0) {
				currentHost.ResetCwd();
				synchronized (listLock) {
					curr_files = null;
				}
			}

		} else if (item.fmt == 32) {
			if (item.filesize == 0)
				return false;
			isParentHidden = item.ishidden;
			currentHost.cwd_logic += "/" + item.filename;
			int pos = currentHost.cwd_logic.lastIndexOf('/');
			if (pos > 1 && pos == currentHost.cwd_logic.length() - 1) {
				currentHost.cwd_logic = currentHost.cwd_logic.substring(0, pos);
			}

			// Joins names with exactly one slash and keeps a trailing slash, since jcifs treats
			// only URLs ending in '/' as directories and child paths are built as cwd + name.
			if (currentHost.cwd.lastIndexOf('/') == currentHost.cwd.length() - 1)
				currentHost.cwd += item.filename;
			else
				currentHost.cwd += "/" + item.filename;

			if (currentHost.cwd.lastIndexOf('/') != currentHost.cwd.length() - 1)
				currentHost.cwd += "/";

			synchronized (listLock) {
				curr_files = null;
			}
		} else
			return false;

		return smbListContent(index, pagecount, isAsync, isParentHidden);
	}

	private boolean smbListContent(int index, int pagecount, boolean isAsync,
			boolean isParentHidden) {
		// Each listing gets a new session id, which travels with its result so the receiver can
		// tell stale pages apart.
		Global.listSessionId2++;
		smbListContent_Thread ftp_req = new smbListContent_Thread(
				Global.listSessionId2, index, pagecount, new String(
						currentHost.cwd), new String(currentHost.hostname), isParentHidden);
		Thread ftp_thread = new Thread(ftp_req);
		ftp_thread.start();
		if (isAsync)
			Global.do_sleep(200);
		return true;
	}

	private class smbListContent_Thread implements Runnable {
		int sessionId;
		int index;
		int pagecount;
		String cwd;
		String hostname;
		boolean parentHidden;

		public smbListContent_Thread(int sid, int idx, int cnt, String path, String name, boolean isParentHidden) {
			sessionId = sid;
			index = idx;
			pagecount = cnt;
			cwd = path;
			hostname = name;
			parentHidden = isParentHidden;
		}

		public void run() {
			Integer total = new Integer(0);
			List<DirentObj> list = new ArrayList<DirentObj>();

			boolean isLogonFailed = false;
			synchronized (listLock) {
				boolean isLogonFlag = true;
				// Only the first page hits the network; later pages reuse the cached array.
				if (curr_files == null) {
					try {
						SmbFile dirs = new SmbFile(cwd);
						curr_files = dirs.listFiles();
						// A null or empty listing at root is treated as failed logon.
						if ((curr_files == null || curr_files.length == 0 )&& CwdIsRoot()) {
							isLogonFlag = false;
						}
					} catch (SmbAuthException ex) {
						isLogonFlag = false;
					} catch (MalformedURLException ex) {
						isLogonFlag = true;
					} catch (Exception ex) {
						isLogonFlag = true;
					}
				}

				// An index past the end yields an empty list with total 0.
				if (curr_files != null && curr_files.length > 0
						&& index < curr_files.length) {
					total = curr_files.length;
					if (index + pagecount > curr_files.length)
						pagecount = curr_files.length - index;
					int i = index;
					// only showable entries count towards the page
					for (int k = 0; k < pagecount; i++) {
						long d_time = 0;
						try {
							d_time = curr_files[i].getLastModified();
							String file = curr_files[i].getName();
							String path = cwd + file;
							if (!curr_files[i].isDirectory()) {
								int fmt = Global.FileFmt(file);
								long filesize = curr_files[i].length();
								boolean ishidden = parentHidden;
								if (!ishidden)
									ishidden = Global.isAttrHidden(file,
											filesize, fmt);
								list.add(new Global().new DirentObj(
										2, fmt, file, path,
										filesize, ishidden, d_time,
										"", null));
							} else {
								if (file.lastIndexOf('/') == file.length() - 1)
									file = file.substring(0, file.length() - 1);
								if (path.lastIndexOf('/') != path.length() - 1)
									path += "/";
								// A subdirectory's entries are counted with one extra listing and
								// stored as its size; failure gives 0.
								int sub_files = 0;
								try {
									SmbFile sub_dir = new SmbFile(path);
									SmbFile[] sub_list = sub_dir.listFiles();
									if (sub_list != null && sub_list.length > 0)
										sub_files = sub_list.length;
								} catch (Exception ex) {
									sub_files = 0;
								}

								boolean ishidden = parentHidden;
								if (!ishidden)
									ishidden = Global.isAttrHidden(file, sub_files, 32);
								list.add(new Global().new DirentObj(
										2,
										32, file, path,
										sub_files, 
										ishidden,
										d_time,
										"", null));
							}
							
							if(Global.isListShowable(list.get(list.size()-1)))
								k++;
						} catch (SmbException e) {
						} catch (Exception e) {
						}
						if (i >= curr_files.length - 1)
							break;
					}
				} else {
					if (!isLogonFlag) {
						isLogonFailed = true;
					}
				}
			}

			// Logon failure posts 8196 with the host name; otherwise 8195 carries the page, its
			// session id and the full entry total.
			synchronized (servLock) {
				if (eventHandler != null) {
					Global.DirentList dirList = null;
					Message msg = Message.obtain();
					if (isLogonFailed) {
						msg.obj = hostname;
						msg.what = 8196;
						eventHandler.sendMessage(msg);
						Global.do_sleep(200);
					} else {
						dirList = new Global().new DirentList(sessionId, 0,
								list.size(), total, list);
						msg.obj = dirList;
						msg.what = 8195;
						eventHandler.sendMessage(msg);
						Global.do_sleep(200);
					}
				}
			}
		}
	}
}
