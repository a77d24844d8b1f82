package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag;

/** NTAG213's page layout: the devices' NFC pages' one, under the plug-in's card interface. */
public class NTAG213 extends com.pelraren.zhushou.devices.nfc.impl.NTAG213 implements NtagFormateInterface {
}
