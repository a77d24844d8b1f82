package com.pelraren.frame.base.pageroute

/**
 * <p>
 *     路由的代理配置服务
 * </p>
 */
interface IRoutePageWebNavigateProxy {
    /**
     * 处理点击返回键时，fragment如何处理
     */
    fun  popBackStackProxy()
    /**
     * 返回到第一个界面
     */
    fun backToFirstProxy()

}
