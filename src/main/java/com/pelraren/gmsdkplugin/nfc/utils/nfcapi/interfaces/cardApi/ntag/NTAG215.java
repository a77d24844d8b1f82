package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag;

/** NTAG215's page layout: the devices' NFC pages' one, under the plug-in's card interface. */
public class NTAG215 extends com.pelraren.zhushou.devices.nfc.impl.NTAG215 implements NtagFormateInterface {
}
