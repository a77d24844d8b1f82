/*
 * Keeps the parent's layout with data pages 4 to 129, so calculate yields (129 - 4 + 1) * 4 = 504
 * bytes.
 */
package com.pelraren.zhushou.devices.nfc.impl;

import com.pelraren.zhushou.devices.nfc.interfaces.NtagFormateInterface;

public class NTAG215 extends NTAG213 implements NtagFormateInterface {

    public NTAG215() {
        mDataStartPageIndex = 4;
        mDataEndPageIndex = 129;
        mPasswordPageIndex = 133;
        mPasswordConfigPageIndex = 131;
        calculate();
    }
}
