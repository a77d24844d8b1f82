/*
 * Turns key command objects into protocol text strings using one static lookup table, which is
 * filled once when the class loads and then shared by all callers. Strings take two forms:
 * "KEYPRESSES:<n>" for a single press, and "KEYSSTATUS:<n>+<0|1>" for a state change.
 */
package com.pelraren.control.bean.key;

import java.util.HashMap;

import static com.pelraren.control.bean.key.GMKeyCommand.*;

public class GMKeyCommandFactory {

	/**
	 * Keyed by the integer constants imported from GMKeyCommand. If two constants have the same
	 * value, the later put below replaces the earlier string.
	 */
	public static HashMap<Integer, String> mKeyMap = new HashMap<Integer, String>();

	static {
		mKeyMap.put(GMKeyEventLeft,"KEYPRESSES:50");
		mKeyMap.put(GMKeyEventRight,"KEYPRESSES:37");
		mKeyMap.put(GMKeyEventUp,"KEYPRESSES:36");
		mKeyMap.put(GMKeyEventDown,"KEYPRESSES:38");
		mKeyMap.put(GMKeyEventOk,"KEYPRESSES:49");
		mKeyMap.put(GMKeyEventBack,"KEYPRESSES:48");
		// Down and up entries come in pairs on the same number: the down entry ends "+1" and the
		// up entry ends "+0".
		mKeyMap.put(GMKeyEventFocusLeft_down,"KEYSSTATUS:253+1");
		mKeyMap.put(GMKeyEventFocusLeft_up,"KEYSSTATUS:253+0");
		mKeyMap.put(GMKeyEventFocusRight_down,"KEYSSTATUS:254+1");
		mKeyMap.put(GMKeyEventFocusRight_up,"KEYSSTATUS:254+0");
		mKeyMap.put(GMKeyEventHome,"KEYPRESSES:35");
		mKeyMap.put(GMKeyEventMenu,"KEYPRESSES:139");
		mKeyMap.put(GMKeyEventVolumeDown,"KEYPRESSES:114");
		mKeyMap.put(GMKeyEventVolumeUp,"KEYPRESSES:115");
		mKeyMap.put(GMKeyEventFocusTurnOFF,"KEYPRESSES:30");//30:长摁关机 116:关机
		mKeyMap.put(GMKeyEventFocusThreeD,"KEYPRESSES:252");
		mKeyMap.put(GMKeyEventFunction,"KEYPRESSES:251");
		// This is the only value that ends right after the colon, with no number.
		mKeyMap.put(GMkeyOpen,"OPENAPP:");
		//游戏按钮
		mKeyMap.put(GMKeyGamel,"KEYPRESSES:160");
		mKeyMap.put(GMKeyGamer,"KEYPRESSES:161");
		mKeyMap.put(GMKeyGamea,"KEYPRESSES:154");
		mKeyMap.put(GMKeyGameb,"KEYPRESSES:155");
		mKeyMap.put(GMKeyGamex,"KEYPRESSES:157");
		mKeyMap.put(GMKeyGameY,"KEYPRESSES:158");
		mKeyMap.put(GMKeyGameSelecter,"KEYPRESSES:244");
		mKeyMap.put(GMKeyGameleft,"KEYPRESSES:169");
		mKeyMap.put(GMKeyGameright,"KEYPRESSES:170");
		mKeyMap.put(GMKeyGameup,"KEYPRESSES:167");
		mKeyMap.put(GMKeyGamedown,"KEYPRESSES:168");
		mKeyMap.put(GMKeyLeftDown,"KEYSSTATUS:50+1");
		mKeyMap.put(GMKeyLeftup,"KEYSSTATUS:50+0");
		mKeyMap.put(GMKeyrightdonw,"KEYSSTATUS:37+1");
		mKeyMap.put(GMKeyrightup,"KEYSSTATUS:37+0");
		mKeyMap.put(GMKeyupdonw,"KEYSSTATUS:36+1");
		mKeyMap.put(GMKeyupUp,"KEYSSTATUS:36+0");
		mKeyMap.put(GMKeyDowndonw,"KEYSSTATUS:38+1");
		mKeyMap.put(GMKeyDownup,"KEYSSTATUS:38+0");
		mKeyMap.put(GMKeyOkDown,"KEYSSTATUS:49+1");
		mKeyMap.put(GMKeyOkUp,"KEYSSTATUS:49+0");
		mKeyMap.put(GMKeyHomeDown,"KEYSSTATUS:35+1");
		mKeyMap.put(GMKeyHomeUp,"KEYSSTATUS:35+0");

		mKeyMap.put(GMKeyOffTV,"KEYPRESSES:116");
		// Uses the same string as GMKeyEventFunction, so both commands produce identical output.
		mKeyMap.put(GMKeyShortCutMenu,"KEYPRESSES:251");
		mKeyMap.put(GMKeyF1,"KEYPRESSES:59");
	}



	/**
	 * Returns null for a key with no table entry. A null pKeyCommand throws NullPointerException
	 * at getKey.
	 */
	public static String createKeyCommand(GMKeyCommand pKeyCommand){
		Integer tKey = pKeyCommand.getKey();
		if(mKeyMap.containsKey(tKey)){
			return mKeyMap.get(tKey);
		}
		return null;
	}

}
