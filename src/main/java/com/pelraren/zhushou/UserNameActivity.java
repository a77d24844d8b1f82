/*
 * Shows a registration screen with one name field. Tapping the register button checks the trimmed
 * name and either opens a waiting dialog or shows an empty-name toast.
 */
package com.pelraren.zhushou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.utils.StringUtils;

public class UserNameActivity extends BaseActivity implements View.OnClickListener{

	private EditText et;
	
	private String type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_name);
		initExras();
		initView();
	}
	
	private void initExras(){
		type = getIntent().getStringExtra("type");
	}
	
	/**初始化视图*/
	private void initView(){

		ImageView iv_remount = (ImageView) findViewById(R.id.title).findViewById(R.id.iv_remount);
		// The remote-control icon in the shared title bar is hidden on this screen.
		iv_remount.setVisibility(View.GONE);
		
		ImageView back = (ImageView) findViewById(R.id.iv_user);
		back(back);
		
		TextView title = (TextView) findViewById(R.id.tv_titile);
		title.setText("注册");
		
		Button zhuce = (Button) findViewById(R.id.zhuce);
		zhuce.setOnClickListener(this);
		
		et = (EditText) findViewById(R.id.name);
		
	}
	
	private void initData(){
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.zhuce:
			// Trimming means input of only spaces counts as empty and gets the toast.
			String name = et.getText().toString().trim();
			if (!StringUtils.isEmpty(name)) {
				// A non-empty name, as judged by StringUtils.isEmpty after the trim, only opens
				// the waiting dialog here.
				showDilog("请稍后...");
			}else{
				Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			}
			
			break;

		default:
			break;
		}
		
	}

}
