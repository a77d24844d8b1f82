/*
 * Integer codes, 0 through 3, for the article types that can be published.
 */
package com.pelraren.zhushou.community

object Constants {

    /**
     * 发布文章类型

     */
    const val ARTICLE_WORD = 0  //全文字
    const val ARTICLE_IMG = 1   //图文
    const val ARTICLE_HEADER = 2
    const val ARTICLE_VIDEO = 3   //视频


}
