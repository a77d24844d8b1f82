/*
 * ViewModel for the photo-wall detail screen that holds an empty ViewData; its constructor has no
 * body and only declares reflection exceptions.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

class GMWallDetailVM @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<GMWallDetailVM.ViewData>() {

  class ViewData : BaseViewData() {
  }

  override fun createViewData(): ViewData {
    return ViewData()
  }
}
