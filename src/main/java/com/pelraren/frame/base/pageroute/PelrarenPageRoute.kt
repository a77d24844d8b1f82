/*
 * Resolves a PageRouteEntity into a page change. jump passes the one mutable entity through the
 * parser list in the order the builder received them, so each parser can rewrite fields that later
 * parsers and jumpActual then read. jumpActual then does one of three things: it stops early
 * because the entity is already handled, opens an ARouter-built Fragment inside
 * android.R.id.content, or hands webUrl to openOutWeb. The shared instance consults
 * PublicParseHeader first and PublicParseTail last, and both of them accept every entity.
 */
package com.pelraren.frame.base.pageroute

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.fragment.openOutWeb
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.utils.KLog

class PelrarenPageRoute private constructor(builder: PageRouteBuilder) {


    /**
     * Kept in addRouteParse order, and that order decides which rewrites happen first.
     */
    private var mRouteParse: MutableList<IRouteParse<PageRouteEntity>> = builder.mRouteParse

    /**
     * 跳转
     */
    fun jump(entity: PageRouteEntity, fragment: Fragment, intercept: ((entity: PageRouteEntity)->Unit)?=null): Boolean {
        // Any exception from a parser, the intercept or the navigation is printed, and jump then
        // returns false.
        return runCatching {
            for (parse in mRouteParse) {
                if (parse.isMyBusiness(entity)) {
                    // A parser returning true ends the loop, but intercept and jumpActual still
                    // run afterwards. A parser that has already shown something sets
                    // alreadyNavigateSucess so that jumpActual returns early.
                    if (parse.parse(entity, fragment)) {
                        break
                    }
                }
            }
            // intercept sees the entity after all parsing, so it can still change what jumpActual
            // uses.
            intercept?.invoke(entity)
            jumpActual(entity, fragment)
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(false)
    }

    /**
     * 根据解析好的数据跳转
     */
    private fun jumpActual(jumpEntity: PageRouteEntity, fragment: Fragment): Boolean {
        if (jumpEntity.alreadyNavigateSucess) {
            return true;
        }
        // Only jumpType 1, which opens webUrl outside the app, may go without a pagePath.
        if (jumpEntity.pagePath.isEmpty() && jumpEntity.jumpType != 1) {
            KLog.e("PelrarenPageRoute", "jump fail pagePath is empty  protocol:" + jumpEntity.protocol)
            return false
        }
        if (jumpEntity.pagePath == "/LAYOUT/WebFragment" && jumpEntity.webUrl.isEmpty()) {
            KLog.e("PelrarenPageRoute", "jump fail weburl is empty  protocol:" + jumpEntity.protocol)
            return false
        }
        when (jumpEntity.jumpType) {
            0 -> {
                val postcard = ARouter.getInstance().build(jumpEntity.pagePath)
                // Null values are skipped, and types not listed below are logged and left out of
                // the postcard.
                jumpEntity.data.entries.forEach {
                    val key = it.key
                    val value = it.value ?: return@forEach
                    when (value) {
                        is Byte -> postcard.withByte(key, value)
                        is Short -> postcard.withShort(key, value)
                        is Int -> postcard.withInt(key, value)
                        is Long -> postcard.withLong(key, value)
                        is Float -> postcard.withFloat(key, value)
                        is Double -> postcard.withDouble(key, value)
                        is Boolean -> postcard.withBoolean(key, value)
                        is Char -> postcard.withChar(key, value)
                        is String -> postcard.withString(key, value)
                        is Bundle -> postcard.withBundle(key, value)
                        else -> KLog.e("PelrarenPageRoute", "undefined params type, please add it by your self")
                    }
                }
                // These fixed extras are put after the data entries, so a data key with the same
                // name is overwritten.
                postcard.withBoolean("showToolBar", jumpEntity.needNavbar)
                postcard.withBoolean("isInsetsSystemWindow", jumpEntity.needToolBar)
                postcard.withBoolean("isFixed", jumpEntity.isFixed)
                postcard.withBoolean("isDark", jumpEntity.isDark)
                postcard.withString("title", jumpEntity.title)
                postcard.withString("url", jumpEntity.webUrl)
                postcard.withString("info", jumpEntity.info)
                postcard.withBoolean("isLoginByOneKey", jumpEntity.isLoginByOneKey)
                // A null or non-Fragment navigation result throws here, and jump returns false
                // through runCatching.
                val target = postcard.navigation() as Fragment
                fragment.showPageFragment(target, android.R.id.content, jumpEntity.pagePath, jumpEntity.needLogin, jumpEntity.fromBottom, jumpEntity.fromCenter,jumpEntity.hidePrimary, jumpEntity.loginPage)
            }
            1 -> {
                fragment.openOutWeb(jumpEntity.webUrl)
            }
        }
        // Any jumpType other than 0 or 1 does nothing here yet still returns true.
        return true
    }

    class PageRouteBuilder {
        val mRouteParse: MutableList<IRouteParse<PageRouteEntity>> = mutableListOf()
        fun addRouteParse(parse: IRouteParse<PageRouteEntity>): PageRouteBuilder {
            mRouteParse.add(parse)
            return this
        }

        fun build() = PelrarenPageRoute(this)
    }


    companion object {
        fun getInstance(): PelrarenPageRoute = instance

        /**
         * Built once with the companion object; the order below is the order in which jump
         * consults the parsers.
         */
        @get:JvmName("instanceValue")
        val instance =
            PelrarenPageRoute.PageRouteBuilder()
                .addRouteParse(PublicParseHeader()) //进入各种国内外公共逻辑
                .addRouteParse(HttpPageParse()) //针对http开头的url解析
                .addRouteParse(WebviewPageParse()) //针对webview开头的url解析
                .addRouteParse(PageParse()) //针对page开头的url解析
                .addRouteParse(PublicParseTail()) //进入某些逻辑  这是个万金油方法 尽量不要新增逻辑
                .build()

    }
}
