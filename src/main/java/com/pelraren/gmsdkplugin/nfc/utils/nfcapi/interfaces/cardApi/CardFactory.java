/*
 * Finds the reader operate class registered for a USB vendor and product ID pair and builds an
 * instance of it by reflection. The static block fills the registry once, when the class loads.
 * getCardNfcOperateInterface formats the same key and returns null for an unregistered pair or a
 * failed construction.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi;

import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.impl.LotuscardOperateIface;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.interfaces.NfcOperateInterface;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class CardFactory
{
    private static final String TAG = "CardFactory";

    /**
     * Keyed by the string from getKey; registering a pair a second time replaces its class.
     */
    private static HashMap<String, Class> mMap = new HashMap<>();
    static
    {
        registerCard(0X067b, 0X2303, LotuscardOperateIface.class);
        registerCard(0x051a, 0x511b, LotuscardOperateIface.class);
    }

    /**
     * 注册读卡器
     * @param vendorID
     * @param productID
     * @param operateClass
     */
    private static void registerCard(int vendorID, int productID, Class operateClass)
    {
        String key = getKey(vendorID, productID);
        mMap.put(key, operateClass);
    }

    private static String getKey(int vendorID, int productID)
    {
        // Each ID becomes four lower-case hex digits, e.g. 0x67B and 0x2303 give "0x067b:0x2303".
        return String.format("0x%04x:0x%04x", vendorID, productID);
    }

    /**
     * 根据vid, pid 获取读卡器操作接口类
     * @param vendorID
     * @param productID
     * @param context
     */
    public static NfcOperateInterface getCardNfcOperateInterface(int vendorID, int productID, Object context)
    {
        String key = getKey(vendorID, productID);
        Class cls = mMap.get(key);
        if (cls == null)
        {
            return null;
        }

        NfcOperateInterface result = null;
        try
        {
            // The registered class needs a constructor declared with one Object parameter, which
            // receives context; any exception, including a failed cast to NfcOperateInterface,
            // returns null.
            Constructor construction = cls.getDeclaredConstructor(Object.class);
            Object obj = construction.newInstance(context);
            result = (NfcOperateInterface) obj;
            return result;
        }catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
