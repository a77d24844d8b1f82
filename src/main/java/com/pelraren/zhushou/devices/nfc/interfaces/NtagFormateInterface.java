/*
 * Describes an NTAG memory layout and password handling: page size, first and last page, total
 * length, the password and password-config pages, and the bytes that turn protection on or off. It
 * also builds the bytes to write for a password and for its enable flag.
 */
package com.pelraren.zhushou.devices.nfc.interfaces;

public interface NtagFormateInterface {

    public abstract int getOnePageLen();

    public abstract int getStartPage();
    public abstract int getEndPage();

    public abstract int getTotalLen();

    public abstract int getPasswordPageIndex();
    public abstract int getPasswordConfPageIndex();
    public abstract byte getPasswordEnableValue();
    public abstract byte getPasswordDisableValue();

    public abstract int getValidPasswordLen();
    public abstract byte[] generatePwdDataToWrite(String pwdStr);
    public abstract byte[] generatePwdIsEnableDataToWrite(boolean enable);

}
