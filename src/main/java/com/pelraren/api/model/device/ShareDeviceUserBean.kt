/*
 * Holds one page of shared-user records with paging counts; every field has a default, so absent
 * values become empty strings, zero or null.
 */
package com.pelraren.api.model.device

data class ShareDeviceUserBean(
    var data: List<Data>? = null,
    var paginator: Paginator? = null
) {
    data class Data(
        var acceptDate: String = "",
        var avatar: String = "",
        var mobile: String = "",
        var nickName: String = "",
        var recordId: Int = 0
    )

    /**
     * Paging counts default to zero and the order segment to empty.
     */
    data class Paginator(
        var currentPage: Int = 0,
        var orderSegment: String = "",
        var pageSize: Int = 0,
        var totalPage: Int = 0,
        var totalRecord: Int = 0
    )
}
