/*
 * Describes a tag's page layout and builds the bytes for its password and password-config pages:
 * data pages 4 to 39 of 4 bytes each, password page 43 and config page 41. calculate derives the
 * lengths from those indices. Subclasses change the indices in their constructors and call
 * calculate again, after this constructor has already run it with these values.
 */
package com.pelraren.zhushou.devices.nfc.impl;

import android.util.Log;

import com.pelraren.zhushou.devices.nfc.interfaces.NtagFormateInterface;

public class NTAG213 implements NtagFormateInterface {

    protected String mTag;
    protected int mDataStartPageIndex = 4;
    protected int mDataEndPageIndex = 39;
    protected int mOnePageLen = 4;
    protected int mDataTotalLen;
    protected int mPasswordPageIndex = 43;
    protected int mPasswordConfigPageIndex = 41;
    protected int mValidPassowrdLen;
    protected int mPassowrdconfigLen;

    protected byte mPasswordEnabledValue = (byte) 0x04;
    protected byte mPasswordDisabledValue = (byte) 0xff;

    public NTAG213() {
	calculate();
    }

    /**
     * 利于子类重写这个.
     */
    protected void calculate() {
	// With pages 4 to 39 and 4-byte pages this gives (39 - 4 + 1) * 4 = 144 bytes; the password
	// and config lengths are each one page.
	mDataTotalLen = (mDataEndPageIndex - mDataStartPageIndex + 1) * mOnePageLen;
	mValidPassowrdLen = mOnePageLen;
	mPassowrdconfigLen = mOnePageLen;
	mTag = this.getClass().getSimpleName();
    }

    @Override
    public int getStartPage() {
	return mDataStartPageIndex;
    }

    @Override
    public int getEndPage() {
	return mDataEndPageIndex;
    }

    @Override
    public int getOnePageLen() {
	return mOnePageLen;
    }

    @Override
    public int getTotalLen() {
	return mDataTotalLen;
    }

    @Override
    public int getPasswordPageIndex() {
	return mPasswordPageIndex;
    }

    @Override
    public int getPasswordConfPageIndex() {
	return mPasswordConfigPageIndex;
    }

    @Override
    public int getValidPasswordLen() {
	return mValidPassowrdLen;
    }

    @Override
    public byte[] generatePwdDataToWrite(String aInputPwd) {
	final int len = getValidPasswordLen();
	byte[] pwdToWrite = new byte[len];
	if (null == aInputPwd || aInputPwd.length() != len * 2) {
	    return null;
	} else {
	    for (int jj = 0; jj < getValidPasswordLen(); ++jj) {
		pwdToWrite[jj] = (byte) Integer.parseInt(aInputPwd.substring(jj * 2, jj * 2 + 2), 16);
	    }
	}
	return pwdToWrite;
    }

    @Override
    public byte[] generatePwdIsEnableDataToWrite(boolean aIsEnable) {
	byte[] pwdToWrite = new byte[mPassowrdconfigLen];
	pwdToWrite[0] = (byte) 0x04;
	pwdToWrite[1] = (byte) 0x00;
	pwdToWrite[2] = (byte) 0x00;
	if (aIsEnable) {
	    pwdToWrite[3] = getPasswordEnableValue();
	} else {
	    pwdToWrite[3] = getPasswordDisableValue();
	}
	return pwdToWrite;
    }

    @Override
    public byte getPasswordEnableValue() {
	Log.d(mTag, "getPasswordEnableValue() " + mPasswordEnabledValue);
	return mPasswordEnabledValue;
    }

    @Override
    public byte getPasswordDisableValue() {
	Log.d(mTag, "getPasswordDisableValue() " + mPasswordDisabledValue);
	return mPasswordDisabledValue;
    }

}
