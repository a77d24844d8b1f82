package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/** 获取色温 */
internal fun getColorTemp() = MstPictureManager.getColorTemp()
