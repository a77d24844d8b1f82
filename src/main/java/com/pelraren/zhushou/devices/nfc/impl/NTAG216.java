/*
 * Same layout again with data pages 4 to 225, giving (225 - 4 + 1) * 4 = 888 bytes.
 */
package com.pelraren.zhushou.devices.nfc.impl;

import com.pelraren.zhushou.devices.nfc.interfaces.NtagFormateInterface;

public class NTAG216 extends NTAG215 implements NtagFormateInterface {

    public NTAG216() {
	mDataStartPageIndex = 4;
	mDataEndPageIndex = 225;
	mPasswordPageIndex = 229;
	mPasswordConfigPageIndex = 227;
	calculate();
    }

}
