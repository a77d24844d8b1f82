/* Stand-in for the Baidu music SDK (not served): the authorisation callback. */
package com.baidu.music.interfaces;

public interface OAuthInterface {
	interface onAuthorizeFinishListener {
		void onAuthorizeFinish(int error);
	}
}
