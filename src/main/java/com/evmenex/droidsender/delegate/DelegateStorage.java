/*
 * Finds media and document files on the device's storage volumes and serves paged directory
 * listings to a UI handler. StartService records the context and handler, turns volumePaths into
 * disk entries and picks the current disk. prepareSearch then starts background workers that share
 * a queue of directories, walk them breadth-first and sort files into video, audio, image and
 * document lists. In the mode where _EXPLORER_MODE is false, the root shows one folder per
 * category and each category folder lists its collected files; in explorer mode real directories
 * are listed. Every listing is posted to the handler as a DirentList message with code 12290,
 * built on a fresh thread.
 */
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.fourthline.Utils;

public class DelegateStorage{
	/**
	 * Guards eventHandler and treport, so a report is never sent to a handler that StopService has
	 * just cleared.
	 */
	private static final Object   servLock=new Object();
	/**
	 * Static and never cleared in this class, so the storage scan starts at most once per process.
	 */
	private static       boolean  scanStart = false;
	/**
	 * Guards the four category lists, their newest-modified times and curr_files; scan workers
	 * write under it while listing threads read under it.
	 */
	public  static final Object   listLock=new Object();
	/**
	 * Guards scandirs, the work queue that all scan workers poll and that searchDirectory appends
	 * subdirectories to.
	 */
	public  static final Object   scandirLock=new Object();

	public  static Context _context;
	public  static List<Global.DeviceObj> volumeList = new ArrayList<Global.DeviceObj>();
	public  static ArrayList<String> volumePaths = new ArrayList<String>();
	public  static int    volumeIndex=0;
	public  static Global.DeviceObj currentDisk;
	private Handler eventHandler=null;
    /**
     * Cached listing of the explorer-mode working directory; reused for later pages and set to
     * null by navigation so the next listing reads the disk again.
     */
    private File[] curr_files=null;

	public ArrayList<File> video_files =new ArrayList<File>();
	public ArrayList<File> image_files =new ArrayList<File>();
	public ArrayList<File> audio_files =new ArrayList<File>();
	public ArrayList<File> doc_files   =new ArrayList<File>();
    /**
     * Newest lastModified seen in each category, reported as the category folder's date.
     */
    private long  video_files_modify=0;
    private long  audio_files_modify=0;
    private long  image_files_modify=0;
    private long  doc_files_modify=0;
    
    /**
     * Virtual category folder paths, built once under the root of whichever disk is current at the
     * first report, then matched against cwd to choose a category list.
     */
    public static String video_files_path;
    public static String image_files_path;
    public static String audio_files_path;
    public static String doc_files_path;

    public static boolean NO_DOC_FILES=false;
	private LinkedList<Global.DirentList> backDirList = new LinkedList<Global.DirentList>();
	private ArrayList<String>scandirs = new ArrayList<String>();
	/**
	 * Scan workers poll every tidle_interval and quit after more than tidle_exit empty polls in a
	 * row; with 500 and 60 that is 61 sleeps of 500 each.
	 */
	private int   tidle_exit=60;
	private int   tidle_interval=500;
	private long  tstart=0;
	private long  treport=0;
	private long  reportInterval=500;
	/**
	 * Seeded with the clock; used only for the short random pauses between files while the
	 * services are not yet created.
	 */
	private Random _rand = new Random(System.currentTimeMillis());
	
    /**
     * Saves a copy of the visible entries with the current curr_files at the head of the back
     * stack, so UpperDirectory can restore the parent without rereading it.
     */
    public void push(List<Global.DirentObj> contentList, Integer total, String cwd){
        Global.DirentList direntlist = new Global().new DirentList(
	                    Global.copyDirentObj(contentList), 
	                    new Integer(total), new String(cwd), curr_files);
    	backDirList.addFirst(direntlist);        
    }
    
    /**
     * Takes the newest saved listing; removeFirst throws on an empty list, so an empty stack gives
     * null.
     */
    public Global.DirentList pop(){
    	try{
    		return backDirList.removeFirst();
    	}catch(Exception e){
        	return null;    		
    	}
    }
    
    @SuppressWarnings("unchecked")
	private void reportDirectoryScanUpdate(int sessionid, boolean force){
    	if(!CwdIsRoot()) return;
    	List<Global.DirentObj> direntlist = new ArrayList<Global.DirentObj>();
    	Integer total = new Integer(0);
    	String rootpath = currentDisk.ROOT;
        // Adds a trailing slash so the category path joins cleanly, e.g. "/sdcard" becomes
        // "/sdcard/".
        if(rootpath.lastIndexOf('/')!=rootpath.length()-1)
            rootpath=rootpath+"/"; 
        
        if(video_files_path == null)
            video_files_path=rootpath+
		               _context.getString(FileUtil.string_all_videos)+"/";
        Global.DirentObj obj = new Global().new DirentObj(
        		3, 32,
        		 _context.getString(FileUtil.string_all_videos), 
        		         video_files_path,
        		         (video_files.size()>0?(long)video_files.size():-1),
                         false, video_files_modify, "", null);
 	    // Filter bits match the item types from Global.FileFmt: 2 video, 4 audio, 8 image, 16
 	    // documents.
 	    if((Global.filter_type&2)==2){
 	    	direntlist.add(obj);
 	    	total = total+1;
 	    }

        if(audio_files_path == null)
            audio_files_path=rootpath+
						_context.getString(FileUtil.string_all_audios)+"/";
        obj = new Global().new DirentObj(
        		3, 32,
        		     _context.getString(FileUtil.string_all_audios), 
        		         audio_files_path,
        		         (audio_files.size()>0?(long)audio_files.size():-1),
                         false, audio_files_modify, "", null);
 	    if((Global.filter_type&4)==4){
 	    	direntlist.add(obj);
 	    	total = total+1;
 	    }
 	    
        if(image_files_path == null)
            image_files_path=rootpath+
							_context.getString(FileUtil.string_all_images)+"/";
        obj = new Global().new DirentObj(
        		3, 32,
        		       _context.getString(FileUtil.string_all_images), 
        		         image_files_path,
        		         (image_files.size()>0?(long)image_files.size():-1),
                         false, image_files_modify, "", null);
 	    if((Global.filter_type&8)==8){
 	    	direntlist.add(obj);
 	    	total = total+1;
 	    }
 	    
        if(doc_files_path == null)
            doc_files_path=rootpath+
						 _context.getString(FileUtil.string_all_docs) + "/";
        obj = new Global().new DirentObj(
        		3, 32,
        		      _context.getString(FileUtil.string_all_docs), 
        		         doc_files_path,
        		         (doc_files.size()>0?(long)doc_files.size():-1),
                         false, doc_files_modify, "", null);
 	    // Documents also need NO_DOC_FILES to be false; the other categories depend on the filter
 	    // bit alone.
 	    if(((Global.filter_type&16)==16)&&!NO_DOC_FILES){
 	    	direntlist.add(obj);
 	    	total=total+1;
 	    }

     	Message msg;
         long   tnow= System.currentTimeMillis();
         synchronized(servLock){
             // force skips the throttle. With reportInterval 500 and a last report at 1000, an
             // unforced call at 1400 is dropped and one at 1501 is sent.
             if(eventHandler != null && ((tnow - treport)>reportInterval||force)){
            	 Global.DirentList direntlist_reply = new Global().new DirentList(
        	                    sessionid, 0, direntlist.size(), total, direntlist);
  	             msg = Message.obtain();
  	             msg.obj = direntlist_reply;
  	             msg.what = 12290;
   	             eventHandler.sendMessage(msg);
                 // Only sent reports move treport, so dropped calls do not delay the next one.
                 treport = tnow;
             }
         }
    }
    
    /**
     * Lists one directory without recursing: subdirectories are queued for any worker, and files
     * are sorted by type into the category lists. Any exception ends the pass over this directory
     * silently.
     */
    private void searchDirectory(String rootpath){
    	File dircur=new File(rootpath);
    	if(!dircur.exists()) return;
    	int item_type;
	    try{
	    	File[] files = null;
	    	files = dircur.listFiles();
	    	// listFiles gives null for an unreadable directory, which is skipped.
	    	if(files==null)
	    		return;
	        for(int i=0; i < files.length; i++){
	        	if(files[i].isDirectory()){
	        		synchronized(scandirLock){
	                    scandirs.add(files[i].getAbsolutePath());
	                }
	        	}else{
		    		item_type = Global.FileFmt(files[i].getName()); 
		    		// Type 1 is never collected; only types 2, 4, 8 and 16 reach a list.
		    		if(item_type == 1){
		    			continue;
		    		}
		    		synchronized(listLock){
			    		if(item_type == 2){
			    			video_files.add(files[i]);
                            if(files[i].lastModified() > video_files_modify)
                                video_files_modify=files[i].lastModified();
			    		}else if(item_type == 4){ 
			    			audio_files.add(files[i]);
                            if(files[i].lastModified() > audio_files_modify)
                                audio_files_modify=files[i].lastModified();
			    		}else if(item_type == 8){
			    			image_files.add(files[i]);
                            if(files[i].lastModified() > image_files_modify)
                                image_files_modify=files[i].lastModified();
			    		}else if(item_type == 16){ 
			    			doc_files.add(files[i]);
                            if(files[i].lastModified() > doc_files_modify)
                                doc_files_modify=files[i].lastModified();
			    		}
	            		// Reports from inside listLock, so a listing thread reading the lists
	            		// waits until this file has been added.
	            		if(!Global._EXPLORER_MODE)
	            			reportDirectoryScanUpdate(Global.listSessionId0, false);
		    		}
		    		// Until both services exist, each file is followed by a random pause of 1 to 3
		    		// passed to do_sleep, so the scan gives way to startup.
		    		if(!Utils.UPNP_SERVICE_CREATED||!Utils.MAIN_SERVICE_CREATED){
		    			Global.do_sleep(_rand.nextInt(3)+1);
		    		}
	        	}
	        }
	    }catch(Exception e){		    	
	    }
    }
    
    /**
     * Starts the scan once, outside explorer mode. A launcher thread waits out LOAD_STORAGE_DELAY
     * less 100, seeds the queue with each volume root and starts one worker more than there are
     * volumes.
     */
    public void prepareSearch(){
     	if(Global._EXPLORER_MODE||scanStart) return;
     	scanStart=true;
     	if(tstart<=0){
     		tstart = System.currentTimeMillis(); 
     		// Back-dates treport by just over one interval so the first unforced report passes the
     		// throttle.
     		treport = tstart - reportInterval-1;
         }
     	Thread thread=new Thread(){
 			public void run(){
				if(Global.LOAD_STORAGE_DELAY>100)
				      Global.do_sleep(Global.LOAD_STORAGE_DELAY-100);
			    synchronized(scandirLock){
         	    	for(int i=0; i < volumePaths.size(); i++)
                        scandirs.add(volumePaths.get(i)); 
			    }
             	// Workers share the queue, so more workers only add parallel directory reads; with
             	// two volumes, three workers start.
             	for(int j=0;j<volumePaths.size()+1; j++){
                	Thread worker=new Thread(){
	                 	public void run(){
	     			    	long tend = tstart;
	     			    	int  idle_count = 0;
	                     	Log.i(Global.LOGTAG, "Storage Scan init\n");
	         			    // Takes the head of the queue under the lock; when it is empty the
	         			    // worker sleeps, forces a report so counts keep updating, and exits
	         			    // only after the queue stays empty for more than tidle_exit polls in a
	         			    // row.
	         			    while(true){
	         			    	String scan_dir = null;
	         			    	synchronized(scandirLock){
	         	                    if(scandirs.size()>0){
	         	                    	scan_dir = scandirs.get(0);
	         	                    	scandirs.remove(0);
	         	                    }
	         			    	}
	         			    	if(scan_dir == null){
	         			    		idle_count++;
	         			    		Global.do_sleep(tidle_interval);
		            			    if(!Global._EXPLORER_MODE)
		            			    	reportDirectoryScanUpdate(Global.listSessionId0, true);
		    		    			if(idle_count>tidle_exit)
		    		    				break;
	         			    		continue;
	         			    	}
	         			    	// Any found directory resets the idle count, so a worker keeps
	         			    	// running while others are still adding work.
	         			    	idle_count = 0;
	         			    	searchDirectory(scan_dir);
	         			    	// The logged time covers scan start to this worker's last
	         			    	// directory, not its idle wait.
	         			    	tend = System.currentTimeMillis();
	         			    }
	                     	Log.i(Global.LOGTAG, "Storage Scan done in "+(tend-tstart)+"ms\n");
	                 	}
                	};
                	worker.start();
                }
            };
        };
        thread.start();
    }
    
    /**
     * Updates or adds a DeviceObj for each volume path, matching by localip without regard to
     * case, and stores the entry count of a readable root in totalsize.
     */
    public List<Global.DeviceObj> buildStorageList(){
        for(int i=0; i < volumePaths.size(); i++){
       	    String rootpath = volumePaths.get(i);
        	File rootdir=new File(rootpath);
        	int entryCount=0;
		    int k = 0;
        	// k starts at 0 and only the match loop moves it. A missing or unreadable root
        	// therefore keeps k at 0, and is skipped when any disk exists and added when the list
        	// is empty.
        	if(rootdir.exists()){
        	    try{
        	    	File[] files = null;
        	    	files = rootdir.listFiles();
        	    	if(files!=null){
        	    		entryCount=files.length;
        	    		// only readable volumes are matched against the known disks
        	    		try{
        	    			for(k=0; k < volumeList.size(); k++){
        	    				if(rootpath.compareToIgnoreCase(volumeList.get(k).localip)==0){
        	    					volumeList.get(k).totalsize=entryCount;
        	    					break;
        	    				}
        	    			}
        	    		}catch(Exception e){
        	    		}
        	    	}
        	    }catch(Exception e){
        	    }
        	}
	        // A matched disk was updated in place; only when the loop ran through without a match
	        // (k equals size) is a new disk added.
	        if(k < volumeList.size()) continue;
	        
	        // Disk name is the last path segment: "/storage/sdcard1/" loses the trailing slash,
	        // then becomes "sdcard1".
	        String disk_name = rootpath;
	        if(disk_name.lastIndexOf('/')==disk_name.length()-1)
	            disk_name=disk_name.substring(0,disk_name.lastIndexOf('/')); 	    	
	        if(disk_name.lastIndexOf('/')>=0) 
	        	disk_name = disk_name.substring(disk_name.lastIndexOf('/')+1);
	        Global.DeviceObj disk = new Global().new DeviceObj(
                    4, 1,  
                    disk_name, rootpath, "", 
                    false, null, "", "");
            disk.totalsize=entryCount;
            volumeList.add(disk);
        }
        return volumeList;
    }
    
	/**
	 * Sets up the shared volume state on the first call. A later call only swaps in the new
	 * context and handler, keeping the disks and current disk.
	 */
	public void StartService(Context context, Handler handler){
		synchronized(servLock){			
	    	if(_context != null){
	    		_context = context;
	    		eventHandler=handler;
	    		Log.i(Global.LOGTAG, "Storage already Initialized\n");
	    		return;
	    	}
            eventHandler=handler;
            _context = context;
            
            // Without configured paths the external storage directory becomes the only volume,
            // without a trailing slash.
            if(volumePaths.size()==0){           	
	            String rootpath = Environment.getExternalStorageDirectory().getPath();
	            if(rootpath.lastIndexOf('/')==rootpath.length()-1)
	            	rootpath=rootpath.substring(0,rootpath.lastIndexOf('/'));
	            volumePaths.add(rootpath);
            }
            buildStorageList();
            volumeIndex=0;
            // With no usable volume a placeholder disk with an empty root is used, so currentDisk
            // is never null after this.
            if(volumeList.size()>0)
                currentDisk=volumeList.get(0);
            else   
                currentDisk = new Global().new DeviceObj(
                         4, 
                         1,  
                         "StorageCard", "", "", false, null, "", "");
			currentDisk.ResetCwd();
		}
        Log.i(Global.LOGTAG, "Storage Init done\n");
	}
	
	/**
	 * Clearing the handler under servLock stops all later reports and listing replies; scan
	 * workers keep running until idle.
	 */
	public void StopService(){
		synchronized(servLock){
			eventHandler=null;
		}
		Log.i(Global.LOGTAG, "Storage Destroy done\n");
	}
	
	/**
	 * Out-of-range indexes are ignored, keeping the current disk and its cwd.
	 */
	public void SetCurrentDisk(int index){
		if(index<0||index>=volumeList.size())
			return;
		volumeIndex=index;
		currentDisk=volumeList.get(index);
		currentDisk.ResetCwd();
	}

	/**
	 * Bumps the shared session counter and lists the current cwd on a new thread. The new counter
	 * value becomes the reply's session id, and the caller's sessionid is passed as the start
	 * index of the page.
	 */
	private boolean storListContent(int sessionid, int pagecount, boolean bApp, boolean ishidden){
		Global.listSessionId0++;
	    storListContent_Thread dir_back  = new storListContent_Thread(
	    		Global.listSessionId0, sessionid, pagecount, 
	    		new String(currentDisk.cwd), ishidden);
	    Thread thread = new Thread(dir_back);
	    thread.start();
	    // bApp callers wait 200 so the reply is likely queued before they go on.
	    if(bApp==true)
 	        Global.do_sleep(200);
	    return true;
	}

	/**
	 * Matches the root with or without a trailing slash, ignoring case, since cwd is kept
	 * slash-terminated and ROOT may not be.
	 */
	public boolean CwdIsRoot(){
		return (currentDisk.cwd.compareToIgnoreCase(currentDisk.ROOT)==0||
				currentDisk.cwd.compareToIgnoreCase(currentDisk.ROOT+"/")==0);
	}

	/**
	 * Builds one page of entries for a fixed cwd snapshot and posts it to the handler; the
	 * sessionid it holds is the one created by storListContent.
	 */
	private class storListContent_Thread implements Runnable{
		int    sessionid=0;
		int    index=0;
		int    pagecount=0;
		String cwd;
		boolean parentishidden=false;

		public storListContent_Thread(
				int sessionid, int index, int pagece, 
				String cwd, boolean parentishidden){
			this.sessionid = sessionid;
			this.index     = index;
			this.pagecount = pagece;
			this.cwd       = cwd;
			this.parentishidden = parentishidden;
		}
		
		@SuppressWarnings("unchecked")
		public void run(){
			int  i=0;
   		    Integer total = new Integer(0);
			List<Global.DirentObj> direntlist = new ArrayList<Global.DirentObj>();
	    	String filename;
	    	Global.DirentObj obj;
		    // The whole page is built under listLock, so scan workers cannot add to a category
		    // list while it is read.
		    synchronized(listLock){
		        if(!Global._EXPLORER_MODE){
		        	if(CwdIsRoot()){
		        		reportDirectoryScanUpdate(sessionid, true);
		        		return;
		        	}
			    	
			    	int item_type = 1;
			    	ArrayList<File> files=null;
			    	
		            // cwd is matched against the category paths; any other cwd leaves files null
		            // and yields an empty page with total 0.
		            if(cwd.equalsIgnoreCase(video_files_path)){
		            	files=video_files;
		            	item_type=2;
		            }else if(cwd.equalsIgnoreCase(audio_files_path)){
		            	files=audio_files;
		            	item_type=4;
			    	}else if(cwd.equalsIgnoreCase(image_files_path)){
		            	files=image_files;
		            	item_type=8;
			    	}else if(cwd.equalsIgnoreCase(doc_files_path)){
		            	files=doc_files;
		            	item_type=16;
			    	}
		            
                    if(files!=null&&files.size()>0&&index<files.size()){
  		                int count=files.size();
	            	    total=count;
            	        // Clamps the page to the list end: index 40, pagecount 25, size 50 gives
            	        // pagecount 10.
            	        if(index+pagecount>files.size())
		            	    pagecount=files.size()-index;
	            	    int pos=index;
	            	    // Every entry is added but only showable ones count toward pagecount, so a
	            	    // page can hold more entries than pagecount; the loop also stops at the
	            	    // last file.
	            	    while(i<pagecount){
		  		    	    filename=files.get(pos).getName();
		  		    	    String filepath= files.get(pos).getAbsolutePath();
					    	long filesize = files.get(pos).length();
		  		            // A path with a segment starting with a dot, such as
		  		            // "/sdcard/.thumbs/a.jpg", marks the file hidden.
		  		            boolean ishidden=(filepath.contains("/.")||Global.isAttrHidden(filename, filesize, item_type));
		  		            obj = new Global().new DirentObj(
			                        3, item_type, 
			                          filename, filepath, 
			                          filesize, 
			                          ishidden, files.get(pos).lastModified(),
			                          "", null);
				            direntlist.add(obj);
			                if(Global.isListShowable(obj))
			               	    i=i+1;
	  		    	        if(pos>=count-1)
	  		    	            break;
	  		    	        pos++;
	            	    }
        	        }
		        }else{            
		        	// Reads the directory only when no cached listing exists, so later pages of
		        	// the same directory reuse the first read.
		        	if(curr_files==null){
		        		File dircur=new File(cwd);
		        		if(dircur.exists()){
		        	    	try {
		        	    		curr_files = dircur.listFiles();
							} catch (Exception e) {
								e.printStackTrace();
							}
		        		}
		        	}
	        	    if(curr_files!=null&&curr_files.length>0&&index<curr_files.length){
		            	int len=curr_files.length;
            	        total=len;
            	        if(index+pagecount>curr_files.length)
		            	    pagecount=curr_files.length-index;
		            	int pos=index;
		            	int count = 0;
		            	boolean ishidden=false;
		            	while(count<pagecount){
		            		long filedate=curr_files[pos].lastModified();
		  		            // Every entry starts hidden when the directory opened was hidden, so
		  		            // hidden marks pass down the tree.
		  		            ishidden=parentishidden;
    			  		    try{
    				            if(curr_files[pos].isDirectory()){
    				            	filename=curr_files[pos].getName();
    				            	int filecount=0;
    				        	    try{
    				        	    	File[] files=null;
    				        	    	// A directory's size is its child count; 0 covers both an
    				        	    	// empty and an unreadable directory, and ListDirectory
    				        	    	// refuses to open either.
    				        	    	files = new File(curr_files[pos].getAbsolutePath()).listFiles();
    				        	    	if(files!=null&&files.length>0)
    				        	    		filecount=files.length;
    				        	    }catch(Exception e){
    				        	    	e.printStackTrace();
    				        	    }
    			                    String filepath = curr_files[pos].getAbsolutePath();
	    					        // Directory paths end in a slash, matching how cwd is kept.
	    					        if(filepath.lastIndexOf('/')!=filepath.length()-1)
					                    filepath=filepath+"/"; 
			    	                
    				            	if(ishidden==false) ishidden=Global.isAttrHidden(filename, filecount, 32);
    			  		            obj = new Global().new DirentObj(
				                        3,
				                        32, filename,
				                        filepath, filecount, ishidden, filedate, "", null);
			    				    direntlist.add(obj);
			    		            if(Global.isListShowable(obj)) count=count+1;
    				            }else{
    				            	filename = curr_files[pos].getName();
    				            	int  filetype = Global.FileFmt(filename); 
    				            	long filesize = curr_files[pos].length();
    				            	if(ishidden==false) ishidden=Global.isAttrHidden(filename, filesize, filetype);
    			  		            obj = new Global().new DirentObj(
				                        3, filetype, 
				                          filename, 
				                          curr_files[pos].getAbsolutePath(), 
				                          filesize, 
				                          ishidden, filedate, "", null);
				           		    direntlist.add(obj);
			                        if(Global.isListShowable(obj))
			                       	    count=count+1;
    				            }
  		    			    }catch(Exception e){
  		    			    }
  		    			    if(pos>=len-1)
  		    			       break;
  		    			    pos++;
    	        		}
	        	    }
		    	}
			}//synchronized(listLock){
     	    // Replies go out under servLock; the 200 wait after sending spaces successive replies.
     	    synchronized(servLock){
                if(eventHandler != null){
                	Global.DirentList direntlist_reply = new Global().new DirentList(
	        	                    sessionid, 0, direntlist.size(), total, direntlist);
	  	            Message msg = Message.obtain();
	  	            msg.obj = direntlist_reply;
	  	            msg.what = 12290;
   	                eventHandler.sendMessage(msg);
                	Global.do_sleep(200);
                }
     	    }
		}
	}
	
	/**
	 * Goes to the parent directory. In explorer mode a saved listing from pop is sent back after
	 * 100 without reading the disk; otherwise a new listing is built. Outside explorer mode going
	 * up always returns to the category root.
	 */
	public boolean UpperDirectory(int sessionid, int pagecount, boolean bApp){
		if(currentDisk==null) return false;
		// The session counter is bumped before the root check, so pending replies are superseded
		// even when nothing is listed.
		Global.listSessionId0++;
	    if(CwdIsRoot())
	    	return false;
		File dircur=new File(currentDisk.cwd);
		// Drops the last shown segment: "/Music/Pop" becomes "/Music".
		int k=currentDisk.cwd_logic.lastIndexOf('/');
		if(k>=0)
			currentDisk.cwd_logic=currentDisk.cwd_logic.substring(0, k);
		if(Global._EXPLORER_MODE&&dircur.exists()){
        	currentDisk.cwd=dircur.getParent();
        	if(currentDisk.cwd.lastIndexOf('/')!=currentDisk.cwd.length()-1)
                currentDisk.cwd=currentDisk.cwd+"/"; 
            synchronized(servLock){
            	if(eventHandler!=null){
            		Global.DirentList cached = pop();
            		if(cached!=null){
	                    Global.DirentList direntlist_reply = new Global().new DirentList(
	                    		Global.listSessionId0, 0, cached.contentList.size(), 
	                    		cached.total, cached.contentList);
	                    direntlist_reply.selected = cached.selected;
                        synchronized(listLock){
			    	    	// Restores the parent's file array so its next pages are served from
			    	    	// the saved listing.
			    	    	curr_files=(File[]) cached.filelist;
			    		}
	  	                Message msg = Message.obtain();
	  	                msg.obj = direntlist_reply;
	  	                msg.what = 12290;
	  	                eventHandler.sendMessageDelayed(msg, 100);
	  	                return true;
            		}
            	}
            }//synchronized(servLock){
            synchronized(listLock){
            	// No saved listing: clear the cache so the parent is read from disk.
            	curr_files=null;
            }
		}else{
		    if(!Global._EXPLORER_MODE)
		        currentDisk.cwd=currentDisk.ROOT;
		}
		return storListContent(sessionid, pagecount, bApp, false);
	}
	
	/**
	 * Opens a directory entry, or with a null entry and session 0 resets to the root, starts the
	 * scan if needed and clears the cache. Files, and directories whose size (child count) is 0,
	 * are refused with false.
	 */
	public boolean ListDirectory(Global.DirentObj obj, int sessionid, int pagecount, boolean bApp){
		if(currentDisk==null) return false;
		if(obj==null){
			if(sessionid==0){
				currentDisk.ResetCwd();
				prepareSearch();
            	synchronized(listLock){
	            	curr_files=null;
            	}
			}
		}else{
		    if(obj.fmt!=32) return false;
		    if(obj.filesize==0) 
		    	return false; // directory is empty
	    	// Adds the entry name to the logical path; a trailing slash is trimmed, so "/Music"
	    	// with "Pop/" gives "/Music/Pop". The k>1 check keeps a lone leading slash.
	    	currentDisk.cwd_logic=currentDisk.cwd_logic+"/"+obj.filename;
	    	int k=currentDisk.cwd_logic.lastIndexOf('/');
	    	if(k>1&&k==currentDisk.cwd_logic.length()-1)
	    		currentDisk.cwd_logic=currentDisk.cwd_logic.substring(0,k);
			currentDisk.cwd=obj.pathname;
            if(currentDisk.cwd.lastIndexOf('/')!=currentDisk.cwd.length()-1)
            	currentDisk.cwd=currentDisk.cwd+"/"; 
            synchronized(listLock){
            	curr_files=null;
            }
		}
		// The opened entry's hidden flag is passed on so its children start hidden too.
		return storListContent(sessionid, pagecount, bApp, obj!=null?obj.ishidden:false);
	}
	
}
