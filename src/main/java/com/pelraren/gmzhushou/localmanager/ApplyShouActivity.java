/*
 * Shows a swipeable list of apps in one of two modes chosen by the "manager" intent extra: in
 * manager mode it lists apps on the projector from the shared ApplyTitleDanLi singleton, otherwise
 * it lists local APK entries from GlobalConsts.apkMapGroup. onCreate reads the extra before
 * building the view, because initView branches on it. Both modes get the same swipe menu, whose
 * single delete item only acts on the projector list. Touch handling on the title icons only dims
 * them while they are pressed.
 */
package com.pelraren.gmzhushou.localmanager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistviewsample.SwipeMenu;
import com.baoyz.swipemenulistviewsample.SwipeMenuCreator;
import com.baoyz.swipemenulistviewsample.SwipeMenuItem;
import com.baoyz.swipemenulistviewsample.SwipeMenuListView;
import com.pelraren.device.GMDeviceController;
import com.pelraren.device.GMDeviceStorage;
import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.LocalApplyAdapter;
import com.pelraren.gmzhushou.adapter.TouYingAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.GlobalConsts;
import com.pelraren.zhushou.R;

import java.util.List;
import java.util.Map;

public class ApplyShouActivity extends BaseActivity implements View.OnTouchListener{

	private ImageView back,iv_remount;
	private String laiyuan,ip; 
	private SwipeMenuListView mListView;
	private String appurl="http://%s:16740/data/data/com.pelraren.filefly/app_appDatas/list";
	private List<Map<String, Object>> fileMapGroup;
	private LocalApplyAdapter yingYongAdapter;
	private TouYingAdapter touying;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_shou);
		initExras();
		initView();
	}
	private void initExras() {
		// Any value other than "manager" selects the local APK list mode in initView.
		laiyuan = getIntent().getStringExtra("manager");
	}
	private void initView() {
		TextView tv=(TextView)findViewById(R.id.local_yingyong_title).findViewById(R.id.tv_titile);
		tv.setText("应用收藏");
		mListView=(SwipeMenuListView)findViewById(R.id.listview);
		if(laiyuan.equals("manager")){
			iv_remount=(ImageView)findViewById(R.id.local_yingyong_title).findViewById(R.id.iv_remount);
			setYaokongBackground(iv_remount,ApplyShouActivity.this, "qita");
			// The connection flag decides both whether the device IP is used and which remote icon
			// is shown.
			if(Constant.netStatus){ 
				getApp(GMDeviceStorage.getInstance().getGmdevice().getIp());
				iv_remount.setImageResource(R.drawable.yaokongqi);
			}else{
				iv_remount.setImageResource(R.drawable.gimi_yaokong);
			}
			back=(ImageView)findViewById(R.id.iv_user);
			back(back);
			back.setOnTouchListener(this);
			iv_remount.setOnTouchListener(this);
			tv.setText("应用管理");
			if(Constant.netStatus){
				ip=GMDeviceStorage.getInstance().getGmdevice().getIp();
				// An adapter is attached whenever the app list exists, even if it is empty; the
				// next check then hides the list for the empty case.
				if(ApplyTitleDanLi.getInstance().app!=null&&ApplyTitleDanLi.getInstance().app.appList!=null){
					touying=new TouYingAdapter(ApplyShouActivity.this,ApplyTitleDanLi.getInstance().app,ip);
					mListView.setAdapter(touying);
				}
				// Covers a missing app, a missing list or zero entries; for example, a list of
				// size 0 gets an adapter above but is hidden here, and the "no apk on the
				// projector" placeholder is shown instead.
				if(ApplyTitleDanLi.getInstance().app==null||ApplyTitleDanLi.getInstance().app.appList==null||ApplyTitleDanLi.getInstance().app.appList.size()==0){
					ImageView iv=(ImageView)findViewById(R.id.iv);
					TextView tv1=(TextView)findViewById(R.id.tv);
					View no_content=findViewById(R.id.no_content);
					iv.setImageResource(R.drawable.no_shoucang);
					tv1.setText("投影上没有安装apk哦");
					no_content.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
				}
			}
		}else{ 
			fileMapGroup =GlobalConsts.apkMapGroup;
			// The adapter works on the same list object as the global field, not a copy made here.
			yingYongAdapter=new LocalApplyAdapter(ApplyShouActivity.this,fileMapGroup,1);
			mListView.setAdapter(yingYongAdapter);
		}
		// Runs in both modes, so the local list also gets the swipe menu, although its delete does
		// nothing.
		initListView();
	}
	private void initListView() {
		SwipeMenuCreator creator = new SwipeMenuCreator() { 
            @Override
            public void create(SwipeMenu menu) { 
                // Only one item is added, so the click handler only ever sees index 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem .setBackground(new ColorDrawable(Color.rgb(
                        249, 63, 37))); 
                // 90dp becomes pixels by screen density; at density 2.0 this is 180px.
                deleteItem .setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() { 
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) { 
                switch (index) {
                case 0:
                	// Uninstall the app on the projector and drop it from the list
                	if(touying==null){
                		break;
                	}
                	// The command is sent before the removal so getItem(position) still returns
                	// the swiped entry; removing first would shift the entries and target the next
                	// app.
                	GMDeviceController.getInstance().sendXieZai(touying.getItem(position));
                	ApplyTitleDanLi.getInstance().app.appList.remove(position);
                	// When the last app is removed the list is only hidden, and the no_content
                	// placeholder is not made visible.
                	if(ApplyTitleDanLi.getInstance().app.appList.size()==0){
                		mListView.setVisibility(View.GONE);
                	}else{
                		touying.dataChange(ApplyTitleDanLi.getInstance().app,ip);
                	}
                    break; 
                }
            }
        });  
	}
	
	

	private int dp2px(int dp) {
	    // applyDimension returns a float and the cast truncates it; 90dp at density 1.5 gives 135.
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
	            getResources().getDisplayMetrics());
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.iv_remount:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				iv_remount.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_UP:
				iv_remount.setAlpha(1f);
				break;
			default:
				break;
			}
			break;
		case R.id.iv_user:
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
		default:
			break;
		} 
		return false;
	}
	
}
