// Stand-in for the Lotus USB card reader SDK's ILotusCallBack (the vendor's reader SDK under the
// plug-in's package, not served): the driver's calls back into its host for the USB transfers.
package com.pelraren.gmsdkplugin.nfc.utils.cc.lotuscard;

public interface ILotusCallBack {
    boolean callBackExtendIdDeviceProcess(Object tagObject, byte[] arr);

    boolean callBackReadWriteProcess(long handler, boolean isRead, byte[] buffer);
}
