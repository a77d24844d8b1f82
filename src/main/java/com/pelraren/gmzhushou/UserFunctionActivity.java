/*
 * Runs a user menu screen. initView binds five menu rows that share one child layout (an icon with
 * id iv, a label with id tv and a child with id view), fills in their labels and icons, and points
 * their click and touch listeners at this activity; initData then adds the avatar click. onResume
 * re-reads the login state from app every time the screen returns, so the name, avatar and
 * settings hint follow changes made in the screens it opens. onClick sends row taps to other
 * activities, and onTouch dims pressed views while they are held.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.pelraren.gmzhushou.bean.GimiUser;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.yuanxing;
import com.pelraren.zhushou.R;

public class UserFunctionActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener{
	
	private TextView name;
	private yuanxing touxiang;
	private ImageView iv_remount,mtishi;
	/**
	 * Shared by most onClick cases, each of which overwrites it before calling startActivity; the
	 * name case declares its own local instead.
	 */
	private Intent intent;
	/**
	 * Cached in onResume and read only by the name click case; the other login checks call
	 * app.getLoginInfo() at click time.
	 */
	private GimiUser loginInfo ;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_function);
		initView();
		initData();
	}
	
	private void initView() {
		iv_remount=(ImageView) findViewById(R.id.iv_remount);
		setYaokongBackground(iv_remount,this, "qita");
		View luntan=findViewById(R.id.luntan);
		// The remote icon is chosen once from Constant.netStatus at creation and is not updated
		// again in onResume.
		if (Constant.netStatus) {
			iv_remount.setImageResource(R.drawable.yaokongqi);
		}else{
			iv_remount.setImageResource(R.drawable.gimi_yaokong);
		}
		// Each row looks up its children under its own root, because the rows reuse the same child
		// ids; the child with id view is hidden on the luntan, shoucang and shezhi rows.
		TextView lunTan_tv=(TextView) luntan.findViewById(R.id.tv);
		View luntan_view=luntan.findViewById(R.id.view);
		luntan_view.setVisibility(View.GONE);
		View ziyuan=findViewById(R.id.ziyuan);
		TextView ziyuan_tv=(TextView) ziyuan.findViewById(R.id.tv);
		View bofangjilu=findViewById(R.id.bofangjilu);
		TextView jilu_tv=(TextView) bofangjilu.findViewById(R.id.tv);
		View shoucang=findViewById(R.id.shoucang);
		TextView shoucang_tv=(TextView) shoucang.findViewById(R.id.tv);
		View shoucnag_view=shoucang.findViewById(R.id.view);
		shoucnag_view.setVisibility(View.GONE);
		View shezhi=findViewById(R.id.shezhi);
		TextView shezhi_tv=(TextView) shezhi.findViewById(R.id.tv);
		View shezhi_view = shezhi.findViewById(R.id.view);
		// Its visibility is set in onResume from app.readSuggest(), so it is refreshed whenever
		// the screen returns.
		mtishi=(ImageView) findViewById(R.id.shezhi).findViewById(R.id.tishi);
		shezhi_view.setVisibility(View.GONE);
		
		ziyuan_tv.setText(getString(R.string.shoujiziyuan));
		jilu_tv.setText(getString(R.string.bofangjilu));
		shoucang_tv.setText(getString(R.string.shoucang));
		shezhi_tv.setText(getString(R.string.set));
		touxiang=(yuanxing) findViewById(R.id.touxiang);
		touxiang.setOnTouchListener(this);
		
		ImageView ziyuan_iv=(ImageView) findViewById(R.id.ziyuan).findViewById(R.id.iv);
		ImageView jilu_iv=(ImageView) findViewById(R.id.bofangjilu).findViewById(R.id.iv);
		ImageView shoucang_iv=(ImageView) findViewById(R.id.shoucang).findViewById(R.id.iv);
		ImageView shezhi_iv=(ImageView) findViewById(R.id.shezhi).findViewById(R.id.iv);
		
		ziyuan_iv.setImageResource(R.drawable.shoujiziyuan);
		jilu_iv.setImageResource(R.drawable.bofangjilu);
		shoucang_iv.setImageResource(R.drawable.geren_shoucang);
		shezhi_iv.setImageResource(R.drawable.shezhi);
		// onTouch reacts to the id iv by dimming this back view.
		back = (ImageView) findViewById(R.id.iv);
		back(back);
		back.setOnTouchListener(this);
		iv_remount.setOnTouchListener(this);
		
		RelativeLayout ziyuanRl=(RelativeLayout) findViewById(R.id.ziyuan);
		ziyuanRl.setOnClickListener(this);
		RelativeLayout lunlan=(RelativeLayout) findViewById(R.id.luntan);
		lunlan.setOnClickListener(this);
		RelativeLayout movieshoucnag=(RelativeLayout) findViewById(R.id.shoucang);
		movieshoucnag.setOnClickListener(this);
		RelativeLayout set=(RelativeLayout) findViewById(R.id.shezhi);
		set.setOnClickListener(this);
		RelativeLayout bofang=(RelativeLayout) findViewById(R.id.bofangjilu);
		bofang.setOnClickListener(this);
		name=(TextView) findViewById(R.id.name);
		name.setOnClickListener(this);
		RelativeLayout zhineng=(RelativeLayout) findViewById(R.id.zhineng);
		// This row has its own anonymous listener, so it is not one of the cases in onClick.
		zhineng.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 Intent intent=new Intent(UserFunctionActivity.this,ZhiNengActivity.class);
			 startActivity(intent);
				
			}
		});
	}
	
	
	private void initData() {
		touxiang.setOnClickListener(this);
	}

	
	
	@Override
	protected void onResume() {
		super.onResume();
		loginInfo = app.getLoginInfo();
		// With no login, the name shows a login prompt and the avatar falls back to the default
		// image.
		if(loginInfo == null){
			name.setText("请登录");
			touxiang.setImageResource(R.drawable.touxiao);
		}else{
			name.setText(loginInfo.data.username);	
			// Without a photo URL the avatar is reset to the default image.
			if (app.getPhontUrl()!=null) {
				ImageLoader.getInstance().displayImage(app.getPhontUrl(), touxiang);
			}else{
				touxiang.setImageResource(R.drawable.touxiao);
			}
		}
		if (app.readSuggest()) {
			mtishi.setVisibility(View.VISIBLE);
		}else{
			mtishi.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shoucang:
			if(app.getLoginInfo() !=null){
				intent = new Intent(UserFunctionActivity.this,
						GeRenShouCangActivity.class);
			}else{
				intent = new Intent(UserFunctionActivity.this, LogoActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.name:
			// Checks the login cached at the last onResume; when a user is logged in, tapping the
			// name does nothing.
			if (loginInfo==null) {
				Intent intent=new Intent(UserFunctionActivity.this,LogoActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.touxiang:
			// The analytics event is sent before the login check, so every avatar tap is counted,
			// whether or not a user is logged in.
			MobclickAgent.onEvent(this, "user_phono");
			if(app.getLoginInfo()!=null){
				intent = new Intent(UserFunctionActivity.this, UserInfoActivity.class);
			}else{
				intent = new Intent(UserFunctionActivity.this, LogoActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.luntan:
			intent=new Intent(UserFunctionActivity.this,JiMiLunTanActivity.class);
			startActivity(intent);
			break;
			
		case R.id.ziyuan:
			intent = new Intent(UserFunctionActivity.this,
					PhoneZiYuanActivity.class);
			startActivity(intent);
			break;
		case R.id.bofangjilu:
			intent = new Intent(UserFunctionActivity.this,
					PlayRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.shezhi:
			intent = new Intent(UserFunctionActivity.this,
					SettingActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.iv:
			// On press the view's alpha drops to 0.6, and on release it goes back to 1.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				back.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_UP:
				back.setAlpha(1f);
				break;

			default:
				break;
			}
			break;
		case R.id.touxiang:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touxiang.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_UP:
				touxiang.setAlpha(1f);
				break;

			default:
				break;
			}
			
			break;
		case R.id.iv_remount:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				iv_remount.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_UP:
				iv_remount.setAlpha(1f);
			default:
				break;
			}
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so click listeners such as the avatar's
		// still fire after the alpha change.
		return false;
	}
}
