/*
 * Takes a search term from the text field and opens SouSuoResultActivity for one button or
 * ShiPingResultActivity for the other, passing the text under the extra "key".
 */
package com.pelraren.zhushou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class RenMingSouSuoActivity extends Activity implements View.OnClickListener {

	private EditText et;
	private Button bt,bt1;
	/**
	 * Holds the text read at the last click.
	 */
	public String str;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ren_ming_sou_suo);
		et= (EditText) findViewById(R.id.edittext);
		bt= (Button) findViewById(R.id.button);
		bt1= (Button) findViewById(R.id.button1);
		bt.setOnClickListener(this);
		bt1.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Text is read on every click, so an empty field passes an empty string to the result
		// screen.
		str=et.getText().toString();
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.button:
			intent.setClass(this, SouSuoResultActivity.class);
			intent.putExtra("key", str);
			startActivity(intent);
			break;
		case R.id.button1:
			intent.setClass(this, ShiPingResultActivity.class);
			intent.putExtra("key", str);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
