package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag;

/** NTAG216's page layout: the devices' NFC pages' one, under the plug-in's card interface. */
public class NTAG216 extends com.pelraren.zhushou.devices.nfc.impl.NTAG216 implements NtagFormateInterface {
}
