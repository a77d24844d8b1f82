package com.pelraren.gmsdkplugin.moduletool.bean.file;

/** Event posted by the transfer list when a row asks its screen to act on the selection. */
public class YiJianBeen {
}
