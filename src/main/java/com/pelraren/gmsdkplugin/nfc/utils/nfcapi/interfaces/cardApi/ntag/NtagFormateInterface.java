/*
 * Describes one NTAG memory layout: the page range and page size for user data, and the pages that
 * hold the password and its enable flag. It also builds the bytes to write to those pages.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag;

public interface NtagFormateInterface {
    public int getStartPage();
    public int getEndPage();
    public int getOnePageLen();
    public int getTotalLen();

    public int getPasswordPageIndex();
    public int getValidPasswordLen();
    public byte[] generatePwdDataToWrite(String pwd);

    public byte getPasswordEnableValue();
    public byte getPasswordDisableValue();

    public int getPasswordConfPageIndex();
    public byte[] generatePwdIsEnableDataToWrite(boolean isEnable);
}
