/*
 * Generic callback that receives a result wrapped in a ControlCallbackBean of type T.
 */
package com.pelraren.control.callback

import com.pelraren.control.bean.ControlCallbackBean

interface ActionCallback<T> {

    /**
     * @param data 返回的数据对象
     */
    fun onActionCallback(data: ControlCallbackBean<T>)


}
