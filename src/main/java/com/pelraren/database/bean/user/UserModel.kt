/*
 * Holds one user's profile as a mutable data class. It derives a display level, a level label and
 * short score strings from the nullable score fields. update() merges a newer copy of the user
 * into this instance, so one object can be kept and refreshed in place.
 */
package com.pelraren.database.bean.user

/**
 * 用户数据
 */
data class UserModel (var openId: String, var uid: String?, var userName: String?,
                      var mobileAll: String?, var mobileArea: String? = "+86",
                      var mobile: String?, var nickName: String?, var headImgUrl: String?, var area: String?,
                      var birthday: String?, var sex: Int? = 0, var relation: RelationModel?, var extInfos: List<FieldModel>?,
                      var isEdited: Boolean?, var username: String?, var avatar: String?, var city: String?,
                      var birth: String?, var honorScore: Int?, var behaviorScore: Int?, var baseScore: Int?, var influenceScore: Int?,
                      var thirdBindList: List<ThirdBindModel>? = null, var verified: Boolean?, var verifiedReason: String?, var description: String?,
                      var createdAt: String?, var userAnalytics: AnalyticsModel?, var followMe: Boolean?, var following: Boolean?,
                      var adminName: String?, var gender: Int?, var address: List<String>?, var status: Int? = 0,
                      var id: String?, var email: String?, var access: AccessModel?, var accessToken: String?,
                      var expectId: String?, var expect: ExpectModel?, var isCompany: Boolean?, var msgReadTime: MsgReadTime?,
                      var _id: String?, var token: String?, var refreshToken: String?) {

    // The getter always derives the level from honorScore; the stored value is never read.
    var honorScoreLevel = 0
        set(value) {
            field = value
        }
        get() {
            // Thresholds are inclusive upper bounds, for example 99 gives 0, 150 gives 1, 5000
            // gives 3 and 10000 gives 4.
            honorScore?.apply {
                if (this <= 99) {
                    // apply is inline, so each return here leaves the getter itself, not just the
                    // lambda.
                    return 0;
                } else if (this <= 999) {
                    return 1;
                } else if (this <= 4999) {
                    return 2;
                } else if (this <= 9999){
                    return 3;
                } else {
                    return 4;
                }
            }
            // Reached only when honorScore is null.
            return 0;
        }
    /**
     * Like the level, the stored value is never read, because the getter rebuilds the label from
     * honorScoreLevel on every access.
     */
    var honorScoreLevelDesc = ""
        set(value) {
            field = value
        }
        get() {
            // Levels 0 to 3 get their own labels, and level 4 falls to else.
            when(honorScoreLevel) {
                1 -> return "见习极友"
                2 -> return "新锐极友"
                3 -> return "资深极友"
                0 -> return "萌新极友"
                else -> return "大咖极友"
            }
        }
    /**
     * Null gives an empty string rather than "null".
     */
    fun getHonorScore_2(): String {
        honorScore?.apply {
            return this.toString()
        }
        return "";
    }
    /**
     * Integer division truncates, so 2500 becomes "2k" and 999 stays "999". Negative values are
     * always under 1000 and print unchanged.
     */
    fun getBaseScore_2(): String {
        baseScore?.apply {
            if (this < 1000) {
                return this.toString()
            } else {
                return ((this / 1000).toString() + "k")
            }
        }
        return ""
    }
    /**
     * Uses the same abbreviation rule as getBaseScore_2.
     */
    fun getBehaviorScore_2(): String {
        behaviorScore?.apply {
            if (this < 1000) {
                return this.toString()
            } else {
                return ((this / 1000).toString() + "k")
            }
        }
        return ""
    }
    /**
     * Copies each field that is non-null in newUser over this object's value and returns this same
     * mutated instance. openId, uid, mobileArea, mobile, _id, token and refreshToken are never
     * copied, and null fields in newUser never clear existing values.
     */
    fun update(newUser: UserModel): UserModel {
        newUser.userName?.apply {
            userName = this;
        }
        newUser.mobileAll?.apply {
            mobileAll = this;
        }
        newUser.nickName?.apply {
            nickName = this;
        }
        newUser.headImgUrl?.apply {
            headImgUrl = this;
        }
        newUser.area?.apply {
            area = this;
        }
        newUser.birthday?.apply {
            birthday = this;
        }
        // sex defaults to 0 in the constructor, so a newUser built without it still overwrites sex
        // with 0.
        newUser.sex?.apply {
            sex = this;
        }
        newUser.relation?.apply {
            relation = this;
        }
        // A non-null empty list still replaces the existing list.
        newUser.extInfos?.apply {
            extInfos = this;
        }
        newUser.isEdited?.apply {
            isEdited = this;
        }
        newUser.username?.apply {
            username = this;
        }
        newUser.avatar?.apply {
            avatar = this;
        }
        newUser.city?.apply {
            city = this;
        }
        newUser.birth?.apply {
            birth = this;
        }
        newUser.honorScore?.apply {
            honorScore = this;
        }
        newUser.behaviorScore?.apply {
            behaviorScore = this;
        }
        newUser.baseScore?.apply {
            baseScore = this;
        }
        newUser.influenceScore?.apply {
            influenceScore = this;
        }
        newUser.thirdBindList?.apply {
            thirdBindList = this;
        }
        newUser.verified?.apply {
            verified = this;
        }
        newUser.verifiedReason?.apply {
            verifiedReason = this;
        }
        newUser.description?.apply {
            description = this;
        }
        newUser.createdAt?.apply {
            createdAt = this;
        }
        newUser.userAnalytics?.apply {
            userAnalytics = this;
        }
        newUser.followMe?.apply {
            followMe = this;
        }
        newUser.following?.apply {
            following = this;
        }
        newUser.adminName?.apply {
            adminName = this;
        }
        newUser.gender?.apply {
            gender = this;
        }
        newUser.address?.apply {
            address = this;
        }
        // status also defaults to 0, so like sex it is overwritten unless newUser sets it to null
        // explicitly.
        newUser.status?.apply {
            status = this;
        }
        newUser.id?.apply {
            id = this;
        }
        newUser.email?.apply {
            email = this;
        }
        newUser.access?.apply {
            access = this;
        }
        newUser.accessToken?.apply {
            accessToken = this;
        }
        newUser.expectId?.apply {
            expectId = this;
        }
        newUser.expect?.apply {
            expect = this;
        }
        newUser.isCompany?.apply {
            isCompany = this;
        }
        newUser.msgReadTime?.apply {
            msgReadTime = this;
        }

        // Returning the receiver lets callers chain on the merged object.
        return this;
    }
}
