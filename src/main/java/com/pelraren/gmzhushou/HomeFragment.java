/*
 * Hosts a three-page ViewPager under a tab strip with a sliding indicator, starts a connection to
 * the saved device, and collapses or expands its header when scroll events arrive on the EventBus.
 * initView builds the pages, listeners and feedback sync, and calls Connect. Tab clicks and page
 * scrolls both place the indicator from width, indexfar and the page position. A Far event runs
 * titileHuaDng, which shrinks width by 1.5 when collapsing and reloads it from the display when
 * expanding, so later indicator moves follow the current header size. Connection state lives in
 * Constant.netStatus: deviceConnected sets it, and onResume and onClick read it.
 */
package com.pelraren.gmzhushou;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;
import com.pelraren.callback.GMDeviceConnectorListener;
import com.pelraren.device.GMDevice;
import com.pelraren.device.GMDeviceConnector;
import com.pelraren.device.GMDeviceStorage;
import com.pelraren.gmzhushou.adapter.FragmentAdapter;
import com.pelraren.gmzhushou.bean.ContrlSHow;
import com.pelraren.gmzhushou.bean.Far;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.MyLRelayout;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragemnt implements View.OnClickListener, GMDeviceConnectorListener, View.OnTouchListener {
	private MyApp myApp;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private ViewPager mPager;
	private ImageView iv;
	private MyLRelayout title;
	private TextView imgButton;
	private TextView audioButton;
	private TextView videoButton;
	private ImageView logo;
	private WindowManager wm;
	/**
	 * Current width used for indicator positions; titileHuaDng changes it, so it does not always
	 * equal the screen width.
	 */
	private int width;
	/**
	 * Selected page (0 to 2), kept so header animations can put the indicator back over the right
	 * tab.
	 */
	private int index;
	private View root;// 上部包含标题的视图布局
	private TextView deviceName;
	private View xian;
	private ImageView remount;
	private Intent intent;
	private ImageView mtishi;
	/**
	 * Full display width from creation, the target when the header expands again.
	 */
	private int savewidth;
	/**
	 * Divisor for the indicator's left offset: with a 1080-pixel width the offset is 1080/16 =
	 * 67.5.
	 */
	private float indexfar;
	private Conversation defaultConversation;
	/**
	 * Tab labels in page order, so chanColor can match a label's list index to a page position.
	 */
	private List<TextView> tvs = new ArrayList<TextView>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.home_fragment, null);
        
        initView(view);// viewpager和上面文字的点击事件初始化
        initData();
        return view;
    }
    /**
     * 控件 初始化
     */
    private void initView(View view) {
    	myApp = new MyApp(getActivity());
    	// Registration must be balanced by the unregister in onDestroy, or the bus keeps
    	// delivering events to a destroyed fragment.
    	EventBus.getDefault().register(this);//订阅
    	wm = getActivity().getWindowManager();
		width = wm.getDefaultDisplay().getWidth();
		savewidth = width;
		wm.getDefaultDisplay().getHeight();
    	MusicFragment musicFragment = new MusicFragment();
 		MovieFragment movieFragment = new MovieFragment();
 		ApplyFragment applyFragment = new ApplyFragment();
 		// List order fixes the page indices: movie page 0, music page 1, apply page 2.
 		fragmentList.add(movieFragment);
 		fragmentList.add(musicFragment);
 		fragmentList.add(applyFragment);


		logo = (ImageView) view.findViewById(R.id.iv_user);
		logo.setOnTouchListener(this);
		title = (MyLRelayout) view.findViewById(R.id.titile);
		iv = (ImageView) view.findViewById(R.id.indicator);
		// 文字切换
		mPager = (ViewPager) view.findViewById(R.id.multiContent);
		imgButton = (TextView) view.findViewById(R.id.multiPhoto);
		audioButton = (TextView) view.findViewById(R.id.multiMusic);
		videoButton = (TextView) view.findViewById(R.id.multiVideo);
		// 文字点击事件
		MultiOnclickListener listener = new MultiOnclickListener();
		imgButton.setOnClickListener(listener);
		audioButton.setOnClickListener(listener);
		videoButton.setOnClickListener(listener);
		
		FragmentAdapter mAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), fragmentList);
		mPager.setAdapter(mAdapter);// 创建适配器
		// A limit of 3 keeps all three pages alive, so swiping between them does not rebuild them.
		mPager.setOffscreenPageLimit(3);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		indexfar = 16f;
		root = view.findViewById(R.id.root);
		deviceName = (TextView) view.findViewById(R.id.tv_device_name);
		xian = view.findViewById(R.id.xian);
		remount = (ImageView) view.findViewById(R.id.iv_remount);
		remount.setOnClickListener(this);
		remount.setOnTouchListener(this);
		TextView tv_nam = (TextView) view.findViewById(R.id.tv_device_name);
		tv_nam.setOnClickListener(this);
		tvs.add(imgButton);
		tvs.add(audioButton);
		tvs.add(videoButton);
		Connect();
		mtishi = (ImageView) view.findViewById(R.id.tishi);
		//初始化feedbackAgent ；
		 FeedbackAgent agent = new FeedbackAgent(getActivity());
		  UserInfo info = new UserInfo();//创建一个用户数据对象
		  Map<String,String> contact = info.getContact();
		  // The contact is sent under the key "plain": the logged-in username when there is one,
		  // otherwise a fixed placeholder name.
		  if(app.getLoginInfo() != null){
			  contact.put("plain", app.getLoginInfo().data.username);
		  }else{
			contact.put("plain", "niming");  
		  }
		  
		  info.setContact(contact);
		  agent.setUserInfo(info);

		  //请求回复  同步方式  获取默认的Conversation对象：
          defaultConversation =  agent.getDefaultConversation();
          
          // The sync result comes back through the listener; only a non-empty list of developer
          // replies counts, and it is handed to tihsiHandler so the hint icon is updated through
          // that handler.
          defaultConversation.sync(new Conversation.SyncListener() {
  			
  			@Override
  			public void onSendUserReply(List<Reply> arg0) {
  				
  			}
  			
  			@Override
  			public void onReceiveDevReply(List<DevReply> arg0) {
  				if(arg0!=null && arg0.size()>0){
  					tihsiHandler.sendEmptyMessage(0);
  				}
  			}
  		});
    }
    /*
     * 连接
     * */
    private void Connect() {
    	// With no saved device IP nothing is attempted and the name label keeps its layout text.
    	if(app.readDeviceIp()==null){
    		return;
    	}
    	GMDeviceConnector.getInstance().connect(app.readDeviceIp());
		// This fragment becomes the connector's listener, so a successful connection arrives in
		// deviceConnected.
		GMDeviceConnector.getInstance().setGMDeviceConnectorListener(this);
		deviceName.setText("正在连接中...");
	}
    /**
     * Built with no Looper argument, so it runs on the thread that created the fragment. It shows
     * the hint icon and saves the flag that onResume reads.
     */
    private Handler tihsiHandler = new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg);
    		mtishi.setVisibility(View.VISIBLE);
    		app.saveSuggest(true);
    	};
    };
	/**
	 * 初始化数据
	 */
	private void initData() {
		logo.setOnClickListener(this);
	}
	/*
	 * 改变颜色
	 * */
	private void chanColor(int postion){
		// Only the label at the selected position is fully opaque white; the rest use the same
		// white with 0x99 alpha, which is dimmer.
		for (int i = 0; i < tvs.size(); i++) {
			TextView tv = tvs.get(i);
			if(i == postion){
				tv.setTextColor(Color.parseColor("#ffffff"));
			}else{
				tv.setTextColor(Color.parseColor("#99ffffff"));
			}
		}
	}
	
	/**
	 * 文字点击事件
	 */
    private class MultiOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.multiPhoto:
				// The indicator x is width/indexfar plus one third of width per tab, minus 8. With
				// width 1080, the tab at index 1 gives 67.5 + 360 - 8 = 419.5. width/3 uses
				// integer division.
				ObjectAnimator.ofFloat(iv, "x", width/indexfar+width / 3 * 0-8).setDuration(200).start();
				mPager.setCurrentItem(0);
				break;
			case R.id.multiMusic:
				ObjectAnimator.ofFloat(iv, "x", width/indexfar+width / 3 * 1-8).setDuration(200).start();
				mPager.setCurrentItem(1);
				break;
			case R.id.multiVideo:
				ObjectAnimator.ofFloat(iv, "x", width/indexfar+width / 3 * 2-8).setDuration(200).start();
				mPager.setCurrentItem(2);
				break;
			}

		}
	}
    
	/**
	 * 页面变化时间监听器
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * 滑动时移动指示器，arg1为滑动的偏移比例
		 */
		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
			// Follows the finger with zero duration: position plus the fraction offset. With width
			// 1080, position 0 and offset 0.5 this is 67.5 + 360*0.5 - 8 = 239.5.
			ObjectAnimator.ofFloat(iv, "x", width/indexfar+(width / 3 * (position + arg1))-8).setDuration(0).start();
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void onPageSelected(int position) {
		    switch (position) {
                case 0:
                	index = 0;
                	((MainActivity)getActivity()).dibuMusic.setVisibility(View.GONE);
                    break;
                case 1:
                	index = 1;
                	((MainActivity)getActivity()).dibuMusic.setVisibility(View.VISIBLE);
                     break;
                case 2:
                	index = 2;
                	((MainActivity)getActivity()).dibuMusic.setVisibility(View.GONE);
                     break;
             }
		    // Click-driven and swipe-driven page changes both reach here, so label colours follow
		    // either path.
		    chanColor(position);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	public void onEventMainThread(Far far) {//滑动事件监听事件
		// 如果上一次的状态，和现在状态不一样时，,执行上滑动画。如果是滑动到底部再上滑，则不执行
		if (app.readHuaDongStatus() != far.getJuli()) {
			app.saveHuaDongStatus(far.getJuli());
			titileHuaDng(title, far.getJuli());  //titlebar动画
			if (far.getJuli() == 0) {
				viewpagerHuaDong(root, far.getJuli());// 下拉和上滑配置
				// Listeners elsewhere get ContrlSHow 1 on expand and 2 on collapse, the collapse
				// case moving the control bar down.
				EventBus.getDefault().post(new ContrlSHow(1));
			} else {
				viewpagerHuaDong(root, -root.getHeight());
				EventBus.getDefault().post(new ContrlSHow(2));// 如果滑动到了底部要把控制栏滑下去
			}
			if (far.getJuli() == 0) {// 滑动设备连接文字
				deviceName(deviceName, 0);
			} else {
				deviceName(deviceName, -title.getHeight());
			}

		}
	}
	
	int mpso;
	/**
	 * A non-TextView with state 0 animates back to savewidth at x 0 with no vertical shift.
	 * Otherwise it narrows to width/1.5, moves to one sixth of the title width, and slides up by
	 * its own height. A TextView only slides up.
	 */
	public void titileHuaDng(final View v,final int state) {
		AnimatorSet animSet = new AnimatorSet();
		mpso = state;
		if(v instanceof TextView){
			animSet.play(ObjectAnimator.ofFloat(v, "TranslationY", -title.getHeight()));
		}else{
			if(state==0){
				animSet.play(ObjectAnimator.ofInt(v, "width", v.getWidth(),savewidth)).with(
						ObjectAnimator.ofFloat(v, "x",0)).with(ObjectAnimator.ofFloat(v, "TranslationY", state));
			}else{
				// Collapsed indicator position. With width 1080 and index 1: 720/16 + 240*1 = 285.
				ObjectAnimator.ofFloat(iv, "x", (float) (width / 1.5) / indexfar + (float) (width / 4.5 * index)).setDuration(300).start();
				animSet.play(ObjectAnimator.ofInt(v, "width", v.getWidth(),(int)(width/1.5))).with(
						ObjectAnimator.ofFloat(v, "x",title.getWidth()/6)).with(ObjectAnimator.ofFloat(v, "TranslationY", -title.getHeight()));
			}
		}
		animSet.addListener(new Animator.AnimatorListener() {
			
			private ViewGroup.LayoutParams layoutParams;

			@Override
			public void onAnimationStart(Animator arg0) {//动画执行前
				layoutParams = iv.getLayoutParams();
				iv.getWidth();
				int indicatorParam = getResources().getDimensionPixelSize(R.dimen.gm_indctor);
				// width is changed here, before the indicator is moved. Collapsing divides the
				// current width by 1.5 (1080 becomes 720). Expanding reloads it from the display
				// and animates the indicator's width to match.
				if(state==0){
					layoutParams.width = indicatorParam;
					width = wm.getDefaultDisplay().getWidth();
					setChange(width);
				}else{
					layoutParams.width = (int) (indicatorParam/1.5);
					width = (int)(width/1.5);
				}
				iv.setLayoutParams(layoutParams);
				// Uses the new width, so with width 720 and index 2 the indicator goes to 45 + 480
				// - 10 = 515. onAnimationEnd repeats this move once the header has finished
				// resizing.
				ObjectAnimator.ofFloat(iv, "x", width / indexfar+width / 3 * (index)-10).setDuration(300).start();
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {//动画执行成功绘制
				iv.setAlpha(1.0f);
				ObjectAnimator.ofFloat(iv, "x", width / indexfar+width / 3 * (index)-10).setDuration(300).start();
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		animSet.setDuration(300).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Slides the view vertically to an absolute translation, 0 to restore it or minus its height
	 * to hide it above.
	 */
	private void viewpagerHuaDong(View v, int juli) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "TranslationY", juli));
		animSet.setDuration(300).start();
	}

	public void deviceName(View v, int juli) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "TranslationY", juli));
		animSet.setDuration(300).start();
	}
	/**
	 * 用于改变indicator的宽度
	 */
	
	public void setChange(int wid) {
		// Animates the indicator's width property from its current pixel width to wid over 300 ms.
		ObjectAnimator.ofInt(iv, "width", iv.getWidth(), wid).setDuration(300).start();
	}

    @Override
    public void onResume() {
        super.onResume();
        // The remote icon and name label are refreshed on each resume from the shared netStatus
        // flag, since connection state can change while another screen is in front.
        if (Constant.netStatus) {
            remount.setImageResource(R.drawable.yaokongqi);
        } else {
            remount.setImageResource(R.drawable.gimi_yaokong);
        }
        if (Constant.netStatus) {
            deviceName.setText("已连接到" + GMDeviceStorage.getInstance().gmdevice.getName());
        } else {
            deviceName.setText("请先连接极米无屏电视");
        }
        // The hint stays visible as long as the saved suggest flag is true; tihsiHandler sets it
        // when a developer reply arrives.
        if(!app.readSuggest()){//如果没有提示就赶紧把它删除
			mtishi.setVisibility(View.GONE);
        }else{
        	mtishi.setVisibility(View.VISIBLE);
        }
        
    }
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
		case R.id.iv_user:
			intent = new Intent(getActivity(), UserFunctionActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_remount:
		case R.id.tv_device_name:
			// Connected users go to the remote list. Otherwise the search screen opens with a
			// "laiyuan" extra set to "qita". Both paths log the "remount" analytics event.
			if (Constant.netStatus) {
				intent = new Intent(getActivity(), YaoKongListActivity.class);
			} else {
				intent = new Intent(getActivity(), SearchYaoKongActivity.class);
				intent.putExtra("laiyuan","qita");
			}
			MobclickAgent.onEvent(getActivity(), "remount");
			startActivity(intent);
			break;
		}
    }
    
    @Override
	public void deviceConnected(GMDevice gmdevice) {
		// Setting the global flag here changes what onResume and onClick show or open from now on,
		// and a heartbeat timer is started for the connection.
		Constant.netStatus = true;
		myApp.phone_ip = gmdevice.getPhoneIp();
		Heartbeat.getInstance(getActivity()).statrTimer();
		getApp(gmdevice.ip);
		remount.setImageResource(R.drawable.yaokongqi);
		deviceName.setText("已连接到" + app.readDeviceName());
	}
	@Override
	public void deviceNotConnected(GMDevice gmdevice, int reason) {
		
	}
	
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.iv_remount:
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_DOWN:
				remount.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				remount.setAlpha(1.0f);
				break;
			}
			break;
		case R.id.iv_user:
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_DOWN:
				logo.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				logo.setAlpha(1.0f);
				break;
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the click listeners on these views still
		// fire after the alpha press effect.
		return false;
	}
	Handler handler =new Handler(){
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
	
		};
	};
}
