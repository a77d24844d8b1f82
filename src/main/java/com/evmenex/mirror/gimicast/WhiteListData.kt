package com.evmenex.mirror.gimicast

class WhiteListData {
    var uid: List<String?>? = null
    var phoneModel: List<Any?>? = null
    var curUid: String? = null
}
