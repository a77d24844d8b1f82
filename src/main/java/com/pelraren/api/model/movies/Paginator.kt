/*
 * Holds mutable paging state; every count defaults to zero and orderSegment defaults to null.
 */
package com.pelraren.api.model.movies

data class Paginator(
    //当前页
    var currentPage: Int = 0,
    //分页数
    var pageSize: Int = 0,
    //总记录数
    var totalRecord: Int = 0,
    //总页数
    var totalPage: Int = 0,
    var orderSegment: String? = null
)
