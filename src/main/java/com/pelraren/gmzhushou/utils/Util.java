package com.pelraren.gmzhushou.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The older app's small helpers.
 */
public class Util {
	/** The users' QQ group; its join key is not in the sources. */
	public static final String QQ_GROUP_KEY = "";
	public static final String MESSAGE_TYPE_APP_ID = "1";
	public static final String MESSAGE_TYPE_MOVIE_ID = "2";
	public static final String MESSAGE_TYPE_MOVIE_TOPIC_ID = "3";

	/**
	 * Opens QQ on the page that joins the users' group; without QQ it says so.
	 */
	public static boolean joinQQGroup(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQ_GROUP_KEY));
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
}
